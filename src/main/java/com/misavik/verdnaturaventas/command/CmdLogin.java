/*
 * Logs in through SecurityFacade with the given user and password, then loads that user's
 * ClienteVentas for obtenerCliente to return. The constructor presets the inherited message to the
 * login error text.
 */
package com.misavik.verdnaturaventas.command;

import android.util.Log;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.facade.SecurityFacade;
import com.misavik.verdnaturaventas.model.ClienteVentas;

public class CmdLogin extends CommandBase {

    private ClienteVentas Cliente;
    private SecurityFacade security = SecurityFacade.getInstance();
    private String User, Pass;

    public CmdLogin(String user, String pass) {
        User = user;
        Pass = pass;
        message = MyApplication.getContext().getString(R.string.error_login);
    }

    @Override
    protected void Execute() {
        security.Login(User, Pass);
        Cliente = ventas.ObtenerCliente(User, Pass);
        Log.i("Entra",""+Cliente.getName());
    }

    /**
     * Returns null until Execute has run.
     */
    public ClienteVentas obtenerCliente() {
        return Cliente;
    }
}
