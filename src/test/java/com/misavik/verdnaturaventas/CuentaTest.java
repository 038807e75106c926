/*
 * Robolectric tests of the side panel's screens: the account email, pending orders across
 * recreation, the check marks on received shipment lines, and ticket printing. Each test starts a
 * StubServer and uses registros(name) to see which requests the app sent and with what body, and
 * datos() to read the server's clients. pulsar waits until a RecyclerView row exists and taps it,
 * and dialogo waits until a tagged DialogFragment has its Dialog. Logins go through Sesion.entrar
 * or LoginTest.entrar, and LoginTest.esperar waits for the expected fragment before anything is
 * tapped.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misavik.verdnaturaventas.adapter.AdapterEnviosLineas;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.fragment.FragmentConfigurarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentCuenta;
import com.misavik.verdnaturaventas.fragment.FragmentEnvios;
import com.misavik.verdnaturaventas.fragment.FragmentImage;
import com.misavik.verdnaturaventas.fragment.FragmentImprimir;
import com.misavik.verdnaturaventas.fragment.FragmentLineasPedido;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Account and email, received shipments and ticket printing, through the side panel. */
@RunWith(RobolectricTestRunner.class)
public class CuentaTest {

    /**
     * Kept to read registros and datos after the app has acted.
     */
    private StubServer stub;

    @Before
    public void setUp() {
        stub = StubServer.start(8765);
    }

    private static View pulsar(View lista, int fila) {
        // Waits until at least fila+1 rows exist; fila 1 needs 2 children. A view that is not a
        // RecyclerView makes the cast throw.
        Esperar.hasta(() -> ((RecyclerView) lista).getChildCount() > fila);
        View v = ((RecyclerView) lista).getChildAt(fila);
        v.performClick();
        return v;
    }

    private static Dialog dialogo(Main main, String tag) {
        // The tag alone is not enough, because getDialog returns null until the dialog has been
        // created.
        Esperar.hasta(() -> main.getFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) main.getFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) main.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private String email(int idCliente) {
        // Scans the server's clients and gives null when the id is missing.
        for (JsonElement c : stub.datos().getAsJsonArray("clientes")) {
            if (c.getAsJsonObject().get("Id_Cliente").getAsInt() == idCliente) return c.getAsJsonObject().get("Email").getAsString();
        }
        return null;
    }

    private void cambiarEmail(Main main, String nuevo) {
        LoginTest.panel(main, R.id.textview_navigation_panel_cuenta);
        LoginTest.esperar(main, FragmentCuenta.class);
        View cuenta = main.getFragmentActivo().getView();
        cuenta.findViewById(R.id.button_fragment_cuenta_email).performClick();
        Dialog d = dialogo(main, "DialogCambiarEmail");
        ((EditText) d.findViewById(R.id.textview_fragment_cambiar_email_nuevo)).setText(nuevo);
        d.findViewById(R.id.button_fragment_cambiar_email_aceptar).performClick();
        Esperar.hasta(() -> main.getFragmentManager().findFragmentByTag("DialogCambiarEmail") == null);
        // Exactly one ModificarCliente request is expected, so this helper can run only once per
        // test.
        assertEquals(1, stub.registros("ModificarCliente").size());
        // The account screen shows the new email in place, without being reopened.
        assertEquals(nuevo, ((TextView) cuenta.findViewById(R.id.textview_fragment_cuenta_email)).getText().toString());
    }

    @Test
    public void emailDelClienteGuardado() {
        ActivityController<Main> c = Sesion.entrar("jardines", "jardines1");
        Main main = c.get();
        LoginTest.esperar(main, FragmentMain.class);
        cambiarEmail(main, "nuevo@sur.example");
        assertEquals("nuevo@sur.example", email(1002));
        // For the logged-in customer, the saved client in preferences changes too.
        assertEquals("nuevo@sur.example", new ControllerPreferences().recuperarCliente().getEmail());

        // Recreated (a configuration change), the account and the panel's pending orders (none:
        // an empty list, as its arguments ask) come back as they were.
        c.recreate();
        // After recreation the account fragment is restored and resumed.
        Esperar.hasta(() -> actual(c.get()) instanceof FragmentCuenta && actual(c.get()).isResumed());
        LoginTest.panel(c.get(), R.id.textview_navigation_panel_pedidos);
        // vacio means the list's text_empty is VISIBLE.
        Esperar.hasta(() -> actual(c.get()) instanceof FragmentPedidosPendientes && vacio(c.get()));
        c.recreate();
        Esperar.hasta(() -> actual(c.get()) instanceof FragmentPedidosPendientes && vacio(c.get()));
    }

    private static Fragment actual(Main main) {
        return main.getFragmentManager().findFragmentById(R.id.contenedor);
    }

    private static boolean vacio(Main main) {
        // A fragment without a view yet counts as not empty, instead of throwing.
        return actual(main).getView() != null && actual(main).getView().findViewById(R.id.text_empty).getVisibility() == View.VISIBLE;
    }

    @Test
    public void emailDeOtroClienteNoCambiaElGuardado() {
        Main main = LoginTest.entrar(null, "comercial", "comercial1");
        LoginTest.esperar(main, FragmentConfigurarPedido.class);
        main.getFragmentActivo().getView().findViewById(R.id.button_fragment_configurar_pedido_buscar).performClick();
        Dialog buscar = ShadowDialog.getLatestDialog();
        ((EditText) buscar.findViewById(R.id.edittext_dialog_buscar)).setText("rosas");
        ListView resultados = buscar.findViewById(R.id.listview_dialog_buscar);
        Esperar.hasta(() -> resultados.getAdapter() != null && resultados.getAdapter().getCount() == 1);
        resultados.performItemClick(null, 0, 0);
        TextView cliente = main.getFragmentActivo().getView().findViewById(R.id.textview_fragment_configurar_pedido_cliente);
        Esperar.hasta(() -> cliente.getText().toString().equals("Floristería Las Rosas"));

        cambiarEmail(main, "otro@rosas.example");
        assertEquals("otro@rosas.example", email(1001));
        // Preferences keep the worker's own email; only client 1001 changes on the server.
        assertEquals("comercial@pruebas.example", new ControllerPreferences().recuperarCliente().getEmail());
        // The saved order, which the account reads again on resume, has the new email too.
        assertEquals("otro@rosas.example", Sesion.pedido(main).getCliente().getEmail());
    }

    @Test
    public void marcasDeEnvioSeGuardanYSeEnvian() {
        Main main = LoginTest.entrar(null, "rosas", "rosas1");
        LoginTest.esperar(main, FragmentPedidosPendientes.class);
        LoginTest.panel(main, R.id.textview_navigation_panel_envios);
        LoginTest.esperar(main, FragmentEnvios.class);
        // The first shipment opens its lines.
        pulsar(main.findViewById(R.id.recycler_fragment_listado_login), 0);
        LoginTest.esperar(main, FragmentLineasPedido.class);
        RecyclerView lineas = main.findViewById(R.id.listview_fragment_listado_pedidos_listado);
        pulsar(lineas, 0);
        pulsar(lineas, 1);
        pulsar(lineas, 1);

        // Leaving the lines screen sends all the marks in one CheckMovimientos request.
        main.onBackPressed();
        Esperar.hasta(() -> stub.registros("CheckMovimientos").size() == 1);
        JsonObject enviado = stub.registros("CheckMovimientos").get(0);
        assertEquals(90001, enviado.getAsJsonArray("lineas").get(0).getAsJsonObject().get("Id_Movimiento").getAsInt());
        assertTrue(enviado.getAsJsonArray("lineas").get(0).getAsJsonObject().get("ok").getAsBoolean());
        assertEquals(false, enviado.getAsJsonArray("lineas").get(1).getAsJsonObject().get("ok").getAsBoolean());

        Esperar.hasta(() -> main.getFragmentManager().findFragmentById(R.id.contenedor) instanceof FragmentEnvios
                && main.getFragmentManager().findFragmentById(R.id.contenedor).isResumed());
        // The same shipment opened again shows the marks as they were sent.
        pulsar(main.findViewById(R.id.recycler_fragment_listado_login), 0);
        LoginTest.esperar(main, FragmentLineasPedido.class);
        RecyclerView otra = main.findViewById(R.id.listview_fragment_listado_pedidos_listado);
        Esperar.hasta(() -> otra.getAdapter() != null);
        assertTrue(((AdapterEnviosLineas) otra.getAdapter()).getItem(0).isOk());
        assertEquals(false, ((AdapterEnviosLineas) otra.getAdapter()).getItem(1).isOk());

        // A line's photo opens it full size.
        Esperar.hasta(() -> otra.getChildCount() > 0);
        otra.getChildAt(0).findViewById(R.id.imageview_item_articulo_llegada_foto).performClick();
        // The photo starts the Image activity, which is built from the captured intent.
        Image imagen = Robolectric.buildActivity(Image.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Esperar.hasta(() -> imagen.getFragmentActivo() instanceof FragmentImage && imagen.getFragmentActivo().isResumed());
    }

    @Test
    public void imprimirTicket() {
        Main main = LoginTest.entrar(null, "comercial", "comercial1");
        LoginTest.esperar(main, FragmentConfigurarPedido.class);
        LoginTest.panel(main, R.id.textview_navigation_panel_imprimir);
        LoginTest.esperar(main, FragmentImprimir.class);
        RecyclerView lista = main.findViewById(R.id.recycler_fragment_listado_login);
        // The tapped row's view is returned so it can be rebound below.
        View fila = pulsar(lista, 0);
        // The PCA ticket's button opens the print dialog.
        fila.findViewById(R.id.textview_item_pedido_imprimir_linear_pca).performClick();
        Dialog d = dialogo(main, "DialogImprimir");
        d.findViewById(R.id.button_dialog_imprimir_aceptar).performClick();
        Esperar.hasta(() -> main.getFragmentManager().findFragmentByTag("DialogImprimir") == null);
        assertEquals(1, stub.registros("Imprimir").size());
        // The request carries ticket 3002.
        assertEquals(3002, stub.registros("Imprimir").get(0).get("ticket").getAsInt());

        // A row recycled for a client with only an FV ticket keeps no PCA ticket of the last one.
        RecyclerView.ViewHolder reciclada = lista.getChildViewHolder(fila);
        // Rebinding the same holder to position 1 acts as recycling the row for another client.
        lista.getAdapter().onBindViewHolder(reciclada, 1);
        // The PCA ticket view is hidden and the FV ticket reads 3003.
        assertEquals(View.GONE, fila.findViewById(R.id.textview_item_pedido_imprimir_linear_pca).getVisibility());
        assertEquals("3003", ((TextView) fila.findViewById(R.id.textview_item_pedido_imprimir_ticket_fv)).getText().toString());
    }
}
