/*
 * Describes one rate for an article (rate and grouping numbers, warehouse id and name, item count,
 * price, price per kilo and a list of components) and is parcelled so it can travel inside
 * articles and purchases. Its only constructor reads from a Parcel, and writeToParcel writes the
 * same fields in the same order, with the component list last.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Tarifa implements Parcelable {

    private int Id_Article;
    private int rate;
    private int grouping;
    private int warehouse_id;
    private String warehouse;
    private int items;
    private double price;
    private double priceKg;
    /**
     * No initialiser; it holds whatever createTypedArrayList returned, which is null if a null
     * list was written.
     */
    private List<Component> Components;

    public double getPriceKg() {
        return priceKg;
    }

    public void setPriceKg(double priceKg) {
        this.priceKg = priceKg;
    }

    /**
     * The order must mirror writeToParcel exactly; components are rebuilt one by one with
     * Component.CREATOR.
     */
    protected Tarifa(Parcel in) {
        Id_Article = in.readInt();
        rate = in.readInt();
        grouping = in.readInt();
        warehouse_id = in.readInt();
        warehouse = in.readString();
        items = in.readInt();
        price = in.readDouble();
        priceKg = in.readDouble();
        Components = in.createTypedArrayList(Component.CREATOR);
    }

    public int getId_Article() {
        return Id_Article;
    }

    public void setId_Article(int id_Article) {
        this.Id_Article = id_Article;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getGrouping() {
        return grouping;
    }

    public void setGrouping(int grouping) {
        this.grouping = grouping;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    /**
     * Returns the list itself, which may be null.
     */
    public List<Component> getComponents() {
        return Components;
    }

    public void setComponents(List<Component> components) {
        Components = components;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * writeTypedList writes a null marker for a null list, and createTypedArrayList turns that
     * marker back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id_Article);
        dest.writeInt(rate);
        dest.writeInt(grouping);
        dest.writeInt(warehouse_id);
        dest.writeString(warehouse);
        dest.writeInt(items);
        dest.writeDouble(price);
        dest.writeDouble(priceKg);
        dest.writeTypedList(Components);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also used by ArticuloVentasTags to rebuild its rate list.
     */
    public static final Creator<Tarifa> CREATOR = new Creator<Tarifa>() {
        @Override
        public Tarifa createFromParcel(Parcel in) {
            return new Tarifa(in);
        }

        @Override
        public Tarifa[] newArray(int size) {
            return new Tarifa[size];
        }
    };
}
