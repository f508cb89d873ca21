// Stands in for the company server (not available here): the legacy routes — ControllerJME.aspx
// ?cmd= downloads (B_*, BajarSettingsDistribuidora) and uploads (S_*), fotowebservice.ashx, the
// zones map (api/wsZona.php), apps_y_distris.txt and the tax-id lookup (sr-padron/v2/persona/).
package companyserver;

import static companyserver.Routes.arr;
import static companyserver.Routes.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import companyserver.CompanyServer.Req;
import companyserver.CompanyServer.Res;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

final class Legacy {
    private final Store st;
    private final Routes routes;
    private Legacy(Store st) { this.st = st; this.routes = new Routes(st); }

    static void register(CompanyServer s) {
        Legacy l = new Legacy(s.store);
        s.add("ControllerJME.aspx", l::controller);
        s.add("fotowebservice.ashx", l::photos);
        s.addOpen("api/wsZona.php", l::zones);
        s.addOpen("apps_y_distris.txt", r -> Res.json(s.store.a("org", "apps")));
        s.addOpen("sr-padron", l::padron);
        // the orders server's end-of-day notice (sales management): ?vendedor=<code>&fin=1
        s.add("", l::avisoFin);
    }

    /** The end-of-day notice: kept as sent, answered with the day's figures of the seller. */
    private Res avisoFin(Req r) {
        if (!"1".equals(r.q("fin"))) return Res.text("");
        String seller = r.seller();
        String today = LocalDate.now().toString();
        int items = 0, noCompra = 0;
        List<String> clients = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject x : routes.orders())
            if ((seller == null || seller.equals(Store.s(x, "sellerId"))) && Store.s(x, "orderDate").compareTo(today) >= 0) {
                orders.add(x);
                if (!clients.contains(Store.s(x, "clientId"))) clients.add(Store.s(x, "clientId"));
                if (x.has("items") && x.get("items").isJsonArray()) items += x.getAsJsonArray("items").size();
                if (Store.n(x, "total") == 0) noCompra++;
            }
        st.keep("avisosFin", o("vendedor", seller, "fecha", today));
        return Res.text("Aviso de Fin Enviado Clientes: " + clients.size() + " Items: " + items + " Boletas: " + orders.size() + " No Compra: " + noCompra);
    }

    // ---------------- ControllerJME.aspx ----------------
    private Res controller(Req r) throws Exception {
        String cmd = String.valueOf(r.q("cmd")).toLowerCase(Locale.ROOT);
        if (cmd.endsWith("pic")) cmd = cmd.substring(0, cmd.length() - 3);
        String seller = r.seller();
        Res res = switch (cmd) {
            case "b_clientes", "b_clientesruta", "b_ruta" -> Res.json(clients(r));
            case "b_articulos" -> Res.text(articlesText());
            case "b_stock" -> Res.json(stock());
            case "b_preguntas", "b_encuestas" -> Res.text(questionsText(tokenSeller(r, seller)));
            case "b_sincensar" -> Res.text("ok|" + String.join(" ", sinCensar()));
            case "b_combos" -> Res.json(st.a("catalog", "combos"));
            case "b_objetivos" -> Res.json(objetivos(seller));
            case "b_perfectstore" -> Res.json(st.a("surveys", "perfectStore"));
            case "b_bancos" -> Res.json(st.a("collections", "banks"));
            case "b_cuentascorrientes" -> Res.json(bySeller(st.a("collections", "accounts"), "codigoCliente", r));
            case "b_facturasimpagas" -> Res.json(invoices(r));
            case "b_cobranzasvalores" -> Res.json(st.a("collections", "valores"));
            case "bajarsettingsdistribuidora" -> {
                // the tax-id lookup (FormCargaNuevoCliente) goes to this server's sr-padron route
                JsonArray s = st.a("org", "settings").deepCopy();
                s.add(o("name", "Afip.UrlPadron", "value", "http://" + r.header("Host") + "/sr-padron/v2/persona/"));
                // the session's seller: the signed-in user's code and name
                JsonObject u = seller == null ? null : Store.find(st.a("org", "users"), "code", seller);
                if (u != null && Store.s(u, "role").endsWith("Vendedor")) {
                    s.add(o("name", "AxPic.CodigoVendedor", "value", Store.s(u, "code")));
                    s.add(o("name", "AxPic.NombreVendedor", "value", Store.s(u, "name")));
                }
                yield Res.json(s);
            }
            case "b_zonas" -> Res.json(st.a("clients", "zones"));
            case "b_avance" -> Res.text(summary(seller, LocalDate.now().toString(), "Avance del dia"));
            case "b_supervisordos" -> Res.text(summary(r.q("vend2") != null ? r.q("vend2") : seller, LocalDate.now().minusDays(6).toString(), "Avance semanal"));
            case "b_rutamapa" -> Res.json(routeMap(r));
            case "b_historicos" -> Res.html(history(r.q("cliente")));
            case "s_pedidos" -> upload(r, "orders", "vend", true);
            case "s_recibos" -> {
                int n = upload(r, "receipts", "_seller", false).status;
                yield Res.json(o("success", n == 200, "message", "Recibos recibidos"));
            }
            case "s_respuestas" -> {
                int n = keepAll(r, "answers", "_seller");
                yield Res.json(o("success", n >= 0, "message", n < 0 ? "Error: cuerpo vacio o no es JSON" : n + " item enviados con exito"));
            }
            case "s_llamadas" -> upload(r, "calls", "codigoVendedor", true);
            default -> cmd.startsWith("s_") ? upload(r, cmd.startsWith("s_client") ? "clients" : cmd.startsWith("s_checkin") ? "checkins" : cmd.substring(2), "vendedor", true) : cmd.startsWith("b_") ? Res.json(new JsonArray()) : Res.text("comando desconocido").header("Resultado", "error");
        };
        if (!res.headers.containsKey("Resultado")) res.header("Resultado", "ok");
        return res.header("Fecha", Store.now()).header("version-informacion-bd", "1");
    }

    /** Keeps each element of the body (an array or one object) under kind, filling the seller field. */
    private int keepAll(Req r, String kind, String sellerField) {
        JsonElement in = r.json();
        if (in == null) return -1;
        int n = 0;
        for (JsonElement e : in.isJsonArray() ? in.getAsJsonArray() : arr(in)) {
            if (!e.isJsonObject()) continue;
            JsonObject k = e.getAsJsonObject();
            if (Store.s(k, sellerField) == null || Store.s(k, sellerField).isEmpty()) k.addProperty(sellerField, r.seller());
            k.addProperty("_pet", r.q("pet"));
            st.keep(kind, k);
            n++;
        }
        return n == 0 && !(in.isJsonArray() && in.getAsJsonArray().isEmpty()) ? -1 : n;
    }
    private Res upload(Req r, String kind, String sellerField, boolean textAnswer) {
        int n = keepAll(r, kind, sellerField);
        if (n < 0) return Res.text("Error: cuerpo vacio o no es JSON").header("Resultado", "error").status(textAnswer ? 200 : 400);
        return Res.text(n + " item enviados con exito");
    }

    private JsonArray clients(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : routes.clients(r)) {
            JsonObject x = c.deepCopy(), v = Store.find(st.a("clients", "visits"), "c", Store.s(c, "codigo"));
            if (v != null) {
                List<String> d = new ArrayList<>();
                v.getAsJsonArray("d").forEach(e -> d.add(e.getAsString()));
                x.addProperty("diasVisita", String.join("|", d));
                x.addProperty("ordenVisita", v.get("o").getAsInt());
            }
            JsonObject zona = Store.find(st.a("clients", "zones"), "codigo", Store.s(c, "codigoZona"));
            if (zona != null) x.addProperty("nombreZona", Store.s(zona, "nombre"));
            if (!x.has("esAlta")) x.addProperty("esAlta", false);
            List<String> censos = new ArrayList<>();
            for (JsonElement e : st.a("surveys", "surveys"))
                if (e.getAsJsonObject().getAsJsonArray("targeted").toString().contains("\"" + Store.s(c, "codigo") + "\"")) censos.add(Store.s(e.getAsJsonObject(), "code"));
            if (!censos.isEmpty()) x.addProperty("censoId", String.join("|", censos));
            // its investments and commercial actions, and the negotiations (bonifications) of its codigoBonificacion
            for (String[] k : new String[][]{{"inversiones", "investments", "codigoCliente", "codigo"}, {"acciones", "actions", "codigoCliente", "codigo"}, {"bonificaciones", "negotiations", "codigo", "codigoBonificacion"}})
                if (Store.s(c, k[3]) != null) x.add(k[0], Store.where(st.a("clients", k[1]), k[2], Store.s(c, k[3])));
            a.add(x);
        }
        return a;
    }
    private JsonArray bySeller(JsonArray rows, String clientField, Req r) {
        List<String> mine = new ArrayList<>();
        for (JsonObject c : routes.clients(r)) mine.add(Store.s(c, "codigo"));
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) if (mine.contains(Store.s(e.getAsJsonObject(), clientField))) a.add(e.deepCopy());
        return a;
    }

    /** Unpaid invoices of the seller's clients, less what received receipts paid. */
    private JsonArray invoices(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : bySeller(st.a("collections", "invoices"), "codigoCliente", r)) {
            JsonObject f = e.getAsJsonObject();
            double paid = 0;
            for (JsonObject rc : st.kept("receipts")) paid += paidOn(rc, f);
            double saldo = Routes.round(Store.n(f, "saldo") - paid);
            if (saldo <= 0.005) continue;
            f.addProperty("saldo", saldo);
            f.addProperty("pendientePago", saldo);
            out.add(f);
        }
        return out;
    }
    private static double paidOn(JsonElement e, JsonObject f) {
        double p = 0;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) p += paidOn(x, f);
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            String id = Store.s(o, "facturaId"), num = Store.s(o, "comprobanteNumero");
            if ((id != null && id.equals(Store.s(f, "codigoFactura"))) || (num != null && num.equals(Store.s(f, "comprobanteNumero")))) return Store.n(o, "monto");
            for (var en : o.entrySet()) p += paidOn(en.getValue(), f);
        }
        return p;
    }

    private JsonArray stock() {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.a("catalog", "stock")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            double sold = 0;
            for (JsonObject x : routes.orders()) if (x.get("originOrderId").getAsString().startsWith("AX-") && Store.n(x, "operation") == 1)
                for (JsonElement i : x.getAsJsonArray("orderItems")) if (Store.s(s, "codigo").equals(Store.s(i.getAsJsonObject(), "articleId"))) sold += Store.n(i.getAsJsonObject(), "bundleQuantity");
            s.addProperty("bultos", (long) Math.max(0, Store.n(s, "bultos") - sold));
            a.add(s);
        }
        return a;
    }

    private JsonArray objetivos(String seller) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.a("surveys", "objetivos")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (seller != null && !seller.equals(Store.s(o, "vendedor"))) continue;
            long orders = st.kept("orders", k -> Store.s(o, "vendedor").equals(Store.s(k, "vend"))).size();
            o.addProperty("avance", (long) Store.n(o, "avance") + ("VOLUMEN".equals(Store.s(o, "tipo")) ? orders : 0));
            a.add(o);
        }
        return a;
    }

    /** The catalogue in the app's text format (ArticuloRepositoryImpl.importarDatos). */
    String articlesText() {
        JsonObject c = st.d("catalog");
        StringBuilder rub = new StringBuilder(), lin = new StringBuilder(), arts = new StringBuilder();
        List<String> lineas = new ArrayList<>();
        int ri = 0;
        for (JsonElement re : c.getAsJsonArray("rubros")) {
            JsonObject rb = re.getAsJsonObject();
            int first = lineas.size();
            for (JsonElement le : rb.getAsJsonArray("lineas")) lineas.add(le.getAsString());
            rub.append(Store.s(rb, "name")).append(',').append(first).append(',').append(lineas.size() - 1).append('\n');
            ri++;
        }
        JsonArray all = c.getAsJsonArray("articles");
        int skus = 0;
        for (String ln : lineas) {
            int first = -1, last = -1;
            boolean sug = false;
            for (int i = 0; i < all.size(); i++) if (ln.equals(Store.s(all.get(i).getAsJsonObject(), "linea"))) { if (first < 0) first = i; last = i; sug |= "1".equals(Store.s(all.get(i).getAsJsonObject(), "esSugerido")); }
            lin.append(ln).append(',').append(Math.max(first, 0)).append(',').append(Math.max(last, 0)).append(',').append(sug ? "1" : "0").append('\n');
        }
        for (JsonElement ae : all) {
            JsonObject a = ae.getAsJsonObject();
            int li = lineas.indexOf(Store.s(a, "linea")), rk = 0, seen = 0;
            for (JsonElement re : c.getAsJsonArray("rubros")) { rk++; seen += re.getAsJsonObject().getAsJsonArray("lineas").size(); if (li < seen) break; }
            String[] f = new String[32];
            java.util.Arrays.fill(f, "");
            f[0] = Store.s(a, "codigo"); f[1] = Store.s(a, "descripcion"); f[2] = Store.s(a, "precios");
            f[3] = String.valueOf(li + 1); f[4] = String.valueOf(rk);
            f[5] = v(a, "capacidad"); f[6] = v(a, "pack"); f[7] = "0"; f[9] = v(a, "costo"); f[15] = v(a, "iva");
            f[16] = v(a, "esSugerido"); f[17] = v(a, "filtroRamosSug"); f[18] = v(a, "filtroCodClienteSug"); f[19] = v(a, "codigoBarra");
            f[20] = v(a, "marca"); f[21] = "0"; f[23] = v(a, "unidadnegocio"); f[24] = v(a, "grupo"); f[25] = v(a, "unidMaxVta"); f[27] = v(a, "peso"); f[28] = "0";
            f[31] = v(a, "unidadesPorBulto");
            arts.append(String.join(";", f)).append('\n');
            skus++;
        }
        for (String k : new String[]{"motivosNoCompra", "formasPago"})
            for (JsonElement e : c.getAsJsonArray(k)) { arts.append(Store.s(e.getAsJsonObject(), "codigo")).append(';').append(Store.s(e.getAsJsonObject(), "descripcion")).append('\n'); skus++; }
        StringBuilder out = new StringBuilder();
        JsonArray mot = c.getAsJsonArray("motivosCambio"), ivas = c.getAsJsonArray("ivas");
        out.append("MotCambios,").append(mot.size()).append("|Rubros,").append(ri).append("|Lineas,").append(lineas.size())
                .append("|Skus,").append(skus).append("|Iva,").append(ivas.size()).append('\n');
        for (JsonElement e : mot) out.append(Store.s(e.getAsJsonObject(), "codigo")).append(';').append(Store.s(e.getAsJsonObject(), "descripcion")).append('\n');
        out.append(rub).append(lin).append(arts);
        for (JsonElement e : ivas) out.append(Store.s(e.getAsJsonObject(), "codigo")).append(';').append(Store.s(e.getAsJsonObject(), "valor")).append('\n');
        return out.toString();
    }
    private static String v(JsonObject o, String k) { String s = Store.s(o, k); return s == null ? "" : s; }

    /** The seller the token names where the app puts it first in a legacy call's path, else the given one. */
    private static String tokenSeller(Req r, String seller) {
        String[] jwt = r.rawPath.replaceFirst("^/+", "").split("/")[0].split("\\.");
        if (jwt.length < 2 || !jwt[0].startsWith("eyJ")) return seller;
        JsonObject c = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return c.has("userCode") ? c.get("userCode").getAsString() : seller;
    }

    /** Surveys in the app's text format (Question.generaTabla); a survey with "sellers" goes to those sellers only. */
    String questionsText(String seller) {
        List<String> heads = new ArrayList<>();
        StringBuilder qs = new StringBuilder();
        for (JsonElement e : st.a("surveys", "surveys")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("sellers") && !s.getAsJsonArray("sellers").toString().contains("\"" + seller + "\"")) continue;
            String from = Store.s(s, "from").replace("-", ""), until = Store.s(s, "until").replace("-", "");
            heads.add(Store.s(s, "code") + "," + Store.s(s, "name") + "," + Store.s(s, "type") + "," + from + "," + until);
            for (JsonElement qe : s.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                qs.append(Store.s(s, "code")).append('|').append(Store.s(q, "code")).append(',').append(Store.s(q, "text")).append(',').append(Store.s(q, "type"))
                        .append(',').append(v(q, "options")).append(',').append(from).append(',').append(until).append(',').append(v(q, "rules")).append(',').append(v(q, "image")).append('\n');
            }
        }
        return "header=" + String.join("|", heads) + "\n" + qs;
    }
    List<String> sinCensar() {
        List<String> l = new ArrayList<>();
        for (JsonElement e : st.a("surveys", "surveys")) for (String c : routes.pending(e.getAsJsonObject())) if (!l.contains(c)) l.add(c);
        return l;
    }

    private String summary(String seller, String fromDay, String title) {
        int n = 0;
        double total = 0;
        List<String> clients = new ArrayList<>();
        for (JsonObject x : routes.orders())
            if ((seller == null || seller.equals(Store.s(x, "sellerId"))) && Store.s(x, "orderDate").compareTo(fromDay) >= 0) {
                n++;
                total += Store.n(x, "total");
                if (!clients.contains(Store.s(x, "clientId"))) clients.add(Store.s(x, "clientId"));
            }
        return title + " vendedor " + seller + "\nPedidos: " + n + "\nClientes: " + clients.size() + "\nTotal: " + String.format(Locale.ROOT, "%.2f", total);
    }

    private JsonArray routeMap(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject v : routes.visits(r)) {
            JsonObject c = Store.find(st.a("clients", "clients"), "codigo", Store.s(v, "c"));
            a.add(o("codigo", Store.s(c, "codigo"), "razonSocial", Store.s(c, "razonSocial"), "domicilio", Store.s(c, "domicilio"), "coordenadas", Store.s(c, "coordenadas"),
                    "orden", v.get("o"), "hoy", routes.onRouteToday(Store.s(c, "codigo"))));
        }
        return a;
    }

    private String history(String client) {
        StringBuilder h = new StringBuilder("<html><body><h3>Historial cliente ").append(client).append("</h3><table border=1><tr><th>Pedido</th><th>Fecha</th><th>Estado</th><th>Total</th></tr>");
        for (JsonObject x : routes.orders()) if (client == null || client.equals(Store.s(x, "clientId")))
            h.append("<tr><td>").append(Store.s(x, "axumOrderId")).append("</td><td>").append(Store.s(x, "orderDate")).append("</td><td>").append(Store.s(x, "erpState"))
                    .append("</td><td>").append(String.format(Locale.ROOT, "%.2f", Store.n(x, "total"))).append("</td></tr>");
        return h.append("</table></body></html>").toString();
    }

    // ---------------- photos ----------------
    private Res photos(Req r) throws Exception {
        if ("POST".equalsIgnoreCase(r.method)) {
            String ct = String.valueOf(r.header("Content-Type"));
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return Res.text("0 fotos cargadas exitosamente");
            int n = 0;
            byte[] sep = ("--" + ct.substring(bi + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(new String(sep, StandardCharsets.ISO_8859_1)))) {
                int he = part.indexOf("\r\n\r\n");
                if (he < 0) continue;
                String head = part.substring(0, he);
                int fi = head.indexOf("filename=\"");
                if (fi < 0) continue;
                String name = head.substring(fi + 10, head.indexOf('"', fi + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
                String content = part.substring(he + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                st.photo(name, content.getBytes(StandardCharsets.ISO_8859_1));
                st.keep("photos", o("name", name, "size", content.length(), "seller", r.seller(), "empresa", r.q("Empresa")));
                n++;
            }
            return Res.text(n + " fotos cargadas exitosamente");
        }
        String code = r.q("codigoFoto"), bar = r.q("codigoDeBarra");
        for (String k : new String[]{code, code + ".jpg", bar, bar + ".jpg"}) if (k != null && st.photo(k) != null) return Res.bytes(st.photo(k), "image/jpeg");
        return Res.bytes(picture(String.valueOf(code) + bar), "image/jpeg");
    }

    /** A small generated JPEG (over 1000 bytes, which the app needs to keep it), the same for the same key. */
    static byte[] picture(String key) throws Exception {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        java.util.Random rnd = new java.util.Random(key.hashCode());
        for (int y = 0; y < 160; y += 10) for (int x = 0; x < 160; x += 10) { g.setColor(new Color(rnd.nextInt(0xFFFFFF))); g.fillRect(x, y, 10, 10); }
        g.setColor(Color.WHITE);
        g.fillOval(40, 40, 80, 80);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", bo);
        return bo.toByteArray();
    }

    // ---------------- zones, tax id ----------------
    private Res zones(Req r) {
        String seller = r.q("vendedor");
        JsonArray a = new JsonArray();
        int id = 1;
        for (JsonElement e : st.a("clients", "zones")) {
            JsonObject z = e.getAsJsonObject();
            int orden = 1;
            for (JsonElement p : z.getAsJsonArray("points")) {
                if (seller == null || seller.equals(Store.s(z, "vendedor")))
                    a.add(o("Id", id, "Latitud", p.getAsJsonArray().get(0).getAsDouble(), "Longitud", p.getAsJsonArray().get(1).getAsDouble(), "Orden", orden, "Zona", Store.s(z, "codigo"), "Vendedor", Store.s(z, "vendedor")));
                id++;
                orden++;
            }
        }
        return Res.json(a);
    }

    private Res padron(Req r) {
        String cuit = r.path.substring(r.path.lastIndexOf('/') + 1).replace("-", "");
        JsonObject p = Store.find(st.a("org", "personas"), "cuit", cuit);
        if (p == null) {
            JsonObject c = Store.find(st.a("clients", "clients"), "cuit", cuit);
            if (c != null) p = o("cuit", cuit, "nombre", Store.s(c, "razonSocial"), "domicilio", Store.s(c, "domicilio") + ", " + Store.s(c, "localidad"), "tipoPersona", "JURIDICA");
        }
        boolean json = String.valueOf(r.header("Accept")).contains("json") || "json".equalsIgnoreCase(r.q("format"));
        if (p == null) return json ? Res.error(404, "No existe persona con ese Id") : Res.html("<html><body>No existe persona con ese Id</body></html>").status(404);
        String fmt = cuit.length() == 11 ? cuit.substring(0, 2) + "-" + cuit.substring(2, 10) + "-" + cuit.substring(10) : cuit;
        if (json) return Res.json(o("success", true, "data", o("idPersona", Long.parseLong(cuit), "nombre", Store.s(p, "nombre"), "tipoPersona", Store.s(p, "tipoPersona"),
                "estadoClave", "ACTIVO", "domicilioFiscal", o("direccion", Store.s(p, "domicilio")))));
        return Res.html("<html><body><span id=\"lblNombre\">" + Store.s(p, "nombre") + "</span><span id=\"lblCUITFormat\">" + fmt
                + "</span><span id=\"lblDomicilio\">" + Store.s(p, "domicilio") + "</span></body></html>");
    }
}
