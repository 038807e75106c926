/*
 * Lists the delivery views available for the order's active consignee and, when one is picked,
 * opens FragmentAgencias with that view's agencies. Both lists come from one CmdObtenerAgencias
 * request and are kept in the saved state, so a recreated fragment rebuilds its list without
 * asking again. Before that, a stored client whose type is not "trabajador" is set on the order,
 * and the default consignee is applied if none is active. Tapping the address row opens
 * FragmentConsignatarios so the consignee can be changed.
 */
package com.misavik.verdnaturaventas.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterVistas;
import com.misavik.verdnaturaventas.command.CmdObtenerAgencias;
import com.misavik.verdnaturaventas.comparador.ComparadorAgencias;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.model.Agencia;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.Vista;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentVistas extends FragmentBase {

    private RelativeLayout rltConsignatario;

    private TextViewRoboto txtConsignatario, txtTitle;

    private RecyclerView lstVistas;

    /**
     * Null means the views have not been fetched yet; onViewCreated uses this to choose between
     * requesting them and filling the list.
     */
    private List<Vista> vistas;
    private List<Agencia> agencias;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            // Both lists come back as saved; when they were null at save time they stay null and
            // the request runs again.
            vistas = savedInstanceState.getParcelableArrayList("vistas");
            agencias = savedInstanceState.getParcelableArrayList("agencias");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The casts need the lists to be ArrayList instances; null lists pass through unchanged.
        outState.putParcelableArrayList("vistas", (ArrayList<? extends Parcelable>) vistas);
        outState.putParcelableArrayList("agencias", (ArrayList<? extends Parcelable>) agencias);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_agencia,container,false);
        progress=(ProgressBar)rootView.findViewById(R.id.progress_fragment_agencia);
        contenedor=(LinearLayout)rootView.findViewById(R.id.linearlayout_fragment_agencia_contenedor);
        rltConsignatario=(RelativeLayout)rootView.findViewById(R.id.relative_agencia_direccion);
        rltConsignatario.setOnClickListener(new OnClick());
        txtConsignatario=(TextViewRoboto)rootView.findViewById(R.id.text_agencia_consignatario);

        lstVistas=(RecyclerView)rootView.findViewById(R.id.listview_agencias);
        lstVistas.setHasFixedSize(true);

        txtTitle=(TextViewRoboto)rootView.findViewById(R.id.textview_agencia_title);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ControllerPreferences controller = new ControllerPreferences();
        ClienteVentas usuario = controller.recuperarCliente();

        // Worker accounts skip this block and keep the order's existing client and consignee.
        if(usuario!=null&&!usuario.getTipo().equals("trabajador")){
            pedido.getOrder().setCliente(usuario);
            if(pedido.getOrder().getConsignatarioActivo() == null){
                pedido.getOrder().setConsignatarioActivo(pedido.getConsignatarioDefecto());
            }
            pedido.guardarOrder();
        }

        // Without an active consignee the address label keeps its layout text.
        if(pedido.getOrder().getConsignatarioActivo() != null){
            txtConsignatario.setText(pedido.getOrder().getConsignatarioActivo().getDomicilio());
        }

        txtTitle.setText(activity.getResources().getString(R.string.fragment_vistas_metodo_envio).toLowerCase());
        txtTitle.setTypeface("Roboto-Thin.ttf");

        // Restored views fill the list directly with no request and no progress shown.
        if (vistas == null){
            showProgress(true);
            ObtenerAgencias();
        } else {
            rellenarLista();
        }

    }

    @Override
    protected void setClickActions(int id) {
        super.setClickActions(id);
        switch(id){

            // The address row opens the consignee screen tagged with TIPO set to TIPO_VISTA.
            case R.id.relative_agencia_direccion:

                Bundle bundle = new Bundle();
                bundle.putString("TIPO","TIPO_VISTA");
                activity.cambiarFragment(new FragmentConsignatarios(),bundle);

                break;

        }
    }

    public void ObtenerAgencias() {

        // The request needs an active consignee; without one an error dialog is shown and the list
        // stays empty.
        if(pedido.getOrder().getConsignatarioActivo()!=null){

            CmdObtenerAgencias Ocm = new CmdObtenerAgencias(
                    pedido.getOrder().getConsignatarioActivo().getId_Consigna(),
                    pedido.getOrder().getCalendario().getFormatFecha());

            Ocm.setOnFinished(new CommandOperation() {
                @Override
                public void Realice(CommandBase comando) {
                    vistas = ((CmdObtenerAgencias) comando).getVistas();
                    agencias = ((CmdObtenerAgencias) comando).getAgencias();
                    // The list is filled before the check, so an empty agency list still leaves
                    // the screen with the back action while progress stays visible.
                    rellenarLista();
                    if(agencias.size()>0)
                        showProgress(false);
                    else
                        activity.onBackPressed();
                }

            });

            Ocm.setErrorManager(new CommandError() {
                @Override
                public void Retry(CommandBase comando) {
                    // Retry runs the whole method again, so the consignee check is repeated.
                    FragmentVistas.this.ObtenerAgencias();
                }

                @Override
                public void Accept(CommandBase comando) {
                    // Accepting the error leaves the screen instead of showing an empty list.
                    activity.onBackPressed();
                }

            });

            execute(Ocm);

        } else {
            showProgress(false);
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle("Error");
            alertDialog.setMessage("Error al obtener las direcciones de entrega, por favor, contacte con un comercial de Floralux");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }

    }

    public void seleccionarVista(Vista vista){

        ArrayList<Agencia> listaAgenciasVista = new ArrayList<>();
        // Keeps the agencies whose view id matches the chosen view; for example, agencies in views
        // 1, 2 and 1 with view 1 chosen give a list of two.
        for(Agencia agencia :agencias){
            if(agencia.getVista() == vista.getVista_id()) {
                listaAgenciasVista.add(agencia);
            }
        }

        // Sorted with ComparadorAgencias before being handed on, so the next screen receives them
        // already ordered.
        Collections.sort(listaAgenciasVista,new ComparadorAgencias());

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("AGENCIAS",listaAgenciasVista);
        bundle.putString("VISTA",vista.getVista());
        activity.cambiarFragment(new FragmentAgencias(),bundle);

    }

    public void rellenarLista(){

        // The adapter wraps the vistas list itself, so clicks below resolve against the same
        // items.
        final AdapterVistas adaptador = new AdapterVistas(vistas);
        setListControllerLayout(lstVistas);
        lstVistas.setAdapter(adaptador);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
        lstVistas.setLayoutManager(layoutManager);
        lstVistas.setItemAnimator(new DefaultItemAnimator());

        adaptador.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The row view is mapped back to its adapter position to find which view
                        // was tapped.
                        int position = lstVistas.getChildPosition(view);
                        Vista vista = adaptador.getItem(position);

                        seleccionarVista(vista);

                    }
                }
        );

    }

}
