/*
 * Shows the account of the order's client, or of the stored client when the order has none: name,
 * email, and credit and risk as amounts. The email button opens DialogCambiarEmail on the
 * activity's fragment manager. setEmail is public and only sets the label text, so a new address
 * can be shown without rebuilding the screen.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.core.Format;
import com.misavik.verdnaturaventas.dialog.DialogCambiarEmail;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.toolbar.ToolbarMisavik;

/**
 * Datos de la cuenta del cliente (nombre, email, crédito y riesgo) y cambio de email.
 */
public class FragmentCuenta extends FragmentBase {

    private TextView txtNombre, txtEmail, txtCredito, txtRiesgo;
    private Button btnEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_cuenta, container, false);

        txtNombre = (TextView) rootView.findViewById(R.id.textview_fragment_cuenta_nombre);
        txtEmail = (TextView) rootView.findViewById(R.id.textview_fragment_cuenta_email);
        txtCredito = (TextView) rootView.findViewById(R.id.textview_fragment_cuenta_credito);
        txtRiesgo = (TextView) rootView.findViewById(R.id.textview_fragment_cuenta_riesgo);
        btnEmail = (Button) rootView.findViewById(R.id.button_fragment_cuenta_email);

        btnEmail.setOnClickListener(new OnClick());

        activity.crearToolbar(new ToolbarMisavik(activity));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // El mismo cliente que edita DialogCambiarEmail: el del pedido o, si no hay, el guardado.
        ClienteVentas cliente = pedido.getOrder().getCliente() != null ? pedido.getOrder().getCliente() : preferences.recuperarCliente();
        // Requires recuperarCliente to return a client when the order has none; a null client
        // throws here.
        txtNombre.setText(cliente.getCliente());
        setEmail(cliente.getEmail());
        // Format.df formats the amount, every comma is turned into a dot and a euro sign is
        // appended; if df yields 1234,50 the label gets 1234.50€. Grouping commas are replaced
        // too.
        txtCredito.setText(getString(R.string.cuenta_credito, Format.df.format(cliente.getCredito()).replace(",", ".") + "€"));
        txtRiesgo.setText(getString(R.string.cuenta_riesgo, Format.df.format(cliente.getRiesgo()).replace(",", ".") + "€"));
    }

    @Override
    protected void setClickActions(int idViewClick) {
        super.setClickActions(idViewClick);

        if (idViewClick == R.id.button_fragment_cuenta_email) {
            // The tag names this dialog instance on the activity's fragment manager.
            new DialogCambiarEmail().show(activity.getFragmentManager(), "DialogCambiarEmail");
        }
    }

    public void setEmail(String email) {
        txtEmail.setText(email);
    }
}
