/*
 * Requests the ParamsBanco for an amount, date and client through ventas.ObtnerDatosPasarBanco.
 * The amount is a double passed as given, with no rounding here. getDatos returns null until
 * Execute has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ParamsBanco;

public class CmdObtnerDatosPasarBanco extends CommandBase {

    private ParamsBanco datos;
    private double cantidad;
    private String fecha;
    private int idCliente;

    public CmdObtnerDatosPasarBanco(double cantidad, String fecha, int idCliente) {
        this.cantidad = cantidad;
        this.fecha = fecha;
        this.idCliente = idCliente;
        message = MyApplication.getContext().getString(R.string.error_banco);
    }

    @Override
    protected void Execute() {
        datos = ventas.ObtnerDatosPasarBanco(cantidad, fecha, idCliente);
    }

    public ParamsBanco getDatos() {
        return datos;
    }
}
