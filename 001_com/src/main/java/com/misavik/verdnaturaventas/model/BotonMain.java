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

    public void setNombre(String nombre) {
        this.Nombre = nombre;
    }

    public int getImagen() {
        return Imagen;
    }

    public void setImagen(int imagen) {
        this.Imagen = imagen;
    }

    public int getReino() {
        return Reino;
    }

    public void setReino(int reino) {
        this.Reino = reino;
    }
}
