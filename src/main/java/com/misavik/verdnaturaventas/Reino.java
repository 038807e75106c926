/*
 * Lists the tipos returned by CmdObtenerTipos for the values in the PARAMETROS extra, in a
 * ListView added to the base activity's contenedor. onCreate must read parametros before
 * mostrarToolbar and obtenerTipos, because both depend on it. A tapped row opens FragmentArticulos
 * with the same parametros and the chosen Tipo. The overridden cambiarFragment hides the list, and
 * backPress shows it again and rebuilds the toolbar once the back stack is empty. The tipos field
 * is shared between the command callback and the click listener.
 */
package com.misavik.verdnaturaventas;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.command.CmdObtenerTipos;
import com.misavik.verdnaturaventas.core.Colores;
import com.misavik.verdnaturaventas.fragment.FragmentArticulos;
import com.misavik.verdnaturaventas.model.ParametrosReino;
import com.misavik.verdnaturaventas.model.Tipo;
import com.misavik.verdnaturaventas.toolbar.ToolbarColores;

import java.util.ArrayList;
import java.util.List;

/**
 * Tipos de una familia (o de la busqueda, familia 0) con stock para la fecha, el consignatario y
 * la agencia de PARAMETROS. Un tipo abre FragmentArticulos encima de la lista.
 */
public class Reino extends ActivityBase {

    /**
     * Read from the intent in onCreate and forwarded unchanged to every FragmentArticulos.
     */
    private ParametrosReino parametros;
    /**
     * Null until the first CmdObtenerTipos finishes. Row positions index into it in the same order
     * as the adapter's names.
     */
    private List<Tipo> tipos;
    private ListView lstTipos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parametros = getIntent().getParcelableExtra("PARAMETROS");
        lstTipos = new ListView(this);
        ((ViewGroup) findViewById(contenedor)).addView(lstTipos);
        // The adapter is set in the same callback that fills tipos, right after it, so tipos is
        // already filled whenever a row can be tapped.
        lstTipos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                verTipo(tipos.get(position));
            }
        });
        mostrarToolbar();
        obtenerTipos();
    }

    /**
     * Con el color de la familia; la busqueda (familia 0) no tiene color y usa el de la libreria.
     */
    private void mostrarToolbar() {
        ToolbarColores toolbar = new ToolbarColores(this, parametros.getNombre(), true, ToolbarColores.BUSCAR_DIALOG);
        // Reino 0 gets the plain toolbar. Any other value passes its normal and dark colours from
        // Colores; for example, reino 3 uses getColor(3) and getColorDark(3).
        if (parametros.getReino() == 0) {
            crearToolbar(toolbar);
        } else {
            crearToolbar(toolbar, Colores.getColor(parametros.getReino()), Colores.getColorDark(parametros.getReino()));
        }
    }

    /**
     * The error manager's Retry calls this again, which builds a fresh command from the current
     * parametros. Accept closes the activity instead.
     */
    public void obtenerTipos() {
        CmdObtenerTipos command = new CmdObtenerTipos(parametros.getReino(), parametros.getFecha(),
                parametros.getConsignatario(), parametros.getAgencia(), parametros.getCadena());
        command.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                tipos = ((CmdObtenerTipos) command).getTipos();
                // Only the names go to the ArrayAdapter, so row n on screen is tipos.get(n).
                List<String> nombres = new ArrayList<>();
                for (Tipo tipo : tipos) {
                    nombres.add(tipo.getTipo());
                }
                lstTipos.setAdapter(new ArrayAdapter<>(Reino.this, R.layout.item_agencia, R.id.textview_agencia, nombres));
                // An empty result still sets an empty adapter, replacing any earlier one, and the
                // user is told with a short toast.
                if (tipos.isEmpty()) {
                    Toast.makeText(Reino.this, getResources().getString(R.string.reino_sin_tipos), Toast.LENGTH_SHORT).show();
                }
            }
        });
        command.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase command) {
                obtenerTipos();
            }

            @Override
            public void Accept(CommandBase command) {
                finish();
            }
        });
        execute(command);
    }

    /**
     * Both values travel in the fragment's arguments. PARAMETROS uses the same key as the intent
     * extra the activity was started with.
     */
    public void verTipo(Tipo tipo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAMETROS", parametros);
        bundle.putParcelable(FragmentArticulos.TIPO, tipo);
        cambiarFragment(new FragmentArticulos(), bundle);
    }

    /**
     * Any screen shown in the container (articles, or one opened from the panel) hides the list.
     */
    @Override
    public void cambiarFragment(com.sollazo.baselibrary.fragment.FragmentBase central,
                                com.sollazo.baselibrary.fragment.FragmentBase izquierdo, Bundle arguments) {
        // Done before delegating. backPress is the only place that makes the list visible again.
        lstTipos.setVisibility(View.GONE);
        super.cambiarFragment(central, izquierdo, arguments);
    }

    /**
     * Desde los articulos de un tipo vuelve a la lista de tipos; desde la lista cierra la actividad.
     */
    @Override
    protected void backPress() {
        // The threshold is 0 because the list is not a fragment, so the first FragmentArticulos is
        // already one entry.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // The immediate pop updates the count synchronously, so the check below sees the stack
            // after the pop.
            getFragmentManager().popBackStackImmediate();
            super.backPress();
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                lstTipos.setVisibility(View.VISIBLE);
                // Rebuilt from parametros, which restores the family title and colours for the
                // list.
                mostrarToolbar();
            }
        } else {
            finish();
        }
    }
}
