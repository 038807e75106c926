/*
 * Lists pending orders, showing each order's address, date and agency with a delete icon. The
 * holder is not static, so a tap on that icon can call the adapter's borrarPedido. borrarPedido
 * opens a delete dialog tied to the fragment passed to the two-argument constructor. Other taps on
 * the row go through the adapter's onClick to the one listener set with setOnClickListener.
 */
package com.misavik.verdnaturaventas.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.dialog.DialogDeleteOrder;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.model.OrderResumen;

import java.util.List;

public class AdapterPedidosPendientes extends RecyclerView.Adapter<AdapterPedidosPendientes.PedidosPendientesViewHolder>
        implements View.OnClickListener {

    private List<OrderResumen> pedidos;
    /**
     * Null until setOnClickListener is called; while it is null, row taps are ignored.
     */
    private View.OnClickListener listener;
    /**
     * Only the two-argument constructor sets it; with the one-argument constructor it stays null.
     */
    private FragmentPedidosPendientes fragment;

    /**
     * Leaves the fragment null, so with this constructor a tap on any row's delete icon fails in
     * borrarPedido.
     */
    public AdapterPedidosPendientes(List<OrderResumen> pedidos) {
        this.pedidos = pedidos;
    }

    public AdapterPedidosPendientes(List<OrderResumen> pedidos, FragmentPedidosPendientes fragment) {
        this.pedidos = pedidos;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public AdapterPedidosPendientes.PedidosPendientesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pedido_pendiente, parent, false);
        // Only the row root forwards to the listener; the delete icon gets its own handler in
        // bindPedido.
        view.setOnClickListener(this);

        return new PedidosPendientesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPedidosPendientes.PedidosPendientesViewHolder holder, int position) {
        holder.bindPedido(this.pedidos.get(position));
    }

    @Override
    public int getItemCount() {
        return this.pedidos.size();
    }

    public OrderResumen getItem(int position) {
        // Has no bounds check, so an out-of-range position throws from List.get.
        return this.pedidos.get(position);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onClick(v);
    }

    /**
     * Not static, so the delete handler can reach borrarPedido and the fragment field of its
     * adapter.
     */
    public class PedidosPendientesViewHolder extends RecyclerView.ViewHolder {

        private TextView txtConsignatario, txtFecha, txtAgencia;
        private ImageView imgDelete;

        public PedidosPendientesViewHolder(@NonNull View itemView) {
            super(itemView);
            txtConsignatario = itemView.findViewById(R.id.textview_item_pedido_pendiente_consignatario);
            txtFecha = itemView.findViewById(R.id.textview_item_pedido_pendiente_fecha);
            txtAgencia = itemView.findViewById(R.id.textview_item_pedido_pendiente_agencia);
            imgDelete = itemView.findViewById(R.id.imageview_item_pedido_pendiente_delete);
        }

        public void bindPedido(final OrderResumen pedido) {
            txtConsignatario.setText(pedido.getAddress());
            txtFecha.setText(pedido.getFecha());
            txtAgencia.setText(pedido.getAgency());

            // The handler is replaced on every bind and captures the final parameter, so a
            // recycled row deletes the order it now shows.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    borrarPedido(pedido);
                }
            });
        }
    }

    /**
     * This adapter must have been built with the two-argument constructor and its fragment be
     * attached to an activity. Otherwise the fragment or its activity is null and this throws
     * NullPointerException. The order is passed as a Parcelable under "ORDER_DELETE".
     */
    public void borrarPedido(OrderResumen order) {
        DialogDeleteOrder dialog = new DialogDeleteOrder();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ORDER_DELETE", order);
        dialog.setArguments(bundle);
        // The fragment goes to the dialog by a direct call, not through the argument bundle.
        dialog.setFragment(fragment);
        dialog.show(fragment.getActivity().getFragmentManager(), "DialogDeleteOrder");
    }
}
