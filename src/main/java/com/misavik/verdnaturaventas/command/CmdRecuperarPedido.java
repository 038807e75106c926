/*
 * Loads the full Order for an OrderResumen. Only the summary's id is sent to
 * ventas.RecuperarPedido, read when Execute runs, and getOrder returns null before that.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.OrderResumen;

public class CmdRecuperarPedido extends CommandBase {

    private Order order;
    private OrderResumen resumen;

    public CmdRecuperarPedido(OrderResumen resumen) {
        this.resumen = resumen;
        message = MyApplication.getContext().getString(R.string.error_recuperar_pedido);
    }

    @Override
    protected void Execute() {
        order = ventas.RecuperarPedido(resumen.getId());
    }

    public Order getOrder() {
        return order;
    }
}
