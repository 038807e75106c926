/*
 * Shows FragmentDetalleArticulo with the launching intent's extras as its arguments. It does this
 * only on first creation, because the fragment manager restores fragments when the activity is
 * recreated.
 */
package com.misavik.verdnaturaventas;

import android.os.Bundle;

import com.misavik.verdnaturaventas.fragment.FragmentDetalleArticulo;

/**
 * Muestra el detalle del articulo recibido como ARTICULO_RECUPERADO.
 */
public class ArticuloDetalle extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            cambiarFragment(new FragmentDetalleArticulo(), getIntent().getExtras());
        }
    }

    /**
     * Vuelve al fragment anterior (la foto vuelve al detalle); desde el primero cierra la actividad.
     */
    @Override
    protected void backPress() {
        // More than one entry means a screen is stacked on the detail. The immediate pop brings
        // the detail back before the base handler runs.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStackImmediate();
            super.backPress();
        } else {
            finish();
        }
    }
}
