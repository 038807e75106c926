/*
 * Holds one shipment line: movement id, description, price, amount, photo path, a string map of
 * tags, a checked flag and a counting date. All eight fields are parceled, so the checked state
 * survives being passed between screens. The tags and the flag are set from outside, and nothing
 * here computes them.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * One line of a shipment; the user marks it as checked (ok).
 */
public class TicketRecepcionLineasTags implements Parcelable {

    private int Id_Movimiento;
    private String Concepte = "";
    private double Preu;
    private int Cantidad;
    private String foto = "";
    /**
     * Not null by default. It is filled either by setTags or by readMap when unparceling.
     */
    private Map<String, String> tags = new HashMap<>();
    private boolean ok;
    private String fechaContar = "";

    public TicketRecepcionLineasTags() {
    }

    protected TicketRecepcionLineasTags(Parcel in) {
        Id_Movimiento = in.readInt();
        Concepte = in.readString();
        Preu = in.readDouble();
        Cantidad = in.readInt();
        foto = in.readString();
        // readMap fills the existing map instead of replacing it, so the map created by the field
        // initializer is reused. Keys and values come back as the strings that writeMap wrote.
        in.readMap(tags, String.class.getClassLoader());
        // The flag travels as a single byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        ok = in.readByte() != 0;
        fechaContar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id_Movimiento);
        dest.writeString(Concepte);
        dest.writeDouble(Preu);
        dest.writeInt(Cantidad);
        dest.writeString(foto);
        dest.writeMap(tags);
        dest.writeByte((byte) (ok ? 1 : 0));
        dest.writeString(fechaContar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketRecepcionLineasTags> CREATOR = new Creator<TicketRecepcionLineasTags>() {
        @Override
        public TicketRecepcionLineasTags createFromParcel(Parcel in) {
            return new TicketRecepcionLineasTags(in);
        }

        @Override
        public TicketRecepcionLineasTags[] newArray(int size) {
            return new TicketRecepcionLineasTags[size];
        }
    };

    public int getId_Movimiento() {
        return Id_Movimiento;
    }

    public String getConcepte() {
        return Concepte;
    }

    public double getPreu() {
        return Preu;
    }

    public int getCantidad() {
        return Cantidad;
    }

    public void setCantidad(int cantidad) {
        this.Cantidad = cantidad;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto_) {
        this.foto = foto_;
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public void setTags(Map<String, String> tags_) {
        // Replaces the map rather than copying into it, so later changes to the caller's map also
        // show up here.
        this.tags = tags_;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok_) {
        this.ok = ok_;
    }

    public void setFechaContar(String fechacontar) {
        this.fechaContar = fechacontar;
    }
}
