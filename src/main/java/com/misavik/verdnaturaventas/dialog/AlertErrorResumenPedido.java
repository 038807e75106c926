/*
 * Shows a one-button warning dialog as soon as it is constructed; the object keeps no reference to
 * the dialog.
 */
package com.misavik.verdnaturaventas.dialog;

import android.app.AlertDialog;

import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.R;

/**
 * Aviso de error del resumen de pedido (fecha pasada o sin agencia); se muestra al crearlo.
 */
public class AlertErrorResumenPedido {

    public AlertErrorResumenPedido(ActivityBase activity, String mensaje) {
        // A null listener means the OK button only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.aviso)
                .setMessage(mensaje)
                .setPositiveButton(R.string.aceptar, null)
                .show();
    }
}
