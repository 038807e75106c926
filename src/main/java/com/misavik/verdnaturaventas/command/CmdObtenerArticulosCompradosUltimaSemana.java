/*
 * Fetches a list of ArticuloVentasTags for one client id through
 * ventas.ObtenerArticulosCompradosUltimaSemana, keeping it for getArticulos.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import java.util.List;

/**
 * Last week's purchases of the client stored in the preferences.
 */
public class CmdObtenerArticulosCompradosUltimaSemana extends CommandBase {

    private List<ArticuloVentasTags> articulos;
    private int idCliente;

    public CmdObtenerArticulosCompradosUltimaSemana() {
        ClienteVentas cliente = new ControllerPreferences().recuperarCliente();
        // The client is read once, in the constructor, so a client stored afterwards is not picked
        // up by this command. With no stored client, the id sent is 0.
        idCliente = cliente == null ? 0 : cliente.getId_Cliente();
        message = MyApplication.getContext().getString(R.string.error_comprados);
    }

    @Override
    protected void Execute() {
        articulos = ventas.ObtenerArticulosCompradosUltimaSemana(idCliente);
    }

    public List<ArticuloVentasTags> getArticulos() {
        return articulos;
    }
}
