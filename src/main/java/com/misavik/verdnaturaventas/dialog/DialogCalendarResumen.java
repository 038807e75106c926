/*
 * Date picker for the order summary: the date is formatted, handed to the active
 * FragmentResumenPedido, and the agency is then checked again.
 */
package com.misavik.verdnaturaventas.dialog;

import com.misavik.verdnaturaventas.fragment.FragmentResumenPedido;
import com.misavik.verdnaturaventas.model.Order;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * Calendario del resumen de un pedido: la fecha elegida pasa al FragmentResumenPedido activo.
 */
public class DialogCalendarResumen extends DialogCalendarBase {

    // The summary works on its own copy of the recovered order, so the calendar opens on its date.
    @Override
    public void onViewCreated() {
        // This is set before super.onViewCreated so that the base setup reads the summary's order.
        pedido = ((FragmentResumenPedido) activity.getFragmentActivo()).getPedido();
        super.onViewCreated();
    }

    @Override
    public void cambiarFecha(int year, int month, int day, Order order) {
        // GregorianCalendar months start at 0, so month 0 is formatted as "01" in the "yyyy-MM-dd"
        // string.
        String fecha = new SimpleDateFormat("yyyy-MM-dd").format(new GregorianCalendar(year, month, day).getTime());
        FragmentResumenPedido resumen = (FragmentResumenPedido) activity.getFragmentActivo();
        resumen.setFecha(fecha);
        // The agency is checked again for the new date; a rejected one is cleared.
        if (!resumen.isErrorAgency()) resumen.verificarAgencia();
        dismiss();
    }
}
