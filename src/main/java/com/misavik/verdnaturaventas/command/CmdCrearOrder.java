/*
 * Creates an order from the ControllerPedido data and serialNumber with ventas.CrearOrder, and
 * keeps the returned Order. rellenarDatosOrder runs inside Execute, so the controller is read when
 * the command runs; getOrder is null before that.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.model.Order;

public class CmdCrearOrder extends CommandBase {

    private Order order;
    private ControllerPedido pedido;
    private String serialNumber;

    public CmdCrearOrder(ControllerPedido pedido, String serialNumber) {
        this.pedido = pedido;
        this.serialNumber = serialNumber;
        message = MyApplication.getContext().getString(R.string.error_crear_pedido);
    }

    @Override
    protected void Execute() {
        order = ventas.CrearOrder(pedido.rellenarDatosOrder(), serialNumber);
    }

    public Order getOrder() {
        return order;
    }
}
