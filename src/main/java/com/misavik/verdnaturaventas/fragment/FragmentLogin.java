/*
 * Login screen: reads user and password and sends them with CmdLogin. When the command finishes,
 * the returned client is stored, the user is marked as logged in and FragmentGetCliente opens. The
 * drawer stays locked closed while this screen is shown. On error, Retry sends the fields again
 * and Accept only hides progress.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdLogin;

/**
 * Pantalla de entrada: usuario y contraseña. Al entrar guarda el cliente y la sesión y pasa a
 * FragmentGetCliente; un login rechazado muestra el aviso del comando y se queda aquí.
 */
public class FragmentLogin extends FragmentBase {

    private EditText edtUsuario, edtPassword;
    private Button btnEntrar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);

        edtUsuario = (EditText) rootView.findViewById(R.id.edittext_fragment_login_usuario);
        edtPassword = (EditText) rootView.findViewById(R.id.edittext_fragment_login_password);
        btnEntrar = (Button) rootView.findViewById(R.id.button_fragment_login_entrar);
        progress = (ProgressBar) rootView.findViewById(R.id.progress_fragment);
        contenedor = rootView.findViewById(R.id.contenedor_fragment_login);

        btnEntrar.setOnClickListener(new OnClick());

        activity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        return rootView;
    }

    @Override
    protected void setClickActions(int idViewClick) {
        super.setClickActions(idViewClick);

        if (idViewClick == R.id.button_fragment_login_entrar) {
            login();
        }
    }

    public void login() {
        showProgress(true);
        // The field text is read when login runs, so Retry sends whatever the fields hold at that
        // moment, including edits made after the failure.
        CmdLogin cmdLogin = new CmdLogin(edtUsuario.getText().toString(), edtPassword.getText().toString());
        cmdLogin.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                // The client is saved before loguearUsuario and before FragmentGetCliente opens;
                // that screen reads it back through recuperarCliente.
                preferences.guardarCliente(((CmdLogin) command).obtenerCliente());
                preferences.loguearUsuario();
                activity.cambiarFragment(new FragmentGetCliente());
            }
        });
        cmdLogin.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                login();
            }

            @Override
            public void Accept(CommandBase command) {
                // Accept only hides progress; the typed user and password stay in the fields.
                showProgress(false);
            }
        });
        execute(cmdLogin);
    }
}
