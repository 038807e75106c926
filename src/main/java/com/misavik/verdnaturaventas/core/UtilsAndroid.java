/*
 * Reads the current screen width from the display metrics.
 */
package com.misavik.verdnaturaventas.core;

import android.content.Context;

/**
 * Utilidades de pantalla.
 */
public class UtilsAndroid {

    /**
     * Ancho de la pantalla en pixeles.
     */
    public static float getWidth(Context context) {
        // The integer pixel count is widened to float, so 1080 becomes 1080.0.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
