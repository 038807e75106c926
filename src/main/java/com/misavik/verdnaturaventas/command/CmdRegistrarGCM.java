/*
 * Calls ventas.RegistrarGCM with the client id. Nothing is returned, and message holds the
 * error_registrar text.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

public class CmdRegistrarGCM extends CommandBase {

    private int idCliente;

    public CmdRegistrarGCM(int idCliente) {
        this.idCliente = idCliente;
        message = MyApplication.getContext().getString(R.string.error_registrar);
    }

    @Override
    protected void Execute() {
        ventas.RegistrarGCM(idCliente);
    }
}
