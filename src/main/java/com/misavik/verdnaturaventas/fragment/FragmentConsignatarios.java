/*
 * Lists the client's delivery addresses held by the shared pedido, reusing the agency layout with
 * its address block hidden. The TIPO argument is read in loadArgs and kept in onSaveInstanceState;
 * it only changes what a tap does afterwards. A tap makes the address active in pedido and, for
 * TIPO_VISTA, rebuilds the shipping views; a long press stores its id in preferences as the
 * default without touching the active one.
 */
package com.misavik.verdnaturaventas.fragment;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.components.TextViewRoboto;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterConsignatarios;
import com.misavik.verdnaturaventas.model.Consignatario;

/**
 * Direcciones de entrega del cliente. Pulsar una la hace activa (con TIPO_VISTA se vuelve a las
 * formas de envio para ella); una pulsacion larga la guarda como direccion por defecto.
 */
public class FragmentConsignatarios extends FragmentBase {

    /**
     * Only the value TIPO_VISTA has an effect; null or any other value leaves the user on this
     * screen after a tap.
     */
    private String tipo;
    private RecyclerView lstConsignatarios;
    private TextViewRoboto txtTitle;

    @Override
    protected void loadArgs(Bundle bundle) {
        super.loadArgs(bundle);
        tipo = bundle.getString("TIPO");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TIPO", tipo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_agencia, container, false);
        progress = (ProgressBar) rootView.findViewById(R.id.progress_fragment_agencia);
        contenedor = (LinearLayout) rootView.findViewById(R.id.linearlayout_fragment_agencia_contenedor);
        rootView.findViewById(R.id.relative_agencia_direccion).setVisibility(View.GONE);
        lstConsignatarios = (RecyclerView) rootView.findViewById(R.id.listview_agencias);
        txtTitle = (TextViewRoboto) rootView.findViewById(R.id.textview_agencia_title);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtTitle.setText(activity.getResources().getString(R.string.fragment_consignatarios_titulo));
        txtTitle.setTypeface("Roboto-Thin.ttf");

        // Unlike FragmentAgencias, the data comes from pedido rather than from arguments, so no
        // list is saved in the bundle.
        final AdapterConsignatarios adaptador = new AdapterConsignatarios(pedido.getConsignatarios());
        setListControllerLayout(lstConsignatarios);
        lstConsignatarios.setAdapter(adaptador);
        lstConsignatarios.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adaptador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The active address is set before the TIPO check, so it changes whatever TIPO
                // holds.
                pedido.setConsignatarioActivo(adaptador.getItem(lstConsignatarios.getChildAdapterPosition(v)));
                if ("TIPO_VISTA".equals(tipo)) {
                    // A new FragmentVistas loads the views for the new consignee.
                    activity.getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    activity.cambiarFragment(new FragmentVistas());
                }
            }
        });
        adaptador.setLongclick(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Consignatario consignatario = adaptador.getItem(lstConsignatarios.getChildAdapterPosition(v));
                // Only the id is stored as the default; the active address in pedido stays as it
                // was.
                preferences.setConsignatarioDefecto(consignatario.getId_Consigna());
                Toast.makeText(activity, activity.getResources().getString(R.string.fragment_consignatarios_defecto), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the click listener does not also run
                // for it.
                return true;
            }
        });
        showProgress(false);
    }
}
