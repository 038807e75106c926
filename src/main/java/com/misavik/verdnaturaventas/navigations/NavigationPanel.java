/*
 * Builds the left drawer panel. It inflates its layout into itself, keeps the customer name label
 * and the two worker-only entries, and sends every entry's click through one onClick. Each click
 * first closes the drawer and then asks the hosting activity to change screen, open the customer
 * search or log out. setNombreCliente reads both the current order's customer and the customer
 * saved in preferences, so it must be called again whenever either changes to keep the label and
 * the worker entries up to date.
 */
package com.misavik.verdnaturaventas.navigations;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.dialog.DialogBuscar;
import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.fragment.FragmentCuenta;
import com.misavik.verdnaturaventas.fragment.FragmentEnvios;
import com.misavik.verdnaturaventas.fragment.FragmentImprimir;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.model.ClienteVentas;

/**
 * La clase NavigationPanel crea el DrawerLeft: nombre del cliente, búsqueda de clientes
 * (trabajadores) y las entradas de inicio, pedidos, cuenta, envíos, imprimir y salir.
 */
public class NavigationPanel extends RelativeLayout implements View.OnClickListener {

    private ActivityBase activity;
    private ControllerPreferences preferences;

    private TextViewRoboto txtCliente;
    private TextView txtBuscar, txtImprimir;

    public NavigationPanel(Context context) {
        super(context);
        // The constructor casts its context, so the panel can only be created from an
        // ActivityBase. Any other context throws ClassCastException.
        this.activity = (ActivityBase) context;
        preferences = new ControllerPreferences();

        // Inflating with this panel as the root attaches the layout's views to it, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.navigation_panel, this);

        txtCliente = (TextViewRoboto) findViewById(R.id.textview_navigation_panel_cliente);
        txtBuscar = (TextView) findViewById(R.id.textview_navigation_panel_buscar);
        txtImprimir = (TextView) findViewById(R.id.textview_navigation_panel_imprimir);

        txtBuscar.setOnClickListener(this);
        txtImprimir.setOnClickListener(this);
        findViewById(R.id.textview_navigation_panel_inicio).setOnClickListener(this);
        findViewById(R.id.textview_navigation_panel_pedidos).setOnClickListener(this);
        findViewById(R.id.textview_navigation_panel_cuenta).setOnClickListener(this);
        findViewById(R.id.textview_navigation_panel_envios).setOnClickListener(this);
        findViewById(R.id.textview_navigation_panel_salir).setOnClickListener(this);
    }

    /**
     * Muestra el cliente del pedido o, si no hay, el guardado. La búsqueda de clientes y la
     * impresión sólo se muestran a los trabajadores.
     */
    public void setNombreCliente() {
        ClienteVentas guardado = preferences.recuperarCliente();
        // A new ControllerPedido is built on every call to read the current order. The order's
        // customer takes precedence over the saved one.
        ClienteVentas cliente = new ControllerPedido(activity).getOrder().getCliente();
        if (cliente == null) cliente = guardado;
        txtCliente.setText(cliente != null ? cliente.getCliente() : "");

        // Visibility depends only on the saved customer, not on the order's. For example, a saved
        // customer of type trabajador shows both entries even when the order belongs to another
        // customer, and having no saved customer hides them.
        int visible = guardado != null && guardado.getTipo().equals("trabajador") ? View.VISIBLE : View.GONE;
        txtBuscar.setVisibility(visible);
        txtImprimir.setVisibility(visible);
    }

    /**
     * Abre el diálogo de búsqueda en modo clientes.
     */
    public void buscarClientes() {
        // The flag is set before the dialog is created and shown, so it is already in place when
        // the dialog opens.
        activity.setBuscarClientes(true);
        DialogBuscar dialog = new DialogBuscar(activity);
        // Cerrado sin elegir cliente, la siguiente búsqueda vuelve a ser de artículos.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                activity.setBuscarClientes(false);
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every entry closes the drawer first, including logout, before its own action runs.
        activity.cerrarDrawerIzquierdo();

        switch (v.getId()) {
            case R.id.textview_navigation_panel_buscar: {
                buscarClientes();
                break;
            }
            case R.id.textview_navigation_panel_inicio: {
                activity.goToHome();
                break;
            }
            case R.id.textview_navigation_panel_pedidos: {
                Bundle argumentos = new Bundle();
                // Passes the VISTA_PEDIDOS flag as true. The other screens are opened with no
                // arguments.
                argumentos.putBoolean(FragmentPedidosPendientes.VISTA_PEDIDOS, true);
                activity.cambiarFragment(new FragmentPedidosPendientes(), argumentos);
                break;
            }
            case R.id.textview_navigation_panel_cuenta: {
                activity.cambiarFragment(new FragmentCuenta());
                break;
            }
            case R.id.textview_navigation_panel_envios: {
                activity.cambiarFragment(new FragmentEnvios());
                break;
            }
            case R.id.textview_navigation_panel_imprimir: {
                activity.cambiarFragment(new FragmentImprimir());
                break;
            }
            case R.id.textview_navigation_panel_salir: {
                activity.logout();
                break;
            }
        }
    }
}
