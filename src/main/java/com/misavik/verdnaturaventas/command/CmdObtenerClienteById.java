/*
 * Fetches one ClienteVentas by idCliente through ventas.ObtenerClienteById. It is returned by
 * obtenerCliente, named unlike the other getters, which is null until Execute runs.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ClienteVentas;

public class CmdObtenerClienteById extends CommandBase {

    private ClienteVentas cliente;
    private int idCliente;

    public CmdObtenerClienteById(int idCliente) {
        this.idCliente = idCliente;
        message = MyApplication.getContext().getString(R.string.error_cliente);
    }

    @Override
    protected void Execute() {
        cliente = ventas.ObtenerClienteById(idCliente);
    }

    public ClienteVentas obtenerCliente() {
        return cliente;
    }
}
