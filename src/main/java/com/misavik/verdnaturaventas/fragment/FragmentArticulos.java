/*
 * Shows the stock articles of one type as a vertical list on phones or a grid on larger screens,
 * and opens an article's detail when one is tapped. The articles, the request parameters and the
 * type arrive in the argument bundle and are written back on save under the same keys, so a
 * recreated fragment can show the list without a new request. On resume with no list, verStock
 * sends a stock command built from the parameters and the type id. Its finish callback stores the
 * result and builds the adapter. The toolbar takes the colours of the type's reino as soon as the
 * view exists.
 */
package com.misavik.verdnaturaventas.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterArticulos;
import com.misavik.verdnaturaventas.command.CmdObtenerStock;
import com.misavik.verdnaturaventas.controller.ControllerArticulo;
import com.misavik.verdnaturaventas.core.Colores;
import com.misavik.verdnaturaventas.core.UtilsAndroid;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ParametrosReino;
import com.misavik.verdnaturaventas.model.Tipo;
import com.misavik.verdnaturaventas.toolbar.ToolbarColores;

import java.util.ArrayList;
import java.util.List;

public class FragmentArticulos extends FragmentBase {

	public final static String ARTICULOS = "ARTICULOS";
	public final static String TIPO = "TIPO";

	private RecyclerView lstArticulos;
	private List<ArticuloVentasTags> articulos;
	private AdapterArticulos adapter;
	private Tipo tipo;
	private ParametrosReino parametros;

	protected void loadArgs (Bundle bundle) {
		super.loadArgs(bundle);
		// Any of these may be null. A null list makes onResume request stock, but tipo and
		// parametros must be present for the toolbar and the request.
		articulos = bundle.getParcelableArrayList(ARTICULOS);
		// The literal key "PARAMETROS" is repeated in onSaveInstanceState, so the two must stay
		// equal.
		parametros = bundle.getParcelable("PARAMETROS");
		tipo = bundle.getParcelable(TIPO);
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast throws a ClassCastException unless articulos is an ArrayList. The list from the
		// bundle or from the stock command is stored as received.
		outState.putParcelableArrayList(ARTICULOS, (ArrayList<? extends Parcelable>) articulos);
		outState.putParcelable("PARAMETROS", parametros);
		outState.putParcelable(TIPO, tipo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_articulos, container, false);
		super.onCreateView(inflater, container, savedInstanceState);
		lstArticulos = (RecyclerView)view.findViewById(R.id.listview_fragment_articulos_articulos);
		view.setBackgroundColor(Color.WHITE);
		progress = (ProgressBar) view.findViewById(R.id.progress_fragment);
		contenedor = lstArticulos;
		// Reads tipo, so loadArgs must have run before the view is created.
		mostrarToolbarFamilias();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A list restored from arguments or saved state is shown as is, once the list has no
		// adapter. Only a missing list triggers the stock request.
		if (articulos == null) {
			verStock();
		} else if (lstArticulos.getAdapter() == null) {
			setAdapter();
		}
	}

	public void verStock () {
		showProgress(true);
		// A null parametros or tipo throws here, before the command is executed.
		CmdObtenerStock command = new CmdObtenerStock(parametros.getFecha(),
				parametros.getConsignatario(),
				parametros.getAgencia(),
				tipo.getId_Tipo(),
				parametros.getCadena());
		command.setOnFinished(new CommandOperation() {
			// Runs when the command succeeds. The fetched list replaces articulos, so later
			// resumes and saves reuse it instead of requesting again.
			public void Realice(CommandBase command) {									
				articulos = ((CmdObtenerStock)command).getArticulos();
				setAdapter();
				showProgress(false);
			}
		});
		command.setErrorManager(new CommandError() {
			@Override
			public void Retry(CommandBase command) {
				// Retry builds and sends a fresh command, and Accept leaves the screen.
				verStock();
			}
			
			@Override
			public void Accept(CommandBase command) {
				activity.onBackPressed();
			}
		});
		execute(command);
		
	}

	public void mostrarToolbarFamilias() {
		ToolbarColores toolbar = new ToolbarColores(activity, tipo.getTipo(), true, ToolbarColores.BUSCAR_DIALOG);
		activity.crearToolbar(toolbar, Colores.getColor(tipo.getReino()), Colores.getColorDark(tipo.getReino()));
	}

	public void recalcularPrecios() {
		super.recalcularPrecios();
		// Redraws every row after the base class recalculates. Before setAdapter has run there is
		// no adapter and nothing to redraw.
		if (adapter != null) adapter.notifyDataSetChanged();
	}

	public void setAdapter() {
		
		// The phone adapter and linear layout are set first. On a larger screen both are replaced
		// below, and adapter ends up holding the grid variant that the click listener reads.
		adapter = new AdapterArticulos(articulos, activity);
		setListControllerLayout(lstArticulos);
    	lstArticulos.setAdapter(adapter);
        lstArticulos.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        
        if (!activity.getResources().getBoolean(R.bool.is_phone)) {
        	adapter = new AdapterArticulos(articulos, true, activity);
            lstArticulos.setAdapter(adapter);
            int width = (int) UtilsAndroid.getWidth(activity);
            // The column count is the screen width divided by the item width, truncated: a 1280 px
            // width over a 300 px item gives 4 columns.
            int colums = (int) (width / activity.getResources().getDimension(R.dimen.item_articulo_grid_width));
            lstArticulos.setLayoutManager(new GridLayoutManager(activity, colums));
        }
        
        lstArticulos.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tapped row view is mapped back to its adapter position to find the article.
				ArticuloVentasTags articulo = adapter.getItem(lstArticulos.getChildPosition(v));
				ControllerArticulo.verDetalle(articulo, activity);
			}
		});
	}

}
