/*
 * Toolbar with a fixed title and search hidden. It keeps the panel and cart icons from
 * ToolbarColores.
 */
package com.misavik.verdnaturaventas.toolbar;

import com.misavik.verdnaturaventas.ActivityBase;

/**
 * Barra con el nombre de la marca y los iconos del panel y del carrito, sin busqueda.
 */
public class ToolbarMisavik extends ToolbarColores {

    public ToolbarMisavik(ActivityBase activity) {
        super(activity, "Misavik", false, BUSCAR_DIALOG);
    }
}
