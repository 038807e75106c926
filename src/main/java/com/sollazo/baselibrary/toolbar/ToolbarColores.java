/*
 * Title bar with an optional search icon. A click on the icon either replaces the activity's
 * toolbar with a ToolbarBuscar, or opens a DialogBuscar, depending on the search type chosen at
 * construction.
 */
package com.sollazo.baselibrary.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.baselibrary.ActivityBase;
import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.dialog.DialogBuscar;

public class ToolbarColores extends LinearLayout{
    public static final String BUSCAR_NORMAL = "buscar_normal";
    public static final String BUSCAR_DIALOG = "buscar_dialog";
    private View separacion;
    protected TextView txtTitulo;
    protected ImageView imgBuscar;
    protected ActivityBase activity;
    private String tipoBusqueda;

    /**
     * This constructor always uses BUSCAR_NORMAL.
     */
    public ToolbarColores(Context context, String texto, boolean showSearch){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.toolbar_colores, this);
        this.tipoBusqueda = BUSCAR_NORMAL;
        inicializar(context,  texto, showSearch);
    }

    public ToolbarColores(Context context, String texto, boolean showSearch, String tipoBusqueda){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.toolbar_colores, this);
        this.tipoBusqueda = tipoBusqueda;
        inicializar(context, texto, showSearch);
    }

    private void inicializar(Context context, String texto, boolean showSearch){
        // The context must be the library's ActivityBase, since clickBuscar uses it to create
        // toolbars and dialogs.
        this.activity = (ActivityBase)context;
        this.separacion = findViewById(R.id.view_toolbar_colores_separacion);
        this.txtTitulo = (TextView)findViewById(R.id.textview_toolbar_colores_titulo);
        this.txtTitulo.setText(texto);
        this.imgBuscar = (ImageView)findViewById(R.id.imageview_toolbar_colores_buscar);

        // A hidden icon is GONE, so it takes no space, and its click listener can never fire.
        if(!showSearch){
            this.imgBuscar.setVisibility(GONE);
        }

        this.imgBuscar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBuscar();
            }
        });
    }

    public void clickBuscar(){
        // A search type matching neither constant makes the click do nothing.
        if(this.tipoBusqueda.equals(BUSCAR_NORMAL)){
           ToolbarBuscar vBuscar = new ToolbarBuscar(this.activity);
           // The new search toolbar is handed the white and black colour values from resources.
           activity.crearToolbar(vBuscar, activity.getResources().getColor(R.color.blanco), activity.getResources().getColor(R.color.negro));

        }else if(this.tipoBusqueda.equals(BUSCAR_DIALOG)){
            DialogBuscar dBuscar = new DialogBuscar(this.activity);
            dBuscar.show();
        }
    }

    /**
     * Switches the title and search icon to darker variants.
     */
    public void modificarToolbarcoloresClaros(){
        this.txtTitulo.setTextColor(activity.getResources().getColor(R.color.gris_buscar));
        this.imgBuscar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_search_dark));
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setSeparacion(int visibility){
        this.separacion.setVisibility(visibility);
    }
}
