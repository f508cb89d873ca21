// Stands in for the company server (not available here): the JSON routes of the Retrofit
// interfaces (AxPicServiceDPlus, Ped360, Rewards, RewardsTransaction, Corporate, Gescom,
// notifications). Answers come from the data files plus what the app has sent (orders move
// progress, points and notifications; planning changes the daily targets).
package companyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import companyserver.CompanyServer.Req;
import companyserver.CompanyServer.Res;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

final class Routes {
    private final Store st;
    Routes(Store st) { this.st = st; }

    static void register(CompanyServer s) {
        Routes x = new Routes(s.store);
        Store st = s.store;
        // --- catalogue, clients, commercial rules ---
        s.add("api/MobileSales/GetBlockedArticlesByClients", r -> Res.json(st.o("catalog", "blocked").get("byClient")));
        s.add("api/MobileArticles/ArticlesPermissions", r -> {
            JsonObject b = st.o("catalog", "blocked").deepCopy();
            b.remove("byClient");
            return Res.json(b);
        });
        s.add("api/MobileArticles/AllArticles", r -> {
            JsonArray a = new JsonArray(); // this route's article codes are numbers: a combo's article (CMB1) is not among them
            for (JsonElement e : st.a("catalog", "articles")) {
                String c = Store.s(e.getAsJsonObject(), "codigo");
                if (c.matches("\\d+")) a.add(o("articleCode", Integer.parseInt(c), "description", Store.s(e.getAsJsonObject(), "descripcion")));
            }
            return Res.json(a);
        });
        s.add("api/MobileArticles/AllSpecialCodes", r -> Res.json(st.o("catalog", "paymentCodes")));
        s.add("api/MobileIvaPerception/GetPerceptionData", r -> Res.json(st.o("catalog", "perception")));
        s.add("api/GescomSuggestedArticles/ArticleCustomOrder", r -> {
            JsonArray a = new JsonArray();
            int i = 1;
            for (JsonElement e : st.a("catalog", "articles")) a.add(o("articleCode", Store.s(e.getAsJsonObject(), "codigo"), "order", String.valueOf(i++)));
            return Res.json(a);
        });
        s.add("api/MobileTradeSpend/PaginatedIniciativas", r -> {
            long from = r.qi(0, "fromId");
            int size = r.qi(50, "pageSize");
            JsonArray page = new JsonArray();
            long last = from;
            for (JsonElement e : st.a("catalog", "discounts"))
                if (e.getAsJsonObject().get("id").getAsLong() > from && page.size() < size) { page.add(e); last = e.getAsJsonObject().get("id").getAsLong(); }
            return Res.json(o("discounts", page, "cursor", last, "lastDiscountId", last));
        });
        s.add("api/MobileTradeSpend/PaginatedDeals", r -> Res.json(o("deals", new JsonArray(), "pages", new JsonArray(), "lastDealId", r.qi(0, "fromId"), "lastId", r.qi(0, "fromId"))));
        s.add("api/MobileClients/MultipleTenantsClients/zip", x::tenantClients);
        s.add("api/MobileClients/MultipleTenantsScheduledClients/zip", r -> {
            JsonArray a = new JsonArray();
            int today = LocalDate.now().getDayOfWeek().getValue();
            for (JsonObject v : x.visits(r)) for (JsonElement d : v.getAsJsonArray("d"))
                a.add(o("v", Store.s(v, "v"), "c", Store.s(v, "c"), "d", d.getAsString(), "o", Store.s(v, "o"), "vh", d.getAsInt() == today ? "1" : "0"));
            return Res.zip(a);
        });
        s.add("api/MobileClients/ClientsRoute", r -> {
            JsonArray a = new JsonArray();
            int today = LocalDate.now().getDayOfWeek().getValue();
            for (JsonObject v : x.visits(r)) for (JsonElement d : v.getAsJsonArray("d")) if (d.getAsInt() == today) a.add(Long.parseLong(Store.s(v, "c")));
            return Res.json(a);
        });
        s.add("api/MobileEmployees/ComercialStructure/zip", r -> Res.zip(st.o("org", "structure")));
        s.add("api/MobileZenteRex/ZenteRex", r -> Res.json(st.o("misc", "organizationInfo")));
        // --- targets and progress ---
        s.add("api/MobileBrands/Brands/zip", r -> Res.zip(st.a("goals", "brands")));
        s.add("api/MobileSales/BusinessUnits/zip", r -> Res.zip(st.a("goals", "businessUnits")));
        s.add("api/MobileSources/Sources", r -> Res.json(st.a("goals", "sources")));
        s.add("api/MobileArticles/ProductsGroups/zip", r -> Res.zip(x.map(st.a("goals", "groups"), g -> {
            JsonObject c = g.deepCopy();
            c.remove("coverage");
            c.remove("volume");
            return c;
        })));
        s.add("api/MobileArticles/GroupProductsArticles", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : x.groups()) for (JsonElement art : g.getAsJsonArray("articlesId"))
                a.add(o("idGroupProductArticulo", art.getAsString(), "idGroupProduct", gid(g)));
            return Res.json(a);
        });
        s.add("api/MobileGoals/CoverageProgressV2/zip", r -> Res.zip(x.coverage(r)));
        s.add("api/MobileGoals/VolumeProgress", r -> Res.json(x.volume(r)));
        s.add("api/MobileGoals/FocusGroupProductV2/zip", r -> Res.zip(x.focos(r)));
        s.add("api/MobileSales/CoverageGroupProduct/zip", r -> Res.zip(x.perClientGroup(r, (c, g) -> o("idGroupProductCobertura", ip(g, Store.s(c, "vendedor")), "idGroupProduct", gid(g),
                "idCliente", Store.s(c, "codigo"), "cubiertoMes", x.qty(c, g, true) > 0, "rutaDelDia", x.onRouteToday(Store.s(c, "codigo")))))) ;
        s.add("api/MobileSales/GroupProductClient/zip", r -> Res.zip(x.perClientGroup(r, (c, g) -> o("idGroupProduct", gid(g), "idBusinessUnit", g.get("idBusinessUnit").getAsInt(),
                "idCliente", Store.s(c, "codigo"), "currentMonthProgress", x.qty(c, g, true), "prevMonthProgress", x.prev(c, g), "prevYearProgress", Math.round(x.prev(c, g) * 0.8)))));
        s.add("api/MobileSales/GroupProductSource", r -> {
            JsonArray a = new JsonArray();
            LocalDate d = LocalDate.now();
            for (JsonObject c : x.clients(r)) for (JsonObject g : x.groups()) {
                double q = x.qty(c, g, true);
                if (q > 0) a.add(o("idGroupProduct", gid(g), "idCliente", Store.s(c, "codigo"), "idBusinessUnit", g.get("idBusinessUnit").getAsInt(),
                        "idFuenteVolumen", 1, "realMes", q, "tendencia", x.round(q / d.getDayOfMonth() * d.lengthOfMonth())));
            }
            return Res.json(a);
        });
        s.add("api/MobileSales/VolumeSoldForArticleAndClient", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : x.clients(r)) for (JsonElement art : st.a("catalog", "articles")) {
                String code = Store.s(art.getAsJsonObject(), "codigo");
                double q = x.articleQty(Store.s(c, "codigo"), code);
                if (q > 0) a.add(o("idArticulo", code, "idCliente", Store.s(c, "codigo"), "real", q));
            }
            return Res.json(a);
        });
        s.add("api/MobileSales/BusinessUnitClient", r -> Res.json(x.perClientBu(r, false)));
        s.add("api/MobileSales/BusinessUnitSourceClient", r -> Res.json(x.perClientBu(r, true)));
        s.add("api/MobileSales/CoverageBrandsVolumeClientV2/zip", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : x.clients(r)) for (JsonElement b : st.a("goals", "brands")) {
                JsonObject g = Store.find(st.a("goals", "groups"), "code", Store.s(b.getAsJsonObject(), "group"));
                double q = g == null ? 0 : x.qty(c, g, true);
                a.add(o("idBrand", b.getAsJsonObject().get("idBrand").getAsInt(), "codeClient", Store.s(c, "codigo"), "isCovered", q > 0, "volume", q, "volumePrevMonth", g == null ? 0 : x.prev(c, g)));
            }
            return Res.zip(a);
        });
        s.add("api/MobileGoals/SaveCoveragePlanningV3", r -> x.plan(r, "planning-coverage"));
        s.add("api/MobileGoals/SaveVolumePlanningV2", r -> x.plan(r, "planning-volume"));
        s.add("api/MobileGoals/SaveFocusPlanningV2", r -> x.plan(r, "planning-focus"));
        s.add("api/MobileGoals/NotifyVolumePlanningUpdated", r -> Res.json("true"));
        s.add("api/MobileProductivity", x::productivity);
        // --- orders ---
        s.add("api/MobileOrders/GetOrdersByClient", x::beesOrders);
        s.add("api/Orders/GetByLastModifiedDateTime/zip", x::orders360);
        s.add("api/Pricing/GescomOrderPricing", x::pricing);
        s.add("api/MobileBees/MonthlyDigitization/zip", r -> Res.zip(x.bees()));
        s.add("api/MobileMarketplace/MonthlyIndicators", r -> {
            JsonObject m = st.o("misc", "marketplace");
            int d = m.getAsJsonArray("drinks").size(), f = m.getAsJsonArray("food").size(), n = m.getAsJsonArray("non").size();
            return Res.json(o("totalDrinksMarketplaceClients", d, "totalFoodMarketplaceClients", f, "totalMarketplaceClients", d + f, "totalNonMarketplaceClients", n,
                    "totalClients", st.a("clients", "clients").size(), "invoicingDrinksMarketPlacePercent", m.get("invoicingDrinksMarketPlacePercent"),
                    "invoicingFoodMarketplaceClientsPercent", m.get("invoicingFoodMarketplaceClientsPercent"), "invoicingOthersBU", m.get("invoicingOthersBU"),
                    "drinksMarketplaceClients", m.get("drinks"), "foodMarketplaceClients", m.get("food"), "nonMarketplaceClients", m.get("non"), "nonPurchaseClients", m.get("nonPurchase")));
        });
        // --- surveys ---
        s.add("api/mydata/getsurveys", x::surveys);
        s.add("api/PepsicoAutomaticSurveyAnswersForLoans/AutomaticSurveyAnswersForLoans", r -> Res.zip(st.a("surveys", "automaticAnswers")));
        // --- rewards ---
        s.add("api/Dashboard/CampaignGroups", r -> Res.json(o("campaignGroup", st.a("rewards", "campaignGroups"))));
        s.add("api/Dashboard/PointsAwards", r -> Res.json(o("pointsAwards", st.a("rewards", "pointsAwards"))));
        s.add("api/Dashboard/Distributors", r -> Res.json(x.distributors()));
        s.add("api/Dashboard/Progress", r -> Res.json(o("progress", x.progress(r, false))));
        s.add("api/Dashboard/Points", r -> Res.json(o("points", x.progress(r, true))));
        s.add("api/Points/balance", r -> {
            double b = 0;
            for (JsonObject t : x.transactions(r)) b += Store.n(t, "points");
            return Res.json(o("balance", b, "employee", r.seller(), "lastUpdate", Store.now()));
        });
        s.add("api/Points/transactions", r -> Res.json(x.transactions(r)));
        // --- notifications ---
        s.add("api/notifications", r -> {
            int after = r.qi(0, "pk__gt");
            JsonArray a = new JsonArray();
            for (JsonObject n : x.notifications(r.seller())) if (n.get("pk").getAsInt() > after) a.add(lostNotification(n));
            return Res.json(o("count", a.size(), "next", null, "previous", null, "results", a));
        });
    }

    // ---------------- people and clients ----------------
    /** Seller codes a request covers: the seller itself, a supervisor's sellers, or every seller. */
    List<String> sellers(Req r) {
        String me = r.seller();
        List<String> all = new ArrayList<>(), mine = new ArrayList<>();
        for (JsonElement e : st.a("org", "users")) {
            JsonObject u = e.getAsJsonObject();
            if (!"DistribuidorVendedor".equals(Store.s(u, "role"))) continue;
            all.add(Store.s(u, "code"));
            if (me != null && (me.equals(Store.s(u, "code")) || me.equals(Store.s(u, "supervisor")))) mine.add(Store.s(u, "code"));
        }
        return mine.isEmpty() ? all : mine;
    }
    List<JsonObject> clients(Req r) {
        List<String> s = sellers(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.a("clients", "clients")) if (s.contains(Store.s(e.getAsJsonObject(), "vendedor"))) l.add(e.getAsJsonObject());
        for (JsonObject c : st.kept("clients")) if (s.contains(Store.s(c, "vendedor")) || r.seller() == null) l.add(c);
        return l;
    }
    List<JsonObject> visits(Req r) {
        List<String> s = sellers(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.a("clients", "visits")) if (s.contains(Store.s(e.getAsJsonObject(), "v"))) l.add(e.getAsJsonObject());
        return l;
    }
    boolean onRouteToday(String client) {
        JsonObject v = Store.find(st.a("clients", "visits"), "c", client);
        if (v == null) return false;
        for (JsonElement d : v.getAsJsonArray("d")) if (d.getAsInt() == LocalDate.now().getDayOfWeek().getValue()) return true;
        return false;
    }

    /** A client's condIVA (a CondIvaEnum id, "1".."8") as the tenant list names it (ClienteRepository.mapCondIva); CF for none. */
    private static String ivaCondition(String id) {
        String[] names = {"CF", "CF", "EX", "NC", "RI", "MT", "NRI", "NR", "NI"};
        return id != null && id.matches("[1-8]") ? names[Integer.parseInt(id)] : "CF";
    }

    private Res tenantClients(Req r) throws Exception {
        JsonArray a = new JsonArray();
        String oc = Store.s(st.a("org", "organizations").get(0).getAsJsonObject(), "code");
        for (String s : sellers(r)) {
            JsonArray cl = new JsonArray();
            for (JsonObject c : clients(r)) if (s.equals(Store.s(c, "vendedor")))
                cl.add(o("c", Store.s(c, "codigo"), "n", Store.s(c, "razonSocial"), "a", Store.s(c, "domicilio"), "p", Store.s(c, "contactoTelefono"),
                        "z", Store.s(c, "codigoZona"), "b", Store.s(c, "suc"), "l", Store.s(c, "localidad"), "o", "", "cu", Store.s(c, "cuit"),
                        "co", Store.s(c, "coordenadas"), "pc", Store.s(c, "codigoPostal"), "pr", Store.s(c, "provincia"), "fn", Store.s(c, "fantasia"),
                        "ic", ivaCondition(Store.s(c, "condIVA")), "e", Store.s(c, "email"), "hsl", "0", "sl", "0", "zr", "0", "pl", Store.s(c, "lista"),
                        "cc", arr(o("c", Store.s(c, "contactoTelefono"), "n", Store.s(c, "contactoNombre"), "s", "", "t", "1"))));
            JsonObject u = Store.find(st.a("org", "users"), "code", s);
            a.add(o("oc", oc, "s", s, "sn", Store.s(u, "name"), "cl", cl));
        }
        return Res.zip(a);
    }

    // ---------------- orders (kept ones and the history seed) ----------------
    /** Every order as an Order360 item (AbinbevOrdersPedido360Item keys), history first. */
    List<JsonObject> orders() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.a("misc", "orders")) l.add(e.getAsJsonObject());
        for (JsonObject p : st.kept("orders")) l.add(order360(p));
        return l;
    }
    static JsonObject order360(JsonObject p) {
        String id = "AX-" + Store.s(p, "_seq"), date = p.has("fechaP") ? trim19(Store.s(p, "fechaP")) : Store.s(p, "_received");
        JsonArray items = new JsonArray();
        if (p.get("items") != null && p.get("items").isJsonArray()) for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            items.add(o("articleId", Store.any(i, "codProducto", "codigoArticulo", "codArticulo", "articleId", "codigo", "art", "cod"),
                    "bundleQuantity", (int) num(Store.any(i, "cantBultos", "bultos", "bundleQuantity", "cb")),
                    "unitQuantity", (int) num(Store.any(i, "cantUnidades", "unidades", "unitQuantity", "cu")),
                    "price", num(Store.any(i, "total", "importe", "price", "subtotal")), "unitPrice", num(Store.any(i, "precio", "precioUnitario", "unitPrice")),
                    "discount", num(Store.any(i, "descuento", "discount", "desc")), "weight", 0, "volume", 0));
        }
        return o("originOrderId", id, "erpOrderId", null, "axumOrderId", id, "originSystemCode", "1", "clientId", Store.s(p, "cli"), "sellerId", Store.s(p, "vend"),
                "editable", false, "orderDate", date, "deliveryDate", p.has("fechaE") ? trim19(Store.s(p, "fechaE")) : null, "total", Store.n(p, "total"),
                "totalTaxes", Store.n(p, "totalIva"), "totalNetPrice", Store.n(p, "totalN"), "totalDiscount", Store.n(p, "totalD"),
                "axumPaymentMethodCode", Store.s(p, "fpago"), "erpPaymentMethodDescription", Store.s(p, "epmd"), "operation", (int) Store.n(p, "oper"),
                "hasCico", p.has("poseeCiCo") && p.get("poseeCiCo").getAsBoolean(), "checkoutDateTime", null, "modifiedDate", Store.s(p, "_received"),
                "erpState", "Recibido", "observations", Store.s(p, "obs"), "extraData", "{}", "orderItems", items);
    }
    static String trim19(String s) { return s == null ? null : s.length() > 19 ? s.substring(0, 19) : s; }
    static double num(String s) { try { return Double.parseDouble(s); } catch (Exception e) { return 0; } }

    private Res orders360(Req r) throws Exception {
        String since = r.q("lastModifiedDateTime"), from = r.q("orderDateSince");
        int take = r.qi(10, "take", "limit");
        List<String> s = sellers(r);
        List<JsonObject> l = new ArrayList<>(orders().stream()
                .filter(x -> s.contains(Store.s(x, "sellerId")) || r.seller() == null)
                .filter(x -> since == null || Store.s(x, "modifiedDate").compareTo(since) > 0)
                .filter(x -> from == null || Store.s(x, "orderDate").compareTo(from) >= 0).toList());
        l.sort(Comparator.comparing((JsonObject x) -> Store.s(x, "modifiedDate")).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject x : l) if (a.size() < take) a.add(x);
        return Res.zip(a);
    }

    private Res beesOrders(Req r) {
        String client = r.q("clientCode");
        JsonArray a = new JsonArray();
        for (JsonObject x : orders()) {
            if (client != null && !client.equals(Store.s(x, "clientId"))) continue;
            JsonArray det = new JsonArray();
            double vol = 0;
            for (JsonElement e : x.getAsJsonArray("orderItems")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject art = Store.find(st.a("catalog", "articles"), "codigo", Store.s(i, "articleId"));
                det.add(o("articleCode", (int) num(Store.s(i, "articleId")), "articleDescription", Store.s(art, "descripcion"), "bundles", i.get("bundleQuantity"), "units", i.get("unitQuantity")));
                vol += Store.n(i, "volume");
            }
            a.add(o("clientCode", (long) num(Store.s(x, "clientId")), "orderId", Store.s(x, "axumOrderId"), "date", Store.s(x, "orderDate").substring(0, 10),
                    "source", "1".equals(Store.s(x, "originSystemCode")) ? "PRE" : "TEL", "type", Store.n(x, "operation") == 4 ? "Devolucion" : "Pedido",
                    "volume", vol, "total", Store.n(x, "total"), "amount", Store.n(x, "total"), "detail", det));
        }
        return Res.json(a);
    }

    /** Prices an order: list price of the client's list, discounts of catalog.discounts, IVA of the article. */
    private Res pricing(Req r) {
        JsonElement in = r.json();
        if (in == null || !in.isJsonObject()) return Res.error(400, "pedido invalido");
        JsonObject p = in.getAsJsonObject().deepCopy();
        JsonObject cli = Store.find(st.a("clients", "clients"), "codigo", Store.s(p, "clientId"));
        int list = cli == null ? 1 : (int) num(String.valueOf(Store.s(cli, "lista")).replace("L", ""));
        double net = 0, tax = 0, disc = 0;
        if (p.get("orderItems") != null && p.get("orderItems").isJsonArray()) for (JsonElement e : p.getAsJsonArray("orderItems")) {
            JsonObject i = e.getAsJsonObject(), art = Store.find(st.a("catalog", "articles"), "codigo", Store.s(i, "articleId"));
            if (art == null) continue;
            String[] prices = Store.s(art, "precios").split("\\|");
            double unit = num(prices[Math.max(0, Math.min(prices.length, list) - 1)]);
            int per = art.has("unidadesPorBulto") ? art.get("unidadesPorBulto").getAsInt() : 1;
            double gross = unit * (Store.n(i, "bundleQuantity") + Store.n(i, "unitQuantity") / per);
            double pct = discountPct(Store.s(art, "codigo"), Store.s(p, "clientId")), d = gross * pct / 100;
            JsonObject iva = Store.find(st.a("catalog", "ivas"), "codigo", Store.s(art, "iva"));
            double t = (gross - d) * (iva == null ? 0 : Store.n(iva, "valor"));
            i.addProperty("unitPrice", unit);
            i.addProperty("price", round(gross - d));
            i.addProperty("discount", round(d));
            i.addProperty("priceListCode", list);
            i.addProperty("unitsPerPack", per);
            i.add("discounts", pct == 0 ? new JsonArray() : arr(o("order", 1, "doesPriceDiscount", true, "dealId", 1, "dealName", "Descuento " + pct + "%", "amount", round(d),
                    "authorizedGrossPercentage", pct, "originalPercentage", pct, "grossPercentage", pct, "status", true, "isManual", false, "type", 1, "typeName", "Iniciativa")));
            i.add("taxes", arr(o("code", Store.s(art, "iva"), "amount", round(t), "erpCode", Store.s(art, "iva"))));
            net += gross - d;
            tax += t;
            disc += d;
        }
        p.addProperty("totalNetPrice", round(net));
        p.addProperty("totalTaxes", round(tax));
        p.addProperty("totalDiscount", round(disc));
        p.addProperty("total", round(net + tax));
        return Res.json(p);
    }
    double discountPct(String article, String client) {
        for (JsonElement e : st.a("catalog", "discounts")) {
            JsonObject d = e.getAsJsonObject();
            String cl = Store.s(d, "clientes");
            if (article.equals(Store.s(d, "codArticulo")) && (cl == null || cl.isEmpty() || List.of(cl.split(",")).contains(client))) return Store.n(d, "porcTopeMinDescuento");
        }
        return 0;
    }
    static double round(double v) { return Math.round(v * 100) / 100.0; }

    // ---------------- progress: base values plus this month's orders ----------------
    List<JsonObject> groups() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.a("goals", "groups")) l.add(e.getAsJsonObject());
        return l;
    }
    static int gid(JsonObject g) { return g.get("idGroupProduct").getAsInt(); }
    static long ip(JsonObject g, String seller) { return gid(g) * 1000L + (long) num(seller); }
    /** The month (yyyy-MM) a request asks about: its anio/mes or year/month, else the current one. */
    static final ThreadLocal<String> MONTH = ThreadLocal.withInitial(() -> LocalDate.now().toString().substring(0, 7));
    static void month(Req r) {
        int y = r.qi(0, "anio", "year"), m = r.qi(0, "mes", "month");
        MONTH.set(y > 2000 && m >= 1 && m <= 12 ? String.format("%04d-%02d", y, m) : LocalDate.now().toString().substring(0, 7));
    }
    boolean thisMonth(JsonObject order) { String d = Store.s(order, "orderDate"); return d != null && d.startsWith(MONTH.get()); }

    /** Bundles ordered this month of an article by a client. */
    double articleQty(String client, String article) {
        double q = 0;
        for (JsonObject x : orders()) if (thisMonth(x) && client.equals(Store.s(x, "clientId")) && Store.n(x, "operation") != 4)
            for (JsonElement e : x.getAsJsonArray("orderItems")) if (article.equals(Store.s(e.getAsJsonObject(), "articleId"))) q += Store.n(e.getAsJsonObject(), "bundleQuantity");
        return q;
    }
    /** Bundles ordered this month (or today) of a group's articles by a client. */
    double qty(JsonObject client, JsonObject g, boolean month) {
        Set<String> arts = new LinkedHashSet<>();
        for (JsonElement a : g.getAsJsonArray("articlesId")) arts.add(a.getAsString());
        double q = 0;
        String today = LocalDate.now().toString();
        for (JsonObject x : orders())
            if (thisMonth(x) && Store.s(client, "codigo").equals(Store.s(x, "clientId")) && Store.n(x, "operation") != 4 && (month || Store.s(x, "orderDate").startsWith(today)))
                for (JsonElement e : x.getAsJsonArray("orderItems")) if (arts.contains(Store.s(e.getAsJsonObject(), "articleId"))) q += Store.n(e.getAsJsonObject(), "bundleQuantity");
        return q;
    }
    double prev(JsonObject client, JsonObject g) {
        JsonObject h = Store.find(st.a("goals", "clientHistory"), "idCliente", Store.s(client, "codigo"));
        return h == null ? 0 : Store.n(h.getAsJsonObject("prev"), String.valueOf(gid(g)));
    }
    /** Last planned daily target sent for an id, or the default. */
    double planned(String kind, long id, double def) {
        double v = def;
        for (JsonObject p : st.kept(kind)) {
            String ids = Store.any(p, "groupProductsId", "idIP", "ip", "idGroupProductVolumen", "idGroupProduct", "idFoco", "id");
            String t = Store.any(p, "targetDaily", "target", "td", "planned", "quantity", "value");
            if (ids != null && t != null && List.of(ids.split(",")).stream().anyMatch(i -> i.trim().equals(String.valueOf(id)) || i.trim().equals(String.valueOf(id / 1000)))) v = num(t);
        }
        return v;
    }

    private JsonArray coverage(Req r) {
        JsonArray a = new JsonArray();
        String oc = Store.s(st.a("org", "organizations").get(0).getAsJsonObject(), "code");
        for (String s : sellers(r)) for (JsonObject g : groups()) {
            JsonArray t = g.getAsJsonObject("coverage").getAsJsonArray(s);
            if (t == null) continue;
            int covered = 0, today = 0;
            for (JsonObject c : clients(r)) if (s.equals(Store.s(c, "vendedor"))) { if (qty(c, g, true) > 0) covered++; if (qty(c, g, false) > 0) today++; }
            double tm = t.get(0).getAsDouble(), rm = t.get(1).getAsDouble() + covered;
            a.add(o("oc", oc, "uc", (int) num(s), "ip", ip(g, s), "gpl", arr(gid(g)), "n", Store.s(g, "name"), "d", "Cobertura " + Store.s(g, "name"),
                    "tm", tm, "td", planned("planning-coverage", ip(g, s), 1), "rm", rm, "rd", (double) today, "m", false, "ec", false,
                    "rvt", 100.0, "rvTe", round(Math.min(100, rm * 100 / tm)), "rvr", round(Math.min(100, rm * 100 / tm)), "ma", false, "logourl", Store.s(g, "urlLogo")));
        }
        return a;
    }

    private JsonArray volume(Req r) {
        JsonArray a = new JsonArray();
        LocalDate d = LocalDate.now();
        int day = d.getDayOfMonth(), days = d.lengthOfMonth();
        for (String s : sellers(r)) for (JsonObject g : groups()) {
            JsonArray t = g.getAsJsonObject("volume").getAsJsonArray(s);
            if (t == null) continue;
            double q = 0, qd = 0;
            for (JsonObject c : clients(r)) if (s.equals(Store.s(c, "vendedor"))) { q += qty(c, g, true); qd += qty(c, g, false); }
            double tm = t.get(0).getAsDouble(), rm = t.get(1).getAsDouble() + q, trend = rm / day * days;
            long id = ip(g, s);
            a.add(o("idGroupProductVolumen", id, "idGroupProduct", gid(g), "uc", (int) num(s), "name", Store.s(g, "name"), "targetMonthly", tm,
                    "targetDaily", planned("planning-volume", id, round(tm / days)), "realMonthly", rm, "realDaily", qd, "tendenciaMonthly", round(trend),
                    "tendenciaDaily", round(trend / days), "mediaReal", round(rm / day), "mediaNecesaria", round(Math.max(0, tm - rm) / Math.max(1, days - day + 1)),
                    "value7D", round(rm / day * 7), "value14D", round(rm / day * 14), "dataPreviousMonth", false,
                    "remuneracionVariableTarget", 100.0, "remuneracionVariableTendencia", round(Math.min(100, trend * 100 / tm)), "remuneracionVariableReal", round(Math.min(100, rm * 100 / tm))));
        }
        return a;
    }

    private JsonObject focos(Req r) {
        JsonArray focos = new JsonArray(), ipc = new JsonArray();
        for (JsonElement fe : st.a("goals", "focos")) {
            JsonObject f = fe.getAsJsonObject();
            int id = f.get("idFoco").getAsInt();
            JsonArray gps = new JsonArray();
            List<JsonObject> gl = new ArrayList<>();
            for (JsonElement ge : f.getAsJsonArray("groups")) {
                JsonObject g = Store.find(st.a("goals", "groups"), "idGroupProduct", ge.getAsString());
                gl.add(g);
                gps.add(o("idGroupProductFoco", id * 100 + gid(g), "idGroupProduct", gid(g), "name", Store.s(g, "name"), "disjunctionCode", "1", "articlesId", g.get("articlesId"), "urlLogo", ""));
            }
            double target = 0, real = 0, today = 0;
            for (String s : sellers(r)) {
                target += Store.n(f.getAsJsonObject("target"), s);
                JsonArray cl = f.getAsJsonObject("clients").getAsJsonArray(s);
                if (cl != null) for (JsonElement ce : cl) {
                    JsonObject c = Store.find(st.a("clients", "clients"), "codigo", ce.getAsString());
                    boolean cov = gl.stream().anyMatch(g -> qty(c, g, true) > 0);
                    if (cov) real++;
                    if (gl.stream().anyMatch(g -> qty(c, g, false) > 0)) today++;
                    for (JsonObject g : gl) ipc.add(o("idFoco", id, "idGroupProductFoco", id * 100 + gid(g), "idGroupProduct", gid(g), "idCliente", ce.getAsString(),
                            "cubiertoMes", cov, "cubierto", cov, "rutaDelDia", onRouteToday(ce.getAsString())));
                }
            }
            focos.add(o("idFoco", id, "name", Store.s(f, "name"), "description", Store.s(f, "description"), "urlLogo", Store.s(f, "urlLogo"), "typeOfFoco", f.get("typeOfFoco"),
                    "formula", Store.s(f, "formula"), "targetMonthly", target, "targetDaily", planned("planning-focus", id, 1), "realMonthly", real, "realDaily", today, "groupProducts", gps));
        }
        return o("focos", focos, "groupProductIpClients", ipc);
    }

    interface ClientGroup { JsonObject row(JsonObject client, JsonObject group); }
    private JsonArray perClientGroup(Req r, ClientGroup f) {
        JsonArray a = new JsonArray();
        for (JsonObject c : clients(r)) for (JsonObject g : groups()) a.add(f.row(c, g));
        return a;
    }
    private JsonArray perClientBu(Req r, boolean bySource) {
        JsonArray a = new JsonArray();
        for (JsonObject c : clients(r)) for (JsonElement be : st.a("goals", "businessUnits")) {
            int bu = be.getAsJsonObject().get("idBusinessUnit").getAsInt();
            double cur = 0, prev = 0;
            for (JsonObject g : groups()) if (g.get("idBusinessUnit").getAsInt() == bu) { cur += qty(c, g, true); prev += prev(c, g); }
            LocalDate d = LocalDate.now();
            double trend = round(cur / d.getDayOfMonth() * d.lengthOfMonth());
            JsonObject row = bySource ? o("idBusinessUnit", bu, "idCliente", Store.s(c, "codigo"), "idFuenteVolumen", 1, "realMes", cur, "realDia", 0, "tendencia", trend)
                    : o("idBusinessUnit", bu, "idCliente", Store.s(c, "codigo"), "currentMonthReal", cur, "prevMonthReal", prev, "prevYearReal", Math.round(prev * 0.8), "tendencia", trend);
            a.add(row);
        }
        return a;
    }

    private Res plan(Req r, String kind) {
        JsonElement in = r.json();
        if (in == null) return Res.error(400, "sin datos");
        for (JsonElement e : in.isJsonArray() ? in.getAsJsonArray() : arr(in)) {
            JsonObject k = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : o("value", e);
            k.addProperty("_seller", r.seller());
            st.keep(kind, k);
        }
        return Res.json("\"OK\"");
    }

    private Res productivity(Req r) throws Exception {
        String seller = sellers(r).get(0);
        JsonObject p = st.o("misc", "productivity").getAsJsonObject(seller);
        if (p == null) return Res.zip("{\"kpisPerDay\":[],\"subregions\":[]}");
        if ("clients_visited_monthly".equalsIgnoreCase(r.q("entity"))) {
            JsonArray data = new JsonArray();
            for (JsonObject c : clients(r)) if (seller.equals(Store.s(c, "vendedor"))) {
                boolean visited = st.kept("checkins").stream().anyMatch(k -> Store.s(c, "codigo").equals(Store.any(k, "codcli", "codigoCliente")));
                data.add(o("clientCode", Store.s(c, "codigo"), "codeClient", Store.s(c, "codigo"), "nameClient", Store.s(c, "razonSocial"), "qtyTargetedClients", 1,
                        "clientVisitStatus", visited ? "Visitado" : "Sin visita"));
            }
            return Res.zip("{\"total\":" + data.size() + ",\"data\":" + data + "}");
        }
        JsonObject sum = p.getAsJsonObject("summary").deepCopy();
        sum.addProperty("code", seller);
        // The app cuts this text by position (after "sellers", "data", before "x"): keep the order.
        return Res.zip("{\"kpisPerDay\":" + p.get("days") + ",\"subregions\":[{\"sellers\":[{\"data\":" + sum + ",\"x\":0}]}]}");
    }

    private JsonObject bees() {
        JsonObject b = st.o("misc", "bees");
        Function<String, JsonArray> cl = k -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : b.getAsJsonArray(k)) {
                long n = orders().stream().filter(x -> e.getAsString().equals(Store.s(x, "clientId"))).count();
                a.add(o("c", e.getAsString(), "too", n, "tbo", n, "dp", n == 0 ? 0 : 100.0));
            }
            return a;
        };
        int d = b.getAsJsonArray("digitized").size(), h = b.getAsJsonArray("hybrid").size(), nd = b.getAsJsonArray("notDigitized").size();
        return o("d", d, "h", h, "nd", nd, "t", d + h + nd + b.getAsJsonArray("nonOrders").size(), "itb", b.get("invoicingTotalBees"), "ito", b.get("invoicingTotalOthers"),
                "clientsDigitized", cl.apply("digitized"), "clientsHybrid", cl.apply("hybrid"), "clientsNotDigitized", cl.apply("notDigitized"), "clientsNonOrders", cl.apply("nonOrders"));
    }

    // ---------------- surveys ----------------
    /** Clients a survey still waits for: targeted ones without a received answer. */
    List<String> pending(JsonObject survey) {
        List<String> l = new ArrayList<>();
        String code = Store.s(survey, "code");
        for (JsonElement c : survey.getAsJsonArray("targeted")) {
            boolean answered = st.kept("answers").stream().anyMatch(a -> c.getAsString().equals(Store.any(a, "clienteCodigo", "codcli", "clientCode"))
                    && String.valueOf(Store.any(a, "questionID", "questionId", "surveyCode")).startsWith(code));
            if (!answered) l.add(c.getAsString());
        }
        return l;
    }
    private Res surveys(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.a("surveys", "surveys")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray qs = new JsonArray();
            int i = 1;
            for (JsonElement qe : s.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                qs.add(o("code", Store.s(q, "code"), "text", Store.s(q, "text"), "options", Store.s(q, "options"),
                        "rules", q.has("rules") ? Store.s(q, "rules") : "", "answerType", Store.s(q, "type"), "order", i++, "image", q.has("image") ? Store.s(q, "image") : ""));
            }
            JsonArray pend = new JsonArray();
            pending(s).forEach(pend::add);
            a.add(o("surveyCode", Store.s(s, "code"), "surveyName", Store.s(s, "name"), "employeeTypeAssignments", arr("DistribuidorVendedor"), "surveyTypeCode", Store.s(s, "type"),
                    "tenantName", "DEMO", "from", Store.s(s, "from"), "until", Store.s(s, "until"), "targetedClients", s.get("targeted"), "noSurveyed", pend, "questions", qs));
        }
        return Res.json(a);
    }

    // ---------------- rewards ----------------
    private JsonObject distributors() {
        JsonArray sups = new JsonArray();
        for (JsonElement le : st.o("org", "structure").getAsJsonArray("leaders"))
            for (JsonElement se : le.getAsJsonObject().getAsJsonArray("supervisors")) sups.add(se);
        JsonObject org = st.a("org", "organizations").get(0).getAsJsonObject();
        return o("distributors", arr(o("id", org.get("distributorId"), "code", Store.s(org, "distributorCode"), "name", Store.s(org, "name"), "supervisors", sups)));
    }
    /** Progress rows of the campaign group asked for; order count adds to targetType 1 rows. */
    private JsonArray progress(Req r, boolean points) {
        String group = null;
        JsonElement in = r.json();
        if (in != null) group = findFilter(in, "campaignGroupId");
        JsonArray a = new JsonArray();
        List<String> s = sellers(r);
        for (JsonElement e : st.a("rewards", "progress")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            String emp = Store.s(p, "employeeId");
            if (!s.contains(emp) || (group != null && !group.equals(Store.s(p, "campaignGroupId")))) continue;
            if (p.get("targetType").getAsInt() == 1) p.addProperty("progressValue", p.get("progressValue").getAsLong() + st.kept("orders", o -> emp.equals(Store.s(o, "vend"))).size());
            double ratio = Store.n(p, "progressValue") / Math.max(1, Store.n(p, "target"));
            p.addProperty("lastDayComputed", LocalDate.now().toString());
            p.addProperty("maxNoveltyDate", Store.now());
            p.addProperty("media", round(ratio * 100));
            if (points) p.addProperty("pointsValue", Math.round(Store.n(p, "pointsValue") * Math.min(1, ratio)));
            a.add(p);
        }
        return a;
    }
    private static String findFilter(JsonElement e, String field) {
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) { String v = findFilter(x, field); if (v != null) return v; } }
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (field.equalsIgnoreCase(Store.s(o, "field")) && o.has("value")) return Store.s(o, "value");
            for (var en : o.entrySet()) { String v = findFilter(en.getValue(), field); if (v != null) return v; }
        }
        return null;
    }
    List<JsonObject> transactions(Req r) {
        String me = r.seller();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.a("rewards", "transactions")) if (me == null || me.equals(Store.s(e.getAsJsonObject(), "employee"))) l.add(e.getAsJsonObject());
        int per = st.d("rewards").get("pointsPerOrder").getAsInt();
        for (JsonObject o : st.kept("orders")) if (me == null || me.equals(Store.s(o, "vend")))
            l.add(o("employee", Store.s(o, "vend"), "id", 1000 + o.get("_seq").getAsInt(), "date", Store.s(o, "_received"), "description", "Pedido cliente " + Store.s(o, "cli"), "points", per, "trasactionType", 1));
        return l;
    }

    // ---------------- notifications ----------------
    /** A notification as the app's lost-notifications mapper reads it: title, text and type inside extra_data. */
    static JsonObject lostNotification(JsonObject n) {
        JsonObject c = n.deepCopy();
        JsonObject extra = c.has("extra_data") ? c.getAsJsonObject("extra_data") : new JsonObject();
        extra.addProperty("notificationTitle", Store.s(n, "title"));
        extra.addProperty("notificationMessage", Store.s(n, "content"));
        extra.addProperty("type", "firebase_notification_command");
        c.add("extra_data", extra);
        return c;
    }

    List<JsonObject> notifications(String seller) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.a("misc", "notifications")) {
            String to = Store.s(e.getAsJsonObject(), "seller");
            if (seller == null || "*".equals(to) || seller.equals(to)) l.add(e.getAsJsonObject());
        }
        for (JsonObject o : st.kept("orders")) if (seller == null || seller.equals(Store.s(o, "vend")))
            l.add(o("pk", 100 + o.get("_seq").getAsInt(), "seller", Store.s(o, "vend"), "title", "Pedido recibido", "content", "Recibimos el pedido AX-" + Store.s(o, "_seq") + " del cliente " + Store.s(o, "cli") + ".",
                    "extra_data", o("type", "ORDER", "orderId", "AX-" + Store.s(o, "_seq"))));
        for (JsonObject o : st.kept("receipts")) if (seller == null || seller.equals(Store.s(o, "_seller")))
            l.add(o("pk", 100 + o.get("_seq").getAsInt(), "seller", Store.s(o, "_seller"), "title", "Recibo recibido", "content", "Recibimos el recibo " + Store.any(o, "numeroRecibo", "reciboId") + ".",
                    "extra_data", o("type", "RECEIPT")));
        l.sort(Comparator.comparingInt(n -> n.get("pk").getAsInt()));
        return l;
    }

    // ---------------- helpers ----------------
    <T> JsonArray map(JsonArray a, Function<JsonObject, T> f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) r.add(CompanyServer.GSON.toJsonTree(f.apply(e.getAsJsonObject())));
        return r;
    }
    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], CompanyServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(CompanyServer.GSON.toJsonTree(i));
        return a;
    }
}
