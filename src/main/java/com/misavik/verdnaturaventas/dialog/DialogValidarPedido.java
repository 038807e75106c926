/*
 * Last check before sending an order. It rebuilds the order from storage and shows the client, the
 * agency with its delivery date and, if prices are visible, the total. The user adds notes and
 * confirms. CmdConfirmarPedido runs through the activity with the serial number, and its
 * pagarAntes answer decides how DialogFinalizarPedido opens next.
 */
package com.misavik.verdnaturaventas.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdConfirmarPedido;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.model.Order;

/**
 * Muestra el pedido (cliente, agencia y fecha, total), recoge las notas y lo confirma en el
 * servidor; despues muestra DialogFinalizarPedido.
 */
public class DialogValidarPedido extends DialogBase {

    private TextView txtDatos;
    private EditText edtNotas;
    private Button btnConfirmar, btnCancelar;

    @Override
    public View CreateView() {
        View view = inflater.inflate(R.layout.dialog_pedido, null);
        txtDatos = (TextView) view.findViewById(R.id.textview_dialog_pedido_texto);
        edtNotas = (EditText) view.findViewById(R.id.edittext_dialog_pedido_notas);
        btnConfirmar = (Button) view.findViewById(R.id.button_dialog_pedido_si);
        btnCancelar = (Button) view.findViewById(R.id.button_dialog_pedido_no);
        progress = view.findViewById(R.id.progress_dialog_pedido);
        contenedor = view.findViewById(R.id.linearlayout_dialog_pedido);
        return view;
    }

    @Override
    public void onViewCreated() {
        // The order is reloaded so the dialog shows and sends the order as currently stored.
        pedido = new ControllerPedido(activity);
        Order order = pedido.getOrder();
        // An order without a client or an agency shows empty text in those places instead of
        // failing.
        String cliente = order.getCliente() != null ? order.getCliente().getCliente() : "";
        // Agency and date are joined as "name, date"; the date text appears only when an agency is
        // set.
        String agencia = order.getAgencia() != null ? order.getAgencia().getAgencia() + ", " + order.getCalendario().getTextoFecha() : "";
        // DecimalFormat uses the default locale's decimal sign, so a Spanish locale turns 12.5
        // into "12,50", and the replace makes it "12.50€". With verPrecios false the total is
        // blank.
        String total = preferences.verPrecios() ? Format.df.format(pedido.getTotal()).replace(",", ".") + "\u20ac" : "";
        txtDatos.setText(activity.getString(R.string.order_validar, cliente, agencia, total));
        // dialog_pedido is shared with other dialogs, and this one turns its notes box on.
        edtNotas.setVisibility(View.VISIBLE);
        btnConfirmar.setText(R.string.order_confirmar);
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmar();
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

    public void confirmar() {
        showProgress(true);
        // Notes are copied into the order when confirming, so text typed before a retry is sent
        // again.
        pedido.setNotas(edtNotas.getText().toString());
        CmdConfirmarPedido confirmar = new CmdConfirmarPedido(pedido, activity.getSerialNumber());
        confirmar.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                dismiss();
                // A client whose risk is over its credit must pay before the order is served.
                pedido.showFinalizar(((CmdConfirmarPedido) command).isPagarAntes(), false);
            }
        });
        confirmar.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Retry reads the notes box again and sends a new command.
                confirmar();
            }

            @Override
            public void Accept(CommandBase command) {
                // On Accept the buttons come back, so the user can edit the notes or cancel.
                showProgress(false);
            }
        });
        execute(confirmar);
    }
}
