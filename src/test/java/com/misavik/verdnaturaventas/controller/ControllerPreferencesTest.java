/*
 * Checks that ControllerPreferences keeps the logged-in client, the login flag and the default
 * consignee in shared storage rather than in the object. One instance writes the data, a second
 * new instance reads it back, and logging out through the second is then seen by the first.
 */
package com.misavik.verdnaturaventas.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.misavik.verdnaturaventas.model.ClienteVentas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControllerPreferencesTest {

    /** The stored client keeps its consignees across instances; logging out clears client, flags and default consignee. */
    @Test
    public void clienteGuardadoYBorrado() {
        ControllerPreferences preferences = new ControllerPreferences();
        // The client is built from JSON with Gson, as the backend sends it, so the consignee list
        // goes through the same mapping as real data.
        preferences.guardarCliente(new Gson().fromJson("{\"Id_Cliente\":7,\"Cliente\":\"Ana\",\"Consignatarios\":"
                + "[{\"Id_Consigna\":3,\"Consignatario\":\"Tienda\"}]}", ClienteVentas.class));
        preferences.loguearUsuario();
        preferences.setConsignatarioDefecto(3);

        // A separate instance can only see these values if they were persisted.
        ControllerPreferences otra = new ControllerPreferences();
        assertEquals("Tienda", otra.recuperarCliente().getConsignatarios().get(0).getConsignatario());
        assertTrue(otra.usuarioLogueado());
        assertEquals(3, otra.getconsignatarioDefecto());

        // Clearing through one instance and checking through the other shows logout removes the
        // stored data; the default consignee reads back as 0.
        otra.borrarUsuario();
        assertNull(preferences.recuperarCliente());
        assertFalse(preferences.usuarioLogueado());
        assertEquals(0, preferences.getconsignatarioDefecto());
    }
}
