/*
 * Lets a worker pick the client for the current order: the label shows the order's client or a
 * prompt, the search button defers to the activity's client search, and continue moves to
 * FragmentMain. A chosen client comes back through setClienteOrder, which writes it to the shared
 * pedido, repaints the label and refreshes the client name in the navigation panel.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.toolbar.ToolbarMisavik;

/**
 * Configuración del pedido para trabajadores: muestra el cliente del pedido, abre la búsqueda de
 * clientes y sigue a la pantalla principal.
 */
public class FragmentConfigurarPedido extends FragmentBase {

    private TextView txtCliente;
    private Button btnBuscar, btnContinuar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_configurar_pedido, container, false);

        txtCliente = (TextView) rootView.findViewById(R.id.textview_fragment_configurar_pedido_cliente);
        btnBuscar = (Button) rootView.findViewById(R.id.button_fragment_configurar_pedido_buscar);
        btnContinuar = (Button) rootView.findViewById(R.id.button_fragment_configurar_pedido_continuar);
        progress = (ProgressBar) rootView.findViewById(R.id.progress_fragment);
        contenedor = rootView.findViewById(R.id.contenedor_fragment_configurar_pedido);

        // Both buttons use the same OnClick listener type; setClickActions tells them apart by the
        // clicked view's id.
        btnBuscar.setOnClickListener(new OnClick());
        btnContinuar.setOnClickListener(new OnClick());

        // The toolbar is built again every time this view is created.
        activity.crearToolbar(new ToolbarMisavik(activity));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so coming back to this screen shows whatever client is
        // already stored in the order.
        pintarCliente(pedido.getOrder().getCliente());
    }

    @Override
    protected void setClickActions(int idViewClick) {
        super.setClickActions(idViewClick);

        switch (idViewClick) {
            case R.id.button_fragment_configurar_pedido_buscar: {
                activity.buscarClientes();
                break;
            }
            case R.id.button_fragment_configurar_pedido_continuar: {
                activity.cambiarFragment(new FragmentMain());
                break;
            }
        }
    }

    /**
     * Asignar el cliente seleccionado al pedido.
     */
    public void setClienteOrder(ClienteVentas clienteSel) {
        pedido.setCliente(clienteSel);
        pintarCliente(clienteSel);
        activity.getnPanel().setNombreCliente();
        // Hides any progress indicator still showing once the client has been applied.
        showProgress(false);
    }

    private void pintarCliente(ClienteVentas cliente) {
        // A null client shows the select_customer prompt instead of a name.
        txtCliente.setText(cliente != null ? cliente.getCliente() : getString(R.string.select_customer));
    }
}
