/*
 * Shows the agencies passed in as arguments, under a title taken from the view name, and lets the
 * user pick one for the current order. loadArgs reads the arguments and onSaveInstanceState writes
 * them back under the same keys, so the list survives recreation. onCreateView binds the views and
 * onViewCreated fills the list. A tap on a row passes that agency to seleccionarAgencia, which
 * updates the pedido shared through FragmentBase and chooses the next screen.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.components.TextViewRoboto;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterAgencias;
import com.misavik.verdnaturaventas.model.Agencia;

import java.util.ArrayList;

/**
 * Agencias de una forma de envio. La elegida pasa al pedido (guardando la anterior); con lineas en
 * el pedido se recalculan los precios, si no se vuelve a la pantalla principal.
 */
public class FragmentAgencias extends FragmentBase {

    /**
     * Parcelable list read from the AGENCIAS argument; the adapter shows exactly this list, in
     * this order.
     */
    private ArrayList<Agencia> agencias;
    /**
     * Name of the shipping view from the VISTA argument; onViewCreated calls toLowerCase on it, so
     * it must be non-null.
     */
    private String vista;
    private RecyclerView lstAgencias;
    private TextViewRoboto txtTitle;

    @Override
    protected void loadArgs(Bundle bundle) {
        super.loadArgs(bundle);
        agencias = bundle.getParcelableArrayList("AGENCIAS");
        vista = bundle.getString("VISTA");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("AGENCIAS", agencias);
        outState.putString("VISTA", vista);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_agencia, container, false);
        progress = (ProgressBar) rootView.findViewById(R.id.progress_fragment_agencia);
        contenedor = (LinearLayout) rootView.findViewById(R.id.linearlayout_fragment_agencia_contenedor);
        // FragmentConsignatarios inflates the same layout; here too the address block is hidden
        // and only the title and list show.
        rootView.findViewById(R.id.relative_agencia_direccion).setVisibility(View.GONE);
        lstAgencias = (RecyclerView) rootView.findViewById(R.id.listview_agencias);
        txtTitle = (TextViewRoboto) rootView.findViewById(R.id.textview_agencia_title);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTitle.setText(vista.toLowerCase());
        txtTitle.setTypeface("Roboto-Thin.ttf");

        final AdapterAgencias adaptador = new AdapterAgencias(agencias);
        setListControllerLayout(lstAgencias);
        lstAgencias.setAdapter(adaptador);
        lstAgencias.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adaptador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getChildAdapterPosition maps the tapped row view back to its index in agencias,
                // which picks the agency.
                seleccionarAgencia(adaptador.getItem(lstAgencias.getChildAdapterPosition(v)));
            }
        });
        showProgress(false);
    }

    public void seleccionarAgencia(Agencia agencia) {
        // The previous agency is kept so that FragmentPreciosRecalculados can restore it.
        pedido.getOrder().setAgenciaAntigua(pedido.getOrder().getAgencia());
        // This must follow the setAgenciaAntigua call; swapping the two would store the new agency
        // as the old one.
        pedido.setAgencia(agencia);
        if (pedido.getOrder().getRows().size() > 0) {
            activity.cambiarFragment(new FragmentPreciosRecalculados());
        } else {
            activity.finish();
        }
    }
}
