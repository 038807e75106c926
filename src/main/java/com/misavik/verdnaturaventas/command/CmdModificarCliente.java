/*
 * Passes the given ClienteVentas to ventas.ModificarCliente. The object is held by reference, so
 * edits made to it before Execute runs are included in what is sent.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ClienteVentas;

public class CmdModificarCliente extends CommandBase {

    private ClienteVentas cliente;

    public CmdModificarCliente(ClienteVentas cliente) {
        this.cliente = cliente;
        message = MyApplication.getContext().getString(R.string.error_modificar_cliente);
    }

    @Override
    protected void Execute() {
        ventas.ModificarCliente(cliente);
    }
}
