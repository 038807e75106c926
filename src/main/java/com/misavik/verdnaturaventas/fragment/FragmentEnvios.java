/*
 * Loads the client's shipments from the server and lists them; a tap opens FragmentLineasPedido
 * with the chosen shipment. obtenerEnvios shows progress, builds a CmdObtenerEnvios for the client
 * id and runs it through execute; the list is only wired once the command finishes. On error,
 * Retry starts obtenerEnvios again from the top and Accept just hides progress.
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
import com.misavik.verdnaturaventas.adapter.AdapterEnvios;
import com.misavik.verdnaturaventas.command.CmdObtenerEnvios;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.toolbar.ToolbarMisavik;

/**
 * Envíos que recibirá el cliente; al pulsar uno se abren sus líneas.
 */
public class FragmentEnvios extends FragmentBase {

    private RecyclerView lstEnvios;
    private TextViewRoboto txtCabecera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Same listing layout as FragmentImprimir.
        View rootView = inflater.inflate(R.layout.fragment_listado_login, container, false);

        lstEnvios = (RecyclerView) rootView.findViewById(R.id.recycler_fragment_listado_login);
        txtCabecera = (TextViewRoboto) rootView.findViewById(R.id.textview_fragment_listado_login_cabecera);
        progress = (ProgressBar) rootView.findViewById(R.id.progress_fragment);
        contenedor = rootView.findViewById(R.id.contenedor_fragment_listado_login);

        activity.crearToolbar(new ToolbarMisavik(activity));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtCabecera.setText(getString(R.string.envios_titulo).toLowerCase());
        txtCabecera.setTypeface("Roboto-Thin.ttf");
        obtenerEnvios();
    }

    public void obtenerEnvios() {
        showProgress(true);
        // El cliente del pedido tiene preferencia; si no hay, el guardado.
        ClienteVentas cliente = pedido.getOrder().getCliente() != null ? pedido.getOrder().getCliente() : preferences.recuperarCliente();
        // Uses the id of the client chosen just above; if both the order's client and the stored
        // one were null this would throw.
        CmdObtenerEnvios cmd = new CmdObtenerEnvios(cliente.getId_Cliente());
        cmd.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                // Adapter and listener are created per result, so each successful call of
                // obtenerEnvios replaces the previous adapter.
                final AdapterEnvios adaptador = new AdapterEnvios(((CmdObtenerEnvios) command).getEnvios());
                adaptador.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle argumentos = new Bundle();
                        // The item at the tapped row's position goes in as a Parcelable under
                        // FragmentLineasPedido.PEDIDO.
                        argumentos.putParcelable(FragmentLineasPedido.PEDIDO, adaptador.getItem(lstEnvios.getChildAdapterPosition(v)));
                        activity.cambiarFragment(new FragmentLineasPedido(), argumentos);
                    }
                });
                // Runs inside the callback, so the list is only set up after data has arrived.
                setListControllerLayout(lstEnvios);
                lstEnvios.setAdapter(adaptador);
                lstEnvios.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                lstEnvios.setItemAnimator(new DefaultItemAnimator());
                showProgress(false);
            }
        });
        cmd.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Retry restarts the whole method, showing progress again and building a new
                // command.
                obtenerEnvios();
            }

            @Override
            public void Accept(CommandBase command) {
                // After a failure the list keeps whatever it held, which is nothing on the first
                // load.
                showProgress(false);
            }
        });
        execute(cmd);
    }
}
