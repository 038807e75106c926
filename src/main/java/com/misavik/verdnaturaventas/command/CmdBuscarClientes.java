/*
 * Looks up clients by the text cadena with ventas.BuscarClientes. The result is exposed through
 * getclientes, which returns null until Execute has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import java.util.List;

public class CmdBuscarClientes extends CommandBase {

    private List<ClienteVentas> clientes;
    private String cadena;

    public CmdBuscarClientes(String cadena) {
        this.cadena = cadena;
        message = MyApplication.getContext().getString(R.string.error_buscar_clientes);
    }

    @Override
    protected void Execute() {
        clientes = ventas.BuscarClientes(cadena);
    }

    public List<ClienteVentas> getclientes() {
        return clientes;
    }
}
