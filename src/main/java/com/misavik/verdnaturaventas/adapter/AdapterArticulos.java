/*
 * Adapts a list of articles to RecyclerView rows showing name, subname, price, stock, photo and
 * tags. Rows forward clicks to one external listener, and getItem maps a position back to its
 * article. Each bind reads the show-prices preference, so toggling it takes effect the next time
 * rows are rebound. Prices take a color chosen from the article's reino.
 */
package com.misavik.verdnaturaventas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.core.Colores;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.core.LinearTags;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;

import java.util.List;

public class AdapterArticulos extends RecyclerView.Adapter<AdapterArticulos.ArticulosViewHolder> implements View.OnClickListener {

    private List<ArticuloVentasTags> articulos;
    private View.OnClickListener listener;
    private boolean isGrid = false;
    private Context context;


    /**
     * Leaves isGrid at false.
     */
    public AdapterArticulos(List<ArticuloVentasTags> articulos, Context c) {
        this.articulos = articulos;
        context = c;
    }

    public AdapterArticulos(List<ArticuloVentasTags> articulos, boolean isGrid, Context c) {
        this.articulos = articulos;
        this.isGrid = isGrid;
        context = c;
    }

    @NonNull
    @Override
    public ArticulosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articulo, parent, false);
        // All rows share this adapter as click handler, so the external listener receives the row
        // View and must find its position itself.
        root.setOnClickListener(this);
        return new ArticulosViewHolder(root,isGrid, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticulosViewHolder holder, int position) {
        holder.bindTitular(articulos.get(position));
    }

    @Override
    public int getItemCount() {
        return articulos.size();
    }

    public ArticuloVentasTags getItem(int position){
        return this.articulos.get(position);
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            listener.onClick(v);
        }
    }

    public static class ArticulosViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNombre;
        private TextView txtSubname;
        private TextView txtPrecio;
        private TextView txtAvailable;
        private TextView txtDesde;
        private ImageView imvFoto;
        private LinearTags linearCaracteristicas;
        private boolean isGrid = false;
        private Context context;

        /**
         * Each view holder makes its own preferences controller and queries it on every bind, not
         * once at creation.
         */
        private ControllerPreferences prefs = new ControllerPreferences();

        public ArticulosViewHolder(View itemView, boolean isGrid, Context context) {
            super(itemView);

            this.isGrid = isGrid;
            this.context = context;

            txtNombre = itemView.findViewById(R.id.textview_item_articulo_nombre);
            txtSubname = itemView.findViewById(R.id.txtSubName);
            txtPrecio = itemView.findViewById(R.id.textview_item_articulo_precio);
            txtAvailable = itemView.findViewById(R.id.textview_item_articulo_available);
            txtDesde = itemView.findViewById(R.id.textview_item_articulo_desde);
            imvFoto = itemView.findViewById(R.id.imageview_item_articulo_foto);
            linearCaracteristicas = itemView.findViewById(R.id.item_articulo_caracteristicas);
        }

        /**
         * Called for each reuse of the row, so every field is rewritten. Stock is cast to int,
         * which truncates: 12.7 shows "12". The price is the Format.df text of the price followed
         * by a euro sign.
         */
        public void bindTitular(ArticuloVentasTags articulo){
            txtNombre.setText(articulo.getArticle());
            txtSubname.setText(articulo.getSubName());
            txtAvailable.setText(""+ (int)articulo.getAvailable());
            txtPrecio.setText(Format.df.format(articulo.getPrice())+"\u20ac");

            // Both branches are needed because holders are recycled: without the VISIBLE branch a
            // row hidden while prices were off would stay hidden after they are turned back on.
            if (!prefs.verPrecios()) {
                txtPrecio.setVisibility(View.GONE);
                txtDesde.setVisibility(View.GONE);
                txtAvailable.setVisibility(View.GONE);
            } else {
                txtPrecio.setVisibility(View.VISIBLE);
                txtDesde.setVisibility(View.VISIBLE);
                txtAvailable.setVisibility(View.VISIBLE);
            }

            int colorReino = Colores.getColor(articulo.getReino());
            txtPrecio.setTextColor(colorReino);


            // The image address is built from the article's photo field plus ".png" and loaded
            // with no transform.
            MyApplication.downloadImg("http://shop.example/image-data/catalog/200x200/"+articulo.getFoto()+".png", imvFoto, MyApplication.TRANSFORM_NONE);

            // Tags are regenerated on each bind so a recycled row doesn't keep the previous
            // article's tags.
            linearCaracteristicas.generateTags(articulo.getTags());
        }
    }
}
