/*
 * Resolves a barcode string to one ArticuloVentasTags for the given agencia, consignatario and
 * date via ventas.ObtenerArticuloBarcode. The argument order is barcode, then agencia before
 * consignatario, unlike the other article commands, which pass consignatario first. getArticulo is
 * null until Execute has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;

public class CmdObtenerArticuloBarcode extends CommandBase {

    private ArticuloVentasTags articulo;
    private String barcode;
    private int agencia;
    private int consignatario;
    private String fecha;

    public CmdObtenerArticuloBarcode(String barcode, int agencia, int consignatario, String fecha) {
        this.barcode = barcode;
        this.agencia = agencia;
        this.consignatario = consignatario;
        this.fecha = fecha;
        message = MyApplication.getContext().getString(R.string.error_articulo);
    }

    @Override
    protected void Execute() {
        articulo = ventas.ObtenerArticuloBarcode(barcode, agencia, consignatario, fecha);
    }

    public ArticuloVentasTags getArticulo() {
        return articulo;
    }
}
