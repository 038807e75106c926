/*
 * Shows the main-screen buttons in a RecyclerView, one row per BotonMain. Each row shows the
 * lowercased name, the drawable and a background color that Colores picks from the item's reino
 * value. Row taps go through the adapter's onClick to the single listener set with
 * setOnClickListener. getItem reads the constructor's list in place.
 */
package com.misavik.verdnaturaventas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.components.TextViewRoboto;
import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.core.Colores;
import com.misavik.verdnaturaventas.model.BotonMain;

import java.util.List;

public class AdapterMain extends RecyclerView.Adapter<AdapterMain.BotonesViewHolder>
        implements View.OnClickListener {

    private List<BotonMain> botones;
    private View.OnClickListener listener;

    public AdapterMain(List<BotonMain> botones) {
        this.botones = botones;
    }

    @NonNull
    @Override
    public BotonesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_boton_main, parent, false);
        // Only the row root is given the adapter as its listener; the inner button gets no
        // listener here.
        view.setOnClickListener(this);

        return new BotonesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BotonesViewHolder holder, int position) {
        holder.bindTitular(this.botones.get(position));
    }

    @Override
    public int getItemCount() {
        return this.botones.size();
    }

    /**
     * Has no bounds check, so an out-of-range position throws from List.get.
     */
    public BotonMain getItem(int position) {
        return this.botones.get(position);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(v);
    }

    public static class BotonesViewHolder extends RecyclerView.ViewHolder {

        private TextViewRoboto txtFamilia;
        private ImageView imgFamilia;
        private Button btnFamilia;

        public BotonesViewHolder(@NonNull View itemView) {
            super(itemView);
            txtFamilia = itemView.findViewById(R.id.textview_boton_main);
            imgFamilia = itemView.findViewById(R.id.imageview_boton_main);
            btnFamilia = itemView.findViewById(R.id.button_main);
        }

        public void bindTitular(BotonMain boton) {
            // toLowerCase without a locale uses the device default, so the shown text can vary
            // with the device language.
            txtFamilia.setText(boton.getNombre().toLowerCase());
            // The drawable is loaded through the application-wide context, so getImagen must be a
            // valid drawable resource id or the lookup throws.
            imgFamilia.setImageDrawable(MyApplication.getContext().getDrawable(boton.getImagen()));
            // The color comes from Colores based only on the reino value, so buttons with the same
            // reino share a color.
            btnFamilia.setBackgroundColor(Colores.getColor(boton.getReino()));
        }
    }
}
