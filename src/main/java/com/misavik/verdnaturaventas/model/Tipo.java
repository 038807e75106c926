/*
 * Describes one article type by its id and name, together with the family (reino) it belongs to.
 * All three fields have setters, and Parcelable support lets the type be passed between screens.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Article type within a family (reino).
 */
public class Tipo implements Parcelable {

    private int Id_Tipo;
    private String Tipo = "";
    private int Reino;

    public Tipo() {
    }

    /**
     * Reads int, string, int in the same order writeToParcel writes them, so the two methods must
     * be kept in step.
     */
    protected Tipo(Parcel in) {
        Id_Tipo = in.readInt();
        Tipo = in.readString();
        Reino = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id_Tipo);
        dest.writeString(Tipo);
        dest.writeInt(Reino);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by its name to rebuild Tipo objects and arrays.
     */
    public static final Creator<Tipo> CREATOR = new Creator<Tipo>() {
        @Override
        public Tipo createFromParcel(Parcel in) {
            return new Tipo(in);
        }

        @Override
        public Tipo[] newArray(int size) {
            return new Tipo[size];
        }
    };

    public int getId_Tipo() {
        return Id_Tipo;
    }

    public void setId_Tipo(int id_tipo) {
        this.Id_Tipo = id_tipo;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        this.Tipo = tipo;
    }

    public int getReino() {
        return Reino;
    }

    public void setReino(int reino) {
        this.Reino = reino;
    }
}
