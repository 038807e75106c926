/*
 * Static helpers that take an ArticuloVentasTags from a list to its next screen: an
 * ArticuloDetalle activity, a DialogComprar popup, or a set of small photo cards. Each needs the
 * calling ActivityBase, which starts the activity, supplies the fragment manager or serves as
 * context.
 */
package com.misavik.verdnaturaventas.controller;

import android.content.Intent;
import android.os.Bundle;

import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.ArticuloDetalle;
import com.misavik.verdnaturaventas.core.ItemArticuloRelacionado;
import com.misavik.verdnaturaventas.dialog.DialogComprar;
import com.misavik.verdnaturaventas.fragment.FragmentDetalleArticulo;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;

import java.util.ArrayList;
import java.util.List;

/**
 * Navegacion de articulos: detalle, dialogo de compra y fichas de articulos relacionados.
 */
public class ControllerArticulo {

    /**
     * El detalle vuelve a pedir el articulo por sus ids, con el stock y los precios del momento.
     */
    public static void verDetalle(ArticuloVentasTags articulo, ActivityBase activity) {
        Intent i = new Intent(activity, ArticuloDetalle.class);
        // The article travels as an intent extra under the key defined by
        // FragmentDetalleArticulo.ARTICULO_RECUPERADO.
        i.putExtra(FragmentDetalleArticulo.ARTICULO_RECUPERADO, articulo);
        activity.startActivity(i);
    }

    public static void generarDialog(ArticuloVentasTags articulo, ActivityBase activity) {
        DialogComprar dialog = new DialogComprar();
        Bundle bundle = new Bundle();
        // Passed as fragment arguments, so the article survives the dialog being recreated.
        bundle.putParcelable("ARTICULO", articulo);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "DialogComprar");
    }

    /**
     * Una ficha por articulo, en el mismo orden.
     */
    public static List<ItemArticuloRelacionado> mostrarArticulosRelacionados(List<ArticuloVentasTags> articulos, ActivityBase activity) {
        List<ItemArticuloRelacionado> items = new ArrayList<>();
        for (ArticuloVentasTags articulo : articulos) {
            ItemArticuloRelacionado item = new ItemArticuloRelacionado(activity, articulo);
            // Each photo download starts as its card is built. The cards are not attached to any
            // layout, so the caller must add them, and an empty list gives an empty result.
            item.downloadFoto();
            items.add(item);
        }
        return items;
    }
}
