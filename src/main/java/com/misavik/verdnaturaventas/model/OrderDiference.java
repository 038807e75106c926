/*
 * Records, for one article, the new and old price and the new and old amount, together with two
 * flags that say whether each change should be written out. All fields default to zero, false or
 * an empty name, so an unset pair reads as no change and an unset flag as nothing to write.
 */
package com.misavik.verdnaturaventas.model;

/**
 * A price or amount change of one article after repricing.
 */
public class OrderDiference {

    private String articulo = "";
    private double price;
    private double oldPrice;
    /**
     * The two flags are independent, so an entry may report a price change, an amount change, both
     * or neither.
     */
    private boolean escribirPrecio;
    private int cantidad;
    private int oldCantidad;
    private boolean escribirDisponible;

    public String getArticulo() {
        return articulo;
    }

    public void setArticulo(String articulo) {
        this.articulo = articulo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public boolean isEscribirPrecio() {
        return escribirPrecio;
    }

    public void setEscribirPrecio(boolean escribirPrecio) {
        this.escribirPrecio = escribirPrecio;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getOldCantidad() {
        return oldCantidad;
    }

    public void setOldCantidad(int oldCantidad) {
        this.oldCantidad = oldCantidad;
    }

    public boolean isEscribirDisponible() {
        return escribirDisponible;
    }

    public void setEscribirDisponible(boolean escribirDisponible) {
        this.escribirDisponible = escribirDisponible;
    }
}
