/*
 * Sends the given list of TicketRecepcionLineasTags to ventas.CheckMovimientos. The list is held
 * by reference and read only when Execute runs, so changes made to it before then are what gets
 * sent.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.TicketRecepcionLineasTags;
import java.util.List;

public class CmdCheckMovimientos extends CommandBase {

    private List<TicketRecepcionLineasTags> lineas;

    public CmdCheckMovimientos(List<TicketRecepcionLineasTags> lineas) {
        this.lineas = lineas;
        message = MyApplication.getContext().getString(R.string.error_movimientos);
    }

    @Override
    protected void Execute() {
        ventas.CheckMovimientos(lineas);
    }
}
