/*
 * Read-only summary of a pending order that can be passed through a Parcel, for example inside a
 * Bundle. Only the id and the date have setters.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Summary of one pending order: id, address, date and agency.
 */
public class OrderResumen implements Parcelable {

    private int Id;
    private String Address = "";
    private String Fecha = "";
    private String Agency = "";

    public OrderResumen() {
    }

    /**
     * The order here must match writeToParcel: one int, then three strings. readString returns
     * null when a null was written, so after parceling the fields may no longer hold their
     * empty-string defaults.
     */
    protected OrderResumen(Parcel in) {
        Id = in.readInt();
        Address = in.readString();
        Fecha = in.readString();
        Agency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Address);
        dest.writeString(Fecha);
        dest.writeString(Agency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. Android looks up this exact static field to recreate the object.
     */
    public static final Creator<OrderResumen> CREATOR = new Creator<OrderResumen>() {
        @Override
        public OrderResumen createFromParcel(Parcel in) {
            return new OrderResumen(in);
        }

        @Override
        public OrderResumen[] newArray(int size) {
            return new OrderResumen[size];
        }
    };

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getAddress() {
        return Address;
    }

    public String getFecha() {
        return Fecha;
    }

    public void setFecha(String fecha) {
        this.Fecha = fecha;
    }

    public String getAgency() {
        return Agency;
    }

}
