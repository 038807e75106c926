/*
 * Base class for the app's DialogFragment popups. onCreateDialog fills the shared fields from the
 * hosting ActivityBase, calls CreateView to get the subclass's view, calls onViewCreated to wire
 * that view, and wraps it in an AlertDialog. A subclass that uses showProgress must assign
 * progress and contenedor in CreateView. execute hands commands to the activity.
 */
package com.misavik.verdnaturaventas.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.sollazo.baselibrary.command.CommandBase;
import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;

/**
 * Dialogo de la app: da valor a activity, inflater, pedido y preferences, crea la vista con
 * CreateView() y despues llama a onViewCreated().
 */
public abstract class DialogBase extends DialogFragment {

    protected LayoutInflater inflater;
    protected ActivityBase activity;
    protected ControllerPedido pedido;
    protected ControllerPreferences preferences;
    protected ProgressBar progress;
    protected View contenedor;

    /**
     * Called after activity, inflater, pedido and preferences are set, so implementations may use
     * them.
     */
    public abstract View CreateView();

    public void onViewCreated() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = (ActivityBase) getActivity();
        this.inflater = activity.getLayoutInflater();
        this.pedido = activity.getPedido();
        this.preferences = new ControllerPreferences();
        // CreateView must run before onViewCreated, which relies on the views CreateView found.
        View view = CreateView();
        onViewCreated();
        return new AlertDialog.Builder(activity).setView(view).create();
    }

    /**
     * Shows either the spinner or the content. INVISIBLE keeps the hidden view's space in the
     * layout.
     */
    public void showProgress(boolean show) {
        if (show) {
            this.progress.setVisibility(View.VISIBLE);
            this.contenedor.setVisibility(View.INVISIBLE);
        } else {
            this.progress.setVisibility(View.INVISIBLE);
            this.contenedor.setVisibility(View.VISIBLE);
        }
    }

    public void execute(CommandBase command) {
        activity.execute(command);
    }
}
