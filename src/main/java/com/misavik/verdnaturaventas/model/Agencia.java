/*
 * Holds one agency with its id, name and the delivery method (Vista) it belongs to, and lets
 * Android pass it between components as a Parcel.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carrier or agency that serves a delivery method (Vista).
 */
public class Agencia implements Parcelable {

    private int Id_Agencia;
    private String Agencia = "";
    private int Vista;

    public Agencia() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (int, string, int). Changing
     * one side without the other shifts every later value.
     */
    protected Agencia(Parcel in) {
        Id_Agencia = in.readInt();
        Agencia = in.readString();
        Vista = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id_Agencia);
        dest.writeString(Agencia);
        dest.writeInt(Vista);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this field to rebuild instances, so it must be public, static and named CREATOR.
     */
    public static final Creator<Agencia> CREATOR = new Creator<Agencia>() {
        @Override
        public Agencia createFromParcel(Parcel in) {
            return new Agencia(in);
        }

        @Override
        public Agencia[] newArray(int size) {
            return new Agencia[size];
        }
    };

    public int getId_Agencia() {
        return Id_Agencia;
    }

    public String getAgencia() {
        return Agencia;
    }

    public void setAgencia(String agencia) {
        this.Agencia = agencia;
    }

    public int getVista() {
        return Vista;
    }

    public void setVista(int vista) {
        this.Vista = vista;
    }
}
