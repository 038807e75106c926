/*
 * Shows received ticket lines in a RecyclerView, one row for each element of the list given to the
 * constructor, read from that list each time a row is bound. Every row forwards its clicks through
 * the adapter's onClick to a single listener set with setOnClickListener, so the caller gets the
 * row view and not the line. The view holder fills a row from one line: its name, a
 * quantity-times-price total, its tags, a circular thumbnail and a green or white background.
 * Tapping the thumbnail opens the Image activity.
 */
package com.misavik.verdnaturaventas.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.MyApplication;
import com.misavik.verdnaturaventas.Image;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.core.LinearTags;
import com.misavik.verdnaturaventas.model.TicketRecepcionLineasTags;

import java.util.List;

public class AdapterEnviosLineas extends RecyclerView.Adapter<AdapterEnviosLineas.EnviosLineasViewHolder>
        implements View.OnClickListener {

    private List<TicketRecepcionLineasTags> pedidos;
    private Context context;
    /**
     * Shared by every row and null until setOnClickListener is called; while it is null, row taps
     * are ignored.
     */
    private View.OnClickListener listener;

    public AdapterEnviosLineas(Context context, List<TicketRecepcionLineasTags> pedidos) {
        this.context = context;
        this.pedidos = pedidos;
    }

    @NonNull
    @Override
    public AdapterEnviosLineas.EnviosLineasViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_articulo_llegada, parent, false);
        // The adapter itself listens on each row and reads the field at click time, so a listener
        // set after rows exist still works.
        view.setOnClickListener(this);

        // The holder gets the constructor's context rather than the parent's, and uses it for
        // colors and to start the image activity.
        return new EnviosLineasViewHolder(this.context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterEnviosLineas.EnviosLineasViewHolder holder,
                                 int position) {
        holder.bindPedido(this.pedidos.get(position));
    }

    @Override
    public int getItemCount() {
        return this.pedidos.size();
    }

    /**
     * Returns null for any position at or past the list size instead of throwing; a negative
     * position still reaches List.get and throws.
     */
    public TicketRecepcionLineasTags getItem(int position) {
        if (position < this.pedidos.size())
            return this.pedidos.get(position);
        else
            return null;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(v);
    }

    public static class EnviosLineasViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDescripcion, txtCantidad;
        private ImageView imgFoto;
        private LinearTags lnrTags;
        private RelativeLayout rltLlegada;
        private Context context;

        public EnviosLineasViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            txtDescripcion = itemView.findViewById(R.id.textview_item_articulo_llegada_nombre);
            txtCantidad = itemView.findViewById(R.id.textview_item_articulo_llegada_cantidad);
            imgFoto = itemView.findViewById(R.id.imageview_item_articulo_llegada_foto);
            lnrTags = itemView.findViewById(R.id.recepcion_tags);
            rltLlegada = itemView.findViewById(R.id.relative_item_articulo_llegada);
        }

        public void bindPedido(final TicketRecepcionLineasTags linea) {

            txtDescripcion.setText(linea.getConcepte());
            // Price and total are rounded to two decimals with the device locale, while the
            // quantity is printed as is; for example, a price of 1.5 with a quantity of 3 gives
            // 1.50 and 4.50.
            String precio = String.format("%.2f", linea.getPreu());
            String resul = String.format("%.2f", (linea.getCantidad() * linea.getPreu()));
            txtCantidad.setText(linea.getCantidad() + "x" + precio + "=" + resul);

            lnrTags.generateTags(linea.getTags());
            MyApplication.downloadImg("http://catalog.example/vn-image-data/catalog/200x200/" + linea.getFoto() +
                    ".png", imgFoto, MyApplication.TRANSFORM_CIRCLE);

            // Both branches set a color, so a recycled row never keeps the previous line's
            // background.
            if (linea.isOk())
                rltLlegada.setBackgroundColor(context.getResources().getColor(R.color.verde_login));
            else
                rltLlegada.setBackgroundColor(context.getResources().getColor(R.color.blanco));

            // A new listener replaces the previous line's listener on each bind, so the tap opens
            // this line's photo; only the photo key is passed under IMAGEN, not the full image
            // address.
            imgFoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Image.class);
                    intent.putExtra("IMAGEN", linea.getFoto());
                    context.startActivity(intent);
                }
            });
        }
    }
}
