/*
 * Holds the order built in this session, restoring it from pedido.txt on construction and
 * rewriting that file after most changes. Purchases merge into rows keyed by article id plus
 * tariff warehouse and rate, and a row is dropped once its amount reaches 0. rellenarDatosOrder
 * fills the send fields, getDiferencias compares the order with a cart, and other methods switch
 * to the payment and finish screens through the ActivityBase. comprar, borrarCompra and
 * incrementarCantidad change memory only, so guardarOrder has to follow to keep them.
 */
package com.misavik.verdnaturaventas.controller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sollazo.baselibrary.MyApplication;
import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.Main;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.core.FileManager;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.dialog.DialogFinalizarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentNavegador;
import com.misavik.verdnaturaventas.model.Agencia;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.Consignatario;
import com.misavik.verdnaturaventas.model.DatosCompra;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.OrderDiference;
import com.misavik.verdnaturaventas.model.OrderRow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ControllerPedido {

    public static final String CALLBACK_PAGO_OK = "http://ok/";
    public static final String CALLBACK_PAGO_ERROR = "http://error/";
    /**
     * Replaced by reiniciarPedido and setOrder, so an Order taken earlier from getOrder may no
     * longer be the one being edited.
     */
    private Order order;
    private ActivityBase activity;

    public ControllerPedido(ActivityBase activity){
        this.activity=activity;
        order=(Order) FileManager.recuperarFichero("pedido.txt", Order.class, MyApplication.getContext());
        // With nothing restored, a new order is dated today; Calendar.MONTH is zero-based, so
        // March is stored as 2.
        if (order==null){
            order = new Order();
            Calendar c = Calendar.getInstance();
            order.setCreateDay(c.get(Calendar.DAY_OF_MONTH));
            order.setCreateMonth(c.get(Calendar.MONTH));
            order.setCreateYear(c.get(Calendar.YEAR));
            FileManager.borrarFichero("pedido.txt",activity);
        }
    }

    /**
     * Calcula el precio del total de la orden
     */
    public double getTotal(){
        double res=0;
        // Sums amount times tariff price for each row; an order without rows totals 0.
        for (OrderRow orow : order.getRows()) res+=orow.getAmount()*orow.getTarifa().getPrice();
        // Rounds through Format.df and turns a decimal comma into a point so Double.valueOf can
        // parse locale-formatted text, e.g. "12,35" becomes 12.35.
        return Double.valueOf(Format.df.format(res).replace(",","."));
    }

    /**
     * Merges into the row buscarRow finds or appends a new one; e.g. buying 5 and then 3 at the
     * same warehouse and rate leaves one row of 8.
     */
    public void comprar(DatosCompra datosCompra) {
        OrderRow row = buscarRow(datosCompra);
        if(row==null){
            row = new OrderRow();
            row.setTarifa(datosCompra.getTarifa());
            row.setAmount(datosCompra.getCantidad());
            ArticuloVentasTags articulo = datosCompra.getArticulo();
            // The similar-articles list is cleared before the article goes into the row, so it is
            // not kept in the order.
            articulo.setArticulosSimilares(null);
            row.setArticulo(articulo);
            order.getRows().add(row);
        }else{
            row.setAmount(row.getAmount()+datosCompra.getCantidad());
        }
    }

    /**
     * Subtracts from the matching row and removes it only when the amount lands exactly on 0; e.g.
     * 8 minus 3 keeps 5, and 5 more removes it. No matching row means no change.
     */
    public void borrarCompra(DatosCompra datosCompra){
        OrderRow row = buscarRow(datosCompra);
        if(row !=null){
            row.setAmount(row.getAmount()-datosCompra.getCantidad());
            if(row.getAmount()==0){
                order.getRows().remove(row);
            }
        }
    }

    /**
     * Articles match by id and tariffs by warehouse and rate, as in getDiferencias, so an order
     * restored from file or a freshly loaded tariff still finds its row.
     */
    public OrderRow buscarRow(DatosCompra datosCompra){
        List<OrderRow>orderRows = order.getRows();
        for (OrderRow row : orderRows) {
            // All three keys must agree, so the same article at another warehouse or rate is a
            // separate row; the first match is returned.
            if(row.getArticulo().getId_Article()==datosCompra.getArticulo().getId_Article()
                    && row.getTarifa().getWarehouse_id()==datosCompra.getTarifa().getWarehouse_id()
                    && row.getTarifa().getRate()==datosCompra.getTarifa().getRate()){
               return row;
            }
        }
        return null;
    }

    public List<Consignatario>getConsignatarios(){
        ClienteVentas cliente = order.getCliente();
        // Before a client is chosen, the client stored in preferences supplies the consignees.
        if(cliente==null) cliente=new ControllerPreferences().recuperarCliente();
        return cliente.getConsignatarios();
    }

    /**
     * Prefers the consignee whose id equals the one saved in preferences, else the last one in the
     * list with a nonzero predeterminada, else null, also when the list is null. E.g. with A (id
     * 4, flagged) and B (id 7), saved 7 gives B and saved 0 gives A.
     */
    public Consignatario getConsignatarioDefecto() {
        Consignatario predeterminado = null;
        Consignatario defecto = null;
        //Consignatario guardado por cliente en caso de que exista
        int consignatarioDefecto = new ControllerPreferences().getconsignatarioDefecto();
        List<Consignatario> consignatarios = getConsignatarios();
        if (consignatarios != null)
            for (Consignatario consignatario : consignatarios) {
                if (consignatarioDefecto(consignatario, consignatarioDefecto)){
                    defecto = consignatario;
                    break;
                }else{
                    //Consignatario guardado como predeterminado si existe
                    if (consignatario.getPredeterminada() != 0) predeterminado = consignatario;
                }

            }
        return defecto == null ? predeterminado : defecto;
    }


    /**
     * @param consignatario,consignatarioDefecto
     * @return True si el consignatario es el mismo al actualmente seleccionado, false de lo contrario.
     */
    private boolean consignatarioDefecto(Consignatario consignatario, int consignatarioDefecto) {
        // A saved id of 0 means no saved choice and matches nothing, not even a consignee with id
        // 0.
        return consignatarioDefecto !=0 && consignatario.getId_Consigna() == consignatarioDefecto;
    }

    /**
     * Client, agency, active consignee and calendar are all dereferenced, so each must be set
     * first; the agency's vista value becomes the delivery method.
     */
    public Order rellenarDatosOrder() {
        order.setCustomer_id(order.getCliente().getId_Cliente());
        order.setDelivery_method_id(order.getAgencia().getVista());
        order.setAgency_id(order.getAgencia().getId_Agencia());
        order.setAddress_id(order.getConsignatarioActivo().getId_Consigna());
        order.setFecha(order.getCalendario().getFormatFecha());
        order.setSource_app("ANDROID");
        return order;
    }

    /**
     * Comprueba si un pedido es distinto a otro comparando los datos del pedido con los del carrito
     */
    public List<OrderDiference> getDiferencias(List<OrderRow> orowsCart) {
        List<OrderDiference> diferences = new ArrayList<>();
        //Recorremos el carrito
        for (OrderRow orowCart : orowsCart) {
            //Recorremos las filas del pedido
            for (OrderRow orowOrder : order.getRows()) {
                // Only rows with the same article, warehouse and rate are compared; a cart row
                // with no such order row reports nothing.
                if (orowCart.getArticulo().getId_Article() == orowOrder.getArticulo().getId_Article()) {
                    if (orowCart.getTarifa().getWarehouse_id() == orowOrder.getTarifa().getWarehouse_id() && orowCart.getTarifa().getRate() == orowOrder.getTarifa().getRate()) {
                        OrderDiference orderDiference = new OrderDiference();
                        //Comprobamos si han cambiado el precio
                        if (orowCart.getTarifa().getPrice() != orowOrder.getTarifa().getPrice()) {
                            orderDiference.setPrice(orowCart.getTarifa().getPrice());
                            orderDiference.setOldPrice(orowOrder.getTarifa().getPrice());
                            orderDiference.setEscribirPrecio(true);
                            orderDiference.setArticulo(orowCart.getArticulo().getArticle());
                        }
                        //Comprobamos si ha disminuido la cantidad
                        if (orowCart.getAmount() < orowOrder.getAmount()) {
                            orderDiference.setCantidad((int) orowCart.getArticulo().getAvailable());
                            orderDiference.setOldCantidad(orowOrder.getAmount());
                            orderDiference.setEscribirDisponible(true);
                            orderDiference.setArticulo(orowCart.getArticulo().getArticle());
                        }
                        //En caso de que con alguna de las diferencias se rellene el objecto se añade a la lista
                        if (!orderDiference.getArticulo().equals("")) {
                            diferences.add(orderDiference);
                        }
                    }

                }
            }
        }
        return diferences;
    }

    /**
     * Undoes setAgencia/cambiarFecha from the saved previous values. A saved date of 0 or a null
     * agency means none, and both are cleared afterwards.
     */
    public void restablecerValores() {
        if (order.getAgenciaAntigua() != null) order.setAgencia(order.getAgenciaAntigua());
        order.setAgenciaAntigua(null);
        if (order.getCalendario().getFechaAntigua() != 0) {
            order.getCalendario().setFecha(order.getCalendario().getFechaAntigua());
        }
        order.getCalendario().setFechaAntigua(0);
    }

    /**
     * Devuelve false en caso de que sea un trabajador y no se haya seleccionado Cliente ni consignatario
     */
    public boolean comprobarSeleccionCliente(boolean showToast, ClienteVentas clienteVentas) {
        // Blocks only a "trabajador" user with neither client nor active consignee chosen; other
        // user types, or either selection, pass, and showToast only decides whether a message
        // appears.
        if (clienteVentas.getTipo().equals("trabajador") && order.getCliente() == null && order.getConsignatarioActivo() == null) {
            if(showToast) Toast.makeText(activity, activity.getString(R.string.select_customer), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void pagar(double total, boolean isDeuda) {
        Bundle bundle = new Bundle();
        // The total goes to FragmentNavegador under the key "CANTIDAD", and whether it pays a debt
        // under "DEUDA".
        bundle.putDouble("CANTIDAD",total);
        bundle.putBoolean(FragmentNavegador.DEUDA, isDeuda);
        activity.cerrarDrawerDerecho();
        activity.cambiarFragment(new FragmentNavegador(), bundle);
    }

    public void setAgencia(Agencia agencia){
        order.setAgencia(agencia);
        guardarOrder();
    }

    public void cambiarFecha(int year, int month, int dayOfMonth) {
        // The current date is saved first so restablecerValores can undo this change.
        order.getCalendario().guardarFechaAntigua();
        order.getCalendario().setFecha(year, month, dayOfMonth);
        guardarOrder();
    }

    public Order getOrder(){
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void guardarOrder(){
        // Overwrites pedido.txt with the whole order; the constructor reads the same file back.
        FileManager.guardarFichero("pedido.txt", order, activity);
    }

    public void setCliente(ClienteVentas cliente) {
        order.setCliente(cliente);
        // Runs after setCliente because getConsignatarios reads the order's client, so the list
        // comes from the newly chosen client.
        order.setConsignatarioActivo(getConsignatarioDefecto());
        guardarOrder();
    }

    public void setConsignatarioActivo(Consignatario consignatario){
        order.setConsignatarioActivo(consignatario);
        guardarOrder();
    }

    public void setTransaction(String transactionOk) {
        order.setTransactionOk(transactionOk);
        guardarOrder();
    }

    public void showFinalizar(boolean isDeuda,boolean showPagar){
        DialogFinalizarPedido finalizarPedido = new DialogFinalizarPedido();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_DEUDA", isDeuda);
        bundle.putBoolean("PAGADO", showPagar);
        finalizarPedido.setArguments(bundle);
        try {
            finalizarPedido.show(activity.getFragmentManager(), "tagFinalizarPedido");
        }catch (Exception ex){
            Toast.makeText(activity.getBaseContext(),"Error al finalizar,vuelva a intentar.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens Main and replaces the order and pedido.txt with an empty order dated now. The stored
     * client and the previous agency carry over only for a client who is not a "trabajador".
     */
    public void reiniciarPedido(){
        activity.startActivity(new Intent(activity,Main.class));
        ControllerPreferences controllerPreferences = new ControllerPreferences();
        FileManager.borrarFichero("pedido.txt",activity);
        Agencia agenciaAntigua = order.getAgencia();
        order = new Order();
        ClienteVentas clienteDefecto = controllerPreferences.recuperarCliente();
        Calendar c = Calendar.getInstance();
        order.getCalendario().setFecha(c.getTimeInMillis());
        // No client is set on the new order yet, so the default consignee comes from the client
        // stored in preferences.
        order.setConsignatarioActivo(getConsignatarioDefecto());
        if(!clienteDefecto.getTipo().equals("trabajador")){
            order.setCliente(clienteDefecto);
            order.setAgencia(agenciaAntigua);
        }
        guardarOrder();
    }

    public void incrementarCantidad(OrderRow row, int cantidad) {
        // Changes memory only: a negative cantidad lowers the amount but never removes the row,
        // and nothing is saved.
        row.setAmount(row.getAmount() + cantidad);
    }

    public void borrarRow(OrderRow row) {
        // Removes the whole row whatever its amount and saves; null is ignored.
        if(row!=null){
            order.getRows().remove(row);
            guardarOrder();
        }
    }

    public void setNotas(String message) {
        order.setNotas(message);
        guardarOrder();
    }

    /**
     * Works on the order passed in, not necessarily the controller's own: its parsed fecha sets
     * both its calendar and its creation fields. On a parse error the stack trace is printed and
     * the order stays as it was.
     */
    public void fechaToCalendar(Order order, SimpleDateFormat dateFormat) {
        try {
            Date date =  dateFormat.parse(order.getFecha());
            Calendar c1 = Calendar.getInstance();
            c1.setTime(date);
            order.getCalendario().setFecha(c1.get(Calendar.YEAR)
                    ,c1.get(Calendar.MONTH),c1.get(Calendar.DAY_OF_MONTH));
            order.setCreateDay(c1.get(Calendar.DAY_OF_MONTH));
            order.setCreateMonth(c1.get(Calendar.MONTH));
            order.setCreateYear(c1.get(Calendar.YEAR));

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
