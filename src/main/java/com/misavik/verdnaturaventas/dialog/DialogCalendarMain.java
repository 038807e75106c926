/*
 * Date picker for the main screen: the chosen date goes into the activity's order, and the main
 * fragment shows it.
 */
package com.misavik.verdnaturaventas.dialog;

import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.model.Order;

/**
 * Selector de fecha de la pantalla principal: cambia la fecha del pedido y la muestra.
 */
public class DialogCalendarMain extends DialogCalendarBase {

    @Override
    public void cambiarFecha(int year, int month, int day, Order order) {
        // FragmentMain must be the active fragment, or the cast that follows throws
        // ClassCastException.
        pedido.cambiarFecha(year, month, day);
        // The activity's order drops its agency too, as setFecha does with the stored one.
        pedido.setAgencia(null);
        ((FragmentMain) activity.getFragmentActivo()).setFecha();
        dismiss();
    }
}
