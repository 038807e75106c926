/*
 * Bundles the values needed to open an article listing: family number, title, date string,
 * consignee and agency ids, and a search string. It implements Parcelable so it can travel in a
 * Bundle between screens. Every field has a getter and a setter, and nothing is checked or derived
 * here.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters to browse a family or a search: family, title, date, consignee, agency and text.
 */
public class ParametrosReino implements Parcelable {

    private int Reino;
    private String Nombre = "";
    private String Fecha = "";
    /**
     * Consignatario and Agencia are ids rather than objects, so only the numbers survive
     * parceling.
     */
    private int Consignatario;
    private int Agencia;
    /**
     * Defaults to empty. Nothing here links it to Reino, so a caller can fill either one or both.
     */
    private String Cadena = "";

    public ParametrosReino() {
    }

    /**
     * Reads in the same order as writeToParcel: int, two strings, two ints, string. Swapping two
     * fields of the same type on one side only would silently exchange their values instead of
     * failing.
     */
    protected ParametrosReino(Parcel in) {
        Reino = in.readInt();
        Nombre = in.readString();
        Fecha = in.readString();
        Consignatario = in.readInt();
        Agencia = in.readInt();
        Cadena = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Reino);
        dest.writeString(Nombre);
        dest.writeString(Fecha);
        dest.writeInt(Consignatario);
        dest.writeInt(Agencia);
        dest.writeString(Cadena);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParametrosReino> CREATOR = new Creator<ParametrosReino>() {
        @Override
        public ParametrosReino createFromParcel(Parcel in) {
            return new ParametrosReino(in);
        }

        @Override
        public ParametrosReino[] newArray(int size) {
            return new ParametrosReino[size];
        }
    };

    public int getReino() {
        return Reino;
    }

    public void setReino(int reino) {
        this.Reino = reino;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        this.Nombre = nombre;
    }

    public String getFecha() {
        return Fecha;
    }

    public void setFecha(String fecha) {
        this.Fecha = fecha;
    }

    public int getConsignatario() {
        return Consignatario;
    }

    public void setConsignatario(int consignatario) {
        this.Consignatario = consignatario;
    }

    public int getAgencia() {
        return Agencia;
    }

    public void setAgencia(int agencia) {
        this.Agencia = agencia;
    }

    public String getCadena() {
        return Cadena;
    }

    public void setCadena(String cadena) {
        this.Cadena = cadena;
    }
}
