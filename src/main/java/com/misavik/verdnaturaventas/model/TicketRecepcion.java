/*
 * Describes one received shipment: date, agency, alias, consignee, total and its list of lines. It
 * can be passed through a Parcel together with those lines. Only the date and the agency have
 * setters, and the other fields keep their defaults unless filled elsewhere. getLineas returns the
 * live list, so edits to lines, such as marking them ok, stay on this object.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shipment the customer receives, with its lines.
 */
public class TicketRecepcion implements Parcelable {

    private String Fecha = "";
    private String Agencia = "";
    private String Alias = "";
    private String Consigna = "";
    private double Total;
    private List<TicketRecepcionLineasTags> Lineas = new ArrayList<>();

    public TicketRecepcion() {
    }

    /**
     * Each line is rebuilt through the line type's CREATOR, so every line is a new object after
     * unparceling. createTypedArrayList returns null if a null list was written.
     */
    protected TicketRecepcion(Parcel in) {
        Fecha = in.readString();
        Agencia = in.readString();
        Alias = in.readString();
        Consigna = in.readString();
        Total = in.readDouble();
        Lineas = in.createTypedArrayList(TicketRecepcionLineasTags.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Fecha);
        dest.writeString(Agencia);
        dest.writeString(Alias);
        dest.writeString(Consigna);
        dest.writeDouble(Total);
        // The lines are written after the scalar fields, so the constructor must also read them
        // last.
        dest.writeTypedList(Lineas);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketRecepcion> CREATOR = new Creator<TicketRecepcion>() {
        @Override
        public TicketRecepcion createFromParcel(Parcel in) {
            return new TicketRecepcion(in);
        }

        @Override
        public TicketRecepcion[] newArray(int size) {
            return new TicketRecepcion[size];
        }
    };

    public String getFecha() {
        return Fecha;
    }

    public void setFecha(String fecha) {
        this.Fecha = fecha;
    }

    public String getAgencia() {
        return Agencia;
    }

    public void setAgencia(String agencia) {
        this.Agencia = agencia;
    }

    public String getAlias() {
        return Alias;
    }

    public String getConsigna() {
        return Consigna;
    }

    public double getTotal() {
        return Total;
    }

    public List<TicketRecepcionLineasTags> getLineas() {
        return Lineas;
    }

}
