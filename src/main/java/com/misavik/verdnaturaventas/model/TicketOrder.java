/*
 * Pairs a warehouse name with a ticket number. Ticket has no setter and defaults to 0.
 */
package com.misavik.verdnaturaventas.model;

/**
 * A ticket number in one warehouse.
 */
public class TicketOrder {

    private String Warehouse = "";
    private int Ticket;

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.Warehouse = warehouse;
    }

    public int getTicket() {
        return Ticket;
    }

}
