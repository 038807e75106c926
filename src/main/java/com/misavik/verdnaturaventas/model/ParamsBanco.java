/*
 * Carries the values needed to post a payment form to a bank page: the target address, a signature
 * version string, the encoded parameters, their signature and the order number. Only Url has a
 * setter. The other fields keep their defaults unless they are filled outside this class's
 * methods. The object can be parceled to another screen.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment form data for the bank page: address, signature version, encoded parameters, signature and order number.
 */
public class ParamsBanco implements Parcelable {

    private String Url = "";
    private String DSSignature = "";
    private String EncodedParams = "";
    private String Signature = "";
    /**
     * An int, so an order number outside the int range cannot be held.
     */
    private int DSOrder;

    public ParamsBanco() {
    }

    /**
     * Reads four strings and then an int, in the same order writeToParcel uses, so the two methods
     * must change together.
     */
    protected ParamsBanco(Parcel in) {
        Url = in.readString();
        DSSignature = in.readString();
        EncodedParams = in.readString();
        Signature = in.readString();
        DSOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeString(DSSignature);
        dest.writeString(EncodedParams);
        dest.writeString(Signature);
        dest.writeInt(DSOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParamsBanco> CREATOR = new Creator<ParamsBanco>() {
        @Override
        public ParamsBanco createFromParcel(Parcel in) {
            return new ParamsBanco(in);
        }

        @Override
        public ParamsBanco[] newArray(int size) {
            return new ParamsBanco[size];
        }
    };

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getDSSignature() {
        return DSSignature;
    }

    public String getEncodedParams() {
        return EncodedParams;
    }

    public String getSignature() {
        return Signature;
    }

    public int getDSOrder() {
        return DSOrder;
    }

}
