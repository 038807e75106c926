/*
 * Carries one customer's identity, contact data, recent ticket identifiers, consignees, type,
 * credit and risk figures and fiscal data, and lets Android pass it between components as a
 * Parcel. The Parcel constructor and writeToParcel cover the same sequence of fields in the same
 * order: id, Cliente, address, Email, Mail, Name, ticket list, type, credit and risk.
 */
package com.misavik.verdnaturaventas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClienteVentas implements Parcelable {

    /**
     * Rebuilds customers from a Parcel through the protected constructor; newArray only allocates
     * an empty array.
     */
    public static final Creator<ClienteVentas> CREATOR = new Creator<ClienteVentas>() {
        @Override
        public ClienteVentas createFromParcel(Parcel in) {
            return new ClienteVentas(in);
        }

        @Override
        public ClienteVentas[] newArray(int size) {
            return new ClienteVentas[size];
        }
    };
    private int Id_Cliente = 0;
    private String Cliente = "";
    private String Domicilio = "";
    private String Email = "";
    /**
     * Separate from Email: setEmail writes the Email string and setMail writes this int.
     */
    private int Mail = 0;
    private String Name = "";
    /**
     * No initialiser, so this stays null until it is set or read from a Parcel.
     */
    private List<String> Ultimos_Tickets;
    /**
     * No initialiser, so this stays null until setConsignatarios is called.
     */
    private List<Consignatario> Consignatarios;
    private String Tipo = "";

    /**
     * A plain flag with no logic attached in this class; only setModificado changes it.
     */
    private boolean modificado = false;

    private double Credito = 0.0;
    private double Riesgo = 0.0;
    // Datos fiscales
    private String razonSocial = "";
    private String poblacion = "";
    private String codPostal = "";
    private String province_id = "";

    /**
     * Must read in the order writeToParcel writes; a Parcel has no field names, so a mismatch
     * quietly puts values into the wrong fields. createStringArrayList returns null when a null
     * list was written.
     */
    protected ClienteVentas(Parcel in) {
        this.Id_Cliente = in.readInt();
        this.Cliente = in.readString();
        this.Domicilio = in.readString();
        this.Email = in.readString();
        this.Mail = in.readInt();
        this.Name = in.readString();
        this.Ultimos_Tickets = in.createStringArrayList();
        this.Tipo = in.readString();
        this.Credito = in.readDouble();
        this.Riesgo = in.readDouble();
    }

    public int getId_Cliente() {
        return Id_Cliente;
    }

    public void setId_Cliente(int id_Cliente) {
        this.Id_Cliente = id_Cliente;
    }

    public String getCliente() {
        return Cliente;
    }

    public void setCliente(String cliente) {
        this.Cliente = cliente;
    }

    public String getDomicilio() {
        return Domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.Domicilio = domicilio;
    }

    /**
     * Returns the list itself, so changes made by the caller reach this customer.
     */
    public List<String> getUltimos_Tickets() {
        return Ultimos_Tickets;
    }

    public void setUltimos_Tickets(List<String> ultimos_Tickets) {
        this.Ultimos_Tickets = ultimos_Tickets;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String mail) {
        this.Email = mail;
    }

    public int getMail() {
        return Mail;
    }

    public void setMail(int mail) {
        this.Mail = mail;
    }

    public List<Consignatario> getConsignatarios() {
        return Consignatarios;
    }

    public void setConsignatarios(List<Consignatario> Consignatarios) {
        this.Consignatarios = Consignatarios;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public boolean isModificado() {
        return modificado;
    }

    public void setModificado(boolean mod) {
        this.modificado = mod;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        this.Tipo = tipo;
    }

    public double getCredito() {
        return Credito;
    }

    public void setCredito(double credito) {
        this.Credito = credito;
    }

    public double getRiesgo() {
        return Riesgo;
    }

    public void setRiesgo(double riesgo) {
        this.Riesgo = riesgo;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getPoblacion() {
        return poblacion;
    }

    public void setPoblacion(String poblacion) {
        this.poblacion = poblacion;
    }

    public String getCodPostal() {
        return codPostal;
    }

    public void setCodPostal(String codPostal) {
        this.codPostal = codPostal;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the layout the constructor reads back; writeStringList accepts a null
     * list and records it as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.Id_Cliente);
        parcel.writeString(this.Cliente);
        parcel.writeString(this.Domicilio);
        parcel.writeString(this.Email);
        parcel.writeInt(this.Mail);
        parcel.writeString(this.Name);
        parcel.writeStringList(this.Ultimos_Tickets);
        parcel.writeString(this.Tipo);
        parcel.writeDouble(this.Credito);
        parcel.writeDouble(this.Riesgo);
    }
}
