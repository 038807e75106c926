/*
 * A mutable row with no constructor arguments, so every field is null until set. DialogBuscar
 * shows nombre and hides the image when url is null; value travels untyped with the clicked row.
 */
package com.sollazo.baselibrary.model;

/**
 * Una fila del dialogo de busqueda: nombre, url de la imagen y objeto asociado.
 */
public class ResultadoBusqueda {
    private String nombre;
    private String url;
    private Object value;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
