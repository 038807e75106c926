/*
 * Fetches OrderResumen entries for one client through ventas.ObtenerPedidosPendientes. Each
 * summary can be handed to CmdRecuperarPedido, which loads the full Order by its id. getOrders is
 * null until Execute has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.OrderResumen;
import java.util.List;

public class CmdObtenerPedidosPendientes extends CommandBase {

    private List<OrderResumen> orders;
    private int idCliente;

    public CmdObtenerPedidosPendientes(int idCliente) {
        this.idCliente = idCliente;
        message = MyApplication.getContext().getString(R.string.error_pedidos_pendientes);
    }

    @Override
    protected void Execute() {
        orders = ventas.ObtenerPedidosPendientes(idCliente);
    }

    public List<OrderResumen> getOrders() {
        return orders;
    }
}
