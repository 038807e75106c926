/*
 * Bundles what a purchase line needs (quantity, free-text specifications, the chosen rate, the
 * article, price, price per kilo, grouping, item count and warehouse name) and passes it between
 * Android components as a Parcel. The rate and the article are nested Parcelables, written with
 * their class names and rebuilt with their own class loaders. The whole article, with its nested
 * lists, therefore travels inside each purchase.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DatosCompra implements Parcelable {

    private int Cantidad;
    private String Especificaciones="";
    /**
     * The field shares its name with the type Tarifa, so the getter, the setter and the
     * readParcelable call spell the type out with its package.
     */
    private Tarifa Tarifa;
    private String Warehouse="";
    private ArticuloVentasTags articulo;
    private double Precio;
    private double priceKg;
    private int grouping;
    private int items;

    /**
     * Builds a purchase field by field: numbers start at 0, the rate and article at null, and the
     * two strings at empty.
     */
    public DatosCompra() {
    }

    /**
     * Reads in exactly writeToParcel's order, including Warehouse last even though it is declared
     * earlier; readParcelable returns null where null was written.
     */
    protected DatosCompra(Parcel in) {
        Cantidad = in.readInt();
        Especificaciones = in.readString();
        Tarifa = in.readParcelable(com.misavik.verdnaturaventas.model.Tarifa.class.getClassLoader());
        articulo = in.readParcelable(ArticuloVentasTags.class.getClassLoader());
        Precio = in.readDouble();
        priceKg = in.readDouble();
        grouping = in.readInt();
        items = in.readInt();
        Warehouse = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Cantidad);
        dest.writeString(Especificaciones);
        // writeParcelable writes the class name before the object's own data, and writes a null
        // marker when the field is null.
        dest.writeParcelable(Tarifa, flags);
        dest.writeParcelable(articulo, flags);
        dest.writeDouble(Precio);
        dest.writeDouble(priceKg);
        dest.writeInt(grouping);
        dest.writeInt(items);
        dest.writeString(Warehouse);
    }

    public static final Creator<DatosCompra> CREATOR = new Creator<DatosCompra>() {
        @Override
        public DatosCompra createFromParcel(Parcel in) {
            return new DatosCompra(in);
        }

        @Override
        public DatosCompra[] newArray(int size) {
            return new DatosCompra[size];
        }
    };

    public double getPriceKg() {
        return priceKg;
    }

    public void setPriceKg(double priceKg) {
        this.priceKg = priceKg;
    }

    public int getCantidad() {
        return Cantidad;
    }

    public void setCantidad(int cantidad) {
        Cantidad = cantidad;
    }

    public String getEspecificaciones() {
        return Especificaciones;
    }

    public void setEspecificaciones(String especificaciones) {
        Especificaciones = especificaciones;
    }

    public com.misavik.verdnaturaventas.model.Tarifa getTarifa() {
        return Tarifa;
    }

    public void setTarifa(com.misavik.verdnaturaventas.model.Tarifa tarifa) {
        Tarifa = tarifa;
    }

    public ArticuloVentasTags getArticulo() {
        return articulo;
    }

    public void setArticulo(ArticuloVentasTags articulo) {
        this.articulo = articulo;
    }

    public double getPrecio() {
        return Precio;
    }

    public void setPrecio(double precio) {
        Precio = precio;
    }

    public int getGrouping() {
        return grouping;
    }

    public void setGrouping(int grouping) {
        this.grouping = grouping;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
