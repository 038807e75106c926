/*
 * Lists a customer's pending orders fetched from the server and opens the summary of the one
 * tapped. When the view is created, getPedidosPendientes runs CmdObtenerPedidosPendientes for the
 * customer of the current order, or the stored customer if the order has none. A non-empty result
 * fills the RecyclerView through rellenarLista. An empty result either shows the empty message,
 * when the VISTA_PEDIDOS argument is true, or goes back. On an error, Accept replaces the screen
 * with FragmentMain and Retry repeats the request. Tapping a row hands its OrderResumen to
 * FragmentResumenPedido.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterPedidosPendientes;
import com.misavik.verdnaturaventas.command.CmdObtenerPedidosPendientes;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.OrderResumen;
import com.misavik.verdnaturaventas.toolbar.ToolbarMisavik;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase con la lógica relativa al layout de los pedidos pendientes de un cliente
 */
public class FragmentPedidosPendientes extends FragmentBase {
    /**
     * Bundle key for the order list, read in loadArgs and written in onSaveInstanceState.
     */
    public static final String PEDIDOS = "PEDIDOS";
    /**
     * Bundle key for the flag that decides what an empty result does: stay and show the empty
     * message when true, go back when false.
     */
    public static final String VISTA_PEDIDOS = "VISTA_PEDIDOS";

    private RecyclerView lstPedidos;
    private TextViewRoboto txtHeader;
    /**
     * Replaced by each server response, so a list passed in the arguments is overwritten once the
     * fetch finishes.
     */
    private List<OrderResumen> pedidos;
    private OrderResumen orderResumen;
    private TextView txtNoHay;
    private boolean vistaPedidos = false;

    /**
     * Carga los argumentos pasados en caso de haberlos
     *
     * @param arguments argumentos del fragment
     */
    @Override
    protected void loadArgs(Bundle arguments) {
        super.loadArgs(arguments);
        // Null when the key is absent; the fetch started in onViewCreated assigns the list in
        // either case.
        pedidos = arguments.getParcelableArrayList(PEDIDOS);
        // Defaults to false, so without this argument an empty result sends the user back.
        vistaPedidos = arguments.getBoolean(VISTA_PEDIDOS, false);
    }

    /**
     * Guarda los datos relacionados con los aspectos del fragment
     *
     * @param arguments argumentos del fragment
     */
    @Override
    public void onSaveInstanceState(Bundle arguments) {
        super.onSaveInstanceState(arguments);
        // Bundle stores parcelable lists only as ArrayList, hence the cast.
        arguments.putParcelableArrayList(PEDIDOS, (ArrayList<? extends Parcelable>) pedidos);
    }

    /**
     * Crea la vista del fragment
     *
     * @param inflater inflater del fragment
     * @param container container del fragment
     * @param savedInstanceState se le pasan datos al crear la vista
     * @return la vista del fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_pedidos_pendientes, container, false);
        lstPedidos = (RecyclerView) v.findViewById(R.id.listview_fragment_pedidos_pendientes_pedidos);
        txtHeader = (TextViewRoboto) v.findViewById(R.id.textview_fragment_pedidos_pendientes_title);
        progress = (ProgressBar) v.findViewById(R.id.progress_fragment);
        contenedor = (RelativeLayout) v.findViewById(R.id.contenedor_pedidos_pendientes);
        txtNoHay = (TextView) v.findViewById(R.id.text_empty);
        activity.crearToolbar(new ToolbarMisavik(activity));
        return v;
    }

    /**
     * Al haberse cread la vista se realizan acciones
     *
     * @param view vista del fragment
     * @param savedInstanceState se le pasan datos al crear el fragment
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtHeader.setTypeface("Roboto-Thin.ttf");
        txtNoHay.setText(activity.getString(R.string.fragment_pedidos_pendientes_no_hay));
        // Hidden until a fetch comes back empty while vistaPedidos is true.
        txtNoHay.setVisibility(View.GONE);
        // Orders are requested again each time the view is created, not taken from the arguments.
        getPedidosPendientes();
    }

    /**
     * Llamada para obtener los pedidos pendientes de un cliente
     */
    public void getPedidosPendientes(){
        showProgress(true);
        // Hides any empty message left from an earlier attempt, for example before a Retry.
        txtNoHay.setVisibility(View.GONE);
        // The current order's customer takes priority; the customer stored in preferences is only
        // the fallback.
        ClienteVentas cliente = pedido.getOrder().getCliente() != null ? pedido.getOrder().getCliente() : preferences.recuperarCliente();
        CmdObtenerPedidosPendientes cmdObtenerPedidosPendientes = new CmdObtenerPedidosPendientes(cliente.getId_Cliente());
        cmdObtenerPedidosPendientes.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase commandBase) {
                pedidos = ((CmdObtenerPedidosPendientes)commandBase).getOrders();
                // Non-empty result: the rows are filled before the spinner is hidden.
                if(pedidos.size() > 0){
                    rellenarLista();
                    showProgress(false);
                } else {
                    // The list is still filled with the empty result so no earlier rows stay
                    // visible under the empty message.
                    if(vistaPedidos) {
                        showProgress(false);
                        rellenarLista();
                        txtNoHay.setVisibility(View.VISIBLE);
                    } else activity.onBackPressed();
                }
            }
        });
        cmdObtenerPedidosPendientes.setErrorManager(new CommandError() {
            @Override
            public void Accept(CommandBase commandBase) {
                // A failed fetch that the user accepts leads to the main screen rather than back.
                activity.cambiarFragment(new FragmentMain());
            }

            @Override
            public void Retry(CommandBase commandBase) {getPedidosPendientes();}
        });
        execute(cmdObtenerPedidosPendientes);
    }

    /**
     * Rellena la lista de pedidos pendientes con su diseño y selección
     */
    public void rellenarLista() {
        // A new adapter is built on each call, so the rows always match the current pedidos.
        final AdapterPedidosPendientes adaptador = new AdapterPedidosPendientes(pedidos, this);
        setListControllerLayout(lstPedidos);
        lstPedidos.setAdapter(adaptador);
        lstPedidos.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        lstPedidos.setItemAnimator(new DefaultItemAnimator());
        adaptador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's position in the RecyclerView selects the matching adapter item.
                orderResumen = adaptador.getItem(lstPedidos.getChildPosition(view));
                Bundle argumentos = new Bundle();
                // The chosen summary travels to the next fragment under that fragment's own key.
                argumentos.putParcelable(FragmentResumenPedido.PEDIDO_RESUMEN, orderResumen);
                activity.cambiarFragment(new FragmentResumenPedido(), argumentos);
            }
        });
    }
}
