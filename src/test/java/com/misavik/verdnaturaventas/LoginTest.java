/*
 * Drives Main end to end against a fresh StubServer for each test. It covers a rejected login and
 * then an accepted one, the start-up work done on later launches with a saved login (version
 * check, phone registration, the user document), a saved client that the server no longer lists,
 * and a worker's session through to log out. The static helpers arrancar, esperar, entrar,
 * sinLogin and panel are shared with other tests. The app state carries over between launches
 * inside one test through ControllerPreferences, so the order of the launches within a test
 * matters.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.fragment.FragmentConfigurarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentGetCliente;
import com.misavik.verdnaturaventas.fragment.FragmentLogin;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Log in, start-up work, client choice and log out, from Main against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer stub;

    @Before
    public void setUp() {
        // Started before each test, so every test begins from the stub's seed data; the tests
        // change that data directly through stub.datos().
        stub = StubServer.start(8765);
    }

    /**
     * A null intent means the package's launcher intent, the same as a cold start from the home
     * screen; setup() runs the activity up to resumed.
     */
    static Main arrancar(Intent intent) {
        if (intent == null) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.misavik.verdnaturaventas");
        }
        return Robolectric.buildActivity(Main.class, intent).setup().get();
    }

    static void esperar(Main main, Class<?> tipo) {
        // Both the fragment type and the resumed state are awaited, because callers read the
        // fragment's view right after this returns.
        Esperar.hasta(() -> tipo.isInstance(main.getFragmentActivo()) && main.getFragmentActivo().isResumed());
    }

    /** Starts the app and types user and password on the login screen. */
    static Main entrar(Main main, String usuario, String pass) {
        // When main is null a new launch is made first, so one call can both start the app and
        // submit the credentials; the click only submits them, and the caller waits for the
        // outcome.
        if (main == null) main = arrancar(null);
        esperar(main, FragmentLogin.class);
        View v = main.getFragmentActivo().getView();
        ((EditText) v.findViewById(R.id.edittext_fragment_login_usuario)).setText(usuario);
        ((EditText) v.findViewById(R.id.edittext_fragment_login_password)).setText(pass);
        v.findViewById(R.id.button_fragment_login_entrar).performClick();
        return main;
    }

    /** Reached from FragmentGetCliente, with no login screen on the way. */
    static void sinLogin(Main main) {
        // Looks the fragments up by class-name tag: a launch with a saved login must never have
        // added the login fragment.
        assertNull(main.getFragmentManager().findFragmentByTag(FragmentLogin.class.getName()));
        assertTrue(main.getFragmentManager().findFragmentByTag(FragmentGetCliente.class.getName()) != null);
    }

    static void panel(Main main, int entrada) {
        main.abrirDrawerIzquierdo();
        // The panel's entries are reached only after the left drawer has been opened.
        main.getnPanel().findViewById(entrada).performClick();
    }

    @Test
    public void loginRechazadoYAceptado() {
        Main main = entrar(null, "jardines", "mala");
        Esperar.hasta(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        // A wrong password shows an alert with the login error; dismissing it leaves the login
        // screen active and nothing stored as logged in.
        assertEquals(main.getString(R.string.error_login), shadowOf(aviso).getMessage().toString());
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(main.getFragmentActivo() instanceof FragmentLogin);
        assertFalse(new ControllerPreferences().usuarioLogueado());

        entrar(main, "jardines", "jardines1");
        // No pending orders: FragmentPedidosPendientes falls back to the home screen.
        esperar(main, FragmentMain.class);
        assertTrue(new ControllerPreferences().usuarioLogueado());
        // The client stored by the successful login is 1002; the print entry is hidden because
        // this user is a client and not a worker.
        assertEquals(1002, new ControllerPreferences().recuperarCliente().getId_Cliente());
        assertEquals(View.GONE, main.getnPanel().findViewById(R.id.textview_navigation_panel_imprimir).getVisibility());
    }

    @Test
    public void loginGuardadoHaceElArranque() {
        esperar(entrar(null, "jardines", "jardines1"), FragmentMain.class);
        // Logging in does not register the phone; registration happens only on the next launch
        // with a saved login, as the asserts that follow show.
        assertTrue(stub.registros("RegistrarGCM").isEmpty());

        Main main = arrancar(null);
        esperar(main, FragmentMain.class);
        sinLogin(main);
        assertEquals(1, stub.registros("RegistrarGCM").size());
        assertTrue(stub.datos().getAsJsonArray("telefonos").toString().contains("1002"));
        assertTrue(new ControllerPreferences().telefonoRegistrado());
        // Polls until the Firestore user document exists and its token equals the current instance
        // token, because that write finishes after the home screen is already shown.
        Esperar.hasta(() -> FirebaseFirestore.getInstance().getDocument("users/1002") != null
                && FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken()
                .equals(FirebaseFirestore.getInstance().getDocument("users/1002").get("token")));
        Map<String, Object> usuario = FirebaseFirestore.getInstance().getDocument("users/1002");
        assertEquals("Jardines del Sur", usuario.get("name"));
        assertEquals("C/ Huerta 3, Alzira", usuario.get("domicilio"));

        // The phone is registered once only.
        esperar(arrancar(null), FragmentMain.class);
        // After two relaunches GetVersion has been recorded twice, while RegistrarGCM stays at one
        // because telefonoRegistrado is now set.
        assertEquals(2, stub.registros("GetVersion").size());
        assertEquals(1, stub.registros("RegistrarGCM").size());
    }

    @Test
    public void clienteQueElServidorYaNoTieneVuelveAlLogin() {
        esperar(entrar(null, "jardines", "jardines1"), FragmentMain.class);
        stub.datos().getAsJsonArray("clientes").remove(2); // jardines, 1002

        // The stored login now names a client that is missing from the server's list, so this
        // launch shows the no-client toast and clears both the login and the client.
        Main main = arrancar(null);
        Esperar.hasta(() -> main.getString(R.string.activity_base_cliente_no_existe).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new ControllerPreferences().usuarioLogueado());
        assertNull(new ControllerPreferences().recuperarCliente());
        // The activity that Main started next is launched by hand, because Robolectric only
        // records it; it has to come up on the login screen.
        Main login = arrancar(shadowOf(main).getNextStartedActivity());
        esperar(login, FragmentLogin.class);
        // A separate cold launch also lands on login, which proves the cleared preferences
        // persist.
        esperar(arrancar(null), FragmentLogin.class);

        entrar(login, "rosas", "rosas1");
        // This client has pending orders in the seed, so the screen stays on
        // FragmentPedidosPendientes instead of falling back to home.
        esperar(login, FragmentPedidosPendientes.class);
        assertEquals(1001, new ControllerPreferences().recuperarCliente().getId_Cliente());
    }

    @Test
    public void dialogoVersionSoloConCodigoMayor() {
        esperar(entrar(null, "jardines", "jardines1"), FragmentMain.class);
        esperar(arrancar(null), FragmentMain.class);
        // With the stub's default version, relaunching shows no alert at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once the stub's version is raised to 2, the next launch has to show the update dialog
        // with its message.
        stub.datos().addProperty("version", 2);
        Main main = arrancar(null);
        esperar(main, FragmentMain.class);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogo.isShowing());
        assertEquals(main.getString(R.string.dialog_version_mensaje), shadowOf(dialogo).getMessage().toString());
    }

    @Test
    public void trabajadorConfiguraPedidoYCierraSesion() {
        // A worker login goes to FragmentConfigurarPedido and not to the client's home screen.
        Main main = entrar(null, "comercial", "comercial1");
        esperar(main, FragmentConfigurarPedido.class);

        main = arrancar(null);
        esperar(main, FragmentConfigurarPedido.class);
        sinLogin(main);
        // Workers get the client search and the print entry in the panel.
        assertEquals(View.VISIBLE, main.getnPanel().findViewById(R.id.textview_navigation_panel_imprimir).getVisibility());
        assertEquals(View.VISIBLE, main.getnPanel().findViewById(R.id.textview_navigation_panel_buscar).getVisibility());

        // A client search closed without a choice leaves the next search for articles: a typed
        // code then asks for an agency first.
        panel(main, R.id.textview_navigation_panel_buscar);
        ShadowDialog.getLatestDialog().cancel();
        // Draining the looper lets the cancel listener run before buscar is called, so the search
        // mode it leaves behind is the one that gets tested.
        shadowOf(Looper.getMainLooper()).idle();
        main.buscar("8437000001014");
        assertEquals(main.getString(R.string.toolbar_colores_agencia), ShadowToast.getTextOfLatestToast());

        panel(main, R.id.textview_navigation_panel_salir);
        // Logging out starts a new Main and clears the saved login; launching that intent must
        // then show the login screen.
        Intent siguiente = shadowOf(main).getNextStartedActivity();
        assertEquals(Main.class.getName(), siguiente.getComponent().getClassName());
        assertFalse(new ControllerPreferences().usuarioLogueado());
        esperar(arrancar(siguiente), FragmentLogin.class);
    }
}
