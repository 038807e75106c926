/*
 * Holds one sales article with its stock, price and category fields, a map of free-form string
 * tags, nested lists of similar and bought articles, and its rates, and lets Android copy it
 * between components as a Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order, because a Parcel carries no field names. The tag map goes last, as a
 * count followed by key/value string pairs. The two article lists hold objects of this same type,
 * so each nested article is written and rebuilt through this class's CREATOR, recursively.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticuloVentasTags implements Parcelable {

    private int Id_Article=0;
    private String Article = "";
    private String foto = "";
    private int Id_Tipo =0;
    private String Tipo="";
    private double available=0;
    private String Descripcion="";
    private double price=0;
    private int vcalc=0;
    private int Reino=0;
    private int Unidades=0;
    private String ReinoNombre = "";
    private int warehouse_id = 0;
    /**
     * Starts as an empty HashMap so readTagsParcelable has a map to fill during Parcel
     * construction; field initialisers run before the constructor body.
     */
    private Map<String,String> tags = new HashMap<>();
    /**
     * Nested articles of this same type, each parcelled in full through CREATOR.
     */
    private List<ArticuloVentasTags> ArticulosSimilares = new ArrayList<>();
    private List<ArticuloVentasTags> ArticulosComprados = new ArrayList<>();
    private List<Tarifa> tarifas = new ArrayList<>();
    private String subName = "";
    private String priceKg = "";


    /**
     * Reads values in the order writeToParcel wrote them; moving or adding a field on only one
     * side shifts every later read. A list written as null comes back null from
     * createTypedArrayList and replaces the empty default.
     */
    protected ArticuloVentasTags(Parcel in) {
        Id_Article = in.readInt();
        Article = in.readString();
        foto = in.readString();
        Id_Tipo = in.readInt();
        Tipo = in.readString();
        available = in.readDouble();
        Descripcion = in.readString();
        price = in.readDouble();
        vcalc = in.readInt();
        Reino = in.readInt();
        Unidades = in.readInt();
        ReinoNombre = in.readString();
        warehouse_id = in.readInt();
        ArticulosSimilares = in.createTypedArrayList(ArticuloVentasTags.CREATOR);
        ArticulosComprados = in.createTypedArrayList(ArticuloVentasTags.CREATOR);
        tarifas = in.createTypedArrayList(Tarifa.CREATOR);
        // Tags are read last because writeToParcel writes them last.
        readTagsParcelable(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id_Article);
        dest.writeString(Article);
        dest.writeString(foto);
        dest.writeInt(Id_Tipo);
        dest.writeString(Tipo);
        dest.writeDouble(available);
        dest.writeString(Descripcion);
        dest.writeDouble(price);
        dest.writeInt(vcalc);
        dest.writeInt(Reino);
        dest.writeInt(Unidades);
        dest.writeString(ReinoNombre);
        dest.writeInt(warehouse_id);
        dest.writeTypedList(ArticulosSimilares);
        dest.writeTypedList(ArticulosComprados);
        dest.writeTypedList(tarifas);
        writeTagsParcelable(dest);
    }

    /**
     * Reads a count and then that many key/value pairs into the existing map. A repeated key keeps
     * its last value, and calling this on a map that already has entries adds to them rather than
     * replacing them. Example: count 2 with pairs (a,1) and (b,2) yields tags {a=1, b=2}.
     */
    public void readTagsParcelable(Parcel parcel){
        int size = parcel.readInt();
        String key;
        String value;
        for(int i = 0; i < size; i++) {
            key = parcel.readString();
            value = parcel.readString();
            tags.put(key, value);
        }
    }

    /**
     * Writes the size first so the reader knows how many pairs follow; HashMap iteration order is
     * unspecified, which does no harm because the reader puts each pair back by key.
     */
    public void writeTagsParcelable(Parcel parcel){
        parcel.writeInt(tags.size());
        for (Map.Entry<String, String> entry : tags.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        parcel.writeString(key);
        parcel.writeString(value);
        }
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android and by the nested-list reads above to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<ArticuloVentasTags> CREATOR = new Creator<ArticuloVentasTags>() {
        @Override
        public ArticuloVentasTags createFromParcel(Parcel in) {
            return new ArticuloVentasTags(in);
        }

        @Override
        public ArticuloVentasTags[] newArray(int size) {
            return new ArticuloVentasTags[size];
        }
    };

    public String getPriceKg() {
        return priceKg;
    }

    public void setPriceKg(String priceKg) {
        this.priceKg = priceKg;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }


    public int getId_Article() {
        return Id_Article;
    }

    public void setId_Article(int id_Article) {
        this.Id_Article = id_Article;
    }

    public String getArticle() {
        return Article;
    }

    public void setArticle(String article) {
        this.Article = article;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public int getId_Tipo() {
        return Id_Tipo;
    }

    public void setId_Tipo(int id_Tipo) {
        this.Id_Tipo = id_Tipo;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getVcalc() {
        return vcalc;
    }

    public void setVcalc(int vcalc) {
        this.vcalc = vcalc;
    }

    public int getReino() {
        return Reino;
    }

    public void setReino(int reino) {
        this.Reino = reino;
    }

    public List<ArticuloVentasTags> getArticulosSimilares() {
        return ArticulosSimilares;
    }

    public void setArticulosSimilares(List<ArticuloVentasTags> articulosSimilares) {
        ArticulosSimilares = articulosSimilares;
    }

    public List<Tarifa> getTarifas() {
        return tarifas;
    }

    public void setTarifas(List<Tarifa> tarifas) {
        this.tarifas = tarifas;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }

    public String getReinoNombre() {
        return ReinoNombre;
    }

    public void setReinoNombre(String reinoNombre) {
        ReinoNombre = reinoNombre;
    }

    public List<ArticuloVentasTags> getArticulosComprados() {
        return ArticulosComprados;
    }

    public void setArticulosComprados(List<ArticuloVentasTags> articulosComprados) {
        ArticulosComprados = articulosComprados;
    }

    public int getUnidades() {
        return Unidades;
    }

    public void setUnidades(int unidades) {
        this.Unidades = unidades;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    /**
     * Returns the live map, not a copy, so a caller that changes it changes this article's tags.
     */
    public Map<String,String> getTags() {
        return tags;
    }

    public void setTags(Map<String,String> tags) {
        this.tags = tags;
    }
}
