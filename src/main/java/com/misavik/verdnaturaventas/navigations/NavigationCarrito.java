package com.misavik.verdnaturaventas.navigations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.ArticuloDetalle;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterCarrito;
import com.misavik.verdnaturaventas.command.CmdCrearOrder;
import com.misavik.verdnaturaventas.controller.ControllerArticulo;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.dialog.DialogValidarPedido;
import com.misavik.verdnaturaventas.model.OrderRow;

/**
 * La clase NavigationCarrito crea el DrawerRight en el cual se muestran los
 * artículos que hay en el pedido.
 *
 */
public class NavigationCarrito extends RelativeLayout {

    private ActivityBase activity;
    private ControllerPedido pedido;
    private ControllerPreferences preferences;

    private TextViewRoboto textNTotal;
    private TextViewRoboto textNPrecioTotal;
    private TextViewRoboto txtCliente;
    private TextViewRoboto txtAgencia;
    private TextViewRoboto txtValidarCompra;
    private ImageView imgOpciones;
    private ListView listLineas;
    private View separacion;
    private View viewTotal;
    private ProgressBar progress;
    private RelativeLayout contenedor;

    /**
     * Crea un nuevo objeto NavigationCarrito.
     *
     * @param context El context de la actividad
     */
    public NavigationCarrito(Context context) {
        super(context);
        // The context must be an ActivityBase, or this cast throws ClassCastException.
        this.activity = (ActivityBase) context;
        pedido = new ControllerPedido(activity);
        preferences = new ControllerPreferences();

        // Inflamos el constructor del xml layout correspondiente
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views directly to this layout, so
        // findViewById below can find them.
        inflater.inflate(R.layout.carrito, this);

        // Obtenemos los componentes del layout
        textNTotal = (TextViewRoboto) findViewById(R.id.textview_navigation_drawer_pedido_total);
        textNPrecioTotal = (TextViewRoboto) findViewById(R.id.textview_navigation_drawer_pedido_total_euros);
        txtCliente = (TextViewRoboto) findViewById(R.id.textview_navigation_pedido_cliente);
        txtAgencia = (TextViewRoboto) findViewById(R.id.textview_navigation_pedido_agencia);
        txtValidarCompra = (TextViewRoboto) findViewById(R.id.textview_navigation_drawer_carrito_validar_compra);
        imgOpciones = (ImageView) findViewById(R.id.imageview_navigation_pedido_opcions);
        listLineas =(ListView) findViewById(R.id.listview_navigation_pedido_lineas);
        separacion = findViewById(R.id.view_navigation_pedido_separacion);
        viewTotal = (RelativeLayout) findViewById(R.id.relative_navigation_pedido_total);
        progress = (ProgressBar) findViewById(R.id.progress_fragment);
        contenedor = (RelativeLayout) findViewById(R.id.relative_carrito_contenedor);

        //Generamos los datos
        generateData();
    }

    /**
     * Generamos los componentes del nagigator
     */
    public void generateData(){
        txtValidarCompra.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The demo client cannot validate orders and only sees a notice.
                if (preferences.recuperarCliente().getCliente().equals("demo")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.mensaje_demo),
                            Toast.LENGTH_SHORT).show();
                } else {
                    crearOrder();
                }
            }
        });

        //Generamos los options de los items del carrito
        generarItemOptions();

        //Generamos el menu de las opciones de arriba.
        generateOptionsMenu();
    }

    public void generateOptionsMenu() {
        /*
         * Definimos el menu que contiene las opciones del pedido (Vaciar carrito, Borrar pedido)
         */
        imgOpciones.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, v);

                // Agregar los ITEMS al POPUPMENU
                popup.getMenu().add(1, 0, 1, activity.getResources().getString(R.string.navigation_carrito_vaciar_carrito));

                // Mostrar la opción "borrar pedido" sólo a los trabajadores
                if (preferences.recuperarCliente().getTipo().equals("trabajador")) {
                    // Item id 1 exists only for this client type, so case 1 below is reachable
                    // only for it.
                    popup.getMenu().add(1, 1, 1, activity.getResources().getString(R.string.navigation_carrito_borrar_pedido));
                }

                // Registrar la acción de cada uno de los ITEMS
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 0:
                                vaciarOrder();
                                break;
                            case 1:
                                pedido.reiniciarPedido();
                                break;
                        }
                        return true;
                    }
                });

                //Incializar el POPUP
                popup.show();
            }
        });
    }

    public void generarItemOptions() {
        listLineas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                PopupMenu popup = new PopupMenu(activity, view);

                // Obtener artículo pulsado
                final OrderRow row = (OrderRow) parent.getItemAtPosition(position);

                // Agregar los ITEMS al POPUPMENU
                popup.getMenu().add(1, 0, 1, activity.getResources().getString(R.string.navigation_ver_articulo));

                // La cantidad que se añade o se quita es el grouping de la tarifa
                final int finalCantidad = row.getTarifa().getGrouping();

                // Solo mostrar la opción de añadir al carrito si la tarifa no es la 3
                if (row.getTarifa().getRate() != 3) {
                    popup.getMenu().add(1, 1, 1, activity.getResources().getString(R.string.navigation_carrito_anyadir, finalCantidad));
                }

                // Solo mostrar la opción de eliminar si quedan unidades tras restar el grouping
                if (row.getAmount() - finalCantidad > 0) {
                    popup.getMenu().add(1, 2, 1, activity.getResources().getString(R.string.navigation_carrito_eliminar, finalCantidad));
                }

                // Añadir opción de borrar del carrito la línea del artículo
                popup.getMenu().add(1, 3, 1, activity.getResources().getString(R.string.navigation_carrito_borrar));

                // Registrar la acción de cada uno de los ITEMS
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // These ids match the ones passed to add() above. An id whose option was
                        // not added can never arrive here.
                        switch (item.getItemId()) {
                            case 0:
                                // If the drawer is open over a detail screen, close that screen
                                // first so the new detail replaces it rather than stacking on top.
                                if (activity instanceof ArticuloDetalle) {
                                    activity.finish();
                                }
                                ControllerArticulo.verDetalle(row.getArticulo(), activity);
                                activity.cerrarDrawerDerecho();
                                break;
                            case 1:
                                actualizarPedido(row, finalCantidad);
                                break;
                            case 2:
                                actualizarPedido(row, -finalCantidad);
                                break;
                            case 3:
                                // Subtracting the whole amount leaves the line at zero units.
                                actualizarPedido(row, -row.getAmount());
                                break;
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });
    }

    public Animation.AnimationListener crearAnimationListener(final OrderRow row){
        // The cast requires the list to already hold the adapter set by showCarritoRows.
        final AdapterCarrito adapter = (AdapterCarrito) listLineas.getAdapter();

        // With a null row the list is redrawn immediately. In every case, the rows and the total
        // are reloaded through the activity when the animation ends.
        if(row == null){
            adapter.notifyDataSetChanged();
        }

        return new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.showCarritoRows();
                activity.showTotalPedido();
            }
        };
    }

    /**
     * Mostramos el cliente, agencia, total de pedido... etc.
     *
     */
    public void showTotalPedido() {
        // A fresh controller is used so the figures come from the order as currently stored, not
        // from the pedido field.
        ControllerPedido pedido = new ControllerPedido(activity);
        preferences.recuperarCliente();

        if(pedido.getOrder().getCliente() != null){
            this.txtCliente.setText(pedido.getOrder().getCliente().getCliente());
        } else {
            this.txtCliente.setText("");
        }

        if(pedido.getOrder().getAgencia() != null){
            this.txtAgencia.setText(pedido.getOrder().getAgencia().getAgencia() + ", " + pedido.getOrder().getCalendario().getTextoFecha());
        } else {
            this.txtAgencia.setText("");
        }

        /*
         * Mostrar el total de la compra en local si el pedido existe
         */
        if (pedido.getOrder() == null) {
            this.textNTotal.setText(activity.getResources().getString(R.string.navigation_carrito_no_se_ha_creado));
            this.textNPrecioTotal.setText("");
        } else {
            this.textNTotal.setText(activity.getResources().getString(R.string.navigation_carrito_total));

            // Formato del número para dos decimas después de la coma.
            this.textNPrecioTotal.setText(Format.df.format(pedido.getTotal()).replace(",", ".") + "€");
        }

        /*
         * Si no se permite ver los precios, no muestra el total de los artículos
         */
        if (!preferences.verPrecios()) {
            this.separacion.setVisibility(View.GONE);
            this.viewTotal.setVisibility(View.GONE);
        } else {
            this.separacion.setVisibility(View.VISIBLE);
            this.viewTotal.setVisibility(View.VISIBLE);
        }

        // Client and agency data are shown only once the order has an agency.
        if(pedido.getOrder().getAgencia() == null){
            this.contenedor.setVisibility(View.GONE);
        } else {
            this.contenedor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Carga las líneas del carrito del listview en funcion del pedido que tenemos
     *
     */
    public void showCarritoRows(){
        // If there is no order, the previous adapter and its rows stay in the list.
        this.pedido = new ControllerPedido(activity);

        if(pedido.getOrder() != null) {
            AdapterCarrito adapter = new AdapterCarrito(activity, R.layout.item_carrito, pedido.getOrder().getRows());
            this.listLineas.setAdapter(adapter);
        }
    }

    /**
     * Si el pedido tiene importe muestra el diálogo para validarlo,
     * si no avisa de que no hay artículos.
     *
     */
    public void crearOrder() {

        // Reload the controller so the total reflects the order as currently stored.
        this.pedido = new ControllerPedido(activity);
        // The validation dialog opens only when the reloaded order has a total above zero. A total
        // of zero or less shows the "no items" message.
        if (this.pedido.getTotal() > 0) {
            DialogValidarPedido dialog = new DialogValidarPedido();
            dialog.show(this.activity.getFragmentManager(), "tagDialogValidar");
        } else {
            Toast.makeText(this.activity, getResources().getString(R.string.activity_validar_pedido_no_articulos), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Incrementa la cantidad del artículo en el pedido y envía el pedido al servidor.
     * Si falla, deshace el cambio en local.
     *
     */
    public void actualizarPedido(final OrderRow row, final int cantidad) {

        showProgress(true);
        // The local order is changed before the request because CmdCrearOrder sends the current
        // pedido. Both error paths below must reverse this step.
        this.pedido.incrementarCantidad(row, cantidad);
        /*
         * Guardar orden en servidor y guardar el pedido resultante
         */
        CmdCrearOrder order = new CmdCrearOrder(pedido, activity.getSerialNumber());
        order.setOnFinished(new CommandOperation() {

            @Override
            public void Realice(CommandBase command) {
                // On success, the order returned by the server replaces the local one. It is then
                // saved and the drawer is refreshed from it.
                pedido.setOrder(((CmdCrearOrder) command).getOrder());
                pedido.guardarOrder();
                activity.showTotalPedido();
                activity.showCarritoRows();
                showProgress(false);
            }
        });
        order.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Undo the local change before calling actualizarPedido again, which reapplies it.
                // The retry then sends the same net change once instead of adding cantidad twice.
                pedido.incrementarCantidad(row, -cantidad);
                actualizarPedido(row, cantidad);
            }

            @Override
            public void Accept(CommandBase command) {
                // Roll the row back to its amount before the request and persist that, so local
                // storage matches the last order the server accepted.
                pedido.incrementarCantidad(row, -cantidad);
                pedido.guardarOrder();
                showProgress(false);
            }
        });
        activity.execute(order);
    }

    public void vaciarOrder() {

        showProgress(true);
        /*
         * Poner a cero las cantidades del pedido guardando la cantidad anterior
         */
        for (OrderRow row : this.pedido.getOrder().getRows()) {
            // amount_old keeps each quantity so the error handlers can restore it. The loop
            // expects getOrder() to be non-null.
            row.setAmount_old(row.getAmount());
            row.setAmount(0);
        }
        CmdCrearOrder	order = new CmdCrearOrder(pedido, this.activity.getSerialNumber());

        order.setOnFinished(new CommandOperation() {

            @Override
            public void Realice(CommandBase command) {
                // Reemplazar pedido actual por el pedido devuelto por el servidor
                pedido.setOrder(((CmdCrearOrder) command).getOrder());
                pedido.guardarOrder();
                activity.showTotalPedido();
                activity.showCarritoRows();
                showProgress(false);
            }
        });
        order.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Restaurar las cantidades anteriores antes de reintentar
                for (OrderRow row : pedido.getOrder().getRows()) {
                    // Restore the quantities and clear amount_old before calling vaciarOrder
                    // again, which stores them and sets them to zero a second time.
                    row.setAmount(row.getAmount_old());
                    row.setAmount_old(0);
                }
                vaciarOrder();
            }

            @Override
            public void Accept(CommandBase command) {
                // Undo the emptying locally and save it, leaving the cart as it was before the
                // request.
                for (OrderRow row : pedido.getOrder().getRows()) {
                    row.setAmount(row.getAmount_old());
                    row.setAmount_old(0);
                }
                pedido.guardarOrder();
                showProgress(false);
            }
        });
        activity.execute(order);
    }

    public void showProgress(boolean show){
        if(show){
            this.progress.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the container's space in the layout while the progress bar is shown.
            this.contenedor.setVisibility(View.INVISIBLE);
        } else {
            this.progress.setVisibility(View.INVISIBLE);
            // As in showTotalPedido, client and agency show only once the order has an agency.
            this.contenedor.setVisibility(pedido.getOrder().getAgencia() == null ? View.GONE : View.VISIBLE);
        }
    }
}
