/*
 * Shows one article's detail: photo, name, available quantity, description, tags, and rows of
 * similar and also-bought articles, under a toolbar whose background fades in as the page scrolls.
 * The article either comes ready in the arguments or is fetched in onViewCreated, by the ids in
 * articuloRecuperado or by a barcode. Both fetches take the date, agency and consignee from the
 * order held in pedido. A successful fetch stores the article and calls createView, which fills
 * the views and wires the clicks. An unavailable or unknown article hides the content behind an
 * empty message, and tapping a related article reloads this same fragment through getArticulo.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.sollazo.baselibrary.MyApplication;
import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.components.TextViewRoboto;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.sollazo.baselibrary.dialog.DialogBuscar;
import com.nineoldandroids.view.ViewHelper;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdObtenerArticuloBarcode;
import com.misavik.verdnaturaventas.command.CmdObtenerArticuloVenta;
import com.misavik.verdnaturaventas.controller.ControllerArticulo;
import com.misavik.verdnaturaventas.core.Colores;
import com.misavik.verdnaturaventas.core.ItemArticuloRelacionado;
import com.misavik.verdnaturaventas.core.LinearTags;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;

import java.util.List;

public class FragmentDetalleArticulo extends FragmentBase implements ObservableScrollViewCallbacks {

	public final static String ARTICULO = "ARTICULO";
	public final static String ARTICULO_RECUPERADO = "ARTICULO_RECUPERADO";
	public final static String BARCODE = "BARCODE";

	private ImageView imgFoto, imgCarrito, imgPanel, imgBuscar;
	private TextViewRoboto txtNombre, txtDisponible, txtDescipcion, txtTextoDisponible, txtTextComprar,
						   txtSimilares, txtComprados;
	private TextView txtToolbarTitle, txtEmpty;
	private RelativeLayout relativeLayout;
	private View mToolbarView;
	private LinearTags lnrTags;
	private LinearLayout lnrRelacionados, lnrComprados;
	/**
	 * articulo is the one displayed. articuloRecuperado holds the type, article and warehouse ids
	 * that getArticulo requests, and it is replaced when a related item is tapped.
	 */
	private ArticuloVentasTags articulo, articuloRecuperado;
	private ObservableScrollView mScrollView;
	private String barcode;

	protected void loadArgs (Bundle bundle) {
		super.loadArgs(bundle);
		articulo = bundle.getParcelable(ARTICULO);
		articuloRecuperado = bundle.getParcelable(ARTICULO_RECUPERADO);
		dialogoAbierto = bundle.getBoolean("DIALOGO", false);
		// The barcode is only read from the arguments and matters only while articulo is still
		// null.
		barcode = bundle.getString(BARCODE, null);
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(ARTICULO, articulo);
		outState.putParcelable(ARTICULO_RECUPERADO, articuloRecuperado);
		outState.putBoolean("DIALOGO", dialogoAbierto);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		activity.crearToolbar(null);
		// The layout includes its own toolbar views, which are looked up below.
		View view = inflater.inflate(R.layout.fragment_articulo_toolbar, container, false);

		imgFoto = (ImageView)view.findViewById(R.id.imageview_fragment_articulo_foto);
		txtNombre = (TextViewRoboto) view.findViewById(R.id.textview_fragment_articulo_nombre);
		txtDisponible = (TextViewRoboto) view.findViewById(R.id.textview_fragment_articulo_disponible);
		txtTextoDisponible = (TextViewRoboto) view.findViewById(R.id.textview_fragment_articulo_disponible_disponible);
		lnrRelacionados = (LinearLayout) view.findViewById(R.id.linear_fragment_detalle_articulo_relacionados);
		lnrComprados = (LinearLayout) view.findViewById(R.id.linear_fragment_detalle_articulo_comprados);
		lnrTags = (LinearTags) view.findViewById(R.id.article_tags);
		relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_fragment_articulo_contenedor);
		txtSimilares = (TextViewRoboto) view.findViewById(R.id.textview_fragment_articulo_similares);
		txtComprados = (TextViewRoboto) view.findViewById(R.id.textview_fragment_articulo_comprados);
		txtTextComprar = (TextViewRoboto) view.findViewById(R.id.textview_fragment_articulo_comprar);
		mScrollView = (ObservableScrollView) view.findViewById(R.id.scrollview_fragment_detalle_articulo_scroll);
		mToolbarView = view.findViewById(R.id.relativelayout_toolbar_colores_background);
		txtToolbarTitle = (TextView) view.findViewById(R.id.textview_toolbar_colores_titulo);
		txtEmpty = (TextView) view.findViewById(R.id.text_empty);
		imgBuscar = (ImageView) view.findViewById(R.id.imageview_toolbar_colores_buscar);
		imgPanel = (ImageView) view.findViewById(R.id.imageview_toolbar_colores_panel);
		imgCarrito = (ImageView) view.findViewById(R.id.imageview_toolbar_colores_carrito);
		progress = (ProgressBar) view.findViewById(R.id.progress_fragment_articulo);

		txtDescipcion = (TextViewRoboto) view.findViewById(R.id.textview_fragment_articulo_disponible_descripcion);

		contenedor = relativeLayout;
		return view;
	}

	/**
	 * Needs a non-null articulo. It runs again after every reload, so each optional view is set
	 * either visible or gone, never only shown, letting a new article undo the previous one's
	 * layout.
	 */
	public void createView () {
		int color = Colores.getColor(articulo.getReino());
		int colorStatusBar = Colores.getColorDark(articulo.getReino());
		activity.pintarBarraSuperior(colorStatusBar);

		txtTextComprar.setTextColor(color);
		// The toolbar starts fully transparent, and onScrollChanged raises the alpha as the page
		// scrolls.
		mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, color));
		imgBuscar.setOnClickListener(new OnClick());
		imgPanel.setOnClickListener(new OnClick());
		imgCarrito.setOnClickListener(new OnClick());
		imgFoto.setOnClickListener(new OnClick());
		txtTextComprar.setOnClickListener(new OnClick());
		txtNombre.setText(articulo.getArticle());
		// The available quantity is cast to int before formatting, so 12.7 shows as 12.
		txtDisponible.setText(getActivity().getResources().getString(R.string.fragment_detalle_articulo_disponible, (int) articulo.getAvailable()));
		txtTextoDisponible.setTypeface("Roboto-ThinItalic.ttf");
		txtSimilares.setTypeface("Roboto-Thin.ttf");
		txtComprados.setTypeface("Roboto-Thin.ttf");
		txtDescipcion.setTypeface("Roboto-Regular.ttf");
		txtDescipcion.setText(articulo.getDescripcion());

		// An empty description hides the view instead of leaving a blank block; a reloaded article
		// shows what the previous one hid.
		if(txtDescipcion.getText().toString().length() == 0) {
			txtDescipcion.setVisibility(View.GONE);
		} else {
			txtDescipcion.setVisibility(View.VISIBLE);
		}

		lnrTags.generateTags(articulo.getTags());
		mScrollView.setScrollViewCallbacks(this);
		txtToolbarTitle.setText(articulo.getTipo());

		if (articulo.getArticulosSimilares() != null && articulo.getArticulosSimilares().size() > 0) {
			mostrarArticulosRelacionados(articulo.getArticulosSimilares(), lnrRelacionados);
			txtSimilares.setVisibility(View.VISIBLE);
			lnrRelacionados.setVisibility(View.VISIBLE);
		} else {
			txtSimilares.setVisibility(View.GONE);
			lnrRelacionados.setVisibility(View.GONE);
		}

		if (articulo.getArticulosComprados() != null && articulo.getArticulosComprados().size() > 0) {
			mostrarArticulosRelacionados(articulo.getArticulosComprados(), lnrComprados);
			txtComprados.setVisibility(View.VISIBLE);
			lnrComprados.setVisibility(View.VISIBLE);
		} else {
			txtComprados.setVisibility(View.GONE);
			lnrComprados.setVisibility(View.GONE);
		}

		// The photo is fetched by its name, placed into a fixed catalogue path with .png appended.
		MyApplication.downloadImg("http://images.example/image-data/catalog/1600x900/"
				+ articulo.getFoto() + ".png", imgFoto, MyApplication.TRANSFORM_NONE);
	}

	/**
	 * Each case matches one of the views given an OnClick listener in createView, and the base
	 * class sees the id first.
	 */
	protected void setClickActions (int viewId) {
		super.setClickActions(viewId);
		switch (viewId) {
			case R.id.imageview_toolbar_colores_buscar:
				new DialogBuscar(activity, R.drawable.ic_action_camera).show();
				break;
			case R.id.imageview_toolbar_colores_carrito:
				activity.abrirDrawerDerecho();
				break;
			case R.id.imageview_toolbar_colores_panel:
				activity.abrirDrawerIzquierdo();
				break;
			case R.id.imageview_fragment_articulo_foto:
				Bundle bundle = new Bundle();
				bundle.putString("IMAGEN", articulo.getFoto());
				// FragmentImage receives only the photo name, under the key IMAGEN.
				activity.cambiarFragment(new FragmentImage(), bundle);
				break;
			case R.id.textview_fragment_articulo_comprar:
				ControllerArticulo.generarDialog(articulo, activity);
				// Set once the dialog is built, so a save in the meantime stores DIALOGO as true.
				dialogoAbierto = true;
				break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A passed or saved article is drawn directly. Otherwise a barcode, when given, takes
		// priority over articuloRecuperado.
		if (articulo == null) {
			if (barcode == null) {
				getArticulo();
			} else {
				getArticuloBarcode();
			}
			
		}
		else createView();
	}

	/**
	 * Needs pedido with order, calendar, agency and an active consignee, plus a non-null
	 * articuloRecuperado.
	 */
	public void getArticulo () {
		showProgress(true);
		CmdObtenerArticuloVenta command = new CmdObtenerArticuloVenta(
				pedido.getOrder().getCalendario().getFormatFecha(),
				pedido.getOrder().getConsignatarioActivo().getId_Consigna(),
				pedido.getOrder().getAgencia().getId_Agencia(),
				articuloRecuperado.getId_Tipo(),
				articuloRecuperado.getId_Article(),
				articuloRecuperado.getWarehouse_id());

		command.setOnFinished(new CommandOperation() {
			@Override
			public void Realice(CommandBase command) {
				// A screen turned while loading has left this fragment; its new one loads again.
				if (!isAdded()) return;
				ArticuloVentasTags articulo = ((CmdObtenerArticuloVenta)command).getArticulo();
				// The type id is copied over from the requesting item.
				articulo.setId_Tipo(articuloRecuperado.getId_Tipo());

				// Zero or negative availability counts as not available. The article is not kept,
				// and the empty message replaces the content.
				if (articulo.getAvailable() > 0) {
					FragmentDetalleArticulo.this.articulo = articulo;
					createView();
					showProgress(false);
				} else {
					txtEmpty.setText(getResources().getString(R.string.activity_base_articulo_no_disponible));
					txtEmpty.setVisibility(View.VISIBLE);
					contenedor.setVisibility(View.GONE);
					// The progress bar is hidden directly here, since this branch never calls
					// showProgress(false).
					progress.setVisibility(View.GONE);
				}
			}
		});

		command.setErrorManager(new CommandError() {
			@Override
			public void Retry(CommandBase command) {
				getArticulo();
			}

			@Override
			public void Accept(CommandBase command) {
				activity.onBackPressed();
			}
		});

		execute(command);
	}

	public void getArticuloBarcode () {
		int consignatario = 0;
		// Without an active consignee, 0 is sent. The agency and calendar must still be present.
		if (pedido.getOrder().getConsignatarioActivo() != null) consignatario = pedido.getOrder().getConsignatarioActivo().getId_Consigna();
		showProgress(true);
		CmdObtenerArticuloBarcode command = new CmdObtenerArticuloBarcode(barcode,
				pedido.getOrder().getAgencia().getId_Agencia(), consignatario,
				pedido.getOrder().getCalendario().getFormatFecha());

		command.setOnFinished(new CommandOperation() {
			@Override
			public void Realice(CommandBase command) {
				if (!isAdded()) return;
				ArticuloVentasTags articulo = null;

				// Any exception while reading the result is swallowed, so articulo stays null and
				// the not-exists message is shown.
				try {
					articulo = ((CmdObtenerArticuloBarcode)command).getArticulo();
				} catch (Exception e) {
				}

				showProgress(false);

				if (articulo == null) {
					txtEmpty.setText(getResources().getString(R.string.activity_base_articulo_no_existe));
					txtEmpty.setVisibility(View.VISIBLE);
					contenedor.setVisibility(View.GONE);
				} else if (articulo.getId_Article() == 0) {
					txtEmpty.setText(getResources().getString(R.string.activity_base_articulo_no_disponible));
					txtEmpty.setVisibility(View.VISIBLE);
					contenedor.setVisibility(View.GONE);
				} else {
					FragmentDetalleArticulo.this.articulo = articulo;
					createView();
				}
			}
		});

		command.setErrorManager(new CommandError() {
			@Override
			public void Retry(CommandBase command) {
				getArticuloBarcode();
			}

			@Override
			public void Accept(CommandBase command) {
				activity.onBackPressed();
			}
		});

		execute(command);
	}

	public void mostrarArticulosRelacionados (final List<ArticuloVentasTags> articulos, LinearLayout linear) {
		// The controller returns one view per article, in list order, which lets indexOf map a
		// tapped view back to its article.
		List<ItemArticuloRelacionado> items = ControllerArticulo.mostrarArticulosRelacionados(articulos, activity);

		// Clearing first keeps rows from piling up, since this runs on every load and on each
		// price recalculation.
		linear.removeAllViews();

		for (final ItemArticuloRelacionado item : items) {
			item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					articuloRecuperado = articulos.get(items.indexOf(item));
					// articulo stays null while the new one loads, so recalcularPrecios skips the
					// rebuild in the meantime.
					articulo = null;
					getArticulo();
				}
			});

			linear.addView(item);
		}
	}

	// Fades in the toolbar background and moves the photo at half speed while scrolling
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		int color = Colores.getColor(articulo.getReino());
		// Alpha reaches 1 after 230 px of scroll, so 115 px gives 0.5. The integer division
		// scrollY / 2 drops odd pixels, so the photo moves 57 px at that point.
		float alpha = Math.min(1, (float) scrollY / 230);
		mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, color));
		ViewHelper.setTranslationY(imgFoto, scrollY / 2);
	}

	/**
	 * Touch start and end need no handling, since only the scroll position drives the effect.
	 */
	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	@Override
	public void recalcularPrecios() {
		super.recalcularPrecios();
		// Only the similar-articles row is rebuilt, and the bought row keeps its current views. An
		// article still loading, or without similar articles, has no row to rebuild.
		if (articulo != null && articulo.getArticulosSimilares() != null)
			mostrarArticulosRelacionados(articulo.getArticulosSimilares(), lnrRelacionados);
	}

}
