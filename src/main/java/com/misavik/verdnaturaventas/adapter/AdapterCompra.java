/*
 * Renders purchase entries in a ListView: quantity, price, specifications and warehouse of each
 * entry. It uses the view-holder pattern, storing the found views in the row's tag so recycled
 * rows skip the lookups. When the show-prices preference is off, only the quantity is shown.
 */
package com.misavik.verdnaturaventas.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.core.Colores;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.model.DatosCompra;

import java.util.List;

public class AdapterCompra extends ArrayAdapter<DatosCompra> {

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context passed in.
     */
    private LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private Resources res;

    public AdapterCompra(Context context, int resource, List<DatosCompra> objects) {
        super(context, resource, objects);
        res = context.getResources();    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DatosCompra mensaje = getItem(position);
        DatosCompraHolder holder;

        if (convertView==null){
            holder = new DatosCompraHolder();
            convertView = li.inflate(R.layout.item_compra,null);
            holder.txtMensaje = convertView.findViewById(R.id.textview_item_compra_mensaje);
            holder.txtPrecio = convertView.findViewById(R.id.textview_item_compra_precio);
            holder.txtEspecificaciones = convertView.findViewById(R.id.textview_item_compra_especificacione);
            holder.txtWarehouse = convertView.findViewById(R.id.textview_item_compra_warehouse);

            // The price color is chosen from the reino of the entry the row is first inflated for.
            int colorReino = Colores.getColor(mensaje.getArticulo().getReino());
            holder.txtPrecio.setTextColor(colorReino);

            convertView.setTag(holder);
        } else {
            holder = (DatosCompraHolder) convertView.getTag();
        }

        // With prices visible the quantity reads as a multiplier, for example "3 x " followed by
        // the price.
        holder.txtMensaje.setText(mensaje.getCantidad()+" x ");
        // Any comma in the formatted price is turned into a dot before the euro sign is appended.
        holder.txtPrecio.setText(Format.df.format(mensaje.getPrecio()).replace(",",".")+"\u20ac");
        // A non-zero price per kilo overwrites the entry's specifications on the model itself, for
        // example 2.5 becomes "2.5€/kg"; at zero the stored text is kept.
        if (mensaje.getPriceKg() != 0){
            mensaje.setEspecificaciones(mensaje.getPriceKg()+"\u20ac/kg");
        }
        holder.txtEspecificaciones.setText(mensaje.getEspecificaciones());
        holder.txtWarehouse.setText(mensaje.getTarifa().getWarehouse());

        ControllerPreferences prefs = new ControllerPreferences();
        // Hiding prices also drops the " x " suffix, so a quantity of 3 shows just "3".
        if (!prefs.verPrecios()){
            holder.txtMensaje.setText(mensaje.getCantidad()+"");
            holder.txtPrecio.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class DatosCompraHolder {
        public TextView txtMensaje;
        public TextView txtPrecio;
        public TextView txtEspecificaciones;
        public TextView txtWarehouse;
    }
}
