/*
 * Confirmation popup for deleting a pending order. The order comes from the "ORDER_DELETE"
 * argument, and the message shows its date and agency. The delete button sends CmdBorrarPedido
 * through the activity. On success the dialog closes and the owning FragmentPedidosPendientes
 * reloads; on failure the user can retry or return to the buttons.
 */
package com.misavik.verdnaturaventas.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdBorrarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.model.OrderResumen;

/**
 * Pide confirmacion, borra el pedido pendiente ORDER_DELETE en el servidor y recarga la lista.
 */
public class DialogDeleteOrder extends DialogBase {

    private FragmentPedidosPendientes fragment;
    private OrderResumen order;
    private TextView txtMensaje;
    private Button btnBorrar, btnCancelar;

    /**
     * Must be called before a delete can finish, since a successful delete calls back into this
     * fragment.
     */
    public void setFragment(FragmentPedidosPendientes fragment) {
        this.fragment = fragment;
    }

    @Override
    public View CreateView() {
        // Reuses the shared dialog_pedido layout: the yes button gets the delete action and the no
        // button cancels.
        View view = inflater.inflate(R.layout.dialog_pedido, null);
        txtMensaje = (TextView) view.findViewById(R.id.textview_dialog_pedido_texto);
        btnBorrar = (Button) view.findViewById(R.id.button_dialog_pedido_si);
        btnCancelar = (Button) view.findViewById(R.id.button_dialog_pedido_no);
        progress = view.findViewById(R.id.progress_dialog_pedido);
        contenedor = view.findViewById(R.id.linearlayout_dialog_pedido);
        return view;
    }

    @Override
    public void onViewCreated() {
        order = getArguments().getParcelable("ORDER_DELETE");
        txtMensaje.setText(activity.getString(R.string.order_borrar_pedido, order.getFecha(), order.getAgency()));
        btnBorrar.setText(R.string.order_borrar);
        btnBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                borrar();
            }
        });
        btnCancelar.setText(R.string.cancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void borrar() {
        // The buttons are hidden while the request runs; an invisible view takes no clicks, so a
        // second delete cannot be started.
        showProgress(true);
        CmdBorrarPedido borrar = new CmdBorrarPedido(order.getId());
        borrar.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                dismiss();
                // The list is fetched again so that the deleted order disappears from it.
                fragment.getPedidosPendientes();
            }
        });
        borrar.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Retry builds a fresh command for the same order id, and the spinner stays shown.
                borrar();
            }

            @Override
            public void Accept(CommandBase command) {
                showProgress(false);
            }
        });
        execute(borrar);
    }
}
