/*
 * Exercises the pending orders screen for the client with order 5001 in the stub: loading the list
 * from the server, deleting an order, and opening an order's summary to change its date and
 * agency. Changing the date or agency leads to FragmentPreciosRecalculados; accepting there saves
 * new prices and amounts to the server, and cancelling restores the previous date and agency. Each
 * test first edits the stub's JSON (orders, prices, stock) and then checks both the screens and
 * the stub's saved order. The helpers pedido, lista, abrir, mover and cancelar chain together:
 * lista finds the list, abrir opens a row's summary, and mover changes date and agency from that
 * summary.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.misavik.verdnaturaventas.adapter.AdapterPedidoLineas;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.dialog.DialogCalendarResumen;
import com.misavik.verdnaturaventas.dialog.DialogDeleteOrder;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.fragment.FragmentPreciosRecalculados;
import com.misavik.verdnaturaventas.fragment.FragmentResumenPedido;
import com.misavik.verdnaturaventas.model.Order;
import com.sollazo.baselibrary.model.CalendarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** Pending orders: list, recover, change date and agency, recalculate, delete. */
@RunWith(RobolectricTestRunner.class)
public class PedidosPendientesTest {

    /** Logs in as the customer with pending order 5001, whose date is moved by the given days. */
    static Usuario rosas(int dias) {
        Usuario u = new Usuario("rosas", "rosas1");
        // Rewrites the stub's own copy of order 5001, so the date is relative to today: rosas(1)
        // is tomorrow and rosas(-1) is yesterday.
        pedido(u, 5001).addProperty("fecha", LocalDate.now().plusDays(dias).toString());
        return u;
    }

    static JsonObject pedido(Usuario u, int id) {
        // Scans the stub's orders linearly and returns the first one with the id, or null when it
        // is missing; the tests rely on that null to see that a deletion reached the server.
        for (com.google.gson.JsonElement e : u.stub.datos().getAsJsonArray("pedidos")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static RecyclerView lista(Usuario u) {
        return Usuario.pantalla(u.main, FragmentPedidosPendientes.class).getView()
                .findViewById(R.id.listview_fragment_pedidos_pendientes_pedidos);
    }

    static FragmentResumenPedido abrir(Usuario u, int fila) {
        Usuario.pulsarFila(lista(u), fila);
        FragmentResumenPedido resumen = Usuario.pantalla(u.main, FragmentResumenPedido.class);
        // The summary's lines load after the screen appears, so the wait is for the lines list to
        // have an adapter and not only for the fragment.
        Esperar.hasta(() -> ((RecyclerView) resumen.getView().findViewById(R.id.recycler_fragment_pedido_recuperado_lineas_pedido)).getAdapter() != null);
        return resumen;
    }

    static String alerta() {
        // Expects an alert to have been shown already and reads the text of the latest one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void laListaVieneDelServidorYUnPedidoBorradoDesaparece() {
        Usuario u = rosas(1);
        // A deep copy is needed because changing the id on a shared object would also change order
        // 5001.
        JsonObject otro = pedido(u, 5001).deepCopy();
        otro.addProperty("id", 5002);
        u.stub.datos().getAsJsonArray("pedidos").add(otro);
        // The list has to show both orders, which shows it is rebuilt from the server's data
        // rather than cached.
        Esperar.hasta(() -> lista(u).getAdapter() != null && lista(u).getAdapter().getItemCount() == 2);

        // Row 1 is expected to hold 5002, since the waits below look for 5002 to be gone while
        // 5001 stays.
        Usuario.fila(lista(u), 1).findViewById(R.id.imageview_item_pedido_pendiente_delete).performClick();
        DialogDeleteOrder borrar = Usuario.dialogo(u.main, "DialogDeleteOrder");
        borrar.getDialog().findViewById(R.id.button_dialog_pedido_si).performClick();
        Esperar.hasta(() -> pedido(u, 5002) == null);
        Esperar.hasta(() -> lista(u).getAdapter().getItemCount() == 1);
        assertEquals(5001, pedido(u, 5001).get("id").getAsInt());
    }

    @Test
    public void cambiarFechaYAgenciaMuestraElPrecioNuevoYLoGuarda() {
        // Dated a month or more ahead, on a Monday (general price).
        Usuario u = rosas((int) ChronoUnit.DAYS.between(LocalDate.now(), Usuario.proximo(DayOfWeek.MONDAY).plusWeeks(5)));
        FragmentResumenPedido resumen = abrir(u, 0);
        RecyclerView lineas = resumen.getView().findViewById(R.id.recycler_fragment_pedido_recuperado_lineas_pedido);
        assertEquals(2, lineas.getAdapter().getItemCount());

        // Thursday of the week after next is the target date, which is different from the saved
        // Monday.
        LocalDate jueves = Usuario.proximo(DayOfWeek.THURSDAY).plusWeeks(1);
        // The red rose's price goes up at the server.
        u.stub.datos().getAsJsonArray("tarifas").get(0).getAsJsonObject().addProperty("price", 0.95);
        // and its stock falls below the 20 ordered.
        u.stub.datos().getAsJsonArray("stock").get(0).getAsJsonObject().addProperty("cantidad", 15);
        Agencias ag = mover(u, resumen, jueves);
        assertTrue(((TextView) resumen.getView().findViewById(R.id.text_pedido_recuperado_fecha)).getText()
                .toString().contains(u.main.getString(R.string.calendar_thursday)));
        FragmentPreciosRecalculados precios = Usuario.pantalla(ag, FragmentPreciosRecalculados.class);
        ListView diferencias = precios.getView().findViewById(R.id.linear_fragment_recalcular_precios_list);
        Esperar.hasta(() -> diferencias.getAdapter() != null);
        View fila = diferencias.getAdapter().getView(0, null, diferencias);
        assertEquals("Rosa roja Freedom 60 cm", ((TextView) fila.findViewById(R.id.textview_item_precios_recalculados_articulo)).getText().toString());
        // The difference row shows the old price 0.85 and the new one 0.95, formatted with
        // order_precio.
        assertEquals(u.main.getString(R.string.order_precio, "0.85", "0.95"),
                ((TextView) fila.findViewById(R.id.textview_item_precios_recalculados_precio)).getText().toString());

        precios.getView().findViewById(R.id.button_fragment_recalcular_precios_aceptar).performClick();
        // Accepting the new prices closes Agencias; the checks after this read the summary and the
        // stub's saved order.
        Esperar.hasta(ag::isFinishing);
        u.volver();
        assertEquals("frío express", ((TextView) resumen.getView().findViewById(R.id.text_pedido_recuperado_agencia)).getText().toString());
        JsonObject guardado = pedido(u, 5001);
        assertEquals(3, guardado.get("agency_id").getAsInt());
        assertEquals(jueves.toString(), guardado.get("fecha").getAsString());
        JsonArray filas = guardado.getAsJsonArray("rows");
        assertEquals(0.95, filas.get(0).getAsJsonObject().getAsJsonObject("tarifa").get("price").getAsDouble(), 0.001);
        assertEquals(15, filas.get(0).getAsJsonObject().get("amount").getAsInt());
        // The summary's lines follow the saved order.
        assertEquals("15", ((TextView) Usuario.fila(lineas, 0).findViewById(R.id.textview_item_articulo_llegada_cantidad)).getText().toString());
        assertEquals(0.95, ((AdapterPedidoLineas) lineas.getAdapter()).getItem(0).getTarifa().getPrice(), 0.001);
    }

    /**
     * The summary's calendar opens on the recovered order's month with its day marked; picks the
     * date there, then Frío Express (view 2) in Agencias.
     */
    static Agencias mover(Usuario u, FragmentResumenPedido resumen, LocalDate fecha) {
        // The saved date is read back from the stub so the calendar can be checked against it
        // before any change is made.
        LocalDate guardada = LocalDate.parse(pedido(u, 5001).get("fecha").getAsString());
        resumen.getView().findViewById(R.id.text_pedido_recuperado_fecha).performClick();
        DialogCalendarResumen calendario = Usuario.dialogo(u.main, "calendar");
        // The month's header text comes from a string resource named calendar_ plus the lower-case
        // month, for example MARCH gives calendar_march.
        int mes = u.main.getResources().getIdentifier("calendar_" + guardada.getMonth().name().toLowerCase(), "string", u.main.getPackageName());
        assertEquals(u.main.getString(mes) + " " + guardada.getYear(),
                ((TextView) calendario.getDialog().findViewById(R.id.calendar_textview_cabecera)).getText().toString());
        GridView dias = calendario.getDialog().findViewById(R.id.calendar);
        for (int i = 0; i < dias.getCount(); i++) {
            CalendarItem dia = (CalendarItem) dias.getItemAtPosition(i);
            // Only the cell whose day number equals the saved day may be marked as selected.
            assertEquals(dia.getDay() == guardada.getDayOfMonth(), dia.isSelected());
        }
        // The calendar takes zero-based months, so a date in March is passed as 2.
        calendario.cambiarFecha(fecha.getYear(), fecha.getMonthValue() - 1, fecha.getDayOfMonth(), null);
        resumen.getView().findViewById(R.id.text_pedido_recuperado_agencia).performClick();
        return u.elegirAgencia(1, 0);
    }

    static void cancelar(ActivityBase a) {
        // The cancel button belongs to the recalculation screen of whichever activity shows it,
        // Agencias or Main; the wait lasts until it is shown.
        View cancelar = Usuario.pantalla(a, FragmentPreciosRecalculados.class).getView()
                .findViewById(R.id.button_fragment_recalcular_precios_cancelar);
        Esperar.hasta(cancelar::isShown);
        cancelar.performClick();
    }

    static void fechaYAgenciaDeAntes(ActivityBase a) {
        // Reads the order kept locally and expects agency 1 and tomorrow's date, the values that
        // rosas(1) left before the change.
        Order order = new ControllerPedido(a).getOrder();
        assertEquals(1, order.getAgencia().getId_Agencia());
        assertEquals(LocalDate.now().plusDays(1).toString(), order.getCalendario().getFormatFecha());
    }

    @Test
    public void cancelarLosPreciosDevuelveFechaYAgencia() {
        Usuario u = rosas(1);
        FragmentResumenPedido resumen = abrir(u, 0);
        // On a Thursday the ficus has no stock, so the recalculation lists a difference.
        LocalDate jueves = Usuario.proximo(DayOfWeek.THURSDAY).plusWeeks(1);
        Agencias ag = mover(u, resumen, jueves);
        cancelar(ag);
        Esperar.hasta(ag::isFinishing);
        fechaYAgenciaDeAntes(ag);

        // Confirming with only a new date and cancelling keeps the agency.
        u.volver();
        // After going back, the summary's date text has to match the locally kept order's date
        // text.
        assertEquals(new ControllerPedido(u.main).getOrder().getCalendario().getTextoFecha(),
                ((TextView) resumen.getView().findViewById(R.id.text_pedido_recuperado_fecha)).getText().toString());
        resumen.getView().findViewById(R.id.text_pedido_recuperado_fecha).performClick();
        DialogCalendarResumen calendario = Usuario.dialogo(u.main, "calendar");
        calendario.cambiarFecha(jueves.getYear(), jueves.getMonthValue() - 1, jueves.getDayOfMonth(), null);
        resumen.getView().findViewById(R.id.button_fragment_resumen_pedido_aceptar).performClick();
        // With only the date changed, the recalculation appears in Main itself; cancelling it
        // returns to home with the old date and agency.
        cancelar(u.main);
        Usuario.pantalla(u.main, FragmentMain.class);
        fechaYAgenciaDeAntes(u.main);
    }

    @Test
    public void fechaPasadaYFaltaDeAgenciaSeRechazan() {
        Usuario u = rosas(-1);
        FragmentResumenPedido resumen = abrir(u, 0);
        View confirmar = resumen.getView().findViewById(R.id.button_fragment_resumen_pedido_aceptar);
        // The order is dated yesterday, so confirming it is refused with the past-date alert.
        confirmar.performClick();
        assertEquals(u.main.getString(R.string.mensaje_fecha_menor), alerta());

        // Recogida Silla does not serve on Sundays: choosing one clears the agency.
        LocalDate domingo = Usuario.proximo(DayOfWeek.SUNDAY);
        resumen.getView().findViewById(R.id.text_pedido_recuperado_fecha).performClick();
        DialogCalendarResumen calendario = Usuario.dialogo(u.main, "calendar");
        calendario.cambiarFecha(domingo.getYear(), domingo.getMonthValue() - 1, domingo.getDayOfMonth(), null);
        // The wait is for the summary to flag the agency as missing after the Sunday is picked.
        Esperar.hasta(resumen::isErrorAgency);
        confirmar.performClick();
        assertEquals(u.main.getString(R.string.mensaje_seleccionar_agencia), alerta());
        // Both refusals keep the summary as the active screen.
        assertTrue(u.main.getFragmentActivo() instanceof FragmentResumenPedido);
    }
}
