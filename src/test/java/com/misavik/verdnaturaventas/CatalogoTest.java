/*
 * Robolectric tests of the home screen for the "rosas" customer: choosing a date and an agency,
 * the family buttons that open Reino and its articles, and last week's purchases. Before each
 * test, Main is opened and Back is pressed on the customer's pending orders, so every test starts
 * on a resumed FragmentMain. The tests share the fields c and main; the controller is needed to
 * recreate activities and to return from Agencias. Lists fill in later, so each step polls with
 * Esperar.hasta before reading views.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.misavik.verdnaturaventas.Sesion.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.view.ViewGroup;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.core.Colores;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.core.Static;
import com.misavik.verdnaturaventas.fragment.FragmentArticulos;
import com.misavik.verdnaturaventas.fragment.FragmentCuenta;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.stub.StubServer;
import com.sollazo.baselibrary.dialog.DialogBuscar;
import com.sollazo.baselibrary.model.CalendarItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Home screen: date, agency, families and their articles, last week's purchases. */
@RunWith(RobolectricTestRunner.class)
public class CatalogoTest {

    /**
     * The controller lets fechaYAgencia return from Agencias and familiasYArticulos choose an
     * agency.
     */
    private ActivityController<Main> c;
    private Main main;

    @Before
    public void entrar() {
        // The server instance is not kept, since these tests read only the screen.
        StubServer.start(8765);
        c = Sesion.entrar("rosas", "rosas1");
        main = c.get();
        // Back from the client's pending orders starts a new order on the home screen.
        Esperar.hasta(() -> main.getFragmentActivo() instanceof FragmentPedidosPendientes && main.getFragmentActivo().isResumed());
        main.onBackPressed();
        Esperar.hasta(() -> main.getFragmentActivo() instanceof FragmentMain && main.getFragmentActivo().isResumed());
    }

    private static String precio(double p) {
        // Built with the app's own Format.df plus the euro sign, so the expected text follows the
        // app's number format.
        return Format.df.format(p) + "\u20ac";
    }

    private String texto(int id) {
        // Reads from the active fragment's view, so it holds only while FragmentMain is active.
        return ((TextView) main.getFragmentActivo().getView().findViewById(id)).getText().toString();
    }

    /** Date, address and agency from the home screen; a new date clears the agency; past days stay out. */
    @Test
    public void fechaYAgencia() {
        elegirFecha(main, MARTES);
        Agencias agencias = abrirAgencias(main);
        Esperar.hasta(() -> fila(agencias, "Envío por agencia") != null);
        // Tapping the address header switches the screen to the customer's addresses.
        agencias.getFragmentActivo().getView().findViewById(R.id.relative_agencia_direccion).performClick();
        Esperar.hasta(() -> fila(agencias, "Las Rosas Puerto") != null);
        // A long click makes this address the default consignee, which preferences then report as
        // 11.
        fila(agencias, "Floristería Las Rosas").performLongClick();
        assertEquals(11, new ControllerPreferences().getconsignatarioDefecto());
        // A different address, "Las Rosas Puerto", becomes the active one for this order.
        pulsar(agencias, "Las Rosas Puerto");
        // The views come back for the new address, whose only Tuesday carrier is Transportes Levante.
        pulsar(agencias, "Envío por agencia");
        pulsar(agencias, "Transportes Levante");
        volver(c, agencias);
        // The order keeps the active address's consignee, 12, not the default 11.
        assertEquals(2, pedido(main).getAgencia().getId_Agencia());
        assertEquals(12, pedido(main).getConsignatarioActivo().getId_Consigna());
        // The agency is shown in lowercase on the home screen.
        assertEquals("transportes levante", texto(R.id.text_main_agencia));
        // The detail gives the active address's stock, not the default one's (none on Tuesdays).
        DialogBuscar buscar = buscar(main);
        resultados(buscar, "freedom", 1);
        pulsar(buscar, 0);
        ArticuloDetalle detalle = Robolectric.buildActivity(ArticuloDetalle.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Rosa roja Freedom 60 cm", nombre(detalle));

        elegirFecha(main, MARTES.plusDays(1));
        assertNull(pedido(main).getAgencia());
        // With no agency, the toolbar search is refused with a toast.
        main.findViewById(R.id.imageview_toolbar_colores_buscar).performClick();
        assertEquals(main.getString(R.string.toolbar_colores_agencia), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.main_select), texto(R.id.text_main_agencia));
        assertEquals(pedido(main).getCalendario().getTextoFecha(), texto(R.id.text_main_fecha));
        assertEquals(MARTES.plusDays(1).toString(), pedido(main).getCalendario().getFormatFecha());

        // Back to the current month at most, and its past days do not answer.
        DialogFragment dialogo = abrirCalendario(main);
        // Three taps back stop at the current month, where the arrow turns INVISIBLE.
        for (int i = 0; i < 3; i++) {
            dialogo.getDialog().findViewById(R.id.calendar_imageview_previous_month).performClick();
        }
        assertEquals(View.INVISIBLE, dialogo.getDialog().findViewById(R.id.calendar_imageview_previous_month).getVisibility());
        GridView dias = dialogo.getDialog().findViewById(R.id.calendar);
        for (int i = 0; i < dias.getCount(); i++) {
            CalendarItem dia = (CalendarItem) dias.getItemAtPosition(i);
            // Only cells with a day above 0 and before today are tapped; on the 1st of a month no
            // cell qualifies.
            if (dia.getDay() > 0 && dia.getDay() < LocalDate.now().getDayOfMonth()) {
                dias.performItemClick(null, i, i);
            }
        }
        Esperar.hasta(() -> true);
        assertTrue(dialogo.getDialog().isShowing());
        // None of those taps changed the chosen date.
        assertEquals(MARTES.plusDays(1).toString(), pedido(main).getCalendario().getFormatFecha());
    }

    /** No agency: refused; then two families, a type in each, and their articles with prices. */
    @Test
    public void familiasYArticulos() {
        main.getFragmentActivo().getView().findViewById(R.id.fragment_main_button_flowers).performClick();
        assertEquals(main.getString(R.string.mensaje_seleccionar_agencia), ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        elegirFecha(main, MARTES);
        elegirAgencia(c, "Recogida en almacén", "Recogida Silla");

        // Each family's type lists its articles with prices in the app's format.
        assertEquals(List.of("Rosa roja Freedom 60 cm " + precio(0.75), "Rosa blanca Vendela 50 cm " + precio(0.70)),
                articulos(R.id.fragment_main_button_flowers, "Rosas"));
        assertEquals(List.of("Jarrón cerámica blanco " + precio(3.20)), articulos(R.id.fragment_main_button_supplements, "Cerámica"));
    }

    /** Opens the family, taps the type and reads each article's name and price. */
    private List<String> articulos(int boton, String tipo) {
        main.getFragmentActivo().getView().findViewById(boton).performClick();
        // The controller is kept so that Reino can be recreated below.
        ActivityController<Reino> control = Robolectric.buildActivity(Reino.class, shadowOf(main).getNextStartedActivity()).setup();
        Reino reino = control.get();
        ListView tipos = (ListView) ((ViewGroup) reino.findViewById(R.id.contenedor)).getChildAt(0);
        Esperar.hasta(() -> tipos.getAdapter() != null);
        // A screen opened from the panel hides the list, and Back shows it again.
        reino.findViewById(R.id.textview_navigation_panel_cuenta).performClick();
        Esperar.hasta(() -> reino.getFragmentActivo() instanceof FragmentCuenta && tipos.getVisibility() == View.GONE);
        reino.onBackPressed();
        Esperar.hasta(() -> tipos.getVisibility() == View.VISIBLE);
        for (int i = 0; i < tipos.getCount(); i++) {
            // Every row equal to tipo is tapped.
            if (tipos.getItemAtPosition(i).equals(tipo)) {
                tipos.performItemClick(null, i, i);
            }
        }
        Esperar.hasta(() -> reino.getFragmentActivo() instanceof FragmentArticulos && reino.getFragmentActivo().isResumed());
        RecyclerView cargada = reino.getFragmentActivo().getView().findViewById(R.id.listview_fragment_articulos_articulos);
        Esperar.hasta(() -> cargada.getAdapter() != null);
        // Turning the screen keeps the loaded list.
        control.recreate();
        RecyclerView lista = control.get().getFragmentManager().findFragmentById(R.id.contenedor).getView()
                .findViewById(R.id.listview_fragment_articulos_articulos);
        Esperar.hasta(() -> lista.getAdapter() != null);
        // Rows are read through getChildCount, so only laid-out rows count; medir runs before
        // that.
        medir(lista);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            View fila = lista.getChildAt(i);
            // Name and price are joined with a space, as in the expected strings built with
            // precio.
            r.add(((TextView) fila.findViewById(R.id.textview_item_articulo_nombre)).getText() + " "
                    + ((TextView) fila.findViewById(R.id.textview_item_articulo_precio)).getText());
        }
        return r;
    }

    /** Last week's purchases appear grouped, one card per family with its articles. */
    @Test
    public void compradosUltimaSemana() {
        LinearLayout ventas = main.getFragmentActivo().getView().findViewById(R.id.linearlayout_fragment_main_ventas);
        Esperar.hasta(() -> ventas.getChildCount() > 0);
        // Last week's purchases come to one family card.
        assertEquals(1, ventas.getChildCount());
        LinearLayout fotos = ventas.getChildAt(0).findViewById(R.id.linear_item_articulo_main_articulos);
        // That card holds two articles, the second one "Clavel rosa".
        assertEquals(2, fotos.getChildCount());
        assertEquals("Clavel rosa", ((TextView) fotos.getChildAt(1)
                .findViewById(R.id.textview_item_articulo_relacionado_nombre)).getText().toString());
        // A dark color is set for the FRUTA family.
        assertNotEquals(0, Colores.getColorDark(Static.FRUTA));
    }
}
