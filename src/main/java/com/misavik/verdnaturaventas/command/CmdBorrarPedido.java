/*
 * Asks ventas to delete the order with idOrder. Nothing is returned, and message is set to the
 * error_borrar_pedido text.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

public class CmdBorrarPedido extends CommandBase {

    private int idOrder;

    public CmdBorrarPedido(int idOrder) {
        this.idOrder = idOrder;
        message = MyApplication.getContext().getString(R.string.error_borrar_pedido);
    }

    @Override
    protected void Execute() {
        ventas.BorrarPedido(idOrder);
    }
}
