package com.misavik.verdnaturaventas.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.command.CmdObtnerDatosPasarBanco;
import com.misavik.verdnaturaventas.command.CmdTransactionEnd;
import com.misavik.verdnaturaventas.controller.ControllerPedido;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.ParamsBanco;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows the bank payment page in a WebView by POSTing the signed parameters in datos to
 * datos.getUrl(), then reports the ok/ko result to the server.
 */
public class FragmentNavegador extends FragmentBase{
    public static final String DATOS_PASAR_BANCO = "DATOS_PASAR_BANCO";
    public static final String CANTIDAD = "CANTIDAD";
    public static final String DEUDA = "DEUDA";

    private ParamsBanco datos;
    private WebView webView;
    private boolean pagado;
    private double cantidad;
    private boolean isDeuda;

    /**
     * Carga los argumentos pasados en caso de haberlos
     *
     * @param arguments argumentos del fragment
     */
    @Override
    protected void loadArgs(Bundle arguments) {
        super.loadArgs(arguments);
        // datos may be absent from the arguments; onViewCreated then fetches it from the server
        // before building the WebView.
        datos = arguments.getParcelable(DATOS_PASAR_BANCO);
        cantidad = arguments.getDouble(CANTIDAD);
        isDeuda = arguments.getBoolean(DEUDA, false);
    }

    /**
     * Guarda los datos relacionados con los aspectos del fragment
     *
     * @param arguments argumentos del fragment
     */
    @Override
    public void onSaveInstanceState(Bundle arguments) {
        super.onSaveInstanceState(arguments);
        arguments.putParcelable(DATOS_PASAR_BANCO, datos);
        arguments.putDouble(CANTIDAD, cantidad);
        arguments.putBoolean(DEUDA, isDeuda);
    }

    /**
     * Crea la vista del fragment
     *
     * @param inflater inflater del fragment
     * @param container container del fragment
     * @param savedInstanceState se le pasan datos al crear la vista
     * @return la vista creada
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_navegador, container, false);
        progress = (ProgressBar) v.findViewById(R.id.progress_fragment);
        webView = (WebView) v.findViewById(R.id.webView);
        contenedor = webView;
        activity.crearToolbar(null);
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

        // With no payment data yet, it is fetched first, and the fetch's success handler builds
        // the WebView. Otherwise the page is built straight away.
        if(datos == null) obtenerDatosPasarBanco();
        else generateWebView();

        // Reset on every view creation; only transactionEnd sets it to true, and onDestroy reads
        // it.
        pagado = false;
    }



    /**
     * Crea la web view con los datos necesarios para Redsys
     */
    public void generateWebView(){
        showProgress(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // The bank's own pages (authentication, redirects) load as usual; only the result
                // addresses end the payment.
                if (!url.startsWith(ControllerPedido.CALLBACK_PAGO_OK) && !url.startsWith(ControllerPedido.CALLBACK_PAGO_ERROR)) return false;
                transactionEnd(url, datos.getDSOrder());
                return true;
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                // A certificate error leaves the screen without loading the page. If datos is set
                // and nothing was paid, onDestroy then reports ko.
                getActivity().onBackPressed();
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                // The spinner is hidden only when the page reports full progress (100).
                if(newProgress == 100) showProgress(false);
            }
        });
        String postData = generatePostData();
        // URLEncoder output is plain ASCII, so the default charset used by getBytes() does not
        // change the body.
        webView.postUrl(datos.getUrl(), postData.getBytes());
    }

    /**
     * Crea el string con todos los datos y formato acordes
     * @return cadena con los datos con formato
     */
    public String generatePostData(){
        try {
            // Each value is URL-encoded so characters such as '+', '/' and '=' survive as form
            // fields in the POST body.
            return "Ds_SignatureVersion=" + URLEncoder.encode(datos.getDSSignature(), "UTF-8") + "&"
                    + "Ds_MerchantParameters=" + URLEncoder.encode(datos.getEncodedParams(), "UTF-8") + "&"
                    + "Ds_Signature=" + URLEncoder.encode(datos.getSignature(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 were unsupported, which Java guarantees never happens. An empty
        // body would then be posted.
        return "";
    }

    /**
     * Obtiene los datos relativos a Redsys
     */
    public void obtenerDatosPasarBanco() {
        showProgress(true);
        // For a debt payment, the client comes from preferences and the date is today as
        // yyyy-MM-dd. Otherwise both come from the current order.
        ClienteVentas c = preferences.recuperarCliente();
        Date current = Calendar.getInstance().getTime();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(current);
        if(!isDeuda) {
            c = pedido.getOrder().getCliente();
            currentDate = pedido.getOrder().getFecha();
        }

        CmdObtnerDatosPasarBanco cmdObtnerDatosPasarBanco = new CmdObtnerDatosPasarBanco(cantidad, currentDate, c.getId_Cliente());
        cmdObtnerDatosPasarBanco.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase commandBase) {
                // datos must be assigned before generateWebView, which reads it.
                datos = ((CmdObtnerDatosPasarBanco)commandBase).getDatos();
                generateWebView();
            }
        });
        cmdObtnerDatosPasarBanco.setErrorManager(new CommandError() {
            @Override
            public void Accept(CommandBase commandBase) {
                activity.onBackPressed();
            }

            @Override
            public void Retry(CommandBase commandBase) {
                obtenerDatosPasarBanco();
            }
        });
        execute(cmdObtnerDatosPasarBanco);
    }

    /**
     * Comunica al servidos los resultados de la cobertura
     * @param url resultados
     * @param idTransaccion id de la transaccion
     */
    public void transactionEnd(final String url, final int idTransaccion){
        final String estado;
        // pagado is assigned before the server call, so it reflects the URL even if reporting
        // fails or the user accepts the error.
        if((pagado = url.equals(ControllerPedido.CALLBACK_PAGO_OK))) estado = "ok";
        else estado = "ko";

        showProgress(true);
        CmdTransactionEnd cmdTransactionEnd = new CmdTransactionEnd(estado, idTransaccion);
        cmdTransactionEnd.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase commandBase) {
                showProgress(false);
                activity.onBackPressed();
            }
        });
        cmdTransactionEnd.setErrorManager(new CommandError() {
            @Override
            public void Retry(CommandBase commandBase) {
                transactionEnd(url, idTransaccion);
            }

            @Override
            public void Accept(CommandBase commandBase) {
                activity.onBackPressed();
            }
        });
        execute(cmdTransactionEnd);
    }

    /**
     * En el ciclo de vida, al destruirse el fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(pedido == null) pedido = new ControllerPedido(activity);
        // Any screen closed without an ok result, once datos is loaded, is reported as ko with no
        // result handlers. If transactionEnd already sent ko, ko is sent again.
        if(!pagado && datos != null){
            execute(new CmdTransactionEnd("ko", datos.getDSOrder()));
        }
        // Always called, whether paid or not, so the caller sees the final state.
        pedido.showFinalizar(isDeuda, pagado);
    }
}
