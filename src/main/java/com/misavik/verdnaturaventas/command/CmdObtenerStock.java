/*
 * Fetches the ArticuloVentasTags of one tipo through ventas.ObtenerStock. It takes the same
 * context values as CmdObtenerTipos, which Reino fills from ParametrosReino, plus the chosen
 * idTipo, in the order fecha, consignatario, agencia, idTipo, cadena. getArticulos is null until
 * Execute has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import java.util.List;

public class CmdObtenerStock extends CommandBase {

    private List<ArticuloVentasTags> articulos;
    private String fecha;
    private int consignatario;
    private int agencia;
    private int idTipo;
    private String cadena;

    public CmdObtenerStock(String fecha, int consignatario, int agencia, int idTipo, String cadena) {
        this.fecha = fecha;
        this.consignatario = consignatario;
        this.agencia = agencia;
        this.idTipo = idTipo;
        this.cadena = cadena;
        message = MyApplication.getContext().getString(R.string.error_stock);
    }

    @Override
    protected void Execute() {
        articulos = ventas.ObtenerStock(fecha, consignatario, agencia, idTipo, cadena);
    }

    public List<ArticuloVentasTags> getArticulos() {
        return articulos;
    }
}
