/*
 * Stands in for the app's backend (see StubServer): what the handler modules share, that is the
 * reply and paging shapes of the app's beans, errors, users' public fields and data loading.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Base of the handler modules: each one registers its paths in {@link #routes}. */
abstract class Api {
    /** One endpoint. Returns a {@link StubServer.Reply} or the data of a successful reply. */
    interface H {
        Object on(Req r);
    }

    /** Ends a request with a code other than 200. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store db;

    Api(Store db) {
        this.db = db;
    }

    abstract void routes(Map<String, H> r);

    static StubServer.Reply ok(Object data) {
        return new StubServer.Reply(200, "成功", data, null);
    }

    static StubServer.Reply ok(Object data, Object subjoin) {
        return new StubServer.Reply(200, "成功", data, subjoin);
    }

    /** Success with a message and no data, for the endpoints whose data type is a bean. */
    static StubServer.Reply done(String msg) {
        return new StubServer.Reply(200, msg, null, null);
    }

    static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    /** Fails with the message unless the condition holds. */
    static void check(boolean ok, String msg) {
        if (!ok) {
            throw fail(msg);
        }
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(o instanceof JsonElement ? (JsonElement) o : StubServer.GSON.toJsonTree(o));
        }
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    /** Money and averages as text with at most two decimals. */
    static String money(double v) {
        return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The table row or a failure naming what is missing. */
    JsonObject row(String table, int id) {
        JsonObject o = db.get(table, id);
        if (o == null) {
            throw fail("内容不存在或已删除");
        }
        return o;
    }

    /** One page of the rows in the paginator shape (current_page, last_page, total, data). */
    static JsonObject page(List<JsonObject> rows, Req r, int size) {
        int p = r.page();
        int n = r.size(size);
        JsonObject o = obj("total", rows.size(), "per_page", n, "current_page", p,
                "last_page", Math.max(1, (rows.size() + n - 1) / n));
        o.add("data", arr(slice(rows, p, n)));
        return o;
    }

    /** One page in the other shape the beans read: data, and page with page and total (pages). */
    static JsonObject page2(List<JsonObject> rows, Req r, int size) {
        int p = r.page();
        int n = r.size(size);
        JsonObject o = obj("page", obj("page", p, "total", Math.max(1, (rows.size() + n - 1) / n),
                "count", rows.size(), "last_page", Math.max(1, (rows.size() + n - 1) / n)));
        o.add("data", arr(slice(rows, p, n)));
        return o;
    }

    static <T> List<T> slice(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A user's public name and picture, or blanks for a removed account. */
    JsonObject user(int uid) {
        JsonObject u = db.get("user", uid);
        return u != null ? u : obj("id", uid, "name", "", "pic", "");
    }

    /** Pictures sent as upload ids or URLs, separated by commas, as a list of URLs. */
    List<String> pics(String ids) {
        List<String> out = new ArrayList<>();
        for (String s : ids.split(",")) {
            s = s.trim();
            if (s.isEmpty()) {
                continue;
            }
            if (s.matches("\\d+")) {
                JsonObject up = db.get("upload", Integer.parseInt(s));
                if (up != null) {
                    out.add(str(up, "url"));
                }
            } else {
                out.add(s);
            }
        }
        return out;
    }

    /** Points for an action, from the rules in content.json. */
    int points(String key) {
        return db.content("points").getAsJsonObject().get(key).getAsInt();
    }

    /**
     * Adds a points record (MyStoreBean types: 1 offer, 2 sign-in, 3 post, 4 reply, 5 answer, 6
     * question, 7 viewing offers, which takes points, 8 invite, 9 share). The daily tasks 3 to 6 pay
     * once a day.
     */
    void award(int uid, int type, int jf) {
        JsonObject u = db.get("user", uid);
        if (u == null || jf == 0 || type >= 3 && type <= 6 && doneToday(uid, type)) {
            return;
        }
        u.addProperty("_jf", num(u, "_jf") + (type == 7 ? -jf : jf));
        db.add("jf", obj("uid", uid, "type", type, "jf", jf));
    }

    boolean doneToday(int uid, int type) {
        for (JsonObject o : db.all("jf")) {
            if (num(o, "uid") == uid && num(o, "type") == type && str(o, "addtime").startsWith(Store.today())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves a notice for the user (NoticeMessageBean types: 1-4 forum, 5-6 circle, 7 and 9
     * questions, 8 a new follower; pid is what it is about; on 2 is unread).
     */
    void notice(int uid, int type, int pid, String title) {
        if (db.get("user", uid) != null) {
            db.add("notice", obj("uid", uid, "type", type, "pid", pid, "title", title, "on", 2));
        }
    }

    /** The verification badge of a user: 1 none, 2 veterinarian, 3 company. */
    int vtype(int uid) {
        for (JsonObject o : db.all("real")) {
            if (num(o, "uid") == uid && num(o, "is_real") == 2) {
                return num(o, "type") == 2 || num(o, "type") == 3 ? num(o, "type") : 1;
            }
        }
        return 1;
    }

    /** The comments on one forum post, circle, news item, offer or listing, newest first. */
    List<JsonObject> comments(String kind, int tid) {
        return filter(db.all("comment"), c -> kind.equals(str(c, "kind")) && num(c, "tid") == tid);
    }

    JsonObject addComment(String kind, int tid, int pid, JsonObject author, String text) {
        check(!text.trim().isEmpty(), "请输入评论内容");
        return db.add("comment", obj("kind", kind, "tid", tid, "pid", pid, "uid", id(author), "pl", text));
    }

    /** A comment as the comment lists show it. */
    JsonObject comment(JsonObject c, int me) {
        JsonObject a = user(num(c, "uid"));
        JsonObject parent = db.get("comment", num(c, "pid"));
        return obj("id", id(c), "uid", num(c, "uid"), "name", str(a, "name"), "pic", str(a, "pic"), "pl", str(c, "pl"),
                "title", str(c, "pl"), "pid", num(c, "pid"), "names", parent == null ? "" : str(user(num(parent, "uid")), "name"),
                "type", vtype(num(c, "uid")), "zan", db.count("czan", id(c)), "is_zan", db.marked("czan", me, id(c)) ? 1 : 0,
                "addtime", str(c, "addtime"));
    }

    /** Likes or unlikes a comment; a like leaves a notice of the given type (0: none). */
    StubServer.Reply commentLike(Req r, int cid, int noticeType) {
        JsonObject u = r.user();
        JsonObject c = row("comment", cid);
        boolean on = db.toggle("czan", id(u), cid);
        if (on && noticeType > 0) {
            notice(num(c, "uid"), noticeType, num(c, "tid"), str(u, "name") + "赞了你的评论");
        }
        return done(on ? "点赞成功" : "已取消点赞");
    }

    /** Records a report or an error report for the operators. */
    StubServer.Reply report(Req r, String kind, int tid, String text) {
        int uid = r.uid();
        check(!text.trim().isEmpty() || r.has("type"), "请填写内容");
        db.add("report", obj("uid", uid, "kind", kind, "tid", tid, "type", r.s("type"), "content", text,
                "name", r.s("name"), "phone", r.s("phone")));
        return done("提交成功");
    }

    /** Reads every *.json file of the data folder, by name without the extension. */
    static Map<String, JsonElement> load(File dir) throws IOException {
        Map<String, JsonElement> out = new HashMap<>();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + dir.getAbsolutePath());
        }
        for (File f : files) {
            out.put(f.getName().substring(0, f.getName().length() - 5),
                    StubServer.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
        return out;
    }
}
