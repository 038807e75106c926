/*
 * Carries no data. It implements Parcelable only so it can be written to and read from a Parcel,
 * and both directions move nothing.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price component of a tariff (Tarifa.Components); no member of it is read by the app.
 */
public class Component implements Parcelable {

    public Component() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. If fields are added, both
     * methods must change together and in the same order.
     */
    protected Component(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Component> CREATOR = new Creator<Component>() {
        @Override
        public Component createFromParcel(Parcel in) {
            return new Component(in);
        }

        @Override
        public Component[] newArray(int size) {
            return new Component[size];
        }
    };
}
