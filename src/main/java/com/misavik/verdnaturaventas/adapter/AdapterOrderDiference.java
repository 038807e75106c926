/*
 * Shows the changes for each OrderDiference. Each row has the article name, a line from the
 * order_precio string with the old and new price, and one from order_cantidad with the old and new
 * amount. Each line appears only when its own flag is set, so a row can show just the name, either
 * line or both. Recycled views are reused, so every text and visibility is set on each call.
 */
package com.misavik.verdnaturaventas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.model.OrderDiference;

import java.util.List;

/**
 * Cambios tras recalcular un pedido: el precio anterior y el nuevo, y la cantidad pedida y la
 * disponible, cada uno solo si ha cambiado.
 */
public class AdapterOrderDiference extends ArrayAdapter<OrderDiference> {

    private int resource;

    /**
     * The layout id is kept for inflating rows that have no recycled view.
     */
    public AdapterOrderDiference(Context context, int resource, List<OrderDiference> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDiference diferencia = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textview_item_precios_recalculados_articulo)).setText(diferencia.getArticulo());
        TextView txtPrecio = convertView.findViewById(R.id.textview_item_precios_recalculados_precio);
        // Both prices pass through the shared decimal format with commas turned into dots. For
        // example, 1,20 and 1,35 become 1.20 and 1.35 before being placed into order_precio.
        txtPrecio.setText(getContext().getString(R.string.order_precio,
                Format.df.format(diferencia.getOldPrice()).replace(",", "."),
                Format.df.format(diferencia.getPrice()).replace(",", ".")));
        // Visibility is set in both directions because a recycled view keeps its last state.
        txtPrecio.setVisibility(diferencia.isEscribirPrecio() ? View.VISIBLE : View.GONE);
        TextView txtCantidad = convertView.findViewById(R.id.textview_item_precios_recalculados_cantidad);
        // The arguments go old first, then new, as in the price line.
        txtCantidad.setText(getContext().getString(R.string.order_cantidad, diferencia.getOldCantidad(), diferencia.getCantidad()));
        txtCantidad.setVisibility(diferencia.isEscribirDisponible() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
