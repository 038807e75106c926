/*
 * Shows a list of agencies in a RecyclerView, one uppercase name per row. Every row forwards its
 * clicks to a single external listener, and callers map a row back to its agency with getItem.
 */
package com.misavik.verdnaturaventas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.Agencia;

import java.util.List;

public class AdapterAgencias extends RecyclerView.Adapter<AdapterAgencias.AgenciasViewHolder> implements View.OnClickListener{

    /**
     * The caller's list is held by reference, so items changed there appear after the adapter is
     * notified.
     */
    private List<Agencia> agencias;
    private View.OnClickListener listener;

    public AdapterAgencias(List<Agencia> agencias) {
        this.agencias = agencias;
    }

    @NonNull
    @Override
    public AgenciasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agencia, parent, false);
        // Each row shares this adapter as its click handler, so the external listener gets the row
        // View and must work out the position itself.
        root.setOnClickListener(this);
        return new AgenciasViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull AgenciasViewHolder holder, int position) {
        holder.bindTitular(agencias.get(position));
    }

    @Override
    public int getItemCount() {
        return agencias.size();
    }

    public Agencia getItem(int position){
        return this.agencias.get(position);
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

    public static class AgenciasViewHolder extends RecyclerView.ViewHolder {

        private TextView txtAgencia;

        public AgenciasViewHolder(View itemView) {
            super(itemView);

            txtAgencia = itemView.findViewById(R.id.textview_agencia);
        }

        public void bindTitular(Agencia agencia){
            // Uppercases with the default locale, and a null agency name throws
            // NullPointerException.
            txtAgencia.setText(agencia.getAgencia().toUpperCase());
        }
    }
}
