// Stands in for the company server (not available here): HTTP plumbing and the routing table.
// Paths match case-insensitively by their ending, so any prefix the app puts before a route
// (base URL path, company folder, endpoint suffix) is ignored.
package companyserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CompanyServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** One route: answers a request. */
    interface Route { Res handle(Req r) throws Exception; }

    final Store store;
    final Auth auth;
    private final HttpServer http;
    /** Lower-case path endings (no leading or trailing '/') to handlers; the longest match wins. */
    final Map<String, Route> routes = new LinkedHashMap<>();
    /** Routes that never need a bearer token (sign-in, public files). */
    final java.util.Set<String> open = new java.util.HashSet<>();

    private CompanyServer(int port) throws IOException {
        String dir = System.getProperty("companyserver.dir");
        store = new Store(dir == null || dir.isBlank() ? null : Path.of(dir));
        auth = new Auth(store);
        auth.register(this);
        Routes.register(this);
        Legacy.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "company-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port). */
    public static CompanyServer start(int port) {
        try { return new CompanyServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); }
    /** Last 6-digit sign-in code generated for a user (code or e-mail), or null. */
    public String lastPin(String user) { return auth.lastPin(user); }

    public static void main(String[] args) throws Exception {
        CompanyServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("company server stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    void add(String path, Route r) { routes.put(norm(path), r); }
    void addOpen(String path, Route r) { add(path, r); open.add(norm(path)); }

    static String norm(String p) {
        String s = p.toLowerCase(Locale.ROOT);
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            String key = null;
            for (String k : routes.keySet())
                if ((r.path.equals(k) || r.path.endsWith("/" + k)) && (key == null || k.length() > key.length())) key = k;
            if (key == null && r.path.contains("sr-padron/")) key = "sr-padron";
            if (key == null) res = Res.error(404, "no route " + r.path);
            else {
                String bearer = r.bearer();
                if (bearer != null && !open.contains(key)) {
                    r.claims = auth.verify(bearer, false);
                    if (r.claims == null) { send(ex, Res.error(401, "invalid or expired token")); return; }
                }
                Routes.month(r);
                res = routes.get(key).handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, String.valueOf(e));
        }
        send(ex, res);
    }

    private static void send(HttpExchange ex, Res res) throws IOException {
        res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", res.type);
        byte[] b = "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : res.body;
        System.out.println("company server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status);
        ex.sendResponseHeaders(res.status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** An incoming request: lower-case path, query (keys lower-cased), headers, body. */
    static final class Req {
        final String method, path, rawPath;
        final Map<String, String> q = new HashMap<>();
        final com.sun.net.httpserver.Headers headers;
        final byte[] body;
        JsonObject claims;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            rawPath = ex.getRequestURI().getRawPath() == null ? "" : ex.getRequestURI().getRawPath();
            path = norm(ex.getRequestURI().getRawPath() == null ? "" : URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8));
            String raw = ex.getRequestURI().getRawQuery();
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            // form fields (the e-mail sign-in's credentials) are read as the query's parameters
            if (String.valueOf(headers.getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded"))
                raw = raw == null ? text() : raw + "&" + text();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                if (!q.containsKey(k) || q.get(k).isEmpty()) q.put(k, v);
            }
        }

        /** First non-empty query value among the names (case-insensitive), or null. */
        String q(String... names) {
            for (String n : names) { String v = q.get(n.toLowerCase(Locale.ROOT)); if (v != null && !v.isBlank()) return v.trim(); }
            return null;
        }
        int qi(int def, String... names) { try { return Integer.parseInt(q(names)); } catch (Exception e) { return def; } }
        String header(String n) { return headers.getFirst(n); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonElement json() {
            try { String t = text().trim(); return t.isEmpty() ? null : JsonParser.parseString(t); } catch (Exception e) { return null; }
        }
        String bearer() {
            String a = header("Authorization");
            if (a == null || !a.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            String t = a.substring(7).trim();
            return t.isEmpty() || t.equals("null") ? null : t;
        }
        /** Seller code: token subject, else the seller query/header the legacy calls carry, else null (no filter). */
        String seller() {
            if (claims != null && claims.has("userCode")) return claims.get("userCode").getAsString();
            String s = q("vend", "vendedorid", "vendedor", "vend2", "usercode", "sellercode");
            if (s == null) s = header("Usuario");
            return s == null || s.isBlank() ? null : s.trim();
        }
    }

    /** An answer: status, content type, body, extra headers. */
    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res json(Object o) {
            Res r = new Res();
            r.body = (o instanceof String s ? s : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
            return r;
        }
        static Res text(String s) { Res r = json(s); r.type = "text/plain; charset=utf-8"; return r; }
        static Res html(String s) { Res r = json(s); r.type = "text/html; charset=utf-8"; return r; }
        static Res bytes(byte[] b, String type) { Res r = new Res(); r.body = b; r.type = type; return r; }
        static Res error(int status, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", msg);
            Res r = json(o);
            r.status = status;
            return r;
        }
        /** A zip holding one entry, data.json (the app reads the first entry whatever its name). */
        static Res zip(Object o) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.putNextEntry(new ZipEntry("data.json"));
                z.write((o instanceof String s ? s : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return bytes(bo.toByteArray(), "application/zip");
        }
        Res header(String k, String v) { headers.put(k, v); return this; }
        Res status(int s) { status = s; return this; }
    }

    static <T> T first(List<T> l) { return l.isEmpty() ? null : l.get(0); }
}
