/*
 * Final popup after an order is confirmed. The message and the pay button depend on the IS_DEUDA
 * and PAGADO arguments. The popup cannot be cancelled, so the user must choose to pay or to
 * accept.
 */
package com.misavik.verdnaturaventas.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPedido;

/**
 * Cierre del pedido. IS_DEUDA dice si el cliente debe pagar antes y PAGADO si ya ha pagado.
 * Mientras no haya pagado se ofrece pagar ahora; al terminar se reinicia el pedido.
 */
public class DialogFinalizarPedido extends DialogBase {

    private TextView txtMensaje;
    private Button btnPagar, btnAceptar;

    @Override
    public View CreateView() {
        View view = inflater.inflate(R.layout.dialog_pedido, null);
        txtMensaje = (TextView) view.findViewById(R.id.textview_dialog_pedido_texto);
        btnPagar = (Button) view.findViewById(R.id.button_dialog_pedido_no);
        btnAceptar = (Button) view.findViewById(R.id.button_dialog_pedido_si);
        return view;
    }

    @Override
    public void onViewCreated() {
        // A fresh ControllerPedido for the activity replaces the one set by DialogBase, and both
        // buttons act on it.
        pedido = new ControllerPedido(activity);
        final boolean isDeuda = getArguments().getBoolean("IS_DEUDA");
        boolean pagado = getArguments().getBoolean("PAGADO");
        setCancelable(false);
        // PAGADO takes priority over IS_DEUDA. With PAGADO false and IS_DEUDA true the text is
        // order_deuda; with both false it is order_finalizado.
        txtMensaje.setText(pagado ? R.string.order_pagado : isDeuda ? R.string.order_deuda : R.string.order_finalizado);
        btnPagar.setText(R.string.order_pagar);
        btnPagar.setVisibility(pagado ? View.GONE : View.VISIBLE);
        btnPagar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Pays the order total and passes the isDeuda flag on to pagar.
                pedido.pagar(pedido.getTotal(), isDeuda);
            }
        });
        btnAceptar.setText(R.string.aceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                pedido.reiniciarPedido();
            }
        });
    }
}
