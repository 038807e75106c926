/*
 * Lists the rows of an order with the arrival-item layout. Each row shows the article name, the
 * amount, the article's tags and a circular thumbnail. Row taps go through the adapter's onClick
 * to the one listener set with setOnClickListener. The holder sets no background and no thumbnail
 * tap, so those keep whatever the layout defines.
 */
package com.misavik.verdnaturaventas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.core.LinearTags;
import com.misavik.verdnaturaventas.model.OrderRow;

import java.util.List;

public class AdapterPedidoLineas extends RecyclerView.Adapter<AdapterPedidoLineas.PedidoLineasViewHolder>
        implements View.OnClickListener {

    private List<OrderRow> lineas;
    /**
     * Null until setOnClickListener is called; while it is null, row taps are ignored.
     */
    private View.OnClickListener listener;

    public AdapterPedidoLineas(List<OrderRow> lineas) {
        this.lineas = lineas;
    }

    @NonNull
    @Override
    public AdapterPedidoLineas.PedidoLineasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_articulo_llegada, parent, false);
        view.setOnClickListener(this);
        return new PedidoLineasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPedidoLineas.PedidoLineasViewHolder holder, int position) {
        holder.bindTitular(this.lineas.get(position));
    }

    @Override
    public int getItemCount() {
        return this.lineas.size();
    }

    public OrderRow getItem(int position) {
        // Has no bounds check, so an out-of-range position throws from List.get.
        return this.lineas.get(position);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(v);
    }

    public static class PedidoLineasViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDescripcion, txtCantidad;
        private LinearTags lnrTags;
        private ImageView imgFoto;

        public PedidoLineasViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDescripcion = itemView.findViewById(R.id.textview_item_articulo_llegada_nombre);
            txtCantidad = itemView.findViewById(R.id.textview_item_articulo_llegada_cantidad);
            lnrTags = itemView.findViewById(R.id.recepcion_tags);
            imgFoto = itemView.findViewById(R.id.imageview_item_articulo_llegada_foto);
        }

        public void bindTitular(OrderRow orderRow) {
            // Each field is read through getArticulo, so a row whose article is null throws at
            // this first call.
            txtDescripcion.setText(orderRow.getArticulo().getArticle());
            // The amount is shown alone, turned into text by appending an empty string, with no
            // price or total.
            txtCantidad.setText(orderRow.getAmount() + "");

            lnrTags.generateTags(orderRow.getArticulo().getTags());
            // The address is the catalog thumbnail path plus the article's photo key and a .png
            // suffix, loaded with a circle transform.
            MyApplication.downloadImg("http://catalog.example/vn-image-data/catalog/200x200/" + orderRow.getArticulo().getFoto() +
                    ".png", imgFoto, MyApplication.TRANSFORM_CIRCLE);
        }
    }
}
