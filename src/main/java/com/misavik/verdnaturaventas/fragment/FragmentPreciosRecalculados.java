/*
 * Shows which order rows changed price after a server recalculation and lets the user accept or
 * reject them. recalcularPrecios runs as the view is created. It builds a fresh ControllerPedido
 * and runs CmdRecalcularPrecios. If getDiferencias finds changes, they are listed; if not, the
 * recalculated rows are applied and saved, and the screen closes. Aceptar keeps the old rows and
 * installs the recalculated ones, then sends CmdCrearOrder. Success saves the order; a failure the
 * user accepts puts the old rows back. Cancelar calls restablecerValores and saves. Every path
 * ends in exit.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.Agencias;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterOrderDiference;
import com.misavik.verdnaturaventas.command.CmdCrearOrder;
import com.misavik.verdnaturaventas.command.CmdRecalcularPrecios;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.OrderDiference;
import com.misavik.verdnaturaventas.model.OrderRow;

import java.util.List;

/**
 * Clase para controlar la lógica del layout de los precios que junto a la lista han cambiado
 */
public class FragmentPreciosRecalculados extends FragmentBase {
    /**
     * Recalculated rows from the latest response, applied to the order only when the user presses
     * Aceptar.
     */
    private List<OrderRow> rows;
    private List<OrderDiference> diferencias;
    private ListView lstDiferencias;
    private Button btnAceptar;
    private Button btnCancelar;
    /**
     * Rows the order had before Aceptar, put back if the update fails and the user accepts the
     * error.
     */
    private List<OrderRow> oldRows;

    /**
     * Crea la vista del fragment
     *
     * @param inflater inflater del fragment
     * @param container container del fragment
     * @param savedInstanceState se le pasan datos al crear la vista
     * @return la vista del fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_precios_recalculados, container, false);
        lstDiferencias = (ListView) v.findViewById(R.id.linear_fragment_recalcular_precios_list);
        btnAceptar = (Button) v.findViewById(R.id.button_fragment_recalcular_precios_aceptar);
        btnCancelar = (Button) v.findViewById(R.id.button_fragment_recalcular_precios_cancelar);
        progress = (ProgressBar) v.findViewById(R.id.progress_fragment_precios_recalculados);
        contenedor = (RelativeLayout) v.findViewById(R.id.relative_fragment_precios_recalculados);
        return v;
    }

    /**
     * Al haberse cread la vista se realizan acciones
     *
     * @param view vista del fragment
     * @param savedInstanceState se le pasan datos al crear el fragment
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recalcularPrecios();
        // Only logs the key code; returning false leaves the event to the default handling.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("KEY", "keyCode: " + keyCode);
                return false;
            }
        });
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Kept before replacement so a failed update can restore them.
                oldRows = pedido.getOrder().getRows();
                pedido.getOrder().setRows(rows);
                updateOrder();
            }
        });
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Rejecting the new prices resets the order and saves it before leaving, so the
                // recalculated rows are never installed.
                pedido.restablecerValores();
                pedido.guardarOrder();
                exit();
            }
        });
    }

    /**
     * Recalcula los precios ante cambios de precios
     */
    @Override
    public void recalcularPrecios() {
        showProgress(true);
        // Replaces any controller already held in pedido; the command and the difference check
        // both work on this new instance.
        pedido = new ControllerPedido(activity);
        CmdRecalcularPrecios recalcularPrecios = new CmdRecalcularPrecios(pedido);
        recalcularPrecios.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase commandBase) {
                final Order o = ((CmdRecalcularPrecios) commandBase).getOrder();
                rows = o.getRows();
                // Differences are measured between the order held by the controller and the
                // recalculated rows.
                diferencias = pedido.getDiferencias(o.getRows());
                // For example, if no row changed price the list is empty and the new rows are
                // applied without asking.
                if (diferencias.size() > 0) {
                    AdapterOrderDiference a = new AdapterOrderDiference(getActivity(), R.layout.item_precios_recalculados, diferencias);
                    lstDiferencias.setAdapter(a);
                    showProgress(false);
                } else {
                    // Nothing the user needs to confirm, so the rows are stored and saved straight
                    // away.
                    pedido.getOrder().setRows(o.getRows());
                    pedido.guardarOrder();
                    exit();
                }
            }
        });
        recalcularPrecios.setErrorManager(new CommandError() {
            @Override
            public void Accept(CommandBase commandBase) {
                // On an error the user accepts, values are reset and the screen closes without
                // saving.
                pedido.restablecerValores();
                exit();
            }

            @Override
            public void Retry(CommandBase commandBase) {
                recalcularPrecios();
            }
        });
        execute(recalcularPrecios);
    }

    /**
     * Actualiza la orden
     */
    public void updateOrder(){
        showProgress(true);
        // Sends the order with the new rows together with the device serial number.
        CmdCrearOrder cmdCrearOrder = new CmdCrearOrder(pedido, activity.getSerialNumber());
        cmdCrearOrder.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase commandBase) {
                // The order is saved only after the server has accepted the update.
                pedido.guardarOrder();
                exit();
            }
        });
        cmdCrearOrder.setErrorManager(new CommandError() {
            @Override
            public void Accept(CommandBase commandBase) {
                // Restores the pre-Aceptar rows in memory only; nothing is saved on this path.
                pedido.getOrder().setRows(oldRows);
                exit();
            }

            @Override
            public void Retry(CommandBase commandBase) {
                updateOrder();
            }
        });
        execute(cmdCrearOrder);
    }

    /**
     * Cierra la actividad si es Agencias; si no, vuelve al fragment principal
     */
    public void exit() {
        // An Agencias activity is closed outright; any other activity returns to its main
        // fragment.
        if (activity instanceof Agencias) activity.finish();
        else activity.cambiarFragment(new FragmentMain());
    }
}
