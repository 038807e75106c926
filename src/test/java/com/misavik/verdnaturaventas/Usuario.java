/*
 * Test driver that plays the part of a user of the app against the stub backend on port 8765.
 * Creating a Usuario starts the stub, launches Main from its launcher intent and submits the login
 * form. The other tests then chain its steps: prepararPedido chooses a date and an agency,
 * elegirAgencia runs the Agencias activity by hand from the intent Main started, and volver brings
 * Main back. The static helpers wait for a given fragment, dialog or list row to be ready before
 * they return it. This lets tests click through the UI without timing guesses.
 */
package com.misavik.verdnaturaventas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.dialog.DialogCalendarMain;
import com.misavik.verdnaturaventas.fragment.FragmentAgencias;
import com.misavik.verdnaturaventas.fragment.FragmentLogin;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.fragment.FragmentVistas;
import com.misavik.verdnaturaventas.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/** Test helper: drives the app as a user does, against the stub server. */
final class Usuario {

    /**
     * Field initializers run before the constructor body, so the stub is always listening before
     * the login below sends its request.
     */
    final StubServer stub = StubServer.start(8765);
    /**
     * Kept so that elegirAgencia and volver can pause and resume Main around the Agencias
     * activity.
     */
    final ActivityController<Main> control;
    final Main main;

    /** Starts the app from its launcher intent and logs in through the login screen. */
    Usuario(String usuario, String clave) {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.misavik.verdnaturaventas");
        // setup() takes Main through create, start and resume, as a real launch does.
        control = Robolectric.buildActivity(Main.class, lanzador).setup();
        main = control.get();
        // Waits for the login fragment to be the resumed active one before touching its fields;
        // before that getView() may be null.
        View v = pantalla(main, FragmentLogin.class).getView();
        ((EditText) v.findViewById(R.id.edittext_fragment_login_usuario)).setText(usuario);
        ((EditText) v.findViewById(R.id.edittext_fragment_login_password)).setText(clave);
        // The constructor returns right after the click without waiting for the login reply;
        // callers wait for the next screen with pantalla.
        v.findViewById(R.id.button_fragment_login_entrar).performClick();
    }

    /**
     * TemporalAdjusters.next always moves strictly forward, so the result is never today: on a
     * Wednesday, proximo(WEDNESDAY) is seven days later.
     */
    static LocalDate proximo(DayOfWeek dia) {
        return LocalDate.now().with(TemporalAdjusters.next(dia));
    }

    @SuppressWarnings("unchecked")
    static <T> T pantalla(ActivityBase a, Class<T> tipo) {
        Esperar.hasta(() -> tipo.isInstance(a.getFragmentActivo()) && a.getFragmentActivo().isResumed());
        return (T) a.getFragmentActivo();
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialogo(Activity a, String tag) {
        Esperar.hasta(() -> a.getFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (T) a.getFragmentManager().findFragmentByTag(tag);
    }

    /** On the main screen: picks the date in the calendar, then the first view and agency. */
    void prepararPedido(LocalDate fecha) {
        FragmentMain fm = pantalla(main, FragmentMain.class);
        fm.getView().findViewById(R.id.linear_main_fecha).performClick();
        DialogCalendarMain calendario = dialogo(main, "calendar");
        // cambiarFecha takes a zero-based month, as java.util.Calendar does: 2027-05-20 is passed
        // as 2027, 4, 20.
        calendario.cambiarFecha(fecha.getYear(), fecha.getMonthValue() - 1, fecha.getDayOfMonth(), null);
        // Tapping the agency row makes Main start the Agencias activity, which elegirAgencia picks
        // up.
        fm.getView().findViewById(R.id.linear_main_agencia).performClick();
        elegirAgencia(0, 0);
    }

    /** In the Agencias screen started from main: taps a delivery view, then one of its agencies. */
    Agencias elegirAgencia(int vista, int agencia) {
        // Main is paused as if Agencias covered it. Robolectric does not run the started activity
        // on its own, so it is built below from the intent Main recorded.
        control.pause();
        // getNextStartedActivity takes the intent out of the queue, so a second call for the same
        // start would find nothing.
        Agencias ag = Robolectric.buildActivity(Agencias.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The view list is tapped first and the agency list second; both screens use the same list
        // id, so pantalla tells them apart by fragment type.
        pulsarFila(pantalla(ag, FragmentVistas.class).getView().findViewById(R.id.listview_agencias), vista);
        pulsarFila(pantalla(ag, FragmentAgencias.class).getView().findViewById(R.id.listview_agencias), agencia);
        return ag;
    }

    /** Back to main from another screen. */
    void volver() {
        // Resuming Main stands in for leaving Agencias; the wait lasts until Main has an order
        // again, so later steps see the chosen agency.
        control.resume();
        Esperar.hasta(() -> main.getPedido() != null);
    }

    /** The row view at a position, once the list has laid it out. */
    static View fila(RecyclerView lista, int posicion) {
        // The RecyclerView only binds rows during layout, so each check measures and lays it out
        // at 480×800. A row that does not fit in that height never gets a holder.
        Esperar.hasta(() -> {
            lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            lista.layout(0, 0, 480, 800);
            return lista.findViewHolderForAdapterPosition(posicion) != null;
        });
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }

    static void pulsarFila(RecyclerView lista, int posicion) {
        fila(lista, posicion).performClick();
    }

    /** Taps a row of a ListView as the list would, with the row view its adapter builds. */
    static View pulsar(ListView lista, int posicion) {
        // With no convertView, the adapter builds a fresh row. The position is also passed as the
        // item id, whatever the adapter's getItemId would return.
        View fila = lista.getAdapter().getView(posicion, null, lista);
        lista.performItemClick(fila, posicion, posicion);
        return fila;
    }
}
