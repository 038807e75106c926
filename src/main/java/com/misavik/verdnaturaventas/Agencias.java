/*
 * Hosts the order's shipping screens as fragments in one activity. The first fragment is added
 * only on first creation, because a recreated activity gets its fragments back from the fragment
 * manager.
 */
package com.misavik.verdnaturaventas;

import android.os.Bundle;

import com.misavik.verdnaturaventas.fragment.FragmentVistas;

/**
 * Eleccion de la forma de envio, la direccion y la agencia del pedido; empieza en FragmentVistas.
 */
public class Agencias extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            cambiarFragment(new FragmentVistas());
        }
    }

    @Override
    protected void backPress() {
        // The first fragment is itself one back-stack entry. So back pops only while another
        // screen is stacked above it, and closes the activity otherwise.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStackImmediate();
            super.backPress();
        } else {
            finish();
        }
    }
}
