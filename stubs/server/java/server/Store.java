/*
 * Stands in for the app's backend (see StubServer): its database, kept in memory. Rows are JSON
 * objects whose keys are the keys of the app's beans; keys starting with "_" stay on the server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Tables of rows (newest first), marks (likes, collections, follows...), tokens and SMS codes. */
final class Store {
    final Map<String, JsonElement> data;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    /** kind + ":" + user id -> the ids that user marked, oldest first. */
    private final Map<String, LinkedHashSet<Integer>> marks = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Codes that can still be used, and the last code sent to each phone. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> sent = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();

    Store(Map<String, JsonElement> data) {
        this.data = data;
        // Operator content is loaded into tables so that it can be liked, collected and commented.
        for (String t : new String[]{"banner", "news", "wiki", "board", "coupon"}) {
            JsonArray rows = ref("content").getAsJsonObject().getAsJsonArray(t);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
                add(t, row);
            }
        }
    }

    JsonElement ref(String file) {
        JsonElement e = data.get(file);
        if (e == null) {
            throw new IllegalStateException("missing data file " + file + ".json");
        }
        return e;
    }

    /** Reference text or list from content.json. */
    JsonElement content(String key) {
        return ref("content").getAsJsonObject().get(key);
    }

    List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds the row at the front with a new id and, unless set, the time. */
    JsonObject add(String table, JsonObject row) {
        int id = seq.merge(table, 1, Integer::sum);
        if (!row.has("id")) {
            row.addProperty("id", id);
        } else {
            seq.put(table, Math.max(id, row.get("id").getAsInt()));
        }
        if (!row.has("addtime")) {
            row.addProperty("addtime", now());
        }
        all(table).add(0, row);
        return row;
    }

    JsonObject get(String table, int id) {
        for (JsonObject o : all(table)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    boolean remove(String table, int id) {
        return all(table).removeIf(o -> o.get("id").getAsInt() == id);
    }

    boolean marked(String kind, int uid, int target) {
        Set<Integer> s = marks.get(kind + ":" + uid);
        return s != null && s.contains(target);
    }

    /** Marks or unmarks; returns the new state. */
    boolean toggle(String kind, int uid, int target) {
        Set<Integer> s = marks.computeIfAbsent(kind + ":" + uid, k -> new LinkedHashSet<>());
        if (!s.remove(target)) {
            s.add(target);
            return true;
        }
        return false;
    }

    void mark(String kind, int uid, int target) {
        marks.computeIfAbsent(kind + ":" + uid, k -> new LinkedHashSet<>()).add(target);
    }

    /** What the user marked, newest first. */
    List<Integer> marksOf(String kind, int uid) {
        List<Integer> l = new ArrayList<>(marks.getOrDefault(kind + ":" + uid, new LinkedHashSet<>()));
        java.util.Collections.reverse(l);
        return l;
    }

    /** The users who marked the target. */
    List<Integer> markers(String kind, int target) {
        List<Integer> l = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<Integer>> e : marks.entrySet()) {
            if (e.getKey().startsWith(kind + ":") && e.getValue().contains(target)) {
                l.add(Integer.parseInt(e.getKey().substring(kind.length() + 1)));
            }
        }
        return l;
    }

    int count(String kind, int target) {
        return markers(kind, target).size();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A file kept from an upload and served back under /uploads/. */
    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
