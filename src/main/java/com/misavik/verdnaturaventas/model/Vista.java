/*
 * Holds a delivery method's id and name and can be parceled. The id has no setter, so it stays 0
 * unless it is filled outside this class's methods.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery method that groups agencies.
 */
public class Vista implements Parcelable {

    private int Vista_id;
    private String Vista = "";

    public Vista() {
    }

    /**
     * Reads the id and then the name, matching writeToParcel. Swapping the order on one side only
     * would misread both values.
     */
    protected Vista(Parcel in) {
        Vista_id = in.readInt();
        Vista = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Vista_id);
        dest.writeString(Vista);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Vista> CREATOR = new Creator<Vista>() {
        @Override
        public Vista createFromParcel(Parcel in) {
            return new Vista(in);
        }

        @Override
        public Vista[] newArray(int size) {
            return new Vista[size];
        }
    };

    public int getVista_id() {
        return Vista_id;
    }

    public String getVista() {
        return Vista;
    }

    public void setVista(String vista) {
        this.Vista = vista;
    }
}
