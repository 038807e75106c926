/*
 * Refreshes the stored client from the server right after login, then routes to the next screen by
 * the client's type. obtenerCliente asks CmdObtenerClienteById for the stored id. On success the
 * fresh client replaces the stored one before continuar runs. continuar updates the panel's client
 * name and opens the worker or the customer screen.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdObtenerClienteById;
import com.misavik.verdnaturaventas.model.ClienteVentas;

/**
 * Primera pantalla tras el login: recarga el cliente guardado y lo guarda de nuevo. Un trabajador
 * pasa a configurar el pedido; cualquier otro cliente a sus pedidos pendientes.
 */
public class FragmentGetCliente extends FragmentBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_get_cliente, container, false);
        progress = (ProgressBar) rootView.findViewById(R.id.progress_fragment);
        // Keeps the navigation drawer closed and locked while this screen is shown.
        activity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        obtenerCliente();
    }

    public void obtenerCliente() {
        // Needs a stored client; FragmentLogin saves one before opening this screen.
        CmdObtenerClienteById cmd = new CmdObtenerClienteById(preferences.recuperarCliente().getId_Cliente());
        cmd.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                ClienteVentas cliente = ((CmdObtenerClienteById) command).obtenerCliente();
                // Id 0: the server no longer has the client; nothing is stored and the session ends.
                if (cliente.getId_Cliente() == 0) {
                    Toast.makeText(activity, getResources().getString(R.string.activity_base_cliente_no_existe), Toast.LENGTH_SHORT).show();
                    activity.logout();
                    return;
                }
                // Stored before continuar, so the saved copy is already current when the next
                // screen opens.
                preferences.guardarCliente(cliente);
                continuar(cliente);
            }
        });
        cmd.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                obtenerCliente();
            }

            // Sin respuesta se sigue con el cliente guardado.
            @Override
            public void Accept(CommandBase command) {
                // Accept goes on with the stored client exactly as it was before this request.
                continuar(preferences.recuperarCliente());
            }
        });
        execute(cmd);
    }

    private void continuar(ClienteVentas cliente) {
        activity.getnPanel().setNombreCliente();
        // Only the exact string trabajador opens FragmentConfigurarPedido; a null type throws
        // here.
        if (cliente.getTipo().equals("trabajador")) {
            activity.cambiarFragment(new FragmentConfigurarPedido());
        } else {
            Bundle argumentos = new Bundle();
            // Every non-trabajador client lands on the pending orders list with VISTA_PEDIDOS set
            // to false.
            argumentos.putBoolean(FragmentPedidosPendientes.VISTA_PEDIDOS, false);
            activity.cambiarFragment(new FragmentPedidosPendientes(), argumentos);
        }
    }
}
