/*
 * Shared steps for tests that drive Main the way a user does: launching and logging in, picking a
 * date in the calendar dialog, choosing an agency in the Agencias activity, and using the toolbar
 * search and the article detail. The Main controller is handed back to callers so that they can
 * later pause and resume it, which is how the return from Agencias is simulated. Rows and dialogs
 * are located by polling with Esperar, because their content arrives after the tap that asks for
 * it.
 */
package com.misavik.verdnaturaventas;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.core.DateControll;
import com.misavik.verdnaturaventas.fragment.FragmentDetalleArticulo;
import com.misavik.verdnaturaventas.fragment.FragmentLogin;
import com.misavik.verdnaturaventas.model.Order;
import com.sollazo.baselibrary.dialog.DialogBuscar;
import com.sollazo.baselibrary.model.CalendarItem;
import com.sollazo.baselibrary.model.ResultadoBusqueda;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the steps a user takes on the home screen (log in, date, agency). */
final class Sesion {

    /** Next Tuesday after today: the seed's agencies and stock serve it. */
    static final LocalDate MARTES = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY));

    static ActivityController<Main> entrar(String usuario, String clave) {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.misavik.verdnaturaventas");
        // The controller is returned rather than the activity, so volver can drive pause and
        // resume on it later.
        ActivityController<Main> c = Robolectric.buildActivity(Main.class, lanzador).setup();
        Main main = c.get();
        Esperar.hasta(() -> main.getFragmentActivo() instanceof FragmentLogin && main.getFragmentActivo().isResumed());
        View login = main.getFragmentActivo().getView();
        ((TextView) login.findViewById(R.id.edittext_fragment_login_usuario)).setText(usuario);
        ((TextView) login.findViewById(R.id.edittext_fragment_login_password)).setText(clave);
        login.findViewById(R.id.button_fragment_login_entrar).performClick();
        return c;
    }

    static DialogFragment abrirCalendario(Main main) {
        main.getFragmentActivo().getView().findViewById(R.id.linear_main_fecha).performClick();
        Esperar.hasta(() -> calendario(main) != null && calendario(main).getDialog() != null);
        return calendario(main);
    }

    static DialogFragment calendario(Main main) {
        return (DialogFragment) main.getFragmentManager().findFragmentByTag("calendar");
    }

    static void elegirFecha(Main main, LocalDate fecha) {
        DateControll actual = pedido(main).getCalendario();
        DialogFragment dialogo = abrirCalendario(main);
        // Counts months on an absolute scale, treating getMonth as zero-based to match
        // getMonthValue() - 1; from a current November to a target January of the next year this
        // is 2 clicks. A target in an earlier month gives a negative count, and then no click is
        // made.
        int meses = fecha.getYear() * 12 + fecha.getMonthValue() - 1 - (actual.getYear() * 12 + actual.getMonth());
        for (int i = 0; i < meses; i++) {
            dialogo.getDialog().findViewById(R.id.calendar_imageview_next_month).performClick();
        }
        GridView dias = dialogo.getDialog().findViewById(R.id.calendar);
        for (int i = 0; i < dias.getCount(); i++) {
            // Picks the first cell whose day number matches the target day.
            if (((CalendarItem) dias.getItemAtPosition(i)).getDay() == fecha.getDayOfMonth()) {
                dias.performItemClick(null, i, i);
                break;
            }
        }
        // Choosing a day closes the calendar, so the wait lasts until its tag is no longer found.
        Esperar.hasta(() -> calendario(main) == null);
    }

    static Order pedido(ActivityBase activity) {
        // A new controller is built on each call, so the order is read fresh every time.
        return new ControllerPedido(activity).getOrder();
    }

    /** Opens Agencias from the home screen, taps the view and then the agency, and returns home. */
    static void elegirAgencia(ActivityController<Main> c, String vista, String agencia) {
        Agencias agencias = abrirAgencias(c.get());
        pulsar(agencias, vista);
        pulsar(agencias, agencia);
        volver(c, agencias);
    }

    static Agencias abrirAgencias(Main main) {
        main.getFragmentActivo().getView().findViewById(R.id.linear_main_agencia).performClick();
        // Robolectric only records the started intent, so Agencias is built from it here by hand.
        return Robolectric.buildActivity(Agencias.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static void volver(ActivityController<Main> c, Agencias agencias) {
        Esperar.hasta(agencias::isFinishing);
        // Pausing and resuming Main stands in for returning to it after Agencias has finished.
        c.pause().resume();
    }

    /** Taps the list row showing the text, once shown. */
    static void pulsar(ActivityBase activity, String texto) {
        Esperar.hasta(() -> fila(activity, texto) != null);
        fila(activity, texto).performClick();
    }

    /** The row of R.id.listview_agencias showing the text, any case. */
    static View fila(ActivityBase activity, String texto) {
        View vista = activity.getFragmentActivo().getView();
        // Returns null until the list and its adapter exist, which is what lets pulsar keep
        // polling.
        RecyclerView lista = vista == null ? null : vista.findViewById(R.id.listview_agencias);
        if (lista == null || lista.getAdapter() == null) {
            return null;
        }
        // Without a measure and layout the RecyclerView has no child views, so there would be
        // nothing to search.
        medir(lista);
        ArrayList<View> encontradas = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            // FIND_VIEWS_WITH_TEXT ignores case and matches substrings; only the rows laid out
            // within the 480 by 1600 area are searched.
            lista.getChildAt(i).findViewsWithText(encontradas, texto, View.FIND_VIEWS_WITH_TEXT);
            if (!encontradas.isEmpty()) {
                return lista.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the list out so its rows exist. */
    static void medir(View lista) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 1600);
    }

    /** The search icon of the active screen's toolbar, then the dialog it opens. */
    static DialogBuscar buscar(ActivityBase activity) {
        View icono = activity.getFragmentActivo().getView().findViewById(R.id.imageview_toolbar_colores_buscar);
        (icono != null ? icono : activity.findViewById(R.id.imageview_toolbar_colores_buscar)).performClick();
        return (DialogBuscar) ShadowDialog.getLatestDialog();
    }

    static List<String> resultados(DialogBuscar dialogo, String texto, int cuantos) {
        ListView lista = dialogo.findViewById(R.id.listview_dialog_buscar);
        dialogo.getEdtBuscar().setText(texto);
        // The wait lasts until exactly cuantos results are listed; any other count ends in the
        // 15-second failure.
        Esperar.hasta(() -> lista.getAdapter() != null && lista.getCount() == cuantos);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < cuantos; i++) {
            r.add(((ResultadoBusqueda) lista.getItemAtPosition(i)).getNombre());
        }
        return r;
    }

    static void pulsar(DialogBuscar dialogo, int posicion) {
        ((ListView) dialogo.findViewById(R.id.listview_dialog_buscar)).performItemClick(null, posicion, posicion);
    }

    /** The name shown by the article's detail, once shown. */
    static String nombre(ActivityBase activity) {
        // The wait covers both the switch to the article detail and its name being filled in,
        // since the name arrives after the screen does.
        Esperar.hasta(() -> activity.getFragmentActivo() instanceof FragmentDetalleArticulo && nombreVisto(activity).length() > 0);
        return nombreVisto(activity);
    }

    private static String nombreVisto(ActivityBase activity) {
        return ((TextView) activity.getFragmentActivo().getView().findViewById(R.id.textview_fragment_articulo_nombre)).getText().toString();
    }
}
