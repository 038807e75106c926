/*
 * Lists consignees in a RecyclerView, each row showing the consignee name above its address. Rows
 * forward both clicks and long clicks to external listeners set by the caller. getItem maps a
 * position back to its consignee.
 */
package com.misavik.verdnaturaventas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.Consignatario;

import java.util.List;

public class AdapterConsignatarios extends RecyclerView.Adapter<AdapterConsignatarios.ConsignatariosViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private List<Consignatario> consignatarios;
    private View.OnClickListener listener;
    private View.OnLongClickListener longclick;

    public AdapterConsignatarios(List<Consignatario> consignatarios) {
        this.consignatarios = consignatarios;
    }

    @NonNull
    @Override
    public ConsignatariosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_doble, parent, false);
        // Every row shares this adapter as both listeners, so callers receive the row View and
        // must resolve its position.
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        return new ConsignatariosViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsignatariosViewHolder holder, int position) {
        holder.bindTitular(consignatarios.get(position));
    }

    @Override
    public int getItemCount() {
        return consignatarios.size();
    }

    public Consignatario getItem(int position){
        return this.consignatarios.get(position);
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.listener = listener;
    }

    public void setLongclick(View.OnLongClickListener longclick){
        this.longclick = longclick;
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            listener.onClick(v);
        }
    }

    /**
     * Always returns true, which consumes the long press even when no listener is set, so a long
     * press never also fires the click. The external listener's own return value is ignored.
     */
    @Override
    public boolean onLongClick(View v) {
        if (longclick!=null){
            longclick.onLongClick(v);
        }
        return true;
    }

    public static class ConsignatariosViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitulo;
        private TextView txtValue;

        public ConsignatariosViewHolder(View itemView) {
            super(itemView);

            txtTitulo = itemView.findViewById(R.id.text_item_doble_titulo);
            txtValue = itemView.findViewById(R.id.text_item_doble_valor);
        }

        /**
         * The title line gets the consignee name and the second line the address.
         */
        public void bindTitular (Consignatario consignatario){
            txtTitulo.setText(consignatario.getConsignatario());
            txtValue.setText(consignatario.getDomicilio());
        }
    }
}
