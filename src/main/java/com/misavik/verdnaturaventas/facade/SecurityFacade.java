/*
 * Sends the user and password as a JSON object to the server's Login method through VentasFacade;
 * a normal return means the login was accepted.
 */
package com.misavik.verdnaturaventas.facade;

import com.google.gson.JsonObject;

/**
 * Authentication against the sales server.
 */
public class SecurityFacade {

    private static SecurityFacade instance;

    public static SecurityFacade getInstance() {
        // Created on first use and shared afterwards.
        if (instance == null) instance = new SecurityFacade();
        return instance;
    }

    /**
     * Throws FacadeException with the server's text when the user or password is refused.
     */
    public void Login(String user, String pass) {
        JsonObject datos = new JsonObject();
        datos.addProperty("user", user);
        datos.addProperty("pass", pass);
        VentasFacade.getInstance().llamar("Login", datos, null);
    }
}
