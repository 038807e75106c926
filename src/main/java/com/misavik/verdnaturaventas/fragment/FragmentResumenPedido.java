/*
 * Shows a recovered order summary (date, agency and order lines) and lets the user change the date
 * and agency before confirming. Once the view exists, recuperarPedido runs CmdRecuperarPedido with
 * the summary from the arguments. On success, onDownloadOrder moves the client onto the downloaded
 * order, stores and saves it in the shared ControllerPedido, then fills the labels and the list.
 * onResume rebuilds that controller and, once a list adapter exists, refreshes the screen from its
 * order. Confirming needs a date no earlier than today and an agency set on the order.
 */
package com.misavik.verdnaturaventas.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.Agencias;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterPedidoLineas;
import com.misavik.verdnaturaventas.command.CmdRecuperarPedido;
import com.misavik.verdnaturaventas.command.CmdVerificarAgencia;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.core.DateControll;
import com.misavik.verdnaturaventas.dialog.AlertErrorResumenPedido;
import com.misavik.verdnaturaventas.dialog.DialogCalendarResumen;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.OrderResumen;

import java.text.SimpleDateFormat;

public class FragmentResumenPedido extends FragmentBase implements View.OnClickListener {

    private TextViewRoboto txtFecha, txtAgencia;
    private RecyclerView lstRows;
    private FloatingActionButton fButton;

    /**
     * Argument key under which the OrderResumen parcelable arrives; loadArgs reads it into
     * resumen.
     */
    public static final String PEDIDO_RESUMEN = "PEDIDO_RESUMEN";

    /**
     * Summary handed to CmdRecuperarPedido; it comes only from the arguments, so the command
     * depends on loadArgs having run.
     */
    private OrderResumen resumen;

    @Override
    protected void loadArgs(Bundle args) {
        super.loadArgs(args);
        resumen = args.getParcelable(PEDIDO_RESUMEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_resumen_pedido,container,false);

        progress=(ProgressBar)rootView.findViewById(R.id.progress_fragment);
        contenedor=(RelativeLayout)rootView.findViewById(R.id.linear_fragment_resumen_pedido_contenedor);

        txtFecha=(TextViewRoboto)rootView.findViewById(R.id.text_pedido_recuperado_fecha);

        txtAgencia=(TextViewRoboto)rootView.findViewById(R.id.text_pedido_recuperado_agencia);
        lstRows = (RecyclerView)rootView.findViewById(R.id.recycler_fragment_pedido_recuperado_lineas_pedido);

        fButton=(FloatingActionButton)rootView.findViewById(R.id.button_fragment_resumen_pedido_aceptar);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtAgencia.setOnClickListener(this);
        txtFecha.setOnClickListener(this);
        fButton.setOnClickListener(this);

        // The download starts every time the view is created, including after the view is rebuilt.
        recuperarPedido();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the three views registered in onViewCreated reach this switch; any other id does
        // nothing.
        switch(id){
            case R.id.button_fragment_resumen_pedido_aceptar:
                onClickConfirmButton();
                break;
            case R.id.text_pedido_recuperado_fecha:
                onClickDate();
                break;
            case R.id.text_pedido_recuperado_agencia:
                onClickAgency();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The existing controller is replaced on every resume, so everything below reads the order
        // held by the new instance.
        pedido = new ControllerPedido(activity);
        // Back from Agencias, once the order is shown, the labels and lines follow the order it
        // saved or restored.
        if (lstRows.getAdapter() != null) {
            txtFecha.setText(pedido.getOrder().getCalendario().getTextoFecha());
            // With no agency set, the label is left as it was, for example showing the select text
            // written by noValidAgency.
            if (!isErrorAgency()) setAgencia(pedido.getOrder().getAgencia().getAgencia().toLowerCase());
            rellenarLista();
        }
    }

    public ControllerPedido getPedido() {
        return pedido;
    }

    public void recuperarPedido() {

        // Progress stays visible until onDownloadOrder or the error Accept hides it.
        showProgress(true);

        CmdRecuperarPedido Rcm = new CmdRecuperarPedido(resumen);
        Rcm.setOnFinished(new CommandOperation()
        {
            @Override
            public void Realice (CommandBase comando) {
                Order order = ((CmdRecuperarPedido) comando).getOrder();
                FragmentResumenPedido.this.onDownloadOrder(order);
            }

        });
        Rcm.setErrorManager(new CommandError()
        {
            @Override
            public void Retry(CommandBase comando)
            {
                // Retry reruns the whole request with a new command and the same summary.
                recuperarPedido();
            }

            @Override
            public void Accept(CommandBase comando)
            {
                // Accepting the error only hides progress; on a first load the screen stays empty
                // and onResume will not refresh it, because no adapter was set.
                showProgress(false);
            }
        });
        execute(Rcm);

    }

    public void rellenarLista() {

        showProgress(false);

        // A fresh adapter over the current order rows is built on each call; onResume treats a
        // non-null adapter as the sign that an order has been shown.
        final AdapterPedidoLineas adaptador = new AdapterPedidoLineas(pedido.getOrder().getRows());
        setListControllerLayout(lstRows);
        lstRows.setAdapter(adaptador);

        RecyclerView.LayoutManager layoutManager =  new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        lstRows.setLayoutManager(layoutManager);
        lstRows.setItemAnimator(new DefaultItemAnimator());

    }

    public void setFecha(String fecha){

        // The date string is stored first and then parsed into the order calendar with the
        // yyyy-MM-dd pattern given here, so the label shows the reformatted calendar text.
        pedido.getOrder().setFecha(fecha);
        pedido.fechaToCalendar(pedido.getOrder(),new SimpleDateFormat("yyyy-MM-dd"));
        txtFecha.setText(pedido.getOrder().getCalendario().getTextoFecha());

    }

    public void verificarAgencia() {

        showProgress(true);

        // Needs an active consignee, an agency and a calendar on the order, since all three are
        // read to build the request.
        CmdVerificarAgencia Vcm = new CmdVerificarAgencia(
                pedido.getOrder().getConsignatarioActivo().getId_Consigna(),
                pedido.getOrder().getAgencia().getId_Agencia(),
                pedido.getOrder().getCalendario().getFormatFecha());

        Vcm.setOnFinished(new CommandOperation()
        {
            @Override
            public void Realice (CommandBase comando) {
                boolean validacion = ((CmdVerificarAgencia) comando).isAgenciaValida();
                // A valid agency is shown in lower case; an invalid one is cleared, so confirming
                // will later fail with the agency error.
                if (validacion) {
                    setAgencia(pedido.getOrder().getAgencia().getAgencia().toLowerCase());
                } else noValidAgency();
                showProgress(false);
            }
        });

        Vcm.setErrorManager(new CommandError()
        {
            @Override
            public void Retry(CommandBase comando)
            {
                verificarAgencia();
            }

            @Override
            public void Accept(CommandBase comando)
            {
                showProgress(false);
            }

        });

        activity.execute(Vcm);

    }

    public void onDownloadOrder(Order resultado){

        // The client is copied before setOrder because setCliente reads the order that is about to
        // be replaced.
        setCliente(resultado);
        setOrder(resultado);
        // The order's own date string is set again so its calendar and label are rebuilt from it.
        setFecha(pedido.getOrder().getFecha());
        setAgencia(pedido.getOrder().getAgencia().getAgencia().toLowerCase());

        showProgress(false);

        rellenarLista();
    }

    /**
     * When the current order already has a client, that client is carried onto the downloaded
     * order; otherwise the stored client is.
     */
    public void setCliente(Order resultado){
        if( pedido.getOrder().getCliente() != null ){
            resultado.setCliente(pedido.getOrder().getCliente());
        } else {
            resultado.setCliente(preferences.recuperarCliente());
        }
    }

    public void setOrder(Order resultado){
        pedido.setOrder(resultado);
        pedido.guardarOrder();
    }

    public void noValidAgency(){
        // Clearing the agency makes isErrorAgency true until a new agency is chosen.
        pedido.getOrder().setAgencia(null);
        setAgencia(activity.getResources().getString(R.string.main_select));
    }

    public void setAgencia(String agencia){
        txtAgencia.setText(agencia);
        txtAgencia.setVisibility(View.VISIBLE);
    }

    public boolean isErrorDate(){

        DateControll actual = new DateControll();

        Log.d("TAG",actual.toString());
        DateControll seleccionado = pedido.getOrder().getCalendario();
        Log.d("TAG",seleccionado.toString());

        // The comparison below uses only year, month and day, so any time on today's date passes;
        // for example, day 4 of today's month and year is an error when today is day 5, while day
        // 5 is not.
        Log.d("ACTUAL",seleccionado.getDay()+"/"+seleccionado.getMonth()+"/"+seleccionado.getYear());
        Log.d("ACTUAL",actual.getDay()+"/"+actual.getMonth()+"/"+actual.getYear());
        // The selected date is an error when it is earlier than today
        return seleccionado.getYear()<actual.getYear()||
                (seleccionado.getYear()==actual.getYear()&&seleccionado.getMonth()<actual.getMonth())||
                (seleccionado.getYear()==actual.getYear()&&seleccionado.getMonth()==actual.getMonth()
                        &&seleccionado.getDay()<actual.getDay());

    }

    public boolean isErrorAgency(){
        return pedido.getOrder().getAgencia()==null;
    }

    public void onClickDate(){
        // The current date is kept so that cancelling the recalculated prices can restore it.
        pedido.getOrder().getCalendario().guardarFechaAntigua();
        DialogCalendarResumen dialog = new DialogCalendarResumen();
        dialog.show(activity.getFragmentManager(), "calendar");
    }

    public void onClickAgency(){
        // The agency screen opens only for a valid date; otherwise the date error is shown and
        // nothing is saved.
        if(!isErrorDate()){
            Intent agencia = new Intent(activity, Agencias.class);
            activity.startActivity(agencia);
            // The order is saved as Agencias starts; onResume later rebuilds the controller and
            // shows what it then holds.
            pedido.guardarOrder();
        } else showErrorDate();
    }

    public void onClickConfirmButton(){
        // The date is checked first, so with both a past date and no agency only the date error
        // appears.
        if (isErrorDate()) showErrorDate();
        else if (isErrorAgency()) showErrorAgency();
        else {
            // The order is saved before switching to FragmentPreciosRecalculados.
            pedido.guardarOrder();
            activity.cambiarFragment(new FragmentPreciosRecalculados());
        }
    }

    public void showErrorDate(){
        showError(activity.getResources()
                .getString(R.string.mensaje_fecha_menor));
    }

    public void showErrorAgency(){
        showError(activity.getResources()
                .getString(R.string.mensaje_seleccionar_agencia));
    }

    public void showError(String mensaje){
        new AlertErrorResumenPedido(activity,mensaje);
    }

}
