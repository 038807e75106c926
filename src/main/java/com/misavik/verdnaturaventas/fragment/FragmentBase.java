/*
 * Base fragment that gives every app screen the hosting ActivityBase, the shared order controller
 * and a preferences controller, all set in onAttach so subclasses can use them from loadArgs
 * onward.
 */
package com.misavik.verdnaturaventas.fragment;

import android.content.Context;

import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;

/**
 * Fragment de la app: recibe la actividad, su pedido y las preferencias al unirse a la actividad,
 * antes de cargar los argumentos.
 */
public class FragmentBase extends com.sollazo.baselibrary.fragment.FragmentBase {

    protected ActivityBase activity;
    protected ControllerPedido pedido;
    protected ControllerPreferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an ActivityBase; any other host throws
        // ClassCastException here.
        this.activity = (ActivityBase) context;
        // A fragment restored with its activity attaches before the activity has its pedido.
        this.pedido = activity.getPedido() != null ? activity.getPedido() : new ControllerPedido(activity);
        this.preferences = new ControllerPreferences();
    }

    public void recalcularPrecios() {
    }
}
