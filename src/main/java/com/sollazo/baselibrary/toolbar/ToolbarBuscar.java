/*
 * A LinearLayout holding one full-width, single-line EditText whose keyboard offers a search
 * action; submitting passes the current text to activity.buscar.
 */
package com.sollazo.baselibrary.toolbar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.baselibrary.ActivityBase;

/**
 * Barra de busqueda que sustituye a la barra de titulo; la busqueda escrita va a activity.buscar.
 */
public class ToolbarBuscar extends LinearLayout {

    public ToolbarBuscar(final ActivityBase activity) {
        super(activity);
        EditText edtBuscar = new EditText(activity);
        edtBuscar.setSingleLine(true);
        edtBuscar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtBuscar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is left in place, and returning true consumes the action whatever
                // actionId the keyboard sent.
                activity.buscar(v.getText().toString());
                return true;
            }
        });
        addView(edtBuscar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
