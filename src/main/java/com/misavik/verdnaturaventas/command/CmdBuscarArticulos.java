/*
 * Searches articles matching cadena for a date, consignatario and agencia through
 * ventas.BuscarArticulos, and keeps the list for getArticulos. The constructor only stores the
 * criteria and the error_buscar_articulos message; the search itself happens in Execute.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import java.util.List;

public class CmdBuscarArticulos extends CommandBase {

    private List<ArticuloVentasTags> articulos;
    private String cadena;
    private String fecha;
    private int consignatario;
    private int agencia;

    public CmdBuscarArticulos(String cadena, String fecha, int consignatario, int agencia) {
        this.cadena = cadena;
        this.fecha = fecha;
        this.consignatario = consignatario;
        this.agencia = agencia;
        message = MyApplication.getContext().getString(R.string.error_buscar_articulos);
    }

    @Override
    protected void Execute() {
        articulos = ventas.BuscarArticulos(cadena, fecha, consignatario, agencia);
    }

    /**
     * Null until Execute has run.
     */
    public List<ArticuloVentasTags> getArticulos() {
        return articulos;
    }
}
