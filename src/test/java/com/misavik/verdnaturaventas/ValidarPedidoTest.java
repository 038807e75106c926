/*
 * End-to-end tests of the checkout, driven through Usuario against the stub. validar builds a
 * one-item cart for next Wednesday and opens the validation dialog. confirmar presses yes and
 * waits for the finishing dialog. The tests then check both what the app shows and what the stub
 * recorded. One test covers a plain confirmation. The other covers a client with debt who leaves
 * the payment page once and then pays by card through the WebView callbacks.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.dialog.DialogFinalizarPedido;
import com.misavik.verdnaturaventas.dialog.DialogValidarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentNavegador;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;

/** Validating the cart, finishing the order and paying by card. */
@RunWith(RobolectricTestRunner.class)
public class ValidarPedidoTest {

    /** Buys ten white roses (7.00€) and validates the cart. */
    static DialogValidarPedido validar(Usuario u) {
        // prepararPedido leaves Main paused at the Agencias activity; volver has to come before
        // the cart steps, which run on Main.
        u.prepararPedido(Usuario.proximo(DayOfWeek.WEDNESDAY));
        u.volver();
        CarritoTest.aceptar(u, CarritoTest.abrirCompraYPulsar(u));
        // The validation dialog is opened from the cart section of the navigation drawer.
        u.main.findViewById(R.id.textview_navigation_drawer_carrito_validar_compra).performClick();
        return Usuario.dialogo(u.main, "tagDialogValidar");
    }

    static View vista(android.app.DialogFragment d, int id) {
        // The lookup goes through the dialog's own window, so the dialog must already exist, which
        // Usuario.dialogo waits for.
        return d.getDialog().findViewById(id);
    }

    static String texto(android.app.DialogFragment d) {
        return ((TextView) vista(d, R.id.textview_dialog_pedido_texto)).getText().toString();
    }

    static DialogFinalizarPedido confirmar(Usuario u, DialogValidarPedido v) {
        // Pressing yes sends the order to the backend; the finishing dialog appears only after the
        // reply, so the wait is on its tag.
        vista(v, R.id.button_dialog_pedido_si).performClick();
        return Usuario.dialogo(u.main, "tagFinalizarPedido");
    }

    @Test
    public void validarConfirmaElPedidoYVaciaElCarrito() {
        Usuario u = new Usuario("rosas", "rosas1");
        // This account lands on the pending-orders screen after login, and back returns to the
        // main screen where the order is built.
        Usuario.pantalla(u.main, FragmentPedidosPendientes.class);
        u.main.onBackPressed();
        DialogValidarPedido v = validar(u);
        assertTrue(texto(v), texto(v).contains("Floristería Las Rosas"));
        assertTrue(texto(v), texto(v).contains("Recogida Silla"));
        assertTrue(texto(v), texto(v).contains("7.00€"));
        ((EditText) vista(v, R.id.edittext_dialog_pedido_notas)).setText("Dejar en la puerta");
        DialogFinalizarPedido f = confirmar(u, v);

        // The stub records every request body by operation name; the notes typed in the dialog
        // must travel inside the "order" object of the first ConfirmarPedido.
        JsonObject enviado = u.stub.registros("ConfirmarPedido").get(0).getAsJsonObject("order");
        assertEquals("Dejar en la puerta", enviado.get("notas").getAsString());
        JsonArray pedidos = u.stub.datos().getAsJsonArray("pedidos");
        // The newest stored order is the one just sent, so its confirmed flag shows the
        // confirmation reached the backend.
        assertTrue(pedidos.get(pedidos.size() - 1).getAsJsonObject().get("confirmado").getAsBoolean());
        assertEquals(u.main.getString(R.string.order_finalizado), texto(f));

        vista(f, R.id.button_dialog_pedido_si).performClick();
        // A fresh ControllerPedido is made on every check so that it reads the stored cart as it
        // is now; accepting the dialog empties it.
        Esperar.hasta(() -> new ControllerPedido(u.main).getOrder().getRows().isEmpty());
        // After accepting, Main starts itself again to show a fresh main screen.
        assertEquals(Main.class.getName(), shadowOf(u.main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaves the payment page open for the finishing dialog's pay button. */
    static WebView pagar(Usuario u, DialogFinalizarPedido f) {
        // For a client with debt, the dialog's no button opens the card payment page instead of
        // closing.
        vista(f, R.id.button_dialog_pedido_no).performClick();
        WebView web = Usuario.pantalla(u.main, FragmentNavegador.class).getView().findViewById(R.id.webView);
        // Tests call shouldOverrideUrlLoading on the WebView client, so the helper waits until the
        // payment fragment has set one.
        Esperar.hasta(() -> shadowOf(web).getWebViewClient() != null);
        return web;
    }

    static String estadoPago(Usuario u, int pago) {
        // Payments are read by index in the order the stub created them: 0 is the abandoned try
        // and 1 the paid one.
        return u.stub.datos().getAsJsonArray("pagos").get(pago).getAsJsonObject().get("estado").getAsString();
    }

    @Test
    public void clienteConDeudaPagaConTarjeta() {
        Usuario u = new Usuario("jardines", "jardines1");
        DialogFinalizarPedido f = confirmar(u, validar(u));
        assertEquals(u.main.getString(R.string.order_deuda), texto(f));
        assertEquals(View.VISIBLE, vista(f, R.id.button_dialog_pedido_no).getVisibility());

        // Leaving the payment page without paying reports ko and offers to pay again.
        pagar(u, f);
        // Going back from the payment page without paying reports payment 0 as ko and opens the
        // finishing dialog again.
        u.main.onBackPressed();
        Esperar.hasta(() -> "ko".equals(estadoPago(u, 0)));
        f = Usuario.dialogo(u.main, "tagFinalizarPedido");
        assertEquals(u.main.getString(R.string.order_deuda), texto(f));

        WebView web = pagar(u, f);
        JsonObject pago = u.stub.datos().getAsJsonArray("pagos").get(1).getAsJsonObject();
        // The second payment asks for the cart total, 10 roses making 7.00, for client 1002.
        assertEquals(7.0, pago.get("cantidad").getAsDouble(), 0.001);
        assertEquals(1002, pago.get("idCliente").getAsInt());
        // A step of the bank's own (card-holder authentication) loads in the page and ends nothing.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8765/pago/autenticacion"));
        // The ok callback URL is caught by the client, which marks payment 1 as ok; the returned
        // value is not checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ControllerPedido.CALLBACK_PAGO_OK);
        Esperar.hasta(() -> "ok".equals(estadoPago(u, 1)));
        f = Usuario.dialogo(u.main, "tagFinalizarPedido");
        assertEquals(u.main.getString(R.string.order_pagado), texto(f));
        // Once paid, the pay button is hidden, so only the closing button is left.
        assertEquals(View.GONE, vista(f, R.id.button_dialog_pedido_no).getVisibility());
    }
}
