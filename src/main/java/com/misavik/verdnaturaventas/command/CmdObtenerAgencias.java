/*
 * Fetches both the vistas and the agencias for a consignatario and date in one
 * ventas.ObtenerAgencias call, and keeps the combined VistasAgencias reply. getVistas and
 * getAgencias read its two fields, so they are usable only after Execute.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.facade.VentasFacade;
import com.misavik.verdnaturaventas.model.Agencia;
import com.misavik.verdnaturaventas.model.Vista;
import java.util.List;

public class CmdObtenerAgencias extends CommandBase {

    private VentasFacade.VistasAgencias resultado;
    private int consignatario;
    private String fecha;

    public CmdObtenerAgencias(int consignatario, String fecha) {
        this.consignatario = consignatario;
        this.fecha = fecha;
        message = MyApplication.getContext().getString(R.string.error_agencias);
    }

    @Override
    protected void Execute() {
        resultado = ventas.ObtenerAgencias(consignatario, fecha);
    }

    public List<Vista> getVistas() {
        return resultado.Vistas;
    }

    public List<Agencia> getAgencias() {
        return resultado.Agencias;
    }
}
