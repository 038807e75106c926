/*
 * Vertical card that shows a coloured title above a row of ItemArticuloRelacionado cards for a
 * group of articles. setData fills it without loading any images; downloadFoto then starts the
 * photo download for every card it has added.
 */
package com.misavik.verdnaturaventas.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;

import java.util.ArrayList;
import java.util.List;

/**
 * Ficha de la pantalla principal con los articulos de un reino comprados la ultima semana.
 */
public class ItemArticuloMain extends LinearLayout {

    private TextView txtTitulo;
    private LinearLayout lnrArticulos;
    private List<ItemArticuloRelacionado> items = new ArrayList<>();

    public ItemArticuloMain(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_articulo_main, this);
        txtTitulo = (TextView) findViewById(R.id.textview_item_articulo_main_titulo);
        lnrArticulos = (LinearLayout) findViewById(R.id.linear_item_articulo_main_articulos);
    }

    /**
     * Todos los articulos son del mismo reino, que da el titulo y su color.
     */
    public void setData(List<ArticuloVentasTags> articulos) {
        // The list must not be empty, because get(0) throws on an empty one.
        txtTitulo.setText(articulos.get(0).getReinoNombre());
        txtTitulo.setBackgroundColor(Colores.getColor(articulos.get(0).getReino()));
        // Cards are appended and never cleared, so a second setData call adds more cards below the
        // first ones.
        for (ArticuloVentasTags articulo : articulos) {
            ItemArticuloRelacionado item = new ItemArticuloRelacionado(getContext(), articulo);
            items.add(item);
            lnrArticulos.addView(item);
        }
    }

    public void downloadFoto() {
        for (ItemArticuloRelacionado item : items) {
            item.downloadFoto();
        }
    }
}
