/*
 * Robolectric tests that buy through the article detail's DialogComprar and change the order from
 * the cart drawer. Each test checks both the drawer's lines and total and the rows the StubServer
 * holds for its last order. Usuario bundles the login, Main and the server. The static helpers
 * build on each other: cliente prepares an order for the next Wednesday, abrirCompra searches a
 * barcode and opens the buy dialog, pulsarTarifa taps rate rows, and aceptar confirms and waits
 * for the dialog to close. Rows reach the server only after a purchase is accepted, and the
 * amounts depend on how many taps were made beforehand.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.misavik.verdnaturaventas.adapter.AdapterCompra;
import com.misavik.verdnaturaventas.dialog.DialogComprar;
import com.misavik.verdnaturaventas.fragment.FragmentDetalleArticulo;
import com.misavik.verdnaturaventas.model.DatosCompra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;

/** Buying from an article's detail and changing the order from the cart drawer. */
@RunWith(RobolectricTestRunner.class)
public class CarritoTest {

    /**
     * Barcodes of the red and white rose in the server's catalogue.
     */
    static final String ROSA_ROJA = "8437000001014", ROSA_BLANCA = "8437000001021";

    /** From main, searches the barcode and opens the buy dialog of the article's detail. */
    static DialogComprar abrirCompra(Usuario u, String barcode) {
        u.main.buscar(barcode);
        FragmentDetalleArticulo detalle = Usuario.pantalla(u.main, FragmentDetalleArticulo.class);
        View comprar = detalle.getView().findViewById(R.id.textview_fragment_articulo_comprar);
        // The buy button appears only once the detail has loaded.
        Esperar.hasta(comprar::isShown);
        comprar.performClick();
        return Usuario.dialogo(u.main, "DialogComprar");
    }

    /** Taps the row of the given rate the given number of times. */
    static void pulsarTarifa(DialogComprar d, int rate, int veces) {
        // Each tap adds one grouping of that rate's size; for the red rose that is 10 units at
        // rate 1 and 100 at rate 2. Every row with a matching rate gets the taps.
        ListView lista = d.getDialog().findViewById(R.id.listview_dialog_comprar_datos);
        AdapterCompra adapter = (AdapterCompra) lista.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            DatosCompra dato = adapter.getItem(i);
            if (dato.getTarifa().getRate() == rate) {
                for (int n = 0; n < veces; n++) Usuario.pulsar(lista, i);
            }
        }
    }

    static void aceptar(Usuario u, DialogComprar d) {
        d.getDialog().findViewById(R.id.textview_dialog_comprar_aceptar).performClick();
        // The purchase counts as done only when the "DialogComprar" fragment is gone.
        Esperar.hasta(() -> u.main.getFragmentManager().findFragmentByTag("DialogComprar") == null);
    }

    /** Logs in as a customer without pending orders and sets a weekday and the first agency. */
    static Usuario cliente(String usuario, String clave) {
        Usuario u = new Usuario(usuario, clave);
        u.prepararPedido(Usuario.proximo(DayOfWeek.WEDNESDAY));
        // Returns to Main with the order prepared.
        u.volver();
        return u;
    }

    static JsonArray filasEnStub(Usuario u) {
        JsonArray pedidos = u.stub.datos().getAsJsonArray("pedidos");
        // The server's last order is taken as the current one; an empty "pedidos" array makes
        // get(-1) throw.
        return pedidos.get(pedidos.size() - 1).getAsJsonObject().getAsJsonArray("rows");
    }

    static ListView lineas(Usuario u) {
        return u.main.findViewById(R.id.listview_navigation_pedido_lineas);
    }

    static String total(Usuario u) {
        return ((TextView) u.main.findViewById(R.id.textview_navigation_drawer_pedido_total_euros)).getText().toString();
    }

    /** Taps a cart line and then one option of its popup. */
    static void opcionLinea(Usuario u, int linea, int opcion) {
        Usuario.pulsar(lineas(u), linea);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The option's listener is called directly with the menu item whose id is opcion; in these
        // tests 1 adds a grouping, 2 removes one, and 3 deletes the line.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(opcion));
    }

    static int cantidad(JsonArray filas, int rate) {
        for (int i = 0; i < filas.size(); i++) {
            JsonObject f = filas.get(i).getAsJsonObject();
            // The first row with the rate wins; 0 is returned both for a missing line and for a
            // zero amount.
            if (f.getAsJsonObject("tarifa").get("rate").getAsInt() == rate) return f.get("amount").getAsInt();
        }
        return 0;
    }

    @Test
    public void comprarDosArticulosYCambiarElCarrito() {
        Usuario u = cliente("jardines", "jardines1");
        DialogComprar d = abrirCompra(u, ROSA_ROJA);
        pulsarTarifa(d, 1, 1);
        pulsarTarifa(d, 2, 1);
        aceptar(u, d);
        assertEquals(u.main.getString(R.string.activity_articulo_producto_anyadido), ShadowToast.getTextOfLatestToast());
        JsonArray filas = filasEnStub(u);
        assertEquals(2, filas.size());
        assertEquals(10, cantidad(filas, 1));
        assertEquals(100, cantidad(filas, 2));
        assertEquals(2, lineas(u).getAdapter().getCount());
        // 10 units at rate 1 plus 100 at rate 2 come to 83.50.
        assertEquals("83.50€", total(u));

        aceptar(u, abrirCompraYPulsar(u));
        assertEquals(3, filasEnStub(u).size());
        // One grouping of the white rose at rate 1 adds 7.00, taking the total from 83.50 to
        // 90.50.
        assertEquals("90.50€", total(u));
        // The same rate bought again joins its line, whose tariff came from the server.
        abrirCompraYPulsar(u).getDialog().findViewById(R.id.textview_dialog_comprar_aceptar).performClick();
        assertEquals(3, u.main.getPedido().getOrder().getRows().size());
        Esperar.hasta(() -> total(u).equals("97.50€"));

        // Line 0 is rate 1 of the red rose (10 units, grouping 10): add a grouping, then remove it.
        opcionLinea(u, 0, 1);
        Esperar.hasta(() -> cantidad(filasEnStub(u), 1) == 20);
        Esperar.hasta(() -> total(u).equals("106.00€"));
        opcionLinea(u, 0, 2);
        Esperar.hasta(() -> cantidad(filasEnStub(u), 1) == 10);
        // Deleting the white rose's line drops it from the stub's order.
        opcionLinea(u, 2, 3);
        Esperar.hasta(() -> filasEnStub(u).size() == 2);
        // Once the white rose is gone, the total is back to the first purchase's 83.50.
        Esperar.hasta(() -> lineas(u).getAdapter().getCount() == 2 && total(u).equals("83.50€"));
    }

    static DialogComprar abrirCompraYPulsar(Usuario u) {
        DialogComprar d = abrirCompra(u, ROSA_BLANCA);
        pulsarTarifa(d, 1, 1);
        return d;
    }

    @Test
    public void stockCuentaLasUnidadesDelPedido() {
        Usuario u = cliente("jardines", "jardines1");
        DialogComprar d = abrirCompra(u, ROSA_ROJA);
        // 4 groupings of 100 at rate 2 plus 10 at rate 1 make the 410 units in the order.
        pulsarTarifa(d, 2, 4);
        pulsarTarifa(d, 1, 1);
        aceptar(u, d);
        // 500 available and 410 in the order: 10 more fit, 100 more do not.
        d = abrirCompra(u, ROSA_ROJA);
        pulsarTarifa(d, 1, 1);
        pulsarTarifa(d, 2, 1);
        // The rate-2 tap would bring the order to 520, over the 500 available, so it is refused
        // with a toast and the quantity stays at 10.
        assertEquals(u.main.getString(R.string.dialog_comprar_available), ShadowToast.getTextOfLatestToast());
        assertEquals("10", ((TextView) d.getDialog().findViewById(R.id.textview_dialog_comprar_cantidad)).getText().toString());
    }

    @Test
    public void vaciarElCarrito() {
        Usuario u = cliente("jardines", "jardines1");
        aceptar(u, abrirCompraYPulsar(u));
        u.main.findViewById(R.id.imageview_navigation_pedido_opcions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // In this cart's options menu there is no item with id 1.
        assertNull(popup.getMenu().findItem(1));
        // Item 0 empties the cart, on the server and in the drawer.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(0));
        Esperar.hasta(() -> filasEnStub(u).size() == 0);
        Esperar.hasta(() -> lineas(u).getAdapter().getCount() == 0 && total(u).equals("0.00€"));
    }

    @Test
    public void elClienteDemoNoPuedeValidar() {
        Usuario u = cliente("demo", "demo");
        aceptar(u, abrirCompraYPulsar(u));
        u.main.findViewById(R.id.textview_navigation_drawer_carrito_validar_compra).performClick();
        Esperar.hasta(() -> u.main.getString(R.string.mensaje_demo).equals(ShadowToast.getTextOfLatestToast()));
        // The validation dialog is never opened for the demo customer.
        assertNull(u.main.getFragmentManager().findFragmentByTag("tagDialogValidar"));
    }
}
