// Stand-in for the app's backend server: its in-memory store. Tables of JSON records keyed by "id" (kept in
// insertion order), filled from the seed's arrays and from what the app sends, and the paging helper that
// answers the page bean the app reads ({page, pageSize, totalPage, totalSize, elements}).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {

    private final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    /** Every array at the seed's top level becomes a table of the same name. */
    void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) insert(e.getKey(), row.getAsJsonObject());
            }
        }
    }

    synchronized void clear() {
        tables.clear();
    }

    private Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a copy, giving it a new "id" when it has none; returns the stored record's copy. */
    synchronized JsonObject insert(String table, JsonObject row) {
        JsonObject copy = row.deepCopy();
        if (!copy.has("id") || copy.get("id").getAsString().isEmpty()) copy.addProperty("id", String.valueOf(ids.incrementAndGet()));
        table(table).put(copy.get("id").getAsString(), copy);
        return copy.deepCopy();
    }

    synchronized JsonObject get(String table, String id) {
        JsonObject row = table(table).get(id);
        return row == null ? null : row.deepCopy();
    }

    /** Merges the given fields into a record; null when there is none. */
    synchronized JsonObject update(String table, String id, JsonObject fields) {
        JsonObject row = table(table).get(id);
        if (row == null) return null;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("id")) row.add(e.getKey(), e.getValue().deepCopy());
        }
        return row.deepCopy();
    }

    synchronized boolean delete(String table, String id) {
        return table(table).remove(id) != null;
    }

    /** Copies of the records that pass the filter, in insertion order. */
    synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (filter.test(row)) out.add(row.deepCopy());
        }
        return out;
    }

    synchronized JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : table(table).values()) {
            if (filter.test(row)) return row.deepCopy();
        }
        return null;
    }

    /** One page of rows by the request's page (from 1) and pageSize (default 20). */
    static JsonObject page(List<JsonObject> rows, Server.Req r) {
        int page = Math.max(1, r.num("page", 1));
        int size = r.num("pageSize", 20);
        if (size <= 0) size = 20;
        JsonArray elements = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) elements.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("pageSize", size);
        out.addProperty("totalPage", (rows.size() + size - 1) / size);
        out.addProperty("totalSize", rows.size());
        out.add("elements", elements);
        return out;
    }

    /** A string field of a record, "" when absent or null. */
    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
