/*
 * Fetches the TicketRecepcion list for one client through ventas.ObtenerEnvios. It is kept for
 * getEnvios, which returns null until Execute has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.TicketRecepcion;
import java.util.List;

public class CmdObtenerEnvios extends CommandBase {

    private List<TicketRecepcion> envios;
    private int idCliente;

    public CmdObtenerEnvios(int idCliente) {
        this.idCliente = idCliente;
        message = MyApplication.getContext().getString(R.string.error_envios);
    }

    @Override
    protected void Execute() {
        envios = ventas.ObtenerEnvios(idCliente);
    }

    public List<TicketRecepcion> getEnvios() {
        return envios;
    }
}
