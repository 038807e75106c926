/*
 * Fetches the tickets waiting to be printed and lists them by client, using the same listing
 * layout as FragmentEnvios. obtenerTickets shows progress and runs a CmdObtenerTicketsImprimir
 * with no parameters through execute. When the command finishes, it sets up the list with an
 * AdapterImprimir that also receives the activity. On error, Retry restarts obtenerTickets and
 * Accept only hides progress.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterImprimir;
import com.misavik.verdnaturaventas.command.CmdObtenerTicketsImprimir;
import com.misavik.verdnaturaventas.toolbar.ToolbarMisavik;

/**
 * Tickets por imprimir (trabajadores): clientes con sus tickets de cada almacén.
 */
public class FragmentImprimir extends FragmentBase {

    private RecyclerView lstPedidos;
    private TextViewRoboto txtCabecera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_listado_login, container, false);

        lstPedidos = (RecyclerView) rootView.findViewById(R.id.recycler_fragment_listado_login);
        txtCabecera = (TextViewRoboto) rootView.findViewById(R.id.textview_fragment_listado_login_cabecera);
        progress = (ProgressBar) rootView.findViewById(R.id.progress_fragment);
        contenedor = rootView.findViewById(R.id.contenedor_fragment_listado_login);

        activity.crearToolbar(new ToolbarMisavik(activity));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title string is lowercased, as on the other listing screens.
        txtCabecera.setText(getString(R.string.imprimir_titulo).toLowerCase());
        txtCabecera.setTypeface("Roboto-Thin.ttf");
        obtenerTickets();
    }

    public void obtenerTickets() {
        showProgress(true);
        // The command takes no client id, so the request is the same whichever client is logged
        // in.
        CmdObtenerTicketsImprimir cmd = new CmdObtenerTicketsImprimir();
        cmd.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                // The list is set up inside the callback on each successful load, replacing any
                // earlier adapter.
                setListControllerLayout(lstPedidos);
                // AdapterImprimir gets the activity as well as the orders, unlike AdapterEnvios.
                lstPedidos.setAdapter(new AdapterImprimir(((CmdObtenerTicketsImprimir) command).getPedidos(), activity));
                lstPedidos.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                lstPedidos.setItemAnimator(new DefaultItemAnimator());
                showProgress(false);
            }
        });
        cmd.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Retry shows progress again and sends a fresh command.
                obtenerTickets();
            }

            @Override
            public void Accept(CommandBase command) {
                // Accept leaves the list as it was, empty on the first load.
                showProgress(false);
            }
        });
        execute(cmd);
    }
}
