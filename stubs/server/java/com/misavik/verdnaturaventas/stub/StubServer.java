// Stand-in for the sales backend that the app's facades call (not served here); see the class comment.
package com.misavik.verdnaturaventas.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stands in for the sales backend (the facades' server): a small HTTP server on 127.0.0.1 that
 * answers every facade method (POST of JSON to /Method) from the data in /seed.json, which it
 * keeps and changes in memory. Answers are {"resultado": ...}; a refusal is an HTTP error with
 * {"error": text}. It also serves a plain payment page (/pago) and a small PNG for any *.png path.
 */
public class StubServer implements HttpHandler {

    private static final String CLAVE = "verdnaturaventas.stub.";
    private static StubServer instancia;

    private final HttpServer servidor;
    private final int puerto;
    private final Gson gson = new Gson();
    private final Map<String, List<JsonObject>> registros = new HashMap<>();
    private JsonObject datos;

    private StubServer(int puerto) throws IOException {
        this.puerto = puerto;
        recargar();
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/", this);
        servidor.start();
        System.getProperties().put(CLAVE + puerto, servidor);
    }

    /**
     * Starts the server on the port, or, if it already runs, reloads the seed data and clears the
     * records. A server left by another class loader (another Robolectric sandbox) is replaced.
     */
    public static synchronized StubServer start(int puerto) {
        Object anterior = System.getProperties().get(CLAVE + puerto);
        if (instancia != null && anterior == instancia.servidor) {
            instancia.recargar();
            return instancia;
        }
        if (anterior instanceof HttpServer) ((HttpServer) anterior).stop(0);
        try {
            instancia = new StubServer(puerto);
            return instancia;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        start(8765);
        System.out.println("Servidor de pruebas en http://127.0.0.1:8765/");
    }

    public synchronized void stop() {
        servidor.stop(0);
        System.getProperties().remove(CLAVE + puerto, servidor);
        synchronized (StubServer.class) {
            if (instancia == this) instancia = null;
        }
    }

    /** Request bodies received for a facade method, oldest first. */
    public synchronized List<JsonObject> registros(String metodo) {
        List<JsonObject> lista = registros.get(metodo);
        return lista == null ? new ArrayList<JsonObject>() : new ArrayList<>(lista);
    }

    /** The live data (changes show in the next answers). */
    public synchronized JsonObject datos() {
        return datos;
    }

    private synchronized void recargar() {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        datos = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        registros.clear();
        for (JsonElement e : datos.getAsJsonArray("pedidos")) completarPedido(e.getAsJsonObject());
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String metodo = exchange.getRequestURI().getPath().substring(1);
        int codigo = 200;
        String tipo = "application/json; charset=utf-8";
        byte[] respuesta;
        if (metodo.endsWith(".png")) {
            tipo = "image/png";
            respuesta = imagen();
        } else if (metodo.equals("pago")) {
            tipo = "text/html; charset=utf-8";
            respuesta = "<html><body><h1>Pago con tarjeta</h1><p>Pasarela de pruebas</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            String cuerpo = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject p = cuerpo.isEmpty() ? new JsonObject() : gson.fromJson(cuerpo, JsonObject.class);
            registros.computeIfAbsent(metodo, k -> new ArrayList<>()).add(p);
            JsonObject r = new JsonObject();
            try {
                r.add("resultado", responder(metodo, p));
            } catch (IllegalStateException e) {
                codigo = 400;
                r.addProperty("error", e.getMessage());
            } catch (RuntimeException e) {
                codigo = 500;
                r.addProperty("error", e.toString());
            }
            respuesta = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", tipo);
        exchange.sendResponseHeaders(codigo, respuesta.length);
        exchange.getResponseBody().write(respuesta);
        exchange.close();
    }

    private JsonElement responder(String metodo, JsonObject p) {
        switch (metodo) {
            case "Login":
                cliente(p);
                return JsonNull.INSTANCE;
            case "ObtenerCliente":
                return publico(cliente(p));
            case "ObtenerClienteById": {
                JsonObject c = buscar("clientes", "Id_Cliente", entero(p, "idCliente"));
                return c == null ? new JsonObject() : publico(c);
            }
            case "BuscarClientes": {
                String cadena = texto(p, "cadena").toLowerCase();
                JsonArray r = new JsonArray();
                for (JsonObject c : lista("clientes")) {
                    if (!texto(c, "Tipo").equals("trabajador") && (texto(c, "Cliente").toLowerCase().contains(cadena)
                            || texto(c, "Name").toLowerCase().contains(cadena) || texto(c, "Id_Cliente").equals(cadena))) {
                        r.add(publico(c));
                    }
                }
                return r;
            }
            case "BuscarArticulos":
            case "ObtenerStock": {
                int idTipo = entero(p, "idTipo");
                JsonArray r = new JsonArray();
                for (JsonObject a : lista("articulos")) {
                    if ((idTipo == 0 || entero(a, "Id_Tipo") == idTipo) && coincide(a, texto(p, "cadena"))) {
                        // One row per warehouse with stock that day, with that warehouse's stock and
                        // tariffs, as the detail asks for it (ObtenerArticuloVenta with the row's warehouse).
                        List<Integer> almacenes = new ArrayList<>();
                        for (JsonObject s : lista("stock")) {
                            int wh = entero(s, "warehouse_id");
                            if (entero(s, "Id_Article") != entero(a, "Id_Article") || almacenes.contains(wh)) continue;
                            almacenes.add(wh);
                            JsonObject art = articulo(a, texto(p, "fecha"), entero(p, "consignatario"), entero(p, "agencia"), wh);
                            if (art.get("available").getAsDouble() > 0) r.add(art);
                        }
                    }
                }
                return r;
            }
            case "ObtenerArticuloVenta": {
                JsonObject a = buscar("articulos", "Id_Article", entero(p, "idArticulo"));
                if (a == null) throw new IllegalStateException("Artículo no encontrado");
                JsonObject art = articulo(a, texto(p, "fecha"), entero(p, "consignatario"), entero(p, "agencia"), entero(p, "warehouse"));
                for (JsonObject otro : lista("articulos")) {
                    if (otro != a && entero(otro, "Id_Tipo") == entero(a, "Id_Tipo")) {
                        JsonObject similar = articulo(otro, texto(p, "fecha"), entero(p, "consignatario"), entero(p, "agencia"), 0);
                        if (similar.get("available").getAsDouble() > 0) art.getAsJsonArray("ArticulosSimilares").add(similar);
                    }
                }
                // Also bought: the other articles of the shipments that carried this one.
                for (JsonObject envio : lista("envios")) {
                    boolean lleva = false;
                    for (JsonElement l : envio.getAsJsonArray("lineas")) lleva |= entero(l.getAsJsonObject(), "Id_Article") == entero(a, "Id_Article");
                    if (!lleva) continue;
                    for (JsonElement l : envio.getAsJsonArray("lineas")) {
                        JsonObject otro = buscar("articulos", "Id_Article", entero(l.getAsJsonObject(), "Id_Article"));
                        JsonObject comprado = articulo(otro, texto(p, "fecha"), entero(p, "consignatario"), entero(p, "agencia"), 0);
                        JsonArray comprados = art.getAsJsonArray("ArticulosComprados");
                        if (otro != a && comprado.get("available").getAsDouble() > 0 && !comprados.contains(comprado)) comprados.add(comprado);
                    }
                }
                return art;
            }
            case "ObtenerArticuloBarcode": {
                for (JsonObject a : lista("articulos")) {
                    if (a.getAsJsonArray("barcodes").contains(new JsonPrimitive(texto(p, "barcode")))) {
                        JsonObject art = articulo(a, texto(p, "fecha"), entero(p, "consignatario"), entero(p, "agencia"), 0);
                        if (art.get("available").getAsDouble() <= 0) art.addProperty("Id_Article", 0);
                        return art;
                    }
                }
                return JsonNull.INSTANCE;
            }
            case "ObtenerArticulosCompradosUltimaSemana": {
                JsonArray r = new JsonArray();
                List<Integer> vistos = new ArrayList<>();
                for (JsonObject envio : lista("envios")) {
                    int dia = entero(envio, "dia");
                    if (entero(envio, "Id_Cliente") != entero(p, "idCliente") || dia < -7 || dia > 0) continue;
                    for (JsonElement l : envio.getAsJsonArray("lineas")) {
                        int id = entero(l.getAsJsonObject(), "Id_Article");
                        if (vistos.contains(id)) continue;
                        vistos.add(id);
                        r.add(articulo(buscar("articulos", "Id_Article", id), LocalDate.now().toString(), 0, 0, 0));
                    }
                }
                return r;
            }
            case "ObtenerAgencias": {
                int semana = LocalDate.parse(texto(p, "fecha")).getDayOfWeek().getValue();
                JsonArray agencias = new JsonArray();
                JsonArray vistas = new JsonArray();
                for (JsonObject ag : lista("agencias")) {
                    if (sirve(ag, entero(p, "consignatario"), semana)) agencias.add(agenciaPublica(ag));
                }
                for (JsonObject v : lista("vistas")) {
                    for (JsonElement ag : agencias) {
                        if (entero(ag.getAsJsonObject(), "Vista") == entero(v, "Vista_id")) {
                            vistas.add(v);
                            break;
                        }
                    }
                }
                JsonObject r = new JsonObject();
                r.add("Vistas", vistas);
                r.add("Agencias", agencias);
                return r;
            }
            case "VerificarAgencia": {
                JsonObject ag = buscar("agencias", "Id_Agencia", entero(p, "agencia"));
                int semana = LocalDate.parse(texto(p, "fecha")).getDayOfWeek().getValue();
                return new JsonPrimitive(ag != null && sirve(ag, entero(p, "consignatario"), semana));
            }
            case "CrearOrder":
                return guardarPedido(p.getAsJsonObject("order"));
            case "RecalcularPrecios": {
                JsonObject o = p.getAsJsonObject("order").deepCopy();
                for (JsonElement e : o.getAsJsonArray("rows")) {
                    JsonObject fila = e.getAsJsonObject();
                    JsonObject tarifa = fila.getAsJsonObject("tarifa");
                    JsonObject art = articulo(buscar("articulos", "Id_Article", entero(fila.getAsJsonObject("articulo"), "Id_Article")),
                            texto(o, "fecha"), entero(o, "address_id"), entero(o, "agency_id"), entero(tarifa, "warehouse_id"));
                    art.add("ArticulosSimilares", JsonNull.INSTANCE);
                    fila.add("articulo", art);
                    for (JsonElement t : art.getAsJsonArray("tarifas")) {
                        if (entero(t.getAsJsonObject(), "rate") == entero(tarifa, "rate")) fila.add("tarifa", t);
                    }
                    int disponible = (int) art.get("available").getAsDouble();
                    if (entero(fila, "amount") > disponible) fila.addProperty("amount", disponible);
                }
                return o;
            }
            case "ConfirmarPedido": {
                JsonObject o = guardarPedido(p.getAsJsonObject("order"));
                buscar("pedidos", "id", entero(o, "id")).addProperty("confirmado", true);
                JsonObject c = buscar("clientes", "Id_Cliente", entero(o, "customer_id"));
                JsonObject r = new JsonObject();
                r.add("order", o);
                r.addProperty("pagarAntes", c != null && c.get("Riesgo").getAsDouble() > c.get("Credito").getAsDouble());
                return r;
            }
            case "BorrarPedido":
                datos.getAsJsonArray("pedidos").remove(pedido(entero(p, "idOrder")));
                return JsonNull.INSTANCE;
            case "ObtenerPedidosPendientes": {
                JsonArray r = new JsonArray();
                for (JsonObject o : lista("pedidos")) {
                    if (entero(o, "customer_id") != entero(p, "idCliente") || o.has("confirmado")) continue;
                    JsonObject resumen = new JsonObject();
                    resumen.addProperty("Id", entero(o, "id"));
                    resumen.addProperty("Address", texto(o.getAsJsonObject("consignatarioActivo"), "Domicilio"));
                    resumen.addProperty("Fecha", texto(o, "fecha"));
                    resumen.addProperty("Agency", texto(o.getAsJsonObject("agencia"), "Agencia"));
                    r.add(resumen);
                }
                return r;
            }
            case "RecuperarPedido":
                return pedido(entero(p, "idOrder")).deepCopy();
            case "ObtnerDatosPasarBanco": {
                JsonArray pagos = datos.getAsJsonArray("pagos");
                int numero = entero(datos, "primerPago") + pagos.size();
                JsonObject parametros = new JsonObject();
                parametros.addProperty("Ds_Merchant_Amount", String.valueOf(Math.round(p.get("cantidad").getAsDouble() * 100)));
                parametros.addProperty("Ds_Merchant_Order", String.valueOf(numero));
                parametros.addProperty("Ds_Merchant_UrlOK", "http://ok/");
                parametros.addProperty("Ds_Merchant_UrlKO", "http://error/");
                String codificados = Base64.getEncoder().encodeToString(gson.toJson(parametros).getBytes(StandardCharsets.UTF_8));
                JsonObject pago = new JsonObject();
                pago.addProperty("DSOrder", numero);
                pago.addProperty("cantidad", p.get("cantidad").getAsDouble());
                pago.addProperty("idCliente", entero(p, "idCliente"));
                pago.addProperty("fecha", texto(p, "fecha"));
                pago.addProperty("estado", "");
                pagos.add(pago);
                JsonObject r = new JsonObject();
                r.addProperty("Url", "http://127.0.0.1:" + puerto + "/pago");
                r.addProperty("DSSignature", "HMAC_SHA256_V1");
                r.addProperty("EncodedParams", codificados);
                r.addProperty("Signature", firmar(codificados));
                r.addProperty("DSOrder", numero);
                return r;
            }
            case "TransactionEnd":
                elemento("pagos", "DSOrder", entero(p, "idTransaccion"), "Pago").addProperty("estado", texto(p, "estado"));
                return JsonNull.INSTANCE;
            case "ModificarCliente": {
                JsonObject c = p.getAsJsonObject("cliente");
                elemento("clientes", "Id_Cliente", entero(c, "Id_Cliente"), "Cliente").addProperty("Email", texto(c, "Email"));
                return JsonNull.INSTANCE;
            }
            case "CheckMovimientos":
                for (JsonElement e : p.getAsJsonArray("lineas")) {
                    JsonObject marca = e.getAsJsonObject();
                    for (JsonObject envio : lista("envios")) {
                        for (JsonElement l : envio.getAsJsonArray("lineas")) {
                            if (entero(l.getAsJsonObject(), "Id_Movimiento") == entero(marca, "Id_Movimiento")) {
                                l.getAsJsonObject().add("ok", marca.get("ok"));
                                l.getAsJsonObject().add("fechaContar", marca.get("fechaContar"));
                            }
                        }
                    }
                }
                return JsonNull.INSTANCE;
            case "RegistrarGCM":
                elemento("clientes", "Id_Cliente", entero(p, "idCliente"), "Cliente");
                datos.getAsJsonArray("telefonos").add(entero(p, "idCliente"));
                return JsonNull.INSTANCE;
            case "GetVersion":
                return datos.get("version");
            case "ObtenerEnvios": {
                JsonArray r = new JsonArray();
                for (JsonObject envio : lista("envios")) {
                    if (entero(envio, "Id_Cliente") == entero(p, "idCliente")) r.add(ticketRecepcion(envio));
                }
                return r;
            }
            case "ObtenerTicketsImprimir": {
                Map<Integer, JsonObject> porCliente = new HashMap<>();
                JsonArray r = new JsonArray();
                for (JsonObject t : lista("tickets")) {
                    if (t.has("impreso")) continue;
                    JsonObject o = porCliente.get(entero(t, "Id_Cliente"));
                    if (o == null) {
                        o = new JsonObject();
                        o.addProperty("Cliente", texto(buscar("clientes", "Id_Cliente", entero(t, "Id_Cliente")), "Cliente"));
                        o.add("Tickets", new JsonArray());
                        porCliente.put(entero(t, "Id_Cliente"), o);
                        r.add(o);
                    }
                    JsonObject ticket = new JsonObject();
                    ticket.add("Warehouse", t.get("Warehouse"));
                    ticket.add("Ticket", t.get("Ticket"));
                    o.getAsJsonArray("Tickets").add(ticket);
                }
                return r;
            }
            case "Imprimir":
                elemento("tickets", "Ticket", entero(p, "ticket"), "Ticket").addProperty("impreso", true);
                return JsonNull.INSTANCE;
            case "ObtenerTipos": {
                int reino = entero(p, "reino");
                JsonArray r = new JsonArray();
                for (JsonObject t : lista("tipos")) {
                    if (reino != 0 && entero(t, "Reino") != reino) continue;
                    for (JsonObject a : lista("articulos")) {
                        if (entero(a, "Id_Tipo") == entero(t, "Id_Tipo") && (reino != 0 || coincide(a, texto(p, "cadena")))
                                && articulo(a, texto(p, "fecha"), entero(p, "consignatario"), entero(p, "agencia"), 0)
                                .get("available").getAsDouble() > 0) {
                            r.add(t);
                            break;
                        }
                    }
                }
                return r;
            }
            default:
                throw new IllegalStateException("Método desconocido: " + metodo);
        }
    }

    /** The client with that user and password, or a refusal. */
    private JsonObject cliente(JsonObject p) {
        for (JsonObject c : lista("clientes")) {
            if (texto(c, "user").equals(texto(p, "user")) && texto(c, "pass").equals(texto(p, "pass"))) return c;
        }
        throw new IllegalStateException("Usuario o contraseña incorrectos");
    }

    private static JsonObject publico(JsonObject cliente) {
        JsonObject c = cliente.deepCopy();
        c.remove("user");
        c.remove("pass");
        return c;
    }

    private static JsonObject agenciaPublica(JsonObject ag) {
        JsonObject r = new JsonObject();
        r.add("Id_Agencia", ag.get("Id_Agencia"));
        r.add("Agencia", ag.get("Agencia"));
        r.add("Vista", ag.get("Vista"));
        return r;
    }

    /** Whether the agency serves the consignee on that weekday (1 = Monday). */
    private static boolean sirve(JsonObject agencia, int consignatario, int semana) {
        JsonArray dias = agencia.getAsJsonObject("servicio").getAsJsonArray(String.valueOf(consignatario));
        return dias != null && dias.contains(new JsonPrimitive(semana));
    }

    private static boolean coincide(JsonObject articulo, String cadena) {
        return cadena == null || articulo.get("Article").getAsString().toLowerCase().contains(cadena.toLowerCase());
    }

    /**
     * The article as sold on that date through that agency to that consignee: the stock of the
     * agency's warehouses for the weekday (none in the past or where the agency does not serve the
     * consignee), and the tariffs of that weekday (a tariff with "dias" replaces the general one of
     * the same rate and warehouse). Agency 0 means any warehouse; warehouse 0 any warehouse.
     */
    private JsonObject articulo(JsonObject a, String fecha, int consignatario, int idAgencia, int almacen) {
        LocalDate dia = LocalDate.parse(fecha);
        int semana = dia.getDayOfWeek().getValue();
        JsonObject agencia = idAgencia == 0 ? null : buscar("agencias", "Id_Agencia", idAgencia);
        boolean servido = !dia.isBefore(LocalDate.now()) && (agencia == null || sirve(agencia, consignatario, semana));
        JsonObject tipo = buscar("tipos", "Id_Tipo", entero(a, "Id_Tipo"));
        JsonObject r = new JsonObject();
        for (String campo : new String[]{"Id_Article", "Article", "foto", "Id_Tipo", "Descripcion", "subName", "tags"}) {
            r.add(campo, a.get(campo).deepCopy());
        }
        r.add("Tipo", tipo.get("Tipo"));
        r.add("Reino", tipo.get("Reino"));
        r.add("ReinoNombre", datos.getAsJsonObject("reinos").get(tipo.get("Reino").getAsString()));
        r.addProperty("vcalc", 0);
        r.addProperty("Unidades", 0);
        double disponible = 0;
        int almacenStock = 0;
        for (JsonObject s : lista("stock")) {
            int wh = entero(s, "warehouse_id");
            if (servido && entero(s, "Id_Article") == entero(a, "Id_Article") && (almacen == 0 || almacen == wh)
                    && (agencia == null || agencia.getAsJsonArray("almacenes").contains(new JsonPrimitive(wh)))
                    && s.getAsJsonArray("dias").contains(new JsonPrimitive(semana))) {
                disponible += s.get("cantidad").getAsDouble();
                if (almacenStock == 0) almacenStock = wh;
            }
        }
        Map<String, JsonObject> elegidas = new HashMap<>();
        for (JsonObject t : lista("tarifas")) {
            int wh = entero(t, "warehouse_id");
            String clave = entero(t, "rate") + "/" + wh;
            boolean delDia = t.has("dias");
            if (entero(t, "Id_Article") != entero(a, "Id_Article") || (almacen != 0 && almacen != wh)
                    || (agencia != null && !agencia.getAsJsonArray("almacenes").contains(new JsonPrimitive(wh)))
                    || (delDia && !t.getAsJsonArray("dias").contains(new JsonPrimitive(semana)))
                    || (!delDia && elegidas.containsKey(clave))) continue;
            JsonObject tarifa = t.deepCopy();
            tarifa.remove("dias");
            tarifa.add("warehouse", buscar("almacenes", "id", wh).get("nombre"));
            tarifa.add("Components", new JsonArray());
            elegidas.put(clave, tarifa);
        }
        JsonArray tarifas = new JsonArray();
        JsonObject barata = null;
        for (JsonObject t : elegidas.values()) {
            tarifas.add(t);
            if (barata == null || t.get("price").getAsDouble() < barata.get("price").getAsDouble()) barata = t;
        }
        r.addProperty("available", disponible);
        r.addProperty("warehouse_id", almacenStock);
        r.add("tarifas", tarifas);
        r.addProperty("price", barata == null ? 0 : barata.get("price").getAsDouble());
        r.addProperty("priceKg", barata == null || barata.get("priceKg").getAsDouble() == 0 ? ""
                : String.format("%.2f", barata.get("priceKg").getAsDouble()));
        r.add("ArticulosSimilares", new JsonArray());
        r.add("ArticulosComprados", new JsonArray());
        return r;
    }

    /**
     * Stores the order as sent, without rows at 0 and with rows of the same article and tariff
     * merged; a new order (id 0) gets the next id. Returns what it stored.
     */
    private JsonObject guardarPedido(JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonArray filas = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("rows")) {
            JsonObject fila = e.getAsJsonObject();
            if (entero(fila, "amount") <= 0) continue;
            JsonObject igual = null;
            for (JsonElement f : filas) {
                if (mismaFila(f.getAsJsonObject(), fila)) igual = f.getAsJsonObject();
            }
            if (igual == null) filas.add(fila);
            else igual.addProperty("amount", entero(igual, "amount") + entero(fila, "amount"));
        }
        o.add("rows", filas);
        JsonArray pedidos = datos.getAsJsonArray("pedidos");
        if (entero(o, "id") == 0) {
            int id = 0;
            for (JsonElement e : pedidos) id = Math.max(id, entero(e.getAsJsonObject(), "id"));
            o.addProperty("id", id + 1);
        } else {
            pedidos.remove(pedido(entero(o, "id")));
        }
        pedidos.add(o);
        return o.deepCopy();
    }

    private static boolean mismaFila(JsonObject a, JsonObject b) {
        JsonObject ta = a.getAsJsonObject("tarifa");
        JsonObject tb = b.getAsJsonObject("tarifa");
        return entero(a.getAsJsonObject("articulo"), "Id_Article") == entero(b.getAsJsonObject("articulo"), "Id_Article")
                && entero(ta, "rate") == entero(tb, "rate") && entero(ta, "warehouse_id") == entero(tb, "warehouse_id");
    }

    /** Seed orders name only ids and a day offset; they get the full objects the app keeps. */
    private void completarPedido(JsonObject o) {
        o.addProperty("fecha", LocalDate.now().plusDays(entero(o, "dia")).toString());
        JsonObject cliente = publico(buscar("clientes", "Id_Cliente", entero(o, "customer_id")));
        JsonObject agencia = buscar("agencias", "Id_Agencia", entero(o, "agency_id"));
        o.add("cliente", cliente);
        o.add("agencia", agenciaPublica(agencia));
        o.add("delivery_method_id", agencia.get("Vista"));
        for (JsonElement c : cliente.getAsJsonArray("Consignatarios")) {
            if (entero(c.getAsJsonObject(), "Id_Consigna") == entero(o, "address_id")) o.add("consignatarioActivo", c);
        }
        for (JsonElement e : o.getAsJsonArray("rows")) {
            JsonObject fila = e.getAsJsonObject();
            JsonObject art = articulo(buscar("articulos", "Id_Article", entero(fila.getAsJsonObject("articulo"), "Id_Article")),
                    texto(o, "fecha"), 0, 0, entero(fila.getAsJsonObject("tarifa"), "warehouse_id"));
            fila.add("articulo", art);
            for (JsonElement t : art.getAsJsonArray("tarifas")) {
                if (entero(t.getAsJsonObject(), "rate") == entero(fila.getAsJsonObject("tarifa"), "rate")) fila.add("tarifa", t);
            }
        }
    }

    private JsonObject ticketRecepcion(JsonObject envio) {
        JsonObject r = new JsonObject();
        r.addProperty("Fecha", LocalDate.now().plusDays(entero(envio, "dia")).toString());
        for (String campo : new String[]{"Agencia", "Alias", "Consigna"}) r.add(campo, envio.get(campo));
        JsonArray lineas = new JsonArray();
        double total = 0;
        for (JsonElement e : envio.getAsJsonArray("lineas")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject a = buscar("articulos", "Id_Article", entero(l, "Id_Article"));
            JsonObject linea = new JsonObject();
            linea.add("Id_Movimiento", l.get("Id_Movimiento"));
            linea.add("Concepte", a.get("Article"));
            linea.add("Preu", l.get("Preu"));
            linea.add("Cantidad", l.get("Cantidad"));
            linea.add("foto", a.get("foto"));
            linea.add("tags", a.get("tags"));
            linea.addProperty("ok", l.has("ok") && l.get("ok").getAsBoolean());
            linea.addProperty("fechaContar", l.has("fechaContar") ? texto(l, "fechaContar") : "");
            lineas.add(linea);
            total += l.get("Preu").getAsDouble() * entero(l, "Cantidad");
        }
        r.addProperty("Total", Math.round(total * 100) / 100.0);
        r.add("Lineas", lineas);
        return r;
    }

    private String firmar(String parametros) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(texto(datos, "claveComercio").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(parametros.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e.toString());
        }
    }

    private static byte[] imagen() throws IOException {
        BufferedImage imagen = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) imagen.setRGB(x, y, 0x4CAF50);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(imagen, "png", out);
        return out.toByteArray();
    }

    private JsonObject pedido(int id) {
        return elemento("pedidos", "id", id, "Pedido");
    }

    /** The element with that id, or a refusal naming what is missing. */
    private JsonObject elemento(String coleccion, String campo, int valor, String nombre) {
        JsonObject r = buscar(coleccion, campo, valor);
        if (r == null) throw new IllegalStateException(nombre + " " + valor + " no existe");
        return r;
    }

    private JsonObject buscar(String coleccion, String campo, int valor) {
        for (JsonObject o : lista(coleccion)) {
            if (entero(o, campo) == valor) return o;
        }
        return null;
    }

    private List<JsonObject> lista(String coleccion) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : datos.getAsJsonArray(coleccion)) r.add(e.getAsJsonObject());
        return r;
    }

    private static int entero(JsonObject o, String campo) {
        return o == null || !o.has(campo) || o.get(campo).isJsonNull() ? 0 : o.get(campo).getAsInt();
    }

    private static String texto(JsonObject o, String campo) {
        return o == null || !o.has(campo) || o.get(campo).isJsonNull() ? "" : o.get(campo).getAsString();
    }
}
