/*
 * Builds one purchase row per rate of an article and lets the user tap rows to add units, up to
 * the article's available stock. The collected amounts are then sent as an order through
 * CmdCrearOrder. datos backs the ListView, while datosSalvados collects what has been picked, one
 * entry per rate. Taps pass through clickComprar, addDatoCompra and mostrarValores. The accept
 * text runs AgregarLinea, which adds each picked entry to the order, runs the command and removes
 * the entries again when it fails.
 */
package com.misavik.verdnaturaventas.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterCompra;
import com.misavik.verdnaturaventas.command.CmdCrearOrder;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.DatosCompra;
import com.misavik.verdnaturaventas.model.OrderRow;
import com.misavik.verdnaturaventas.model.Tarifa;

import java.util.ArrayList;
import java.util.List;

public class DialogComprar extends DialogBase {

    /**
     * Bundle key for the row list in saved state.
     */
    public static final String DATOS="DATOS";

    private ListView lstDatos;


    private ImageView imgPapelera;

    private TextViewRoboto txtCantidad, txtAceptar;

    private List<DatosCompra> datos;
    /**
     * Created in onViewCreated, and replaced rather than cleared by borrarValores.
     */
    private List<DatosCompra> datosSalvados;

    private ArticuloVentasTags articulo;
    private AdapterCompra adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog reads the article from the saved bundle. A fresh one needs an ARTICULO
        // parcelable in its arguments.
        if(savedInstanceState!=null){
            datos=savedInstanceState.getParcelableArrayList(DATOS);
            articulo=(ArticuloVentasTags)savedInstanceState.getParcelable("ARTICULO");
        }else{
            articulo=(ArticuloVentasTags)getArguments().getParcelable("ARTICULO");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(DATOS,(ArrayList<DatosCompra>)datos);
        outState.putParcelable("ARTICULO",articulo);
    }

    @Override
    public View CreateView() {
        View view=inflater.inflate(R.layout.dialog_comprar, null);
        lstDatos=(ListView)view.findViewById(R.id.listview_dialog_comprar_datos);
        txtCantidad=(TextViewRoboto)view.findViewById(R.id.textview_dialog_comprar_cantidad);
        txtAceptar=(TextViewRoboto)view.findViewById(R.id.textview_dialog_comprar_aceptar);
        imgPapelera=(ImageView)view.findViewById(R.id.imageview_dialogo_comprar_papelera);
        progress=(ProgressBar)view.findViewById(R.id.progress_fragment);
        contenedor=(LinearLayout)view.findViewById(R.id.linearlayout_dialog_comprar);
        return view;
    }

    @Override
    public void onViewCreated(){
        // The rows are rebuilt from the article here, so a list restored in onCreate is replaced.
        datos=generarDatos(articulo);
        adapter=new AdapterCompra(activity,R.layout.item_compra,datos);
        lstDatos.setAdapter(adapter);
        lstDatos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DatosCompra value=(DatosCompra)adapterView.getItemAtPosition(i);
                clickComprar(value,view);
            }
        });
        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgregarLinea();
            }
        });
        imgPapelera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                borrarValores();
            }
        });
        datosSalvados=new ArrayList<>();
    }


    /**
     * Adds one tap's amount (the rate's grouping, as set by generateDato) only if the total stays
     * within stock. Example: with 20 available, 6 of this article already in the order, 12 picked
     * in the dialog and a grouping of 4, the sum is 12+4+6=22, which is over 20, so a toast is
     * shown and nothing changes. With a grouping of 2 the sum is 20 and the tap is accepted.
     */
    public void clickComprar(DatosCompra dato,View view){
        int valueArticuloEnPedido=0;
        for(OrderRow linea:activity.getPedido().getOrder().getRows()){
            // Articles are compared by id, and the units of every matching row (one per rate) are
            // added up.
            if(linea.getArticulo().getId_Article()==dato.getArticulo().getId_Article())
                valueArticuloEnPedido+=linea.getAmount();
        }
        if((getCantidadTotal()+dato.getCantidad()+valueArticuloEnPedido)<=articulo.getAvailable()) {
            addDatoCompra(dato);
            mostrarValores(dato,view);
        }else{
            Toast.makeText(activity,activity.getResources().getString(R.string.dialog_comprar_available),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rates are matched by reference. A repeated tap on the same rate adds to the existing entry.
     * A first tap stores a copy from generateDato, so the list row's own amount stays at one
     * grouping.
     */
    public void addDatoCompra(DatosCompra dato){
        boolean anyadido=false;
        for(DatosCompra datos:datosSalvados){
            if(dato.getTarifa()==datos.getTarifa()){
                datos.setCantidad(dato.getCantidad()+datos.getCantidad());
                anyadido=true;
                break;
            }
        }
        if(!anyadido){
            DatosCompra datos=generateDato(dato,null,null);
            datosSalvados.add(datos);
        }
    }
    /**
     * Writes the saved amount for the tapped rate into that row's holder, and sums every saved
     * amount into txtCantidad. The view must carry an AdapterCompra.DatosCompraHolder as its tag.
     */
    public void mostrarValores(DatosCompra dato,View view){
        int valor=0;
        for(DatosCompra datos:datosSalvados){
            if(dato.getTarifa()==datos.getTarifa()){
                dato.setEspecificaciones(activity.getResources().getString(R.string.dialog_comprar_bought,datos.getCantidad()));
                AdapterCompra.DatosCompraHolder holder=(AdapterCompra.DatosCompraHolder)view.getTag();
                holder.txtEspecificaciones.setText(dato.getEspecificaciones());
            }
            valor+=datos.getCantidad();
        }
        txtCantidad.setText(valor+"");
    }
    /**
     * Counts only units picked in this dialog, not those already in the order.
     */
    public int getCantidadTotal(){
        int cantidad=0;
        for(DatosCompra dato:datosSalvados){
            cantidad+=dato.getCantidad();
        }
        return cantidad;
    }

    /**
     * Every DatosCompra loses its text, so rows drawn later come up empty. Only rows with a child
     * view at that index are cleared on screen.
     */
    public void borrarValores(){
        datosSalvados=new ArrayList<>();
        txtCantidad.setText("0");
        for(DatosCompra dato:datos){
            int posicion=datos.indexOf(dato);
            View view=lstDatos.getChildAt(posicion);
            dato.setEspecificaciones("");
            if(view!=null){
                AdapterCompra.DatosCompraHolder holder=(AdapterCompra.DatosCompraHolder)view.getTag();
                holder.txtEspecificaciones.setText("");
            }
        }
    }

    public void comprar(DatosCompra compra){
        pedido.comprar(compra);
    }
    public List<DatosCompra> generarDatos(ArticuloVentasTags articulo){
        List<DatosCompra> datos=new ArrayList<>();
        for(Tarifa tarifa:articulo.getTarifas()){
            DatosCompra dato=generateDato(null,tarifa,articulo);
            datos.add(dato);
        }
        return datos;
    }


    /**
     * With dato given, copies that entry's values, rate and article. With dato null, builds a
     * fresh row from tarifa and articulo, starting the amount at the rate's grouping. Items always
     * come from the rate, so tarifa must be non-null in the second mode.
     */
    public DatosCompra generateDato(DatosCompra dato,Tarifa tarifa,ArticuloVentasTags articulo){
        DatosCompra datos=new DatosCompra();
        if(dato!=null){
            tarifa=dato.getTarifa();
            articulo=dato.getArticulo();
            datos.setCantidad(dato.getCantidad());
            datos.setPrecio(dato.getPrecio());
            datos.setGrouping(dato.getGrouping());
            datos.setEspecificaciones(dato.getEspecificaciones());
            datos.setPriceKg(dato.getPriceKg());
        }else{
            datos.setCantidad(tarifa.getGrouping());
            datos.setPrecio(tarifa.getPrice());
            datos.setPriceKg(tarifa.getPriceKg());
            datos.setGrouping((int)articulo.getAvailable());
        }
        datos.setArticulo(articulo);
        datos.setTarifa(tarifa);
        datos.setItems(tarifa.getItems());
        return datos;
    }

    /**
     * The picked entries are added to the order in pedido before the command is built, so the
     * command sees the new lines. An order id of 0 in the result counts as a failure: the order is
     * reset and the dialog stays open. Otherwise the order is saved, the totals and cart rows are
     * refreshed, and the dialog closes.
     */
    public void AgregarLinea(){
        showProgress(true);
        for(DatosCompra dato:datosSalvados)
        comprar(dato);
        CmdCrearOrder crearOrder=new CmdCrearOrder(pedido,activity.getSerialNumber());
        crearOrder.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                pedido.setOrder(((CmdCrearOrder)command).getOrder());
                if(pedido.getOrder().getId()==0){
                    Toast.makeText(activity,"Error al añadir la linea,vuelva a intentar.",Toast.LENGTH_LONG).show();
                    pedido.reiniciarPedido();
                    showProgress(false);
                }else {
                    pedido.guardarOrder();
                    Toast.makeText(activity, activity.getResources().getString(R.string.activity_articulo_producto_anyadido), Toast.LENGTH_SHORT).show();
                    activity.showTotalPedido();
                    activity.showCarritoRows();
                    DialogComprar.this.dismiss();
                }
            }
        });
        crearOrder.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // The lines added at the start are removed before retrying, since AgregarLinea
                // adds them once more.
                for(DatosCompra dato:datosSalvados)
                    pedido.borrarCompra(dato);
                AgregarLinea();
            }

            @Override
            public void Accept(CommandBase command) {
                // Undoes the added lines and saves the order, leaving the dialog and its picks in
                // place for another try.
                for(DatosCompra dato:datosSalvados)
                    pedido.borrarCompra(dato);
                pedido.guardarOrder();
                Toast.makeText(activity,activity.getResources().getString(R.string.activity_articulo_producto_no_anyadido),Toast.LENGTH_SHORT).show();
                showProgress(false);
            }
        });
        execute(crearOrder);
    }
}
