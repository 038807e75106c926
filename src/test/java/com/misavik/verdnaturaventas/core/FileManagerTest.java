/*
 * Round-trips an Order through FileManager's file in the app's private storage and checks that
 * nested data survives. The order holds a client with consignees, a date and a row with an article
 * tag map and a tariff. After the file is deleted, and again after it is replaced by truncated
 * JSON, reading it back must give null rather than throw.
 */
package com.misavik.verdnaturaventas.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.OrderRow;
import com.misavik.verdnaturaventas.model.Tarifa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    /** An order with its client, consignees, date and rows survives the file; a missing or broken file gives null. */
    @Test
    public void pedidoGuardadoSeRecupera() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        Order order = new Order();
        order.setCliente(gson.fromJson("{\"Id_Cliente\":7,\"Cliente\":\"Ana\",\"Consignatarios\":"
                + "[{\"Id_Consigna\":3,\"Consignatario\":\"Tienda\"}]}", ClienteVentas.class));
        // The month is zero-based, so 4 is May and the date reads back as 2027-05-20.
        order.getCalendario().setFecha(2027, 4, 20);
        OrderRow row = new OrderRow();
        // The article's tags are a nested map, checked after reading by key "Color".
        row.setArticulo(gson.fromJson("{\"Id_Article\":11,\"Article\":\"Rosa\",\"tags\":{\"Color\":\"Rojo\"}}", ArticuloVentasTags.class));
        row.setTarifa(gson.fromJson("{\"Id_Article\":11,\"price\":1.25}", Tarifa.class));
        row.setAmount(4);
        order.getRows().add(row);

        FileManager.guardarFichero("pedido.txt", order, context);
        Order leido = (Order) FileManager.recuperarFichero("pedido.txt", Order.class, context);

        assertEquals("Ana", leido.getCliente().getCliente());
        assertEquals("Tienda", leido.getCliente().getConsignatarios().get(0).getConsignatario());
        assertEquals("2027-05-20", leido.getCalendario().getFormatFecha());
        OrderRow fila = leido.getRows().get(0);
        assertEquals(4, fila.getAmount());
        assertEquals("Rojo", fila.getArticulo().getTags().get("Color"));
        assertEquals(1.25, fila.getTarifa().getPrice(), 0);

        // A missing file reads as null instead of raising an error.
        FileManager.borrarFichero("pedido.txt", context);
        assertNull(FileManager.recuperarFichero("pedido.txt", Order.class, context));
        // Writes a cut-off JSON array under the same name, so the read below fails to parse; that
        // also has to give null.
        try (OutputStream out = context.openFileOutput("pedido.txt", Context.MODE_PRIVATE)) {
            out.write("{\"rows\":[".getBytes());
        }
        assertNull(FileManager.recuperarFichero("pedido.txt", Order.class, context));
    }
}
