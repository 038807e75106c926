/*
 * Vertical layout, usable from XML through its AttributeSet constructor, that lists tag pairs as
 * rows of text.
 */
package com.misavik.verdnaturaventas.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Caracteristicas de un articulo, una linea "clave: valor" por etiqueta.
 */
public class LinearTags extends LinearLayout {

    public LinearTags(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void generateTags(Map<String, String> tags) {
        // Old rows are removed first, so each call replaces the list; null leaves the layout
        // empty.
        removeAllViews();
        if (tags != null) {
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                TextView txtTag = new TextView(getContext());
                // For example, the entry Color=Rojo becomes "Color: Rojo". Rows follow the map's
                // iteration order.
                txtTag.setText(tag.getKey() + ": " + tag.getValue());
                addView(txtTag);
            }
        }
    }
}
