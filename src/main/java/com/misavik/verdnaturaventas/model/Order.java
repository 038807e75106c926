/*
 * Mutable state of the order under construction: the numeric ids exchanged with the server,
 * free-text fields, the creation date split into day, month and year, the list of rows, and richer
 * objects for the customer, active consignee and agency. The id fields and the object fields are
 * set independently, so nothing keeps agency_id in step with agencia, and callers must update
 * both. agenciaAntigua keeps a second Agencia beside the current one and is set only through its
 * setter.
 */
package com.misavik.verdnaturaventas.model;

import com.misavik.verdnaturaventas.core.DateControll;

import java.util.ArrayList;
import java.util.List;

/**
 * The order being built or downloaded: customer, active consignee, agency (and the previous one), delivery date, rows and the server's ids.
 */
public class Order {

    private int id;
    private int customer_id;
    private int delivery_method_id;
    private int agency_id;
    private int address_id;
    private String fecha = "";
    private String source_app = "";
    private String transactionOk = "";
    private String notas = "";
    /**
     * Day, month and year are stored separately and are not tied to fecha.
     */
    private int createDay;
    private int createMonth;
    private int createYear;
    private List<OrderRow> rows = new ArrayList<>();
    /**
     * Created with each Order and never replaced, since there is no setter. Callers change the
     * date through the returned DateControll.
     */
    private DateControll calendario = new DateControll();
    private ClienteVentas cliente;
    private Consignatario consignatarioActivo;
    private Agencia agencia;
    private Agencia agenciaAntigua;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setDelivery_method_id(int delivery_method_id) {
        this.delivery_method_id = delivery_method_id;
    }

    public void setAgency_id(int agency_id) {
        this.agency_id = agency_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setSource_app(String source_app) {
        this.source_app = source_app;
    }

    public void setTransactionOk(String transactionOk) {
        this.transactionOk = transactionOk;
    }

    public void setNotas(String notas) {
        this.notas = notas;
    }

    public void setCreateDay(int createDay) {
        this.createDay = createDay;
    }

    public void setCreateMonth(int createMonth) {
        this.createMonth = createMonth;
    }

    public void setCreateYear(int createYear) {
        this.createYear = createYear;
    }

    /**
     * Returns the live list, not a copy, so adding or removing rows through it changes this order.
     */
    public List<OrderRow> getRows() {
        return rows;
    }

    /**
     * Replaces the list reference. Passing null would make getRows return null.
     */
    public void setRows(List<OrderRow> rows) {
        this.rows = rows;
    }

    public DateControll getCalendario() {
        return calendario;
    }

    public ClienteVentas getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVentas cliente) {
        this.cliente = cliente;
    }

    public Consignatario getConsignatarioActivo() {
        return consignatarioActivo;
    }

    public void setConsignatarioActivo(Consignatario consignatarioActivo) {
        this.consignatarioActivo = consignatarioActivo;
    }

    public Agencia getAgencia() {
        return agencia;
    }

    public void setAgencia(Agencia agencia) {
        this.agencia = agencia;
    }

    public Agencia getAgenciaAntigua() {
        return agenciaAntigua;
    }

    public void setAgenciaAntigua(Agencia agenciaAntigua) {
        this.agenciaAntigua = agenciaAntigua;
    }
}
