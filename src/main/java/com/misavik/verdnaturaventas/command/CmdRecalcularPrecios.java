/*
 * Sends the order currently built by ControllerPedido to ventas.RecalcularPrecios and keeps the
 * Order returned. The controller is read inside Execute, so its state when the command runs is
 * what gets recalculated.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.model.Order;

public class CmdRecalcularPrecios extends CommandBase {

    private Order order;
    private ControllerPedido pedido;

    public CmdRecalcularPrecios(ControllerPedido pedido) {
        this.pedido = pedido;
        message = MyApplication.getContext().getString(R.string.error_recalcular);
    }

    @Override
    protected void Execute() {
        order = ventas.RecalcularPrecios(pedido.rellenarDatosOrder());
    }

    public Order getOrder() {
        return order;
    }
}
