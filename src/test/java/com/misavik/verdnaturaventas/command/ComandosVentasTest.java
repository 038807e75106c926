/*
 * Runs the backend commands one by one inside a Main activity against the stub, without driving
 * the UI. ejecutar sets a finish flag, hands the command to main.execute and waits for the flag,
 * so results are read only after the command is done. pedidoConRosas builds a Monday order through
 * ControllerPedido from the client, agency and stock commands. The order tests send it with
 * CmdCrearOrder or CmdRecalcularPrecios and check both the reply and what the stub stored or
 * recorded.
 */
package com.misavik.verdnaturaventas.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.gson.JsonElement;
import com.misavik.verdnaturaventas.Esperar;
import com.misavik.verdnaturaventas.Main;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.DatosCompra;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.OrderRow;
import com.misavik.verdnaturaventas.model.Tarifa;
import com.misavik.verdnaturaventas.stub.StubServer;
import com.sollazo.baselibrary.command.CommandBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/** The backend commands, run by an activity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ComandosVentasTest {

    /**
     * Strictly the next Monday after today, fixed once when the class loads; Saturday is taken
     * later as LUNES plus five days.
     */
    private static final LocalDate LUNES = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));

    private StubServer servidor;
    private Main main;

    @Before
    public void setUp() {
        servidor = StubServer.start(8765);
        // Built without the launcher intent; only its execute is used here, not its screens.
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private <T extends CommandBase> T ejecutar(T comando) {
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] fin = {false};
        comando.setOnFinished(c -> fin[0] = true);
        main.execute(comando);
        // A failing command never calls onFinished (see CommandBaseTest), so for such a command
        // this wait condition never becomes true.
        Esperar.hasta(() -> fin[0]);
        return comando;
    }

    /** A wrong password shows the command's error dialog; the right one gives the client. */
    @Test
    public void loginRechazadoYAceptado() {
        // The failing login is run without ejecutar for that reason; the test waits for the error
        // dialog instead.
        main.execute(new CmdLogin("rosas", "mal"));
        Esperar.hasta(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.error_login), shadowOf(aviso).getMessage().toString());

        ClienteVentas cliente = ejecutar(new CmdLogin("rosas", "rosas1")).obtenerCliente();
        assertEquals(1001, cliente.getId_Cliente());
        // The stub's client 1001 has two consignees.
        assertEquals(2, cliente.getConsignatarios().size());
    }

    /** The article search keeps only the articles whose name holds the text. */
    @Test
    public void busquedaFiltraPorTexto() {
        List<String> nombres = new ArrayList<>();
        // "rosa" matches "Rosa roja…" and "Clavel rosa", and "vendela" matches "Vendela", so
        // matching ignores case; the results keep the stub's order.
        for (ArticuloVentasTags a : ejecutar(new CmdBuscarArticulos("rosa", LUNES.toString(), 11, 1)).getArticulos()) {
            nombres.add(a.getArticle());
        }
        assertEquals(List.of("Rosa roja Freedom 60 cm", "Rosa blanca Vendela 50 cm", "Clavel rosa"), nombres);
        assertEquals(1, ejecutar(new CmdBuscarArticulos("vendela", LUNES.toString(), 11, 1)).getArticulos().size());
    }

    /** An order for Monday with 20 roses at the first tariff, through ControllerPedido. */
    private ControllerPedido pedidoConRosas() {
        ClienteVentas cliente = ejecutar(new CmdObtenerClienteById(1001)).obtenerCliente();
        ControllerPedido pedido = new ControllerPedido(main);
        pedido.setCliente(cliente);
        pedido.setAgencia(ejecutar(new CmdObtenerAgencias(11, LUNES.toString())).getAgencias().get(0));
        // Zero-based month, as cambiarFecha expects.
        pedido.cambiarFecha(LUNES.getYear(), LUNES.getMonthValue() - 1, LUNES.getDayOfMonth());
        ArticuloVentasTags rosa = ejecutar(new CmdObtenerStock(LUNES.toString(), 11, 1, 1, "freedom")).getArticulos().get(0);
        pedido.comprar(compra(rosa, rosa.getTarifas().get(0), 20));
        return pedido;
    }

    private static DatosCompra compra(ArticuloVentasTags articulo, Tarifa tarifa, int cantidad) {
        DatosCompra dato = new DatosCompra();
        dato.setArticulo(articulo);
        dato.setTarifa(tarifa);
        dato.setCantidad(cantidad);
        return dato;
    }

    /** Sending the order again keeps its id, merges the same article and tariff, drops rows at 0. */
    @Test
    public void crearYActualizarPedido() {
        ControllerPedido pedido = pedidoConRosas();
        Order creado = ejecutar(new CmdCrearOrder(pedido, "serie")).getOrder();
        // A zero id would mean the backend did not assign one to the new order.
        assertNotEquals(0, creado.getId());
        // Putting the returned order back means the next send carries its id, so the backend
        // updates it instead of creating another one.
        pedido.setOrder(creado);

        OrderRow fila = creado.getRows().get(0);
        ArticuloVentasTags clavel = ejecutar(new CmdObtenerStock(LUNES.toString(), 11, 1, 2, "")).getArticulos().get(0);
        // Same article and same first tariff as the existing row, so the 30 are merged into it: 20
        // + 30 = 50.
        pedido.comprar(compra(fila.getArticulo(), ejecutar(new CmdObtenerStock(LUNES.toString(), 11, 1, 1, "freedom"))
                .getArticulos().get(0).getTarifas().get(0), 30));
        // A zero-quantity carnation row is still kept on the client, which is why there are two
        // rows here but only one after the send.
        pedido.comprar(compra(clavel, clavel.getTarifas().get(0), 0));
        assertEquals(2, pedido.getOrder().getRows().size());

        Order actualizado = ejecutar(new CmdCrearOrder(pedido, "serie")).getOrder();
        assertEquals(creado.getId(), actualizado.getId());
        assertEquals(1, actualizado.getRows().size());
        assertEquals(50, actualizado.getRows().get(0).getAmount());
        // Exactly one stored order with this id shows the second send replaced it rather than
        // adding a copy.
        int guardados = 0;
        for (JsonElement o : servidor.datos().getAsJsonArray("pedidos")) {
            if (o.getAsJsonObject().get("id").getAsInt() == creado.getId()) guardados++;
        }
        assertEquals(1, guardados);
    }

    /** Moving the order to Saturday reprices the row at Saturday's tariff and lowers it to the stock. */
    @Test
    public void recalcularCambiaPrecioYCantidad() {
        ControllerPedido pedido = pedidoConRosas();
        // 600 is more than the 500 the stub has in stock for Saturday; the first tariff is 0.85 on
        // Monday.
        pedido.getOrder().getRows().get(0).setAmount(600);
        assertEquals(0.85, pedido.getOrder().getRows().get(0).getTarifa().getPrice(), 0.001);
        LocalDate sabado = LUNES.plusDays(5);
        pedido.cambiarFecha(sabado.getYear(), sabado.getMonthValue() - 1, sabado.getDayOfMonth());

        // Recalculation on Saturday gives the Saturday price of 1.10 and cuts the row from 600 to
        // the 500 in stock.
        OrderRow fila = ejecutar(new CmdRecalcularPrecios(pedido)).getOrder().getRows().get(0);
        assertEquals(1.10, fila.getTarifa().getPrice(), 0.001);
        assertEquals(500, fila.getAmount());
        // The order sent for recalculation already carries the new date, so the reprice comes from
        // the date and not from a separate argument.
        assertEquals(sabado.toString(),
                servidor.registros("RecalcularPrecios").get(0).getAsJsonObject("order").get("fecha").getAsString());
    }
}
