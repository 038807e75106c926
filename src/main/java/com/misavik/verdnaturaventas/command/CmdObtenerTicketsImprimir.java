/*
 * Fetches the OrderImprimir list from ventas.ObtenerTicketsImprimir, taking no arguments.
 * getPedidos returns null until Execute has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.OrderImprimir;
import java.util.List;

public class CmdObtenerTicketsImprimir extends CommandBase {

    private List<OrderImprimir> pedidos;

    public CmdObtenerTicketsImprimir() {
        message = MyApplication.getContext().getString(R.string.error_tickets);
    }

    @Override
    protected void Execute() {
        pedidos = ventas.ObtenerTicketsImprimir();
    }

    public List<OrderImprimir> getPedidos() {
        return pedidos;
    }
}
