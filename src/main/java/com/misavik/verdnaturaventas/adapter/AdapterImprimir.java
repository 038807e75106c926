/*
 * Lists orders for printing, one row per order with the client and up to two ticket numbers, one
 * for each of two fixed warehouses. The inner holder is not static, so its click handlers can call
 * the adapter's imprimir, which opens a print dialog for the tapped ticket number. A tap on a
 * whole row goes through the adapter's onClick to the one listener set with setOnClickListener,
 * while a tap on a warehouse block goes straight to the dialog.
 */
package com.misavik.verdnaturaventas.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavik.verdnaturaventas.ActivityBase;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.dialog.DialogImprimir;
import com.misavik.verdnaturaventas.model.OrderImprimir;
import com.misavik.verdnaturaventas.model.TicketOrder;

import java.util.List;

public class AdapterImprimir extends RecyclerView.Adapter<AdapterImprimir.ImprimirViewHolder>
        implements View.OnClickListener {

    private List<OrderImprimir> orders;
    private ActivityBase activity;
    /**
     * Null until setOnClickListener is called; while it is null, whole-row taps are ignored.
     */
    private View.OnClickListener listener;

    public AdapterImprimir(List<OrderImprimir> orders, ActivityBase activity) {
        this.orders = orders;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterImprimir.ImprimirViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pedido_imprimir, parent, false);
        // Only the row root is wired here; the two warehouse blocks get their own listeners at
        // bind time.
        view.setOnClickListener(this);

        return new ImprimirViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterImprimir.ImprimirViewHolder holder, int position) {
        holder.bindTitular(this.orders.get(position));
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    public OrderImprimir getItem(int position) {
        // Has no bounds check, so an out-of-range position throws from List.get.
        return this.orders.get(position);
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
     * Not static, so the bound handlers can reach the enclosing adapter's imprimir and through it
     * the activity.
     */
    public class ImprimirViewHolder extends RecyclerView.ViewHolder {

        private TextView txtCliente, txtTicketFv, txtTicketPca;
        private View viewSeparacion;
        private LinearLayout lnrFv, lnrPca;

        public ImprimirViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCliente = itemView.findViewById(R.id.textview_item_pedido_imprimir_cliente);
            txtTicketFv = itemView.findViewById(R.id.textview_item_pedido_imprimir_ticket_fv);
            txtTicketPca = itemView.findViewById(R.id.textview_item_pedido_imprimir_ticket_pca);
            viewSeparacion = itemView.findViewById(R.id.separacion_item_imprimir);
            lnrFv = itemView.findViewById(R.id.textview_item_pedido_imprimir_linear_fv);
            lnrPca = itemView.findViewById(R.id.textview_item_pedido_imprimir_linear_pca);
        }

        /**
         * Only warehouses equal exactly to "Silla FV" or "Silla PCA" are shown. If two tickets
         * share a warehouse, the last one's number and click win. A recycled row is cleared first,
         * so an empty ticket list shows no rows, and a null warehouse throws NullPointerException.
         */
        public void bindTitular(OrderImprimir order) {
            txtCliente.setText(order.getCliente());
            // This reset must run before the loop, because otherwise a recycled row would keep the
            // previous order's numbers and visible blocks.
            txtTicketFv.setText("");
            txtTicketPca.setText("");
            lnrFv.setVisibility(View.GONE);
            lnrPca.setVisibility(View.GONE);
            viewSeparacion.setVisibility(View.GONE);

            for (final TicketOrder ticket : order.getTickets()) {
                if (ticket.getWarehouse().equals("Silla FV")) {
                    // Appending an empty string turns the numeric ticket into text.
                    txtTicketFv.setText(ticket.getTicket() + "");
                    viewSeparacion.setVisibility(View.VISIBLE);
                    lnrFv.setVisibility(View.VISIBLE);

                    // The handler captures this ticket, so a tap prints the number now shown. A
                    // later ticket of the same warehouse replaces both the text and the handler.
                    lnrFv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imprimir(ticket.getTicket());
                        }
                    });
                } else {
                    // Hides the block only while no FV number has been written, so an FV ticket
                    // earlier in the list is never hidden by a later ticket from another
                    // warehouse.
                    if (txtTicketFv.getText().length() == 0)
                        lnrFv.setVisibility(View.GONE);
                }

                // Tested independently of the FV check, so an order with tickets in both
                // warehouses shows both blocks and the separator.
                if (ticket.getWarehouse().equals("Silla PCA")) {
                    txtTicketPca.setText(ticket.getTicket() + "");
                    viewSeparacion.setVisibility(View.VISIBLE);
                    lnrPca.setVisibility(View.VISIBLE);

                    lnrPca.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imprimir(ticket.getTicket());
                        }
                    });
                } else {
                    if (txtTicketPca.getText().length() == 0)
                        lnrPca.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The dialog is shown on the fragment manager of this adapter's activity.
     */
    public void imprimir(int ticket) {
        // Each tap builds a new dialog, and the ticket number reaches it only through the
        // arguments under the key TICKET.
        DialogImprimir dialog = new DialogImprimir();
        Bundle bundle = new Bundle();
        bundle.putInt("TICKET", ticket);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "DialogImprimir");
    }
}
