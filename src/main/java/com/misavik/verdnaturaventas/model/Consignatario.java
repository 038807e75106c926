/*
 * Plain holder for one delivery address. Id_Consigna and Predeterminada have no setters, so they
 * keep their default of 0 unless they are filled by means other than this class's methods.
 */
package com.misavik.verdnaturaventas.model;

/**
 * A customer's delivery address (consignee); Predeterminada != 0 marks the default one.
 */
public class Consignatario {

    private int Id_Consigna;
    private String Consignatario = "";
    private String Domicilio = "";
    /**
     * Stored as an int rather than a boolean, so any nonzero value means default.
     */
    private int Predeterminada;

    public int getId_Consigna() {
        return Id_Consigna;
    }

    public String getConsignatario() {
        return Consignatario;
    }

    public void setConsignatario(String consignatario) {
        this.Consignatario = consignatario;
    }

    public String getDomicilio() {
        return Domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.Domicilio = domicilio;
    }

    public int getPredeterminada() {
        return Predeterminada;
    }

}
