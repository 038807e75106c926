/*
 * Asks ventas.Imprimir to print the given ticket number. No result is kept; message holds the
 * error_imprimir text.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

public class CmdImprimir extends CommandBase {

    private int ticket;

    public CmdImprimir(int ticket) {
        this.ticket = ticket;
        message = MyApplication.getContext().getString(R.string.error_imprimir);
    }

    @Override
    protected void Execute() {
        ventas.Imprimir(ticket);
    }
}
