/*
 * Wraps one private SharedPreferences file holding the logged-in client and a few flags. Every
 * getter falls back to a default when its key was never written. Every setter writes through
 * apply(), so the value can be read at once and is saved to disk in the background. ClienteVentas
 * is stored as a single Gson JSON string.
 */
package com.misavik.verdnaturaventas.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.model.ClienteVentas;

/**
 * Preferencias del usuario: el cliente (en JSON, con sus consignatarios), si ha iniciado sesion,
 * si el telefono esta registrado, el consignatario por defecto y si se ven los precios.
 */
public class ControllerPreferences {

    /**
     * Key names inside the preferences file; renaming one leaves the values saved under the old
     * name unread.
     */
    private static final String CLIENTE = "CLIENTE";
    private static final String LOGUEADO = "LOGUEADO";
    private static final String TELEFONO = "TELEFONO";
    private static final String CONSIGNATARIO = "CONSIGNATARIO";
    private static final String VER_PRECIOS = "VER_PRECIOS";

    private SharedPreferences prefs;

    public ControllerPreferences() {
        prefs = MyApplication.getContext().getSharedPreferences("preferencias", Context.MODE_PRIVATE);
    }

    /**
     * Devuelve null si no hay cliente guardado.
     */
    public ClienteVentas recuperarCliente() {
        String json = prefs.getString(CLIENTE, null);
        // A new client object is built from the JSON on every call, so changes to the returned
        // object are not kept until guardarCliente is called.
        return json == null ? null : new Gson().fromJson(json, ClienteVentas.class);
    }

    public void guardarCliente(ClienteVentas cliente) {
        prefs.edit().putString(CLIENTE, new Gson().toJson(cliente)).apply();
    }

    public boolean usuarioLogueado() {
        return prefs.getBoolean(LOGUEADO, false);
    }

    public void loguearUsuario() {
        prefs.edit().putBoolean(LOGUEADO, true).apply();
    }

    public boolean telefonoRegistrado() {
        return prefs.getBoolean(TELEFONO, false);
    }

    public void registrarTelefono() {
        prefs.edit().putBoolean(TELEFONO, true).apply();
    }

    /**
     * 0 si no hay consignatario por defecto.
     */
    public int getconsignatarioDefecto() {
        return prefs.getInt(CONSIGNATARIO, 0);
    }

    public void setConsignatarioDefecto(int idConsignatario) {
        prefs.edit().putInt(CONSIGNATARIO, idConsignatario).apply();
    }

    public boolean verPrecios() {
        return prefs.getBoolean(VER_PRECIOS, true);
    }

    public void borrarUsuario() {
        // Removes every key, not only the client. Afterwards telefonoRegistrado is false, the
        // default consignatario is 0 and verPrecios is true.
        prefs.edit().clear().apply();
    }
}
