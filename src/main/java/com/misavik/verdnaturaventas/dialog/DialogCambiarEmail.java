/*
 * Lets the user type a new email for the order's client, or for the stored client when the order
 * has none, and runs CmdModificarCliente to apply it. On success the change is written to
 * preferences and to the saved order. CreateView finds the views, onViewCreated picks the client
 * and wires the button, and cambiarEmail decides whether a command is needed. dismiss also pushes
 * the typed text into FragmentCuenta when that fragment is the active one.
 */
package com.misavik.verdnaturaventas.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdModificarCliente;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.fragment.FragmentCuenta;
import com.misavik.verdnaturaventas.model.ClienteVentas;

public class DialogCambiarEmail extends DialogBase{


    private EditText edtEmail;

    private Button btnAceptar;

    private TextViewRoboto txtHeader;

    private ClienteVentas cliente;

    @Override
    public View CreateView() {
        View view=inflater.inflate(R.layout.dialog_cambiar_email,null);
        btnAceptar=(Button)view.findViewById(R.id.button_fragment_cambiar_email_aceptar);
        edtEmail=(EditText)view.findViewById(R.id.textview_fragment_cambiar_email_nuevo);
        progress=(ProgressBar)view.findViewById(R.id.progress_fragment);
        contenedor=(RelativeLayout)view.findViewById(R.id.contenedor_fragment_email);
        txtHeader=(TextViewRoboto)view.findViewById(R.id.txtview_fragment_email_header);
        return view;
    }

    @Override
    public void onViewCreated(){

        // The order's client wins over the stored one, so the email is changed on whichever object
        // is picked here.
        if(pedido.getOrder().getCliente()!=null){
            cliente=pedido.getOrder().getCliente();
        }else{
            cliente=preferences.recuperarCliente();
        }
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cambiarEmail(edtEmail.getText().toString());
            }
        });
        txtHeader.setTypeface("Roboto-Thin.ttf");
    }

    public void cambiarEmail(String valor){
        // An empty entry, or one equal to the current email, closes the dialog without running a
        // command. Otherwise the client object is changed in memory first, so it holds the new
        // email even if the command later fails.
        if(!valor.equals("") && !valor.equals(cliente.getEmail())){
            cliente.setEmail(valor);
            // Clients are compared by id. Preferences are only overwritten when the edited client
            // is the one stored there, and this happens before the command runs.
            if(preferences.recuperarCliente().getId_Cliente()==cliente.getId_Cliente()){
                preferences.guardarCliente(cliente);
            }
            actualizarCliente();
        }else{
            this.dismiss();
        }
    }

    public void actualizarCliente(){
        showProgress(true);
        CmdModificarCliente cmdCliente=new CmdModificarCliente(cliente);
        cmdCliente.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                // Saved again once the command finishes, with the same id check as in
                // cambiarEmail.
                if(preferences.recuperarCliente().getId_Cliente()==cliente.getId_Cliente()){
                    preferences.guardarCliente(cliente);
                }
                // The order saved in pedido.txt keeps its own copy of the client; it gets the new
                // email too, so the account shows it after the order is read again.
                ControllerPedido guardado=new ControllerPedido(activity);
                if(guardado.getOrder().getCliente()!=null && guardado.getOrder().getCliente().getId_Cliente()==cliente.getId_Cliente()){
                    guardado.getOrder().getCliente().setEmail(cliente.getEmail());
                    guardado.guardarOrder();
                }
                showProgress(false);
                DialogCambiarEmail.this.dismiss();
            }
        });
        cmdCliente.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                // Retry builds and runs a fresh command for the same client. Accept only hides the
                // progress and leaves the dialog open.
                actualizarCliente();
            }

            @Override
            public void Accept(CommandBase command) {
                showProgress(false);
            }

        });
        execute(cmdCliente);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including the no-change path. Any non-empty typed text is copied
        // into the account screen, whether or not a command was sent.
        if(activity.compararFragments(FragmentCuenta.class)){
            if(!edtEmail.getText().toString().equals(""))
                ((FragmentCuenta)activity.getFragmentActivo()).setEmail(edtEmail.getText().toString());
        }
    }
}
