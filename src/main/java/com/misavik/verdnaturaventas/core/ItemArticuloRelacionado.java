/*
 * Small vertical card holding one article's photo and name. The name is set at construction; the
 * photo loads only when downloadFoto is called.
 */
package com.misavik.verdnaturaventas.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;

/**
 * Ficha pequeña de un articulo: foto y nombre.
 */
public class ItemArticuloRelacionado extends LinearLayout {

    private ArticuloVentasTags articulo;
    private ImageView imgFoto;

    public ItemArticuloRelacionado(Context context, ArticuloVentasTags articulo) {
        super(context);
        this.articulo = articulo;
        setOrientation(VERTICAL);
        // Padding is in pixels, 8 on every side.
        setPadding(8, 8, 8, 8);
        LayoutInflater.from(context).inflate(R.layout.item_articulo_relacionado, this);
        imgFoto = (ImageView) findViewById(R.id.imageview_item_articulo_relacionado_foto);
        ((TextView) findViewById(R.id.textview_item_articulo_relacionado_nombre)).setText(articulo.getArticle());
    }

    public void downloadFoto() {
        // The image URL is Static.BASE_URL_SMALL followed by the article's foto and ".png".
        // MyApplication.downloadImg loads it into imgFoto with TRANSFORM_NONE.
        MyApplication.downloadImg(Static.BASE_URL_SMALL + articulo.getFoto() + ".png", imgFoto, MyApplication.TRANSFORM_NONE);
    }
}
