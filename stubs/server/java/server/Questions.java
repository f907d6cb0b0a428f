/*
 * Stands in for the app's backend (see StubServer): questions to the experts (illness events,
 * other questions and reward questions), answers, follow-up questions, adoption and rankings.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The question-and-answer part of /api/essay/*. */
final class Questions extends Api {
    Questions(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, H> m) {
        m.put("/api/essay/types", r -> ok(db.content("illness_types")));
        m.put("/api/essay/issue", r -> {
            JsonObject u = r.user();
            int status = r.i("status", 2);
            String text = r.has("title") ? r.s("title") : r.s("drug");
            check(!text.isEmpty() || r.has("sum"), "请填写问题描述");
            check(r.d("price") >= 0, "悬赏金额错误");
            JsonObject q = db.add("essay", obj("uid", id(u), "status", status, "title", text.isEmpty() ? r.s("sum") : text,
                    "drug", r.s("drug"), "kind", r.s("type"), "heads", r.s("sum"), "d", r.s("d"),
                    "price", (int) Math.round(r.d("price")), "sheng", r.s("sheng"), "city", r.s("city"), "qu", r.s("qu"),
                    "num", 0, "is_end", 0, "_paid", 0));
            q.add("_pics", arr(pics(r.s("pics"))));
            List<String> video = pics(r.s("path"));
            q.addProperty("path", video.isEmpty() ? "" : video.get(0));
            if (r.has("sheng")) {
                u.addProperty("sheng", r.s("sheng"));
                u.addProperty("city", r.s("city"));
                u.addProperty("qu", r.s("qu"));
            }
            award(id(u), 6, points("ask"));
            return ok(String.valueOf(id(q)));
        });
        m.put("/api/essay/index", r -> {
            int status = r.i("status", 4);
            return ok(list(filter(open(), q -> status == 4 || status == 3 ? status == 4 || reward(q)
                    : num(q, "status") == status), r));
        });
        m.put("/api/essay/sou", r -> {
            String name = r.s("name");
            int me = r.uidOrZero();
            if (me > 0 && !name.isEmpty()) {
                db.all("search").removeIf(o -> num(o, "uid") == me && num(o, "type") == 2 && str(o, "name").equals(name));
                db.add("search", obj("uid", me, "type", 2, "name", name));
            }
            return ok(list(filter(open(), q -> !name.isEmpty() && (str(q, "title").contains(name) || str(q, "drug").contains(name))), r));
        });
        m.put("/api/my/myEssay", r -> {
            int uid = r.i("uids", r.uid());
            return ok(list(filter(open(), q -> num(q, "uid") == uid), r));
        });
        m.put("/api/essay/details", r -> {
            int me = r.uidOrZero();
            JsonObject q = question(r.i("eid", 0));
            q.addProperty("num", num(q, "num") + 1);
            JsonObject o = row(q);
            JsonObject a = user(num(q, "uid"));
            o.addProperty("uname", str(a, "name"));
            o.addProperty("upic", str(a, "pic"));
            o.addProperty("uid", num(q, "uid"));
            o.addProperty("sum", num(q, "heads"));
            o.addProperty("num", num(q, "num"));
            o.addProperty("drug", str(q, "drug"));
            o.addProperty("d", str(q, "d"));
            o.addProperty("path", str(q, "path"));
            o.addProperty("cure", "");
            o.addProperty("is_my", num(q, "uid") == me ? 1 : 0);
            o.addProperty("is_zan", db.marked("zan:essay", me, id(q)) ? 1 : 0);
            o.addProperty("zan", db.count("zan:essay", id(q)));
            o.addProperty("is_sou", db.marked("sou:essay", me, id(q)) ? 1 : 0);
            o.addProperty("is_focus", db.marked("follow", me, num(q, "uid")) ? 1 : 0);
            List<JsonObject> like = new ArrayList<>();
            for (JsonObject x : slice(filter(open(), y -> id(y) != id(q) && num(y, "status") == num(q, "status")), 1, 5)) {
                like.add(obj("id", id(x), "title", str(x, "title")));
            }
            o.add("list", arr(like));
            // The older detail screen reads the answers from the same reply.
            JsonObject answers = answers(q, me, r);
            o.add("data", answers.get("data"));
            o.add("current_page", answers.get("current_page"));
            o.add("last_page", answers.get("last_page"));
            return ok(o);
        });
        m.put("/api/essay/pl", r -> {
            int me = r.uidOrZero();
            return ok(answers(question(r.i("eid", 0)), me, r));
        });
        m.put("/api/essay/ping", r -> {
            JsonObject u = r.user();
            JsonObject q = question(r.i("eid", 0));
            check(num(q, "is_end") == 0, "问题已结束");
            check(r.has("title") || r.has("cure"), "请填写回答内容");
            JsonObject a = db.add("answer", obj("eid", id(q), "uid", id(u), "title", r.s("title"), "cure", r.s("cure")));
            a.add("_pics", arr(pics(r.s("pics"))));
            notice(num(q, "uid"), 7, id(q), str(u, "name") + "回答了你的问题");
            award(id(u), 5, points("answer"));
            return done("回答成功");
        });
        m.put("/api/essay/zpl", r -> {
            JsonObject u = r.user();
            JsonObject a = row("answer", r.i("esid", 0));
            check(r.has("title"), "请填写追问内容");
            db.add("zhui", obj("aid", id(a), "uid", id(u), "title", r.s("title")));
            notice(num(a, "uid") == id(u) ? num(question(num(a, "eid")), "uid") : num(a, "uid"), 9, num(a, "eid"),
                    str(u, "name") + "追问了回答");
            return done("追问成功");
        });
        m.put("/api/essay/zhui", r -> {
            int me = r.uidOrZero();
            JsonObject a = row("answer", r.i("zid", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject z : follow(id(a))) {
                rows.add(zhui(z, a, me));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/essay/give", r -> {
            JsonObject u = r.user();
            JsonObject q = question(r.i("eid", 0));
            check(num(q, "uid") == id(u), "只有提问者可以采纳");
            check(num(q, "is_end") == 0, "已采纳过答案");
            JsonObject a = row("answer", r.i("eqid", 0));
            check(num(a, "eid") == id(q), "回答不属于该问题");
            check(num(a, "uid") != id(u), "不能采纳自己的回答");
            q.addProperty("is_end", 1);
            q.addProperty("_adopted", id(a));
            JsonObject expert = db.get("user", num(a, "uid"));
            if (expert != null) {
                int coins = db.content("coins").getAsJsonObject().get("adopt").getAsInt();
                expert.addProperty("_cow", num(expert, "_cow") + coins);
                db.add("cow", obj("uid", id(expert), "type", 8, "cow", coins));
                if (num(q, "_paid") == 1 && dbl(q, "price") > 0) {
                    // A paid reward goes to the adopted expert's income.
                    Wallet.income(db, id(expert), dbl(q, "price"), 2, u);
                }
                notice(id(expert), 9, id(q), "你的回答被采纳");
            }
            return ok("采纳成功");
        });
        m.put("/api/essay/zan", r -> done(db.toggle("zan:essay", r.uid(), id(question(r.i("eid", 0)))) ? "点赞成功" : "已取消点赞"));
        m.put("/api/essay/essaySou", r -> done(db.toggle("sou:essay", r.uid(), id(question(r.i("eid", 0)))) ? "收藏成功" : "已取消收藏"));
        m.put("/api/essay/feedbacks", r -> report(r, "essay", r.i("id", 0), r.s("content")));
        m.put("/api/essay/show", r -> ok(r.base + "share/essay/" + id(question(r.i("eid", 0)))));
        m.put("/api/essay/ranking", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : experts()) {
                rows.add(obj("uid", id(u), "name", str(u, "name"), "pic", str(u, "pic"), "jf", num(u, "_jf")));
            }
            rows.sort((a, b) -> num(b, "jf") - num(a, "jf"));
            return ok(slice(rows, 1, 10));
        });
        m.put("/api/essay/rankings", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : experts()) {
                rows.add(obj("uid", id(u), "name", str(u, "name"), "pic", str(u, "pic"), "cow", num(u, "_cow")));
            }
            rows.sort((a, b) -> num(b, "cow") - num(a, "cow"));
            return ok(slice(rows, r.page(), 20));
        });
        m.put("/api/essay/my", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            if (r.i("type", 1) == 1) {
                for (JsonObject q : filter(db.all("essay"), q -> num(q, "uid") == me)) {
                    rows.add(row(q));
                }
            } else {
                for (JsonObject a : filter(db.all("answer"), a -> num(a, "uid") == me)) {
                    JsonObject q = db.get("essay", num(a, "eid"));
                    if (q != null) {
                        // id names the question (the row opens it); the list's delete
                        // action sends uid to /api/essay/pdel, so uid carries the answer's id.
                        JsonObject o = row(q);
                        o.addProperty("uid", id(a));
                        o.add("ping", obj("title", str(a, "title"), "cure", str(a, "cure")));
                        rows.add(o);
                    }
                }
            }
            return ok(page(rows, r, 10));
        });
        // The app deletes its questions through edel (eid) and its answers through pdel (id).
        m.put("/api/essay/pdel", r -> {
            int me = r.uid();
            JsonObject a = row("answer", r.i("id", 0));
            check(num(a, "uid") == me, "无权删除");
            db.remove("answer", id(a));
            return ok("删除成功");
        });
        m.put("/api/essay/edel", r -> {
            int me = r.uid();
            JsonObject q = row("essay", r.i("eid", 0));
            check(num(q, "uid") == me, "无权删除");
            db.remove("essay", id(q));
            return ok("删除成功");
        });
        m.put("/api/my/essay", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int eid : db.marksOf("sou:essay", me)) {
                JsonObject q = db.get("essay", eid);
                if (q != null) {
                    JsonObject o = row(q);
                    o.addProperty("sid", eid);
                    o.addProperty("nums", answersOf(eid).size());
                    rows.add(o);
                }
            }
            return ok(page(rows, r, 10));
        });
    }

    /** Questions that can be listed: reward questions only once their reward is paid. */
    private List<JsonObject> open() {
        return filter(db.all("essay"), q -> dbl(q, "price") <= 0 || num(q, "_paid") == 1);
    }

    private static boolean reward(JsonObject q) {
        return dbl(q, "price") > 0;
    }

    private JsonObject question(int id) {
        return row("essay", id);
    }

    private List<JsonObject> answersOf(int eid) {
        return filter(db.all("answer"), a -> num(a, "eid") == eid);
    }

    private List<JsonObject> follow(int aid) {
        return filter(db.all("zhui"), z -> num(z, "aid") == aid);
    }

    private JsonObject list(List<JsonObject> qs, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : qs) {
            rows.add(row(q));
        }
        return page(rows, r, 10);
    }

    /** A question as the lists show it (AskAndAnswerBean.DataBean and its relatives). */
    private JsonObject row(JsonObject q) {
        JsonObject a = user(num(q, "uid"));
        return obj("id", id(q), "uid", num(q, "uid"), "name", str(a, "name"), "pic", str(a, "pic"),
                "title", str(q, "title"), "type", kindName(str(q, "kind")), "status", num(q, "status"),
                "price", num(q, "price"), "num", str(q, "heads"), "sum", answersOf(id(q)).size(),
                "address", str(q, "sheng") + str(q, "city") + str(q, "qu"), "sheng", str(q, "sheng"),
                "city", str(q, "city"), "qu", str(q, "qu"), "addtime", str(q, "addtime"), "pics", q.get("_pics"),
                "is_end", num(q, "is_end"), "x", reward(q) ? 1 : 0);
    }

    private String kindName(String kind) {
        for (JsonObject t : Community.objects(db.content("illness_types").getAsJsonArray())) {
            if (str(t, "id").equals(kind)) {
                return str(t, "name");
            }
        }
        return kind.matches("\\d*") ? "" : kind;
    }

    /** The answers as the detail screens list them; is_my tells the asker, who may adopt one. */
    private JsonObject answers(JsonObject q, int me, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : answersOf(id(q))) {
            JsonObject u = user(num(a, "uid"));
            JsonArray zhui = new JsonArray();
            for (JsonObject z : follow(id(a))) {
                zhui.add(zhui(z, a, me));
            }
            rows.add(obj("id", id(a), "uid", num(a, "uid"), "name", str(u, "name"), "pic", str(u, "pic"),
                    "type", vtype(num(a, "uid")), "title", str(a, "title"), "cure", str(a, "cure"), "pics", a.get("_pics"),
                    "addtime", str(a, "addtime"), "zhui", zhui, "x", reward(q) ? 1 : 0, "is_my", num(q, "uid") == me ? 1 : 0,
                    "is_end", num(q, "is_end"), "is_cai", num(q, "_adopted") == id(a) ? 1 : 0));
        }
        return page(rows, r, 10);
    }

    private JsonObject zhui(JsonObject z, JsonObject a, int me) {
        JsonObject u = user(num(z, "uid"));
        JsonObject q = db.get("essay", num(a, "eid"));
        return obj("id", id(z), "uid", num(z, "uid"), "name", str(u, "name"), "pic", str(u, "pic"), "title", str(z, "title"),
                "addtime", str(z, "addtime"), "type", vtype(num(z, "uid")), "pics", new JsonArray(),
                "is_my", num(z, "uid") == me ? 1 : 0, "is_end", q == null ? 1 : num(q, "is_end"),
                "is_cai", q != null && num(q, "_adopted") == id(a) ? 1 : 0, "x", q != null && reward(q) ? 1 : 0);
    }

    /** Users who answered at least one question. */
    private List<JsonObject> experts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : db.all("user")) {
            if (!filter(db.all("answer"), a -> num(a, "uid") == id(u)).isEmpty()) {
                out.add(u);
            }
        }
        return out;
    }
}
