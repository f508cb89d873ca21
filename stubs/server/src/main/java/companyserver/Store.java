// Stands in for the company server (not available here): the data (JSON files on the class path)
// and what the app sends, kept in memory and appended as JSON lines to files under
// -Dcompanyserver.dir when set (read back at start, so a restart keeps them).
package companyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

final class Store {
    static final String[] FILES = {"org", "clients", "catalog", "collections", "surveys", "goals", "rewards", "misc"};
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, List<JsonObject>> kept = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final Path dir;

    Store(Path dir) throws IOException {
        this.dir = dir;
        for (String f : FILES)
            try (InputStream in = Store.class.getResourceAsStream("/companyserver/data/" + f + ".json")) {
                data.put(f, JsonParser.parseString(new String(Objects.requireNonNull(in, f).readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            }
        if (dir != null) {
            Files.createDirectories(dir.resolve("photos"));
            try (var files = Files.list(dir)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String n = p.getFileName().toString();
                    if (!n.endsWith(".jsonl")) continue;
                    List<JsonObject> l = kept.computeIfAbsent(n.substring(0, n.length() - 6), k -> new ArrayList<>());
                    for (String line : Files.readAllLines(p)) if (!line.isBlank()) l.add(JsonParser.parseString(line).getAsJsonObject());
                }
            }
            try (var files = Files.list(dir.resolve("photos"))) {
                for (Path p : (Iterable<Path>) files::iterator) photos.put(p.getFileName().toString(), Files.readAllBytes(p));
            }
        }
    }

    JsonObject d(String file) { return data.get(file); }
    JsonArray a(String file, String key) { JsonElement e = data.get(file).get(key); return e == null ? new JsonArray() : e.getAsJsonArray(); }
    JsonObject o(String file, String key) { return data.get(file).getAsJsonObject(key); }

    /** Keeps something the app sent under a kind (orders, receipts, answers, ...), stamped with _received. */
    synchronized JsonObject keep(String kind, JsonObject o) {
        o.addProperty("_received", now());
        o.addProperty("_seq", kept.values().stream().mapToInt(List::size).sum() + 1);
        kept.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
        if (dir != null) {
            try {
                Files.writeString(dir.resolve(kind + ".jsonl"), o + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) { throw new IllegalStateException(e); }
        }
        return o;
    }
    synchronized List<JsonObject> kept(String kind) { return new ArrayList<>(kept.getOrDefault(kind, List.of())); }
    synchronized List<JsonObject> kept(String kind, Predicate<JsonObject> p) { return kept(kind).stream().filter(p).toList(); }

    synchronized void photo(String name, byte[] b) {
        photos.put(name, b);
        if (dir != null) try { Files.write(dir.resolve("photos").resolve(name), b); } catch (IOException e) { throw new IllegalStateException(e); }
    }
    synchronized byte[] photo(String name) { return photos.get(name); }

    static String now() { return LocalDateTime.now().format(ISO); }

    // ---- small JSON helpers ----
    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    static double n(JsonObject o, String k) { try { return o.get(k).getAsDouble(); } catch (Exception e) { return 0; } }

    /** Objects of an array whose field equals value (all when value is null). */
    static JsonArray where(JsonArray a, String k, String value) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (value == null || value.equalsIgnoreCase(s(e.getAsJsonObject(), k))) r.add(e.deepCopy());
        return r;
    }
    static JsonObject find(JsonArray a, String k, String value) {
        for (JsonElement e : a) if (value != null && value.equalsIgnoreCase(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }
    /** First value, searched recursively, under any key among the names (case-insensitive). */
    static String any(JsonElement e, String... names) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) { String v = any(x, names); if (v != null) return v; } return null; }
        if (!e.isJsonObject()) return null;
        for (var en : e.getAsJsonObject().entrySet())
            for (String n : names) if (en.getKey().equalsIgnoreCase(n) && en.getValue().isJsonPrimitive()) return en.getValue().getAsString();
        for (var en : e.getAsJsonObject().entrySet()) { String v = any(en.getValue(), names); if (v != null) return v; }
        return null;
    }
    /** Every string/number value in a JSON tree (for lenient request reading). */
    static List<String> strings(JsonElement e) {
        List<String> r = new ArrayList<>();
        if (e == null || e.isJsonNull()) return r;
        if (e.isJsonPrimitive()) r.add(e.getAsString());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.addAll(strings(x));
        else for (var en : e.getAsJsonObject().entrySet()) r.addAll(strings(en.getValue()));
        return r;
    }
}
