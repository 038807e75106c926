/*
 * Shows shipments as RecyclerView rows with date, agency, total, alias and consignee. Rows forward
 * clicks to one external listener set by the caller. getItem lets that listener map a position
 * back to its shipment.
 */
package com.misavik.verdnaturaventas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.TicketRecepcion;

import java.util.List;

public class AdapterEnvios extends RecyclerView.Adapter<AdapterEnvios.EnviosViewHolder> implements View.OnClickListener {

    /**
     * Holds the caller's list by reference, so later changes to it show once the adapter is
     * notified.
     */
    private List<TicketRecepcion> pedidos;
    private View.OnClickListener listener;
    public AdapterEnvios(List<TicketRecepcion> pedidos) {
        this.pedidos = pedidos;
    }

    @NonNull
    @Override
    public EnviosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_envio, parent, false);
        // All rows share this adapter as click handler, so the listener gets the row View, not a
        // position.
        root.setOnClickListener(this);
        return new EnviosViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull EnviosViewHolder holder, int position) {
        holder.bindPedido(pedidos.get(position));
    }

    @Override
    public int getItemCount() {
        return pedidos.size();
    }

    public TicketRecepcion getItem(int position){
        return this.pedidos.get(position);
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

    public static class EnviosViewHolder extends RecyclerView.ViewHolder{

        private TextView txtFecha;
        private TextView txtAgencia;
        private TextView txtTotal;
        private TextView txtAlias;
        private TextView txtConsigna;

        public EnviosViewHolder(View itemView) {
            super(itemView);

            txtFecha = itemView.findViewById(R.id.text_item_date);
            txtAgencia = itemView.findViewById(R.id.text_item_agency);
            txtTotal = itemView.findViewById(R.id.text_item_total);
            txtAlias = itemView.findViewById(R.id.text_item_alias);
            txtConsigna = itemView.findViewById(R.id.text_item_consigna);
        }

        public void bindPedido(TicketRecepcion envio){
            txtFecha.setText(envio.getFecha());
            txtAgencia.setText(envio.getAgencia());
            // String.format without a locale uses the device default, so a total of 12.5 shows as
            // "12.50€" or "12,50€" depending on the device language.
            txtTotal.setText(String.format("%.2f", envio.getTotal())+"\u20ac");
            txtAlias.setText(envio.getAlias());
            txtConsigna.setText(envio.getConsigna());
        }
    }
}
