/*
 * Stand-in for the app's REST and GraphQL servers, for tests and the start command: the
 * in-memory data both sides read and write, seeded from server/seed.json on the class path.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Rows are plain maps keyed by the app's JSON field names; ids are numeric strings. Not thread
 * safe: the server handles one request at a time.
 */
final class Store {

    /** Writes nulls, and any Collection (graphql-java hands out immutable lists) as an array. */
    static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeHierarchyAdapter(Collection.class, (JsonSerializer<Collection<?>>) (list, type, context) -> {
                JsonArray array = new JsonArray();
                for (Object item : list) {
                    array.add(context.serialize(item));
                }
                return array;
            }).create();

    /** Named tables, e.g. "users", "projects", "days" (see seed.json). */
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** The company, with its InitApp flags under "settings". */
    final Map<String, Object> company;
    /** apiKey handed out at login -> the user row. */
    final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** Uploaded pictures and documents by stored file name. */
    final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    @SuppressWarnings("unchecked")
    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, Object> seed = (Map<String, Object>) plain(JsonParser.parseReader(in));
            seed.remove("_note");
            company = (Map<String, Object>) seed.remove("company");
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read server/seed.json", e);
        }
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> byId(String table, Object id) {
        return first(table, "id", id);
    }

    Map<String, Object> first(String table, String key, Object value) {
        List<Map<String, Object>> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (s(row.get(key)).equals(s(value))) {
                out.add(row);
            }
        }
        return out;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds the row under a new id unless it has one, and returns it. */
    Map<String, Object> add(String table, Map<String, Object> row) {
        if (s(row.get("id")).isEmpty()) {
            row.put("id", newId());
        }
        table(table).add(row);
        return row;
    }

    boolean remove(String table, Object id) {
        for (Iterator<Map<String, Object>> it = table(table).iterator(); it.hasNext(); ) {
            if (s(it.next().get("id")).equals(s(id))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Logs the user in: a fresh apiKey, or null for a wrong e-mail or password. */
    String login(String email, String password) {
        for (Map<String, Object> user : table("users")) {
            if (s(user.get("email")).equalsIgnoreCase(email.trim()) && !s(user.get("password")).isEmpty()
                    && s(user.get("password")).equals(password)) {
                String apiKey = UUID.randomUUID().toString().replace("-", "");
                sessions.put(apiKey, user);
                return apiKey;
            }
        }
        return null;
    }

    String fullName(Object userId) {
        Map<String, Object> user = byId("users", userId);
        return user == null ? "" : (s(user.get("firstName")) + " " + s(user.get("lastName"))).trim();
    }

    /** The value as a string, "" for null; integral numbers without ".0". */
    static String s(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString();
    }

    static double num(Object value) {
        try {
            return Double.parseDouble(s(value).replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static List<Object> listOf(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /** A deep copy, for rows that are copied rather than shared. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        return (T) plain(GSON.toJsonTree(value));
    }

    /** JSON as plain Java: LinkedHashMap, ArrayList, String, Boolean, Long or Double, null. */
    static Object plain(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), plain(e.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) {
                list.add(plain(e));
            }
            return list;
        }
        if (json.getAsJsonPrimitive().isBoolean()) {
            return json.getAsBoolean();
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            double d = json.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : d;
        }
        return json.getAsString();
    }
}
