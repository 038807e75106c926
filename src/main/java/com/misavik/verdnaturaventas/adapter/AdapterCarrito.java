/*
 * Binds each OrderRow of the cart to a row inflated from the layout passed in: the article name,
 * the amount, and the tarifa price, which is hidden when the stored preferences say prices are not
 * shown. Views are recycled, so every text and the price visibility are set on each call.
 */
package com.misavik.verdnaturaventas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.model.OrderRow;

import java.util.List;

/**
 * Lineas del carrito: articulo, cantidad y precio (solo si el cliente puede ver precios).
 */
public class AdapterCarrito extends ArrayAdapter<OrderRow> {

    /**
     * Layout inflated for rows that have no recycled view.
     */
    private int resource;

    public AdapterCarrito(Context context, int resource, List<OrderRow> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderRow row = getItem(position);
        if (convertView == null) {
            // Inflated without attaching to the parent, because the list adds the returned view
            // itself.
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textview_item_carrito_nombre)).setText(row.getArticulo().getArticle());
        ((TextView) convertView.findViewById(R.id.textview_item_carrito_cantidad)).setText(row.getAmount() + "");
        TextView txtPrecio = convertView.findViewById(R.id.textview_item_carrito_precio);
        // Commas from the shared decimal format become dots and the euro sign is appended. For
        // example, a formatted 12,50 shows as 12.50€.
        txtPrecio.setText(Format.df.format(row.getTarifa().getPrice()).replace(",", ".") + "\u20ac");
        // A new ControllerPreferences is read for every row. Visibility is set both ways because a
        // recycled view may still carry the other state.
        txtPrecio.setVisibility(new ControllerPreferences().verPrecios() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
