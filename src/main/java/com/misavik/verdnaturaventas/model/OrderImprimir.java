/*
 * Pairs a customer name with its tickets. There is no setter for the tickets, so they are added
 * through the live list that getTickets returns.
 */
package com.misavik.verdnaturaventas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer with printable tickets per warehouse.
 */
public class OrderImprimir {

    private String Cliente = "";
    private List<TicketOrder> Tickets = new ArrayList<>();

    public String getCliente() {
        return Cliente;
    }

    public void setCliente(String cliente) {
        this.Cliente = cliente;
    }

    public List<TicketOrder> getTickets() {
        return Tickets;
    }

}
