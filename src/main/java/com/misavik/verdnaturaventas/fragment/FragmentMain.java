/*
 * Main sales screen: category buttons open a product family, two rows pick the delivery date and
 * the agency, and a panel lists articles bought in the last week grouped by reino. Order state
 * comes from a ControllerPedido that is rebuilt in onViewCreated, onResume and setFecha. A family
 * opens only when the client check passes and the order has an agency. The article list is fetched
 * by CmdObtenerArticulosCompradosUltimaSemana, kept across recreation in the saved bundle, and
 * drawn by rellenarFragmentMain, where dibujado prevents a second drawing into the same view.
 */
package com.misavik.verdnaturaventas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.Agencias;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdObtenerArticulosCompradosUltimaSemana;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.core.ItemArticuloMain;
import com.misavik.verdnaturaventas.core.Static;
import com.misavik.verdnaturaventas.dialog.DialogCalendarMain;
import com.misavik.verdnaturaventas.model.Agencia;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.toolbar.ToolbarColores;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends FragmentBase {

    private Button btnFlor, btnPlanta, btnComplementos, btnArtificial, btnVerdes, btnConfeccion, btnMascotas, btnConfeccionArti, btnFruta;
    private LinearLayout lnrVentas, lnrContenedorFlores, lnrContenedorVerdes, lnrContenedorPlantas, lnrContenedorComplementos, lnrContenedorArtificial,
            lnrContenedorConfeccion, lnAgencia, lnFecha, lnrFruta;
    private TextViewRoboto txtFecha, txtAgencia;
    private CardView contenedorAgencias;
    private TableRow rowUno, rowDos, rowTres;
    private ProgressBar progress;

    /**
     * Articles bought in the last week; null or empty means they still have to be requested.
     */
    private List<ArticuloVentasTags> articulos;
    private ClienteVentas cliente;

    /**
     * True once the grouped items have been added to lnrVentas. calcularArticulos clears it when
     * it redraws from articles it already holds.
     */
    private boolean dibujado = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState!=null){
            // Restoring the list here lets calcularArticulos draw it directly instead of running
            // the command again.
            articulos=savedInstanceState.getParcelableArrayList("articulos");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The bundle method takes an ArrayList, hence the cast of the stored list.
        savedInstanceState.putParcelableArrayList("articulos", (ArrayList) articulos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        btnFlor = (Button) rootView.findViewById(R.id.fragment_main_button_flowers);
        btnPlanta = (Button) rootView.findViewById(R.id.fragment_main_button_plants);
        btnComplementos = (Button) rootView.findViewById(R.id.fragment_main_button_supplements);
        btnArtificial = (Button) rootView.findViewById(R.id.fragment_main_button_artificial);
        btnVerdes = (Button) rootView.findViewById(R.id.fragment_main_button_greens);
        btnConfeccion = (Button) rootView.findViewById(R.id.fragment_main_button_manufacturing);
        btnMascotas = (Button) rootView.findViewById(R.id.fragment_main_button_mascotas);
        btnConfeccionArti = (Button) rootView.findViewById(R.id.fragment_main_button_confeccion);
        btnFruta = (Button) rootView.findViewById(R.id.fragment_main_button_fruta);
        lnrVentas = (LinearLayout) rootView.findViewById(R.id.linearlayout_fragment_main_ventas);

        lnrContenedorFlores = (LinearLayout) rootView.findViewById(R.id.lnr_contenedor_flores);
        lnrContenedorVerdes = (LinearLayout) rootView.findViewById(R.id.lnr_contenedor_verdes);
        lnrContenedorPlantas = (LinearLayout) rootView.findViewById(R.id.lnr_contenedor_plantas);
        lnrContenedorComplementos = (LinearLayout) rootView.findViewById(R.id.lnr_contenedor_complementos);
        lnrContenedorArtificial = (LinearLayout) rootView.findViewById(R.id.lnr_contenedor_artificial);
        lnrContenedorConfeccion = (LinearLayout) rootView.findViewById(R.id.lnr_contenedor_confeccion);
        lnrFruta = (LinearLayout) rootView.findViewById(R.id.lnr_contenedor_confeccion);

        rowUno = (TableRow) rootView.findViewById(R.id.row_grid_botones_uno);
        rowDos = (TableRow) rootView.findViewById(R.id.row_grid_botones_dos);
        rowTres = (TableRow) rootView.findViewById(R.id.row_grid_botones_tres);
        lnAgencia = (LinearLayout) rootView.findViewById(R.id.linear_main_agencia);
        txtFecha = (TextViewRoboto) rootView.findViewById(R.id.text_main_fecha);
        txtAgencia = (TextViewRoboto) rootView.findViewById(R.id.text_main_agencia);
        progress = (ProgressBar) rootView.findViewById(R.id.progressBar_fragment_main_carga);
        lnFecha = (LinearLayout)  rootView.findViewById(R.id.linear_main_fecha);
        contenedorAgencias = (CardView) rootView.findViewById(R.id.linearlayout_main_agencias);

        // click listeners:
        btnFlor.setOnClickListener(new OnClick());
        // The ids of all these clickable views are the cases handled in setClickActions.
        btnPlanta.setOnClickListener(new OnClick());
        btnComplementos.setOnClickListener(new OnClick());
        btnArtificial.setOnClickListener(new OnClick());
        btnVerdes.setOnClickListener(new OnClick());
        btnConfeccion.setOnClickListener(new OnClick());
        btnMascotas.setOnClickListener(new OnClick());
        btnConfeccionArti.setOnClickListener(new OnClick());
        btnFruta.setOnClickListener(new OnClick());
        lnFecha.setOnClickListener(new OnClick());
        lnAgencia.setOnClickListener(new OnClick());

        // The toolbar title and search mode are set, and the side drawer is unlocked, each time
        // the view is built.
        activity.crearToolbar(new ToolbarColores(activity,"Misavik",true,ToolbarColores.BUSCAR_DIALOG));

        activity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        return rootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // pedido is built before anything below reads the order, since the date, the agency label
        // and the cart all come from it.
        this.pedido = new ControllerPedido(activity);

        // Mostrar el total y el carrito actualizados.
        activity.showTotalPedido();
        activity.showCarritoRows();

        // showElements on the agency card and the three button rows runs only while inicializado
        // is false, so only on the first view creation.
        if (!inicializado){
            showElements(contenedorAgencias, rowUno,rowDos,rowTres);
            inicializado = true;
        }

        // Fecha por defecto.
        this.txtFecha.setText(pedido.getOrder().getCalendario().getTextoFecha());

        // Recuperar el cliente seleccionado
        cliente = preferences.recuperarCliente();

        // Pintar agencia
        pintarAgencia();

        // Cargar los artículos comprados la última semana
        calcularArticulos();

        // Recuperar pedido iniciado.
        recuperarPedido();


    }

    @Override
    protected void setClickActions(int idViewClick) {
        super.setClickActions(idViewClick);

        // Each family button passes its Static family constant and its localized title to
        // clickBotones. The agency and date rows have their own handling.
        switch (idViewClick){
            case R.id.fragment_main_button_artificial:{
                clickBotones(Static.ARTIFICIAL, getActivity().getResources().getString(R.string.artificial));
                break;
            }

            case R.id.fragment_main_button_confeccion:{
                clickBotones(Static.CONFECCIONART, getActivity().getResources().getString(R.string.confeccion));
                break;
            }
            case R.id.fragment_main_button_flowers:{
                clickBotones(Static.FLORES, getActivity().getResources().getString(R.string.flowers));
                break;
            }
            case R.id.fragment_main_button_fruta:{
                clickBotones(Static.FRUTA, getActivity().getResources().getString(R.string.fruta));
                break;
            }
            case R.id.fragment_main_button_greens:{
                clickBotones(Static.VERDES, getActivity().getResources().getString(R.string.greens));
                break;
            }
            case R.id.fragment_main_button_manufacturing:{
                clickBotones(Static.CONFECCION, getActivity().getResources().getString(R.string.manufacturing));
                break;
            }
            case R.id.fragment_main_button_mascotas:{
                clickBotones(Static.MASCOTAS, getActivity().getResources().getString(R.string.mascotas));
                break;
            }
            case R.id.fragment_main_button_plants:{
                clickBotones(Static.PLANTAS, getActivity().getResources().getString(R.string.plants));
                break;
            }
            case R.id.fragment_main_button_supplements:{
                clickBotones(Static.COMPLEMENTOS, getActivity().getResources().getString(R.string.supplements));
                break;
            }
            case R.id.linear_main_agencia:{
                // The agency screen opens only after the client check passes.
                if(pedido.comprobarSeleccionCliente(true, preferences.recuperarCliente())){
                    Intent intent = new Intent(activity, Agencias.class);
                    startActivity(intent);
                }
                break;
            }

            case R.id.linear_main_fecha:{
                seleccionarFecha();
                break;
            }
        }
    }

    public void clickBotones(int idFamilia, String titulo){

        // There are two gates in order: the client check first, then an agency on the order. With
        // a client but no agency, only a short toast is shown and no family opens.
        if (pedido.comprobarSeleccionCliente(true, preferences.recuperarCliente())){
            if (pedido.getOrder().getAgencia()!=null){
                activity.verFamilia(idFamilia, titulo, "");
            }else{
                Toast.makeText(activity, activity.getResources().getString(R.string.mensaje_seleccionar_agencia), Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Crear la instancia del seleccionador de fechas.
     */
    public void seleccionarFecha() {
        DialogCalendarMain dialogCalendarMain = new DialogCalendarMain();
        dialogCalendarMain.show(getFragmentManager(), "calendar");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Articles are requested again on resume only when none are held. The controller is
        // rebuilt and the agency label repainted on every resume, whether or not the list was
        // reloaded.
        if (inicializado){
            if (articulos==null || articulos.size()==0){
                calcularArticulos();
            }else{
                inicializado=true;
            }


        }else{
            inicializado = true;
        }
        pedido = new ControllerPedido(activity);

        pintarAgencia();
    }

    public void calcularArticulos(){
        // With no articles, the command runs and its callback draws only when it returns a
        // non-null list. A null result leaves the progress bar showing and the list hidden.
        if (articulos==null || articulos.size()==0){
            CmdObtenerArticulosCompradosUltimaSemana cmd = new CmdObtenerArticulosCompradosUltimaSemana();
            cmd.setOnFinished(new CommandOperation() {
                @Override
                public void Realice(CommandBase cmd) {
                    articulos  =((CmdObtenerArticulosCompradosUltimaSemana) cmd).getArticulos();

                    if (articulos!=null){

                        rellenarFragmentMain();
                    }
                }
            });

            execute(cmd);
        }else{
            // Articles already held, for example those restored in onCreate, are drawn straight
            // into the current view, so dibujado is cleared first or rellenarFragmentMain would
            // skip them.
            dibujado =false;
            rellenarFragmentMain();

        }
    }

    public void rellenarFragmentMain() {

        if (!dibujado){
            // counter runs over reino values 1 to 7, and each pass collects the articles of that
            // reino, so articles with any other reino are not shown. For example, reinos [2, 5, 2]
            // give two items in reino order: one with the two reino-2 articles, then one with the
            // reino-5 article.
            for (int counter = 1; counter < 8; counter++){

                List<ArticuloVentasTags> artis = new ArrayList<>();

                for (ArticuloVentasTags articulo:articulos){

                    if (articulo.getReino()==counter){

                        artis.add(articulo);

                    }
                }

                // Empty groups add nothing, and items are not built while the fragment has no
                // activity, since ItemArticuloMain is constructed from it.
                if (artis.size()>0 && getActivity()!=null){
                    ItemArticuloMain item = new ItemArticuloMain(getActivity());
                    item.setData(artis);
                    item.downloadFoto();
                    lnrVentas.addView(item);

                }

            }
            dibujado =true;
        }

        // Runs even when nothing was drawn, so the progress bar is hidden and the list shown and
        // animated in either case.
        progress.setVisibility(View.GONE);
        lnrVentas.setVisibility(View.VISIBLE);

        activity.startAnimation(R.anim.load_items, lnrVentas, null);

    }

    /**
     * Si disponemos de un pedido que hemos iniciado y todavía no hemos confirmado lo recuperamos
     * y mostramos el total y el carrito actualizados.
     */
    public void recuperarPedido(){
        // Total and cart are refreshed only when an order exists. The client name in the side
        // panel is refreshed every time.
        if(pedido.getOrder()!=null){
            pedido.getOrder().setAgencia(pedido.getOrder().getAgencia());
            activity.showTotalPedido();
            activity.showCarritoRows();
        }

        activity.getnPanel().setNombreCliente();
    }

    /**
     * Asignar el cliente seleccionado al orden de compra.
     */
    public void setClienteOrder(ClienteVentas clienteSel){
        // Delegates to the controller; nothing on screen is repainted here.
        pedido.setCliente(clienteSel);
    }

    /**
     * Pintar la agencia.
     */
    public void pintarAgencia(){
        // Shows the agency name in lowercase, or the select prompt when there is no order or no
        // agency on it.
        if(pedido.getOrder()!=null && pedido.getOrder().getAgencia()!=null) {
            Agencia agenciaSeleccionada = pedido.getOrder().getAgencia();
            txtAgencia.setText(agenciaSeleccionada.getAgencia().toLowerCase());
        } else {
            txtAgencia.setText(getActivity().getResources().getString(R.string.main_select));
        }
    }

    public void setFecha(){
        // A fresh controller is built, and setting the date clears the chosen agency and saves the
        // order before the labels are repainted. The agency label therefore falls back to the
        // select prompt, and a family can't be opened until an agency is picked again.
        pedido = new ControllerPedido(activity);
        // Eliminar la agencia elegida.
        pedido.setAgencia(null);
        pedido.guardarOrder();
        pintarAgencia();
        txtFecha.setText(pedido.getOrder().getCalendario().getTextoFecha());

        // Actualizar total y carrito.
        activity.showTotalPedido();
        activity.showCarritoRows();
    }
}
