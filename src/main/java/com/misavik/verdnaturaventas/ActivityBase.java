/*
 * Shared base activity for the sales screens. It builds the side panel and cart drawers, keeps the
 * current order controller, and routes typed text, barcode scans and speech results into either a
 * client lookup or an article lookup. The private buscarClientes flag, set through
 * setBuscarClientes, picks the lookup: while set, dialog autocomplete and clicks search clients,
 * and a click loads the full client into the order. Otherwise text that parses as a long is
 * treated as a barcode and opens the article detail fragment, and other text opens the Reino
 * activity with the order's date, consignee and agency. Scanner and speech results come back
 * through onActivityResult, told apart by request code.
 */
package com.misavik.verdnaturaventas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.widget.Toast;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandOperation;
import com.sollazo.baselibrary.dialog.DialogBuscar;
import com.sollazo.baselibrary.model.ResultadoBusqueda;
import com.misavik.verdnaturaventas.command.CmdBuscarArticulos;
import com.misavik.verdnaturaventas.command.CmdBuscarClientes;
import com.misavik.verdnaturaventas.command.CmdObtenerClienteById;
import com.misavik.verdnaturaventas.controller.ControllerArticulo;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.core.FileManager;
import com.misavik.verdnaturaventas.fragment.FragmentBase;
import com.misavik.verdnaturaventas.fragment.FragmentConfigurarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentDetalleArticulo;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.ParametrosReino;
import com.misavik.verdnaturaventas.navigations.NavigationCarrito;
import com.misavik.verdnaturaventas.navigations.NavigationPanel;

import java.util.ArrayList;
import java.util.List;

public class ActivityBase extends com.sollazo.baselibrary.ActivityBase {
	public static final int MODO_CLIENTE = 1;
	public static final int MODO_PEDIDO = 2;
	/**
	 * Holds the first speech result for request code 2. onActivityResult fills it just before
	 * calling obtenerDatosPedidoVoz, which a subclass can override to read it.
	 */
	protected String textoVozPedido = "";
    protected NavigationCarrito nCarrito;
	protected NavigationPanel nPanel;
	protected ControllerPedido pedido; 
	protected ControllerPreferences preferences;
    /**
     * Request code for the Scanner activity. Speech uses request codes 1 (search) and 2 (order
     * text), so all three must stay distinct for onActivityResult to tell them apart.
     */
    private static final int RESULT_BARCODE = 100;

    /**
     * Chooses client search over article search. It is cleared once a client is picked or a search
     * is submitted, so each client search must set it again.
     */
    private boolean buscarClientes = false;
    /**
     * Stays empty until changeSerialNumber runs at the end of onCreate, and keeps its previous
     * value if reading Build.SERIAL throws.
     */
    private String serialNumber = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The panel, cart and order controller are created before createNavigationDrawer receives
        // both drawers. showTotalPedido and showCarritoRows afterwards read from nCarrito, so it
        // must exist by then.
        this.nPanel = new NavigationPanel(this);
        this.nCarrito = new NavigationCarrito(this);
        this.pedido = new ControllerPedido(this);
        this.preferences = new ControllerPreferences();
        createNavigationDrawer(nPanel, nCarrito);

        // The client name in the panel is filled on every screen except Main.
        if(!(this instanceof Main)){
        	nPanel.setNombreCliente();
        }

        // Normal and small screens are locked to portrait; large and extra-large screens keep free
        // rotation.
        if(!isTablet()){
           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        showTotalPedido();
        showCarritoRows();
        changeSerialNumber();
	}

	protected void onResume() {
        super.onResume();
        // A fresh ControllerPedido replaces the one from onCreate on every resume, before the cart
        // total and rows are redrawn from it.
        pedido = new ControllerPedido(this);
        showTotalPedido();
        showCarritoRows();
    }

    public boolean isTablet(){
        // Masks out the size bits of screenLayout. SIZE_LARGE and SIZE_XLARGE have higher values
        // than SMALL and NORMAL, so the >= test matches both large classes.
        return ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public void showTotalPedido(){
        nCarrito.showTotalPedido();
    }

    public void showCarritoRows(){
        nCarrito.showCarritoRows();
    }

    public void buscarClientes(){
        nPanel.buscarClientes();
    }

    protected void closeApp() {
        // The order is replaced with an empty Order and pedido.txt is deleted before
        // finishAffinity closes this activity and those below it with the same affinity, so the
        // next start has no cart.
        new ControllerPedido(ActivityBase.this).setOrder(new Order());
        FileManager.borrarFichero("pedido.txt", this);
        finishAffinity();
    }

    //Autocompletar resultados mientras se busca
    @Override
    public void autocompletarDialog(final String cadena, final DialogBuscar dialog){
        super.autocompletarDialog(cadena, dialog);

        // Article search reads the order's calendar, active consignee and agency; without an
        // agency it is refused as the barcode search is.
        if(buscarClientes){
            // In client mode the text goes to CmdBuscarClientes. If the query is empty, the dialog
            // gets an empty list whatever the command returned.
            CmdBuscarClientes command = new CmdBuscarClientes(cadena);
            command.setOnFinished(new CommandOperation() {
                @Override
                public void Realice(CommandBase command) {
                    if (cadena.equals("")) {
                        dialog.setResultados(generateResultadosClientes(new ArrayList<ClienteVentas>()));
                    } else {
                        dialog.setResultados(generateResultadosClientes(((CmdBuscarClientes) command).getclientes()));
                    }
                }
            });
            execute(command);
        }else if(this.pedido.getOrder().getAgencia()==null){
            Toast.makeText(this, getResources().getString(R.string.toolbar_colores_agencia), Toast.LENGTH_SHORT).show();
        }else{
            // The article query is keyed by the order's formatted calendar date, active consignee
            // id and agency id. An empty query again yields an empty result list.
            CmdBuscarArticulos command = new CmdBuscarArticulos(cadena, this.pedido.getOrder().getCalendario().getFormatFecha(), this.pedido.getOrder().getConsignatarioActivo().getId_Consigna(), this.pedido.getOrder().getAgencia().getId_Agencia());
            command.setOnFinished(new CommandOperation() {
                @Override
                public void Realice(CommandBase command) {
                    if (cadena.equals("")) {
                        dialog.setResultados(generateResultados(new ArrayList<ArticuloVentasTags>()));
                    } else {
                        dialog.setResultados(generateResultados(((CmdBuscarArticulos) command).getArticulos()));
                    }
                }
            });
            execute(command);
        }

    }

    //Acciones a realizar cuando se pulsa sobre un objeto del Dialog de buscar.
    @Override
    public void clickItemDialogBuscar(ResultadoBusqueda resultado){
        super.clickItemDialogBuscar(resultado);

        if(buscarClientes){
            // The configure-order fragment shows progress while the full client loads. In this
            // callback, progress is hidden again only on the not-found branch.
            if(compararFragments(FragmentConfigurarPedido.class)) {
                fragmentActivo.showProgress(true);
            }

            final ClienteVentas cliente =((ClienteVentas)resultado.getValue());


            CmdObtenerClienteById command = new CmdObtenerClienteById(cliente.getId_Cliente());
            command.setOnFinished(new CommandOperation() {
                @Override
                public void Realice(CommandBase command) {
                    ClienteVentas c = ((CmdObtenerClienteById) command).obtenerCliente();
                    // A returned client with id 0 means the lookup found no such client, so the
                    // order is left unchanged.
                    if (c.getId_Cliente() == 0) {
                        Toast.makeText(ActivityBase.this, getResources().getString(R.string.activity_base_cliente_no_existe), Toast.LENGTH_SHORT).show();
                        if (compararFragments(FragmentConfigurarPedido.class)) {
                            fragmentActivo.showProgress(false);
                        }
                    } else {
                        Toast.makeText(ActivityBase.this, getResources().getString(R.string.activity_base_cliente_seleccionado), Toast.LENGTH_SHORT).show();
                        // A found client goes first into the order, then into whichever order
                        // fragment is open, then into the panel's name label.
                        pedido.setCliente(c);
                        refresCliente(c);
                        nPanel.setNombreCliente();
                    }
                    showTotalPedido();
                }
            });
            execute(command);
            // The flag is cleared as soon as the command is queued, before its result arrives, so
            // the next dialog interaction searches articles.
            buscarClientes = false;

        }else{
            // In article mode the clicked value is cast back to the ArticuloVentasTags that
            // generateResultados stored, and its detail is opened.
            ControllerArticulo.verDetalle(((ArticuloVentasTags)resultado.getValue()), this);
        }

    }

    //Refrescar cliente si hay un fragment de pedido abierto
    public void refresCliente(ClienteVentas c){
        // Only the active fragment is updated: a configure-order or main fragment gets the client,
        // and any other fragment is left alone.
        if(compararFragments(FragmentConfigurarPedido.class)) {
            ((FragmentConfigurarPedido)fragmentActivo).setClienteOrder(c);
        }

        if(compararFragments(FragmentMain.class)) {
            ((FragmentMain)fragmentActivo).setClienteOrder(c);
        }
    }

    /**
     * Maps articles to search results in input order, and a null list gives an empty one. Each
     * result keeps the article as its value so clickItemDialogBuscar can cast it back. Its image
     * address is built from the article's photo name.
     */
    public List<ResultadoBusqueda> generateResultados(List<ArticuloVentasTags> articulos){
        List<ResultadoBusqueda> resultados = new ArrayList<>();
        if(articulos!=null) {
            for (ArticuloVentasTags a : articulos) {
                ResultadoBusqueda resultado = new ResultadoBusqueda();
                resultado.setNombre(a.getArticle());
                resultado.setUrl("http://shop.example/image-data/catalog/200x200/" + a.getFoto() + ".png");
                resultado.setValue(a);
                resultados.add(resultado);
            }
        }
        return resultados;
    }

    public List<ResultadoBusqueda> generateResultadosClientes(List<ClienteVentas> clientes){
        List<ResultadoBusqueda> resultados = new ArrayList<>();
        if(clientes!=null) {
            for (ClienteVentas c : clientes) {
                ResultadoBusqueda resultado = new ResultadoBusqueda();
                // The label is the id, a hyphen and the name. For example, a client with id 42
                // shows as "42 - " followed by its name.
                resultado.setNombre(c.getId_Cliente()+" - "+c.getCliente());
                resultado.setValue(c);
                resultados.add(resultado);
            }
        }
        return resultados;
    }

    //Metodo para llamar a la activity de Reino y pasarle los parametros de busqueda.
    public void verFamilia(int id, String nombre, String cadena){
        // The order is reloaded, and its calendar date, active consignee and agency are copied
        // into the parameters. buscar checks for an agency before it calls this.
        pedido = new ControllerPedido(this);

        // Inside Reino the current instance finishes, so the new search replaces it instead of
        // stacking a second Reino on top.
        if(this instanceof Reino){
            finish();
        }

        ParametrosReino p = new ParametrosReino();
        p.setReino(id);
        p.setNombre(nombre);
        p.setFecha(pedido.getOrder().getCalendario().getFormatFecha());
        p.setConsignatario(pedido.getOrder().getConsignatarioActivo().getId_Consigna());
        p.setAgencia(pedido.getOrder().getAgencia().getId_Agencia());
        p.setCadena(cadena);

        Intent i = new Intent(this, Reino.class);
        // ParametrosReino travels as an intent extra, so it has to be Serializable or Parcelable
        // for this putExtra call.
        i.putExtra("PARAMETROS", p);
        startActivity(i);
    }

    /**
     * A submitted client search only clears the flag. For an article search, "8412345678901" fits
     * a long and goes to obtenerArticuloBarcode, while "rosa" with an agency set becomes
     * verFamilia(0, "rosa", "rosa").
     */
    public void buscar(String cadena){
        super.buscar(cadena);

        if(buscarClientes){
            buscarClientes = false;
        }else{
            //Si la cadena es un número buscar por Código de barras.
            if(isNumber(cadena)){
                obtenerArticuloBarcode(cadena);
            }else if(this.pedido.getOrder().getAgencia()==null){
                Toast.makeText(this, getResources().getString(R.string.toolbar_colores_agencia), Toast.LENGTH_SHORT).show();
            }else{
                verFamilia(0, cadena, cadena);
            }
        }
    }

    @Override
    public void clickImagenDialog(DialogBuscar dialog){
        super.clickImagenDialog(dialog);
        // The dialog is dismissed before either the scanner or the speech recognizer is launched.
        dialog.dismiss();

        // The camera icon starts the Scanner with RESULT_BARCODE. Any other icon starts speech
        // with request code 1, the search path.
        if(dialog.getImagenId()==R.drawable.ic_action_camera){
            Intent iBarcode = new Intent(this, Scanner.class);
            startActivityForResult(iBarcode, RESULT_BARCODE);
        }else{
            lanzarReconocimientoVoz(1);
        }
    }

    //Recibir el código de barras o el texto obtenido por voz.
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == RESULT_BARCODE){
            if(resultCode == RESULT_OK){
                // Reads the "barcode" extra returned by Scanner. The agency check happens inside
                // obtenerArticuloBarcode.
                String barCode = data.getStringExtra("barcode");
                obtenerArticuloBarcode(barCode);
            }

        }else if(requestCode == 1){
            //Buscar por voz
            if(resultCode == RESULT_OK){
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first speech hypothesis, the best-ranked one, is used.
                String busqueda = results.get(0);

                //Si el texto es un número se borran los espacios para que pueda buscar el código.
                if(isNumber(busqueda.replace(" ",""))){
                    // For example, a spoken "12 34" becomes "1234", while "rosa roja" does not
                    // parse and keeps its space.
                    busqueda = busqueda.replace(" ", "");
                }

                //Crear un Dialog de buscar, rellenar y mostrar.
                DialogBuscar dialog = new DialogBuscar(this);
                dialog.show();
                dialog.getEdtBuscar().setText(busqueda);
            }
        }else if(requestCode == 2){
            //Texto del pedido obtenido por voz
            if(resultCode == RESULT_OK){
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                textoVozPedido = results.get(0);

                // textoVozPedido is assigned before the hook runs, so the hook sees the new text.
                obtenerDatosPedidoVoz();
            }
        }
    }

    /**
     * Empty hook, called only after a request-code-2 speech result. Subclasses can override it to
     * read textoVozPedido.
     */
    public void obtenerDatosPedidoVoz(){}

    //Obtener articulo de BD por su código de barras.
    public void obtenerArticuloBarcode(String codigo){
        //Hay que especificar primero una agencia.
        if(this.pedido.getOrder().getAgencia()!=null) {

            //Mostrar el detalle del articulo con el código de barras
            Bundle b = new Bundle();
            b.putString(FragmentDetalleArticulo.BARCODE, codigo);
            // If a detail fragment is already open it is popped first, so a new scan replaces it
            // instead of piling up on the back stack.
            if(compararFragments(FragmentDetalleArticulo.class)){
                getFragmentManager().popBackStack();
            }
            cambiarFragment(new FragmentDetalleArticulo(), b);

        }else{
            Toast.makeText(this, getResources().getString(R.string.toolbar_colores_agencia), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only if the whole string parses as a long, so 13-digit barcodes count as numbers.
     */
    private static boolean isNumber(String cadena){
        // For example, "0123" parses, but "12a" and "" throw NumberFormatException. Twenty digits
        // overflow the long range and also count as not a number.
        boolean esNumero = false;

        try {
            Long.parseLong(cadena);
            esNumero = true;
        } catch(NumberFormatException nfe) {
            esNumero = false;
        }

        return esNumero;
    }

    public void setBuscarClientes(boolean buscarClientes) {
        this.buscarClientes = buscarClientes;
    }

    //Lanzar el reconocimiento de Voz
    public void lanzarReconocimientoVoz(final int requestCode){
        // The request code decides how the result is used: 1 refills a search dialog and 2 fills
        // textoVozPedido. If no speech recognizer is installed, startActivityForResult throws
        // ActivityNotFoundException and a toast is shown instead.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.activity_base_articulo_no_voz),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void goToHome(){
        Intent i = new Intent(this, Main.class);
        // If Main is already in the task, the activities above it are finished and it comes to the
        // front.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public ControllerPedido getPedido() {
        return pedido;
    }

    public NavigationPanel getnPanel() {
        return nPanel;
    }

    public void recalcularPrecios(){
        ((FragmentBase)this.fragmentActivo).recalcularPrecios();
    }

    public void logout(){
        // Clears the saved user and the order file, then returns to Main with CLEAR_TOP. Unlike
        // closeApp, it does not call setOrder with a new Order.
        this.preferences.borrarUsuario();
        FileManager.borrarFichero("pedido.txt", this);
        Intent i = new Intent(com.sollazo.baselibrary.MyApplication.getContext(), Main.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public com.sollazo.baselibrary.fragment.FragmentBase getFragmentActivo(){
        return this.fragmentActivo;
    }

    public String getSerialNumber(){
        return serialNumber;
    }

    public void changeSerialNumber(){
        try{
            // Build.SERIAL is read once, from onCreate. On failure the error is logged and
            // serialNumber keeps its value.
            serialNumber = Build.SERIAL;
        }catch(Exception e){
            Log.e("Error serial number", e.getMessage().toString());
        }
    }
}
