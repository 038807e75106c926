/*
 * Every public method packs its arguments with datos, sends them through llamar, and turns the
 * answer's "resultado" field into the declared type through a Gson TypeToken. The void methods
 * ignore that field. One shared Gson instance does all the conversion, and the class is used as a
 * lazily created singleton.
 */
package com.misavik.verdnaturaventas.facade;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.Agencia;
import com.misavik.verdnaturaventas.model.ArticuloVentasTags;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.Order;
import com.misavik.verdnaturaventas.model.OrderImprimir;
import com.misavik.verdnaturaventas.model.OrderResumen;
import com.misavik.verdnaturaventas.model.ParamsBanco;
import com.misavik.verdnaturaventas.model.TicketRecepcion;
import com.misavik.verdnaturaventas.model.TicketRecepcionLineasTags;
import com.misavik.verdnaturaventas.model.Tipo;
import com.misavik.verdnaturaventas.model.Vista;
import com.sollazo.baselibrary.core.FacadeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sales server: each method POSTs its values as JSON to url_servidor + method name and maps the
 * answer. A refusal or an error answer throws FacadeException with the server's text.
 */
public class VentasFacade {

    private static VentasFacade instance;
    /**
     * Gson maps model fields by their Java names, so renaming a field changes the JSON the server
     * receives and expects.
     */
    private final Gson gson = new Gson();

    /** Answer of ObtenerAgencias: the delivery methods and the agencies that serve the consignee on the date. */
    public static class VistasAgencias {
        /**
         * Field names are capitalised to match the JSON keys of the answer.
         */
        public List<Vista> Vistas;
        public List<Agencia> Agencias;
    }

    /** Answer of ConfirmarPedido: the confirmed order and whether the client must pay first. */
    public static class Confirmacion {
        public Order order;
        public boolean pagarAntes;
    }

    public static VentasFacade getInstance() {
        // Created on the first call and reused by every caller, including SecurityFacade.
        if (instance == null) instance = new VentasFacade();
        return instance;
    }

    /**
     * Package-level so that SecurityFacade can call it. It returns the raw "resultado" element, or
     * null when the answer has none.
     */
    JsonElement llamar(String metodo, JsonObject datos, Type tipo) {
        try {
            // The endpoint is the url_servidor string resource with the method name appended; for
            // example, ObtenerTipos is posted to url_servidor + "ObtenerTipos".
            URL url = new URL(MyApplication.getContext().getString(R.string.url_servidor) + metodo);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            // setDoOutput must be set before getOutputStream, or the body cannot be written.
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream os = con.getOutputStream();
            os.write(gson.toJson(datos).getBytes(StandardCharsets.UTF_8));
            os.close();
            // getResponseCode completes the request and waits for the status line.
            int codigo = con.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream; calling
            // getInputStream for them would throw.
            String respuesta = leer(codigo < 400 ? con.getInputStream() : con.getErrorStream());
            con.disconnect();
            JsonObject json = gson.fromJson(respuesta, JsonObject.class);
            // Any status other than 200 is treated as a failure, and the server's "error" text
            // becomes the exception message; for example, a 401 answer with error "x" throws
            // FacadeException("x").
            if (codigo != 200) throw new FacadeException(json.get("error").getAsString());
            return json.get("resultado");
        } catch (IOException e) {
            // Network and stream failures are wrapped in FacadeException, so callers see a single
            // exception type. JSON parsing errors are not IOException and pass through unchanged.
            throw new FacadeException(e.toString());
        }
    }

    /**
     * The (Type) null cast picks the untyped overload, because a bare null would match both
     * overloads. The TypeToken then converts the returned element, for example into List<Tipo>.
     */
    private <T> T llamar(String metodo, JsonObject datos, TypeToken<T> tipo) {
        return gson.fromJson(llamar(metodo, datos, (Type) null), tipo.getType());
    }

    private static String leer(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the body in 4096-byte chunks until read reports no more data, then closes the
        // stream and decodes the bytes as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Arguments alternate key and value: datos("idCliente", 7) gives {"idCliente":7}. Keys must be
     * Strings and the count must be even, or the cast or the i + 1 index throws. Values go through
     * toJsonTree, so objects such as Order become nested JSON.
     */
    private JsonObject datos(Object... claveValor) {
        JsonObject datos = new JsonObject();
        for (int i = 0; i < claveValor.length; i += 2) {
            datos.add((String) claveValor[i], gson.toJsonTree(claveValor[i + 1]));
        }
        return datos;
    }

    public ClienteVentas ObtenerCliente(String user, String pass) {
        return llamar("ObtenerCliente", datos("user", user, "pass", pass), new TypeToken<ClienteVentas>() {});
    }

    public ClienteVentas ObtenerClienteById(int idCliente) {
        return llamar("ObtenerClienteById", datos("idCliente", idCliente), new TypeToken<ClienteVentas>() {});
    }

    public List<ClienteVentas> BuscarClientes(String cadena) {
        return llamar("BuscarClientes", datos("cadena", cadena), new TypeToken<List<ClienteVentas>>() {});
    }

    /**
     * fecha, consignatario and agencia scope the search; it is the same trio that the stock
     * queries send.
     */
    public List<ArticuloVentasTags> BuscarArticulos(String cadena, String fecha, int consignatario, int agencia) {
        return llamar("BuscarArticulos", datos("cadena", cadena, "fecha", fecha, "consignatario", consignatario, "agencia", agencia),
                new TypeToken<List<ArticuloVentasTags>>() {});
    }

    public List<ArticuloVentasTags> ObtenerStock(String fecha, int consignatario, int agencia, int idTipo, String cadena) {
        return llamar("ObtenerStock", datos("fecha", fecha, "consignatario", consignatario, "agencia", agencia, "idTipo", idTipo, "cadena", cadena),
                new TypeToken<List<ArticuloVentasTags>>() {});
    }

    public ArticuloVentasTags ObtenerArticuloVenta(String fecha, int consignatario, int agencia, int idTipo, int idArticulo, int warehouse) {
        return llamar("ObtenerArticuloVenta", datos("fecha", fecha, "consignatario", consignatario, "agencia", agencia, "idTipo", idTipo,
                "idArticulo", idArticulo, "warehouse", warehouse), new TypeToken<ArticuloVentasTags>() {});
    }

    public ArticuloVentasTags ObtenerArticuloBarcode(String barcode, int agencia, int consignatario, String fecha) {
        return llamar("ObtenerArticuloBarcode", datos("barcode", barcode, "agencia", agencia, "consignatario", consignatario, "fecha", fecha),
                new TypeToken<ArticuloVentasTags>() {});
    }

    public List<ArticuloVentasTags> ObtenerArticulosCompradosUltimaSemana(int idCliente) {
        return llamar("ObtenerArticulosCompradosUltimaSemana", datos("idCliente", idCliente), new TypeToken<List<ArticuloVentasTags>>() {});
    }

    public VistasAgencias ObtenerAgencias(int consignatario, String fecha) {
        return llamar("ObtenerAgencias", datos("consignatario", consignatario, "fecha", fecha), new TypeToken<VistasAgencias>() {});
    }

    public boolean VerificarAgencia(int consignatario, int agencia, String fecha) {
        return llamar("VerificarAgencia", datos("consignatario", consignatario, "agencia", agencia, "fecha", fecha), new TypeToken<Boolean>() {});
    }

    public Order CrearOrder(Order order, String serialNumber) {
        // The whole Order is serialised into the body together with serialNumber, and the server's
        // order comes back as a new object.
        return llamar("CrearOrder", datos("order", order, "serialNumber", serialNumber), new TypeToken<Order>() {});
    }

    public Order RecalcularPrecios(Order order) {
        return llamar("RecalcularPrecios", datos("order", order), new TypeToken<Order>() {});
    }

    public Confirmacion ConfirmarPedido(Order order, String serialNumber) {
        return llamar("ConfirmarPedido", datos("order", order, "serialNumber", serialNumber), new TypeToken<Confirmacion>() {});
    }

    public void BorrarPedido(int idOrder) {
        // The void calls still throw on refusal; their "resultado" is discarded.
        llamar("BorrarPedido", datos("idOrder", idOrder), (Type) null);
    }

    public List<OrderResumen> ObtenerPedidosPendientes(int idCliente) {
        return llamar("ObtenerPedidosPendientes", datos("idCliente", idCliente), new TypeToken<List<OrderResumen>>() {});
    }

    public Order RecuperarPedido(int idOrder) {
        return llamar("RecuperarPedido", datos("idOrder", idOrder), new TypeToken<Order>() {});
    }

    public ParamsBanco ObtnerDatosPasarBanco(double cantidad, String fecha, int idCliente) {
        // The amount is sent as a JSON number, such as 25.0, together with fecha and idCliente.
        return llamar("ObtnerDatosPasarBanco", datos("cantidad", cantidad, "fecha", fecha, "idCliente", idCliente), new TypeToken<ParamsBanco>() {});
    }

    public void TransactionEnd(String estado, int idTransaccion) {
        llamar("TransactionEnd", datos("estado", estado, "idTransaccion", idTransaccion), (Type) null);
    }

    public void ModificarCliente(ClienteVentas cliente) {
        llamar("ModificarCliente", datos("cliente", cliente), (Type) null);
    }

    public void CheckMovimientos(List<TicketRecepcionLineasTags> lineas) {
        // The list is serialised as a JSON array under "lineas".
        llamar("CheckMovimientos", datos("lineas", lineas), (Type) null);
    }

    public void RegistrarGCM(int idCliente) {
        llamar("RegistrarGCM", datos("idCliente", idCliente), (Type) null);
    }

    public int GetVersion() {
        // datos() with no arguments sends an empty JSON object, {}.
        return llamar("GetVersion", datos(), new TypeToken<Integer>() {});
    }

    public List<TicketRecepcion> ObtenerEnvios(int idCliente) {
        return llamar("ObtenerEnvios", datos("idCliente", idCliente), new TypeToken<List<TicketRecepcion>>() {});
    }

    public List<OrderImprimir> ObtenerTicketsImprimir() {
        return llamar("ObtenerTicketsImprimir", datos(), new TypeToken<List<OrderImprimir>>() {});
    }

    public void Imprimir(int ticket) {
        llamar("Imprimir", datos("ticket", ticket), (Type) null);
    }

    public List<Tipo> ObtenerTipos(int reino, String fecha, int consignatario, int agencia, String cadena) {
        // reino filters the types together with the usual fecha, consignatario, agencia and search
        // text.
        return llamar("ObtenerTipos", datos("reino", reino, "fecha", fecha, "consignatario", consignatario, "agencia", agencia, "cadena", cadena),
                new TypeToken<List<Tipo>>() {});
    }
}
