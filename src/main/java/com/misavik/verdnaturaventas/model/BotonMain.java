/*
 * Fixed once built, since there are no setters: a label, a drawable resource id for the icon and
 * the family (reino) number.
 */
package com.misavik.verdnaturaventas.model;

/**
 * A family button: name, icon (drawable id) and family (reino).
 */
public class BotonMain {

    private String Nombre = "";
    private int Imagen;
    private int Reino;

    public BotonMain(String nombre, int imagen, int reino) {
        Nombre = nombre;
        Imagen = imagen;
        Reino = reino;
    }

    public String getNombre() {
        return Nombre;
    }

    public int getImagen() {
        return Imagen;
    }

    public int getReino() {
        return Reino;
    }

}
