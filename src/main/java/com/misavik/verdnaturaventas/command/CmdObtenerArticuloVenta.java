/*
 * Loads one ArticuloVentasTags for the given fecha, consignatario and agencia, identified by
 * idTipo, idArticulo and warehouse, through ventas.ObtenerArticuloVenta. The constructor stores
 * the six values, and Execute passes them in the same order. getArticulo is null before that.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;

public class CmdObtenerArticuloVenta extends CommandBase {

    private ArticuloVentasTags articulo;
    private String fecha;
    private int consignatario;
    private int agencia;
    private int idTipo;
    private int idArticulo;
    private int warehouse;

    public CmdObtenerArticuloVenta(String fecha, int consignatario, int agencia, int idTipo, int idArticulo, int warehouse) {
        this.fecha = fecha;
        this.consignatario = consignatario;
        this.agencia = agencia;
        this.idTipo = idTipo;
        this.idArticulo = idArticulo;
        this.warehouse = warehouse;
        message = MyApplication.getContext().getString(R.string.error_articulo);
    }

    @Override
    protected void Execute() {
        articulo = ventas.ObtenerArticuloVenta(fecha, consignatario, agencia, idTipo, idArticulo, warehouse);
    }

    public ArticuloVentasTags getArticulo() {
        return articulo;
    }
}
