/*
 * Extends the library toolbar in two ways. It adds two icon buttons: one inserted before the
 * toolbar's existing views to open the left drawer, and one appended after them to open the right
 * drawer. It also refuses to start an article search while the current order has no agency.
 */
package com.misavik.verdnaturaventas.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.R;

/**
 * Barra de titulo de la app: la de la libreria con el icono del panel delante y el del carrito
 * detras. Buscar articulos necesita una agencia en el pedido.
 */
public class ToolbarColores extends com.sollazo.baselibrary.toolbar.ToolbarColores {

    public ToolbarColores(Context context, String texto, boolean showSearch, String tipoBusqueda) {
        super(context, texto, showSearch, tipoBusqueda);
        addView(crearIcono(R.drawable.ic_action_panel, new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.abrirDrawerIzquierdo();
            }
        }), 0);
        addView(crearIcono(R.drawable.ic_action_carrito, new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.abrirDrawerDerecho();
            }
        }));
    }

    private ImageView crearIcono(int imagen, OnClickListener listener) {
        ImageView icono = new ImageView(getContext());
        // Converts 48 density-independent pixels to pixels. At density 2.0 the icon is 96 by 96
        // pixels, with 24 pixels of padding on each side.
        int lado = (int) (48 * getResources().getDisplayMetrics().density);
        icono.setLayoutParams(new LayoutParams(lado, lado));
        icono.setPadding(lado / 4, lado / 4, lado / 4, lado / 4);
        icono.setImageResource(imagen);
        icono.setOnClickListener(listener);
        return icono;
    }

    @Override
    public void clickBuscar() {
        if (((ActivityBase) activity).getPedido().getOrder().getAgencia() == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.toolbar_colores_agencia), Toast.LENGTH_SHORT).show();
        } else {
            super.clickBuscar();
        }
    }
}
