/*
 * Command that ends a transaction: it keeps estado and idTransaccion and, when run, passes both to
 * ventas.TransactionEnd.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

public class CmdTransactionEnd extends CommandBase {

    private String estado;
    private int idTransaccion;

    public CmdTransactionEnd(String estado, int idTransaccion) {
        this.estado = estado;
        this.idTransaccion = idTransaccion;
        // The error text is looked up once, at construction, so the application context must
        // already exist.
        message = MyApplication.getContext().getString(R.string.error_transaccion);
    }

    @Override
    protected void Execute() {
        ventas.TransactionEnd(estado, idTransaccion);
    }
}
