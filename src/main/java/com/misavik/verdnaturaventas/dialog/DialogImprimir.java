/*
 * Asks whether to print the ticket number passed as "TICKET" and, on yes, sends CmdImprimir
 * through the activity. A spinner replaces the buttons while printing. Success closes the dialog;
 * a failure offers a retry or returns to the question.
 */
package com.misavik.verdnaturaventas.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdImprimir;

/**
 * Pregunta si se imprime el ticket recibido en "TICKET" y manda la impresión al servidor.
 */
public class DialogImprimir extends DialogBase {

    private TextView txtMensaje;
    private Button btnAceptar, btnCancelar;
    private int ticket;

    @Override
    public View CreateView() {
        View view = inflater.inflate(R.layout.dialog_imprimir, null);
        txtMensaje = (TextView) view.findViewById(R.id.textview_dialog_imprimir_mensaje);
        btnAceptar = (Button) view.findViewById(R.id.button_dialog_imprimir_aceptar);
        btnCancelar = (Button) view.findViewById(R.id.button_dialog_imprimir_cancelar);
        // The spinner and container are assigned here because showProgress in DialogBase uses
        // them.
        progress = (ProgressBar) view.findViewById(R.id.progress_fragment);
        contenedor = view.findViewById(R.id.contenedor_dialog_imprimir);
        return view;
    }

    @Override
    public void onViewCreated() {
        // Bundle.getInt gives 0 when "TICKET" is missing, so ticket 0 would be sent.
        ticket = getArguments().getInt("TICKET");
        // The number fills the placeholder of the imprimir_pregunta text; for example, ticket 42
        // puts 42 into the question.
        txtMensaje.setText(getString(R.string.imprimir_pregunta, ticket));
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imprimir();
            }
        });
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void imprimir() {
        showProgress(true);
        CmdImprimir cmdImprimir = new CmdImprimir(ticket);
        cmdImprimir.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                // The progress is reset before dismiss, leaving the views in their normal state.
                showProgress(false);
                dismiss();
            }
        });
        cmdImprimir.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Retry starts over with a new command for the same ticket.
                imprimir();
            }

            @Override
            public void Accept(CommandBase command) {
                // Accept goes back to the question with the buttons visible, so the user can try
                // again or cancel.
                showProgress(false);
            }
        });
        execute(cmdImprimir);
    }
}
