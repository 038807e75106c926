/*
 * Links an article to the tariff chosen for it and an amount. amount_old holds an earlier amount
 * alongside the current one.
 */
package com.misavik.verdnaturaventas.model;

/**
 * One order line: an article, the chosen tariff and the amount (with the previous amount for rollback).
 */
public class OrderRow {

    private ArticuloVentasTags articulo;
    private Tarifa tarifa;
    private int amount;
    /**
     * Not updated by setAmount, so callers must copy the old value before changing amount if they
     * want to restore it.
     */
    private int amount_old;

    public ArticuloVentasTags getArticulo() {
        return articulo;
    }

    public void setArticulo(ArticuloVentasTags articulo) {
        this.articulo = articulo;
    }

    public Tarifa getTarifa() {
        return tarifa;
    }

    public void setTarifa(Tarifa tarifa) {
        this.tarifa = tarifa;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount_old() {
        return amount_old;
    }

    public void setAmount_old(int amount_old) {
        this.amount_old = amount_old;
    }
}
