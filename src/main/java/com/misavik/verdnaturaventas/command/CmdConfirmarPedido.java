/*
 * Confirms the order built by ControllerPedido, together with serialNumber, through
 * ventas.ConfirmarPedido, and keeps the Confirmacion reply. rellenarDatosOrder is called inside
 * Execute, so the order reflects the controller's state when the command runs, not when it was
 * built.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.facade.VentasFacade;
import com.misavik.verdnaturaventas.model.Order;

public class CmdConfirmarPedido extends CommandBase {

    private VentasFacade.Confirmacion resultado;
    private ControllerPedido pedido;
    private String serialNumber;

    public CmdConfirmarPedido(ControllerPedido pedido, String serialNumber) {
        this.pedido = pedido;
        this.serialNumber = serialNumber;
        message = MyApplication.getContext().getString(R.string.error_confirmar_pedido);
    }

    @Override
    protected void Execute() {
        resultado = ventas.ConfirmarPedido(pedido.rellenarDatosOrder(), serialNumber);
    }

    /**
     * Both getters read resultado, so Execute must have completed first.
     */
    public Order getOrder() {
        return resultado.order;
    }

    public boolean isPagarAntes() {
        return resultado.pagarAntes;
    }
}
