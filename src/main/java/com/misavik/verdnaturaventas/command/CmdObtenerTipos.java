/*
 * Fetches the tipos for a reino, date, consignatario, agencia and cadena through
 * ventas.ObtenerTipos. Reino builds it from ParametrosReino, where reino 0 is the search. It reads
 * getTipos in its finished callback, and an empty list there produces a toast.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.Tipo;
import java.util.List;

public class CmdObtenerTipos extends CommandBase {

    private List<Tipo> tipos;
    private int reino;
    private String fecha;
    private int idConsigna;
    private int idAgencia;
    private String cadena;

    public CmdObtenerTipos(int reino, String fecha, int idConsigna, int idAgencia, String cadena) {
        this.reino = reino;
        this.fecha = fecha;
        this.idConsigna = idConsigna;
        this.idAgencia = idAgencia;
        this.cadena = cadena;
        message = MyApplication.getContext().getString(R.string.error_tipos);
    }

    @Override
    protected void Execute() {
        tipos = ventas.ObtenerTipos(reino, fecha, idConsigna, idAgencia, cadena);
    }

    public List<Tipo> getTipos() {
        return tipos;
    }
}
