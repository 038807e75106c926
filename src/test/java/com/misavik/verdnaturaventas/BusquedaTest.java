/*
 * Robolectric tests that drive Main through its search dialog, DialogBuscar, against a StubServer
 * that is started before each test. Voice results and typed text fill the dialog, whose results
 * open ArticuloDetalle or Reino; typed digits open the article by barcode on Main itself. A
 * Scanner activity returns a barcode read from a camera frame that the test draws with ZXing.
 * Because Robolectric does not launch started activities, each captured intent is built with
 * Robolectric.buildActivity or answered with receiveResult. Esperar.hasta polls for changes that
 * finish later, such as a fragment resuming or a name appearing.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.misavik.verdnaturaventas.Sesion.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.misavik.verdnaturaventas.fragment.FragmentImage;
import com.misavik.verdnaturaventas.fragment.FragmentConfigurarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.stub.StubServer;
import com.sollazo.baselibrary.dialog.DialogBuscar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Search by text, typed and scanned barcode, the detail, and client search. */
@RunWith(RobolectricTestRunner.class)
public class BusquedaTest {

    /**
     * Kept so that clienteParaTrabajador can edit the server's client list while the test runs.
     */
    private StubServer stub;

    @Before
    public void arrancar() {
        // A new StubServer is started on the same port before every test.
        stub = StubServer.start(8765);
    }

    /**
     * Logs in as the "jardines" customer and returns the controller, so callers can recreate Main
     * or choose the agency again later.
     */
    private ActivityController<Main> entrarConAgencia() {
        ActivityController<Main> c = Sesion.entrar("jardines", "jardines1");
        Main main = c.get();
        // The date picker is used only after FragmentMain is both active and resumed.
        Esperar.hasta(() -> main.getFragmentActivo() instanceof FragmentMain && main.getFragmentActivo().isResumed());
        elegirFecha(main, MARTES);
        elegirAgencia(c, "Recogida en almacén", "Recogida Silla");
        return c;
    }

    /** A voice result's suggestions come from the stub (none for an empty text); a suggestion and a similar article open. */
    @Test
    public void sugerenciasYDetalle() {
        Main main = entrarConAgencia().get();
        // The home toolbar's dialog has the voice icon; the recogniser's first result fills a new dialog.
        buscar(main).findViewById(R.id.imageview_dialog_buscar).performClick();
        // The voice icon has to start a speech-recognition activity for a result; the shadow
        // captures its request so the test can answer it.
        ShadowActivity.IntentForResult voz = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voz.intent.getAction());
        shadowOf(main).receiveResult(voz.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("rosa", "rosal"))));
        // The latest dialog is the new one that the voice result opened, not the one returned by
        // buscar(main).
        DialogBuscar dialogo = (DialogBuscar) ShadowDialog.getLatestDialog();
        // "rosa" brings back three names, including "Clavel rosa", where the word is lowercase and
        // not at the start.
        assertEquals(Arrays.asList("Rosa roja Freedom 60 cm", "Rosa blanca Vendela 50 cm", "Clavel rosa"),
                resultados(dialogo, "rosa", 3));
        // An empty text yields no rows at all, not the whole catalogue.
        resultados(dialogo, "", 0);
        resultados(dialogo, "freedom", 1);
        // Tapping a result closes the dialog and starts ArticuloDetalle, whose intent is then
        // built into a real activity.
        pulsar(dialogo, 0);
        assertTrue(!dialogo.isShowing());

        ArticuloDetalle detalle = Robolectric.buildActivity(ArticuloDetalle.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Rosa roja Freedom 60 cm", nombre(detalle));
        View similares = detalle.getFragmentActivo().getView().findViewById(R.id.linear_fragment_detalle_articulo_relacionados);
        View comprados = detalle.getFragmentActivo().getView().findViewById(R.id.linear_fragment_detalle_articulo_comprados);
        // The bought-with row of the red rose shows "Clavel rosa".
        assertEquals("Clavel rosa", ((TextView) comprados.findViewById(R.id.textview_item_articulo_relacionado_nombre)).getText().toString());
        ((android.view.ViewGroup) similares).getChildAt(0).performClick();
        Esperar.hasta(() -> nombre(detalle).equals("Rosa blanca Vendela 50 cm"));
        // Back to the first through its own similar: the bought row, hidden for the other, shows again.
        ((android.view.ViewGroup) similares).getChildAt(0).performClick();
        Esperar.hasta(() -> nombre(detalle).equals("Rosa roja Freedom 60 cm"));
        assertEquals(View.VISIBLE, comprados.getVisibility());
        // Its photo opens full size.
        detalle.getFragmentActivo().getView().findViewById(R.id.imageview_fragment_articulo_foto).performClick();
        // The full-size photo counts as open only once FragmentImage is active and resumed.
        Esperar.hasta(() -> detalle.getFragmentActivo() instanceof FragmentImage && detalle.getFragmentActivo().isResumed());

        // A typed text opens the search's types (family 0) that match it.
        dialogo = buscar(main);
        dialogo.getEdtBuscar().setText("clavel");
        // IME_ACTION_SEARCH follows the same path as the keyboard's search key.
        dialogo.getEdtBuscar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Reino reino = Robolectric.buildActivity(Reino.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Reino puts its list of types as the first child of its container, and the adapter
        // arrives later, so the test waits for it.
        ListView tipos = (ListView) ((android.view.ViewGroup) reino.findViewById(R.id.contenedor)).getChildAt(0);
        Esperar.hasta(() -> tipos.getAdapter() != null);
        // Of the types, only "Claveles" matches "clavel".
        assertEquals(1, tipos.getCount());
        assertEquals("Claveles", tipos.getItemAtPosition(0));
    }

    /**
     * A typed number and a scanned frame open the article by barcode, also when the screen turns
     * while it loads; an unknown code says so.
     */
    @Test
    public void codigoDeBarras() throws Exception {
        ActivityController<Main> c = entrarConAgencia();
        Main main = c.get();
        DialogBuscar dialogo = buscar(main);
        // A number typed in the dialog is looked up as a barcode; the name is read at once with no
        // wait, so the detail is already filled when onEditorAction returns.
        dialogo.getEdtBuscar().setText("8437000001038");
        dialogo.getEdtBuscar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Clavel rosa", nombre(main));

        // The detail's own search has the camera: the scanner reads a frame holding a code.
        dialogo = buscar(main);
        // In this dialog the icon starts the Scanner for a result, not voice recognition.
        dialogo.findViewById(R.id.imageview_dialog_buscar).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(main).getNextStartedActivityForResult();
        // The camera permission is granted before the Scanner is built, because its setup opens
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Scanner scanner = Robolectric.buildActivity(Scanner.class, pedido.intent).setup().get();
        // The Scanner's private camera field is read by reflection to reach the shadow camera and
        // its preview size.
        Field campo = Scanner.class.getDeclaredField("camera");
        campo.setAccessible(true);
        Camera camara = (Camera) campo.get(scanner);
        Camera.Size tam = camara.getParameters().getPreviewSize();
        // An all-zero NV21 frame of width*height*3/2 bytes holds no code, so the Scanner keeps
        // running; for a 4x2 preview that is 8 luminance bytes plus 4 chroma bytes, 12 in all.
        shadowOf(camara).invokePreviewCallback(new byte[tam.width * tam.height * 3 / 2]);
        assertTrue(!scanner.isFinishing());
        // A frame that draws the code makes the Scanner finish with RESULT_OK and the digits under
        // the "barcode" extra.
        shadowOf(camara).invokePreviewCallback(fotograma("8437000001014", tam.width, tam.height));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent resultado = shadowOf(scanner).getResultIntent();
        assertEquals("8437000001014", resultado.getStringExtra("barcode"));
        // The Scanner's result is handed back to Main's pending request, and the detail then
        // switches to that article.
        shadowOf(main).receiveResult(pedido.intent, Activity.RESULT_OK, resultado);
        Esperar.hasta(() -> nombre(main).equals("Rosa roja Freedom 60 cm"));

        dialogo = buscar(main);
        dialogo.getEdtBuscar().setText("8437999999999");
        dialogo.getEdtBuscar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The article fragment may not have a view yet, so both the view and the not-found text in
        // text_empty are polled together.
        Esperar.hasta(() -> main.getFragmentActivo().getView() != null && main.getString(R.string.activity_base_articulo_no_existe)
                .equals(((TextView) main.getFragmentActivo().getView().findViewById(R.id.text_empty)).getText().toString()));
        assertTrue(main.getFragmentActivo().getView().findViewById(R.id.text_empty).isShown());
        // Back on the home screen, its date picker works again.
        main.onBackPressed();
        elegirFecha(main, MARTES.plusDays(7));
        assertEquals(MARTES.plusDays(7).toString(), pedido(main).getCalendario().getFormatFecha());

        // The screen turns while a code loads: the new detail loads it again.
        elegirAgencia(c, "Recogida en almacén", "Recogida Silla");
        dialogo = buscar(main);
        dialogo.getEdtBuscar().setText("8437000001038");
        dialogo.getEdtBuscar().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Main is recreated right after the search, before the load can be awaited, and the name
        // view is looked up in the new activity's fragment; the expected name therefore has to
        // come from a load that the new detail starts.
        TextView girada = c.recreate().get().getFragmentManager().findFragmentById(R.id.contenedor).getView()
                .findViewById(R.id.textview_fragment_articulo_nombre);
        Esperar.hasta(() -> girada.getText().toString().equals("Clavel rosa"));
    }

    /** An NV21 frame whose luminance plane draws the code (Code 128). */
    private static byte[] fotograma(String codigo, int ancho, int alto) throws Exception {
        // The code is encoded as Code 128 and scaled to the whole frame, so the bars cover every
        // row.
        BitMatrix matriz = new MultiFormatWriter().encode(codigo, BarcodeFormat.CODE_128, ancho, alto);
        // NV21 length: width*height luminance bytes, then half as many chroma bytes; an 8x4 frame
        // gives 32 + 16 = 48.
        byte[] datos = new byte[ancho * alto * 3 / 2];
        // The value 128 is the neutral chroma value; the luminance part is overwritten below.
        Arrays.fill(datos, (byte) 128);
        for (int y = 0; y < alto; y++) {
            for (int x = 0; x < ancho; x++) {
                // Bars become black (0) and gaps white (255), stored row by row at y*ancho+x; for
                // example, x=3, y=2 in a frame 8 wide lands at 19. BitMatrix.get takes the column
                // first.
                datos[y * ancho + x] = matriz.get(x, y) ? 0 : (byte) 255;
            }
        }
        return datos;
    }

    /** A worker picks a client in client mode; a client gone from the server is refused. */
    @Test
    public void clienteParaTrabajador() {
        // A worker lands on FragmentConfigurarPedido rather than FragmentMain.
        ActivityController<Main> c = Sesion.entrar("comercial", "comercial1");
        Main main = c.get();
        Esperar.hasta(() -> main.getFragmentActivo() instanceof FragmentConfigurarPedido && main.getFragmentActivo().isResumed());
        main.getFragmentActivo().getView().findViewById(R.id.button_fragment_configurar_pedido_buscar).performClick();
        DialogBuscar dialogo = (DialogBuscar) ShadowDialog.getLatestDialog();
        // Client results read "id - name".
        assertEquals(Arrays.asList("1001 - Floristería Las Rosas"), resultados(dialogo, "rosas", 1));
        pulsar(dialogo, 0);
        // The chosen client is set later, so the test waits before checking its id and the toast.
        Esperar.hasta(() -> pedido(main).getCliente() != null);
        assertEquals(1001, pedido(main).getCliente().getId_Cliente());
        assertEquals(main.getString(R.string.activity_base_cliente_seleccionado), ShadowToast.getTextOfLatestToast());

        main.getFragmentActivo().getView().findViewById(R.id.button_fragment_configurar_pedido_buscar).performClick();
        dialogo = (DialogBuscar) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("1002 - Jardines del Sur"), resultados(dialogo, "jardines", 1));
        // Client 1002 is removed from the server's data after it appeared in the results but
        // before it is tapped, so the lookup fails only when it is selected.
        JsonArray clientes = stub.datos().getAsJsonArray("clientes");
        for (JsonElement cliente : clientes) {
            if (cliente.getAsJsonObject().get("Id_Cliente").getAsInt() == 1002) {
                clientes.remove(cliente);
                // Stops right after the removal, so iteration does not go on over the changed
                // array.
                break;
            }
        }
        pulsar(dialogo, 0);
        Esperar.hasta(() -> main.getString(R.string.activity_base_cliente_no_existe).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the configuration panel stays open and the earlier client 1001 is
        // still set.
        assertEquals(View.VISIBLE, main.getFragmentActivo().getView().findViewById(R.id.contenedor_fragment_configurar_pedido).getVisibility());
        assertEquals(1001, pedido(main).getCliente().getId_Cliente());

        // On the home screen the panel's search changes the client, and the panel shows it.
        main.getFragmentActivo().getView().findViewById(R.id.button_fragment_configurar_pedido_continuar).performClick();
        Esperar.hasta(() -> main.getFragmentActivo() instanceof FragmentMain && main.getFragmentActivo().isResumed());
        // The side panel's search opens a client DialogBuscar from the home screen too.
        LoginTest.panel(main, R.id.textview_navigation_panel_buscar);
        dialogo = (DialogBuscar) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("1003 - demo"), resultados(dialogo, "demo", 1));
        pulsar(dialogo, 0);
        Esperar.hasta(() -> pedido(main).getCliente().getId_Cliente() == 1003);
        // The panel shows only the client's name, without its id.
        assertEquals("demo", ((TextView) main.getnPanel().findViewById(R.id.textview_navigation_panel_cliente)).getText().toString());
    }
}
