/*
 * Lists views by name in a RecyclerView using the agency item layout, one uppercased text per
 * Vista. Row taps go through the adapter's onClick to the one listener set with
 * setOnClickListener. getItem reads the constructor's list in place.
 */
package com.misavik.verdnaturaventas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.Vista;

import java.util.List;

public class AdapterVistas extends RecyclerView.Adapter<AdapterVistas.VistasViewHolder>
        implements View.OnClickListener {

    private List<Vista> vistas;
    /**
     * Null until setOnClickListener is called; while it is null, row taps are ignored.
     */
    private View.OnClickListener listener;

    public AdapterVistas(List<Vista> vistas) {
        this.vistas = vistas;
    }

    @NonNull
    @Override
    public AdapterVistas.VistasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_agencia, parent, false);
        // The listener field is read at click time, so it can be set before or after rows exist.
        view.setOnClickListener(this);

        return new VistasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVistas.VistasViewHolder holder, int position) {
        holder.bindTitular(this.vistas.get(position));
    }

    @Override
    public int getItemCount() {
        return this.vistas.size();
    }

    public Vista getItem(int position) {
        // Has no bounds check, so an out-of-range position throws from List.get.
        return this.vistas.get(position);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(v);
    }

    public static class VistasViewHolder extends RecyclerView.ViewHolder {

        private TextView txtVista;

        public VistasViewHolder(@NonNull View itemView) {
            super(itemView);
            txtVista = itemView.findViewById(R.id.textview_agencia);
        }

        public void bindTitular(Vista vista) {
            // toUpperCase uses the device's default locale, and a null name from getVista throws
            // here.
            txtVista.setText(vista.getVista().toUpperCase());
        }
    }
}
