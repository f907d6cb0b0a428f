/*
 * Stands in for the app's backend (see StubServer): the forum, circles, news and the farming
 * wiki, with comments, likes, collections, shares, reports, drafts and search.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** /api/forum/*, /api/circle/*, /api/index/*, the wiki part of /api/essay/*, /api/sou/* and collections. */
final class Community extends Api {
    Community(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, H> m) {
        // Forum: sections, topics, lists, detail, posting and drafts.
        m.put("/api/forum/module", r -> ok(db.content("sections")));
        m.put("/api/forum/topic", r -> ok(db.content("topics")));
        m.put("/api/forum/index", r -> {
            int me = r.uidOrZero();
            List<JsonObject> rows = forums(r.i("tid", 0), r.i("type", 0));
            int status = r.i("status", 2);
            if (status == 1) {
                List<Integer> follows = db.marksOf("follow", me);
                rows = filter(rows, o -> follows.contains(num(o, "uid")));
            } else if (status == 3) {
                rows.sort((a, b) -> heat(b) - heat(a));
            }
            return ok(forumPage(rows, r));
        });
        m.put("/api/forum/indexs", r -> ok(forumPage(forums(0, r.i("type", 0)), r)));
        m.put("/api/index/forum", r -> ok(forumPage(forums(0, 0), r)));
        m.put("/api/my/myForum", r -> {
            int uid = r.i("uids", r.uid());
            JsonObject p = forumPage(filter(forums(0, 0), o -> num(o, "uid") == uid), r);
            for (JsonObject o : objects(p.getAsJsonArray("data"))) {
                // This list shows one cover picture per post.
                JsonArray pics = o.getAsJsonArray("pics");
                o.addProperty("pics", pics.size() == 0 ? "" : pics.get(0).getAsString());
            }
            return ok(p);
        });
        m.put("/api/forum/my", r -> {
            int me = r.uid();
            boolean drafts = r.i("status", 1) == 2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.all("forum")) {
                if (num(f, "uid") == me && (num(f, "_draft") == 1) == drafts) {
                    List<String> p = strings(f, "_pics");
                    rows.add(obj("id", id(f), "title", str(f, "title"), "addtime", str(f, "addtime"),
                            "pics", p.isEmpty() ? "" : p.get(0), "sum", comments("forum", id(f)).size(),
                            "itemType", p.isEmpty() ? 0 : 1, "status", drafts ? 2 : 1));
                }
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/forum/issue", this::postForum);
        m.put("/api/forum/draft", r -> {
            int me = r.uid();
            JsonObject f = row("forum", r.i("fid", 0));
            check(num(f, "uid") == me, "草稿不存在");
            JsonArray pics = new JsonArray();
            List<String> urls = strings(f, "_pics");
            String[] ids = str(f, "_picids").split(",");
            for (int i = 0; i < urls.size(); i++) {
                pics.add(obj("pid", i < ids.length ? ids[i] : "", "url", urls.get(i)));
            }
            JsonArray tids = new JsonArray();
            for (JsonObject t : topics(str(f, "tid"))) {
                tids.add(obj("tid", str(t, "id"), "name", str(t, "title")));
            }
            return ok(obj("id", id(f), "title", str(f, "title"), "content", str(f, "content"), "type", num(f, "type"),
                    "types", sectionName(num(f, "type")), "pics", pics, "tids", tids,
                    "file", str(f, "_fileid"), "files", str(f, "file")));
        });
        m.put("/api/forum/cdel", r -> {
            int me = r.uid();
            JsonObject f = row("forum", r.i("cdid", 0));
            check(num(f, "uid") == me, "无权删除");
            db.remove("forum", id(f));
            return ok("删除成功");
        });
        m.put("/api/forum/details", r -> {
            int me = r.uidOrZero();
            JsonObject f = published(r.i("fid", 0));
            f.addProperty("look", num(f, "look") + 1);
            JsonObject o = forumRow(f, me);
            o.addProperty("content", str(f, "content"));
            o.addProperty("is_look", db.marked("follow", me, num(f, "uid")) ? 1 : 0);
            o.addProperty("is_sou", db.marked("sou:forum", me, id(f)) ? 1 : 0);
            o.addProperty("is_zan", db.marked("zan:forum", me, id(f)) ? 1 : 0);
            o.addProperty("zan", db.count("zan:forum", id(f)));
            o.addProperty("look", num(f, "look"));
            o.addProperty("pics1", str(f, "_picids"));
            return ok(o);
        });
        m.put("/api/index/forumDetail", r -> {
            int me = r.uidOrZero();
            JsonObject f = published(r.i("id", 0));
            f.addProperty("look", num(f, "look") + 1);
            JsonObject o = forumRow(f, me);
            o.addProperty("content", str(f, "content"));
            o.addProperty("num", num(f, "look"));
            o.addProperty("look", db.marked("follow", me, num(f, "uid")) ? 1 : 0);
            o.addProperty("is_sou", db.marked("sou:forum", me, id(f)) ? 1 : 0);
            o.addProperty("zanid", db.marked("zan:forum", me, id(f)) ? 1 : 0);
            o.addProperty("zan", db.count("zan:forum", id(f)));
            o.addProperty("tids", topicNames(str(f, "tid")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments("forum", id(f))) {
                JsonObject v = comment(c, me);
                v.addProperty("uname", str(v, "name"));
                v.addProperty("types", num(v, "type"));
                v.addProperty("znum", num(v, "zan"));
                v.addProperty("zan", num(v, "is_zan"));
                list.add(v);
            }
            JsonObject pg = page2(list, r, 10);
            o.add("clist", obj("list", pg.get("data"), "page", pg.get("page")));
            List<JsonObject> like = new ArrayList<>();
            for (JsonObject x : slice(filter(forums(0, num(f, "type")), y -> id(y) != id(f)), 1, 5)) {
                like.add(obj("id", id(x), "title", str(x, "title")));
            }
            o.add("hobbies", arr(like));
            return ok(o);
        });
        m.put("/api/forum/sol", r -> {
            int me = r.uidOrZero();
            published(r.i("fid", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments("forum", r.i("fid", 0))) {
                rows.add(comment(c, me));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/forum/ping", r -> {
            JsonObject u = r.user();
            JsonObject f = published(r.i("fid", 0));
            addComment("forum", id(f), 0, u, r.s("pl"));
            notice(num(f, "uid"), 1, id(f), str(u, "name") + "评论了你的帖子");
            return ok(null, reward(id(u), 4, "reply"));
        });
        m.put("/api/forum/pings", r -> {
            JsonObject u = r.user();
            JsonObject f = published(r.i("fid", 0));
            JsonObject parent = row("comment", r.i("pid", 0));
            addComment("forum", id(f), id(parent), u, r.s("pl"));
            notice(num(parent, "uid"), 2, id(f), str(u, "name") + "回复了你的评论");
            return done("回复成功");
        });
        m.put("/api/forum/zan", r -> {
            int me = r.uid();
            JsonObject f = published(r.i("fid", 0));
            boolean on = db.toggle("zan:forum", me, id(f));
            if (on) {
                notice(num(f, "uid"), 3, id(f), str(r.user(), "name") + "赞了你的帖子");
            }
            return done(on ? "点赞成功" : "已取消点赞");
        });
        m.put("/api/forum/zans", r -> commentLike(r, r.i("pid", 0), 4));
        m.put("/api/forum/sou", r -> {
            int me = r.uid();
            return done(db.toggle("sou:forum", me, id(published(r.i("fid", 0)))) ? "收藏成功" : "已取消收藏");
        });
        m.put("/api/forum/inform", r -> report(r, "forum", r.has("fid") ? r.i("fid", 0) : r.i("id", 0), r.s("title")));
        m.put("/api/forum/feedback", r -> report(r, "forum", r.i("id", 0), r.s("content")));
        m.put("/api/forum/show", r -> ok(r.base + "share/forum/" + id(published(r.i("fid", 0)))));

        // Circles.
        m.put("/api/circle/issue", r -> {
            JsonObject u = r.user();
            check(r.has("title") || r.has("pics"), "请输入内容");
            JsonObject c = db.add("circle", obj("uid", id(u), "title", r.s("title"), "city", r.s("city"), "fen", 0));
            c.add("_pics", arr(pics(r.s("pics"))));
            if (r.has("city")) {
                u.addProperty("city", r.s("city"));
            }
            return done("发布成功");
        });
        m.put("/api/circle/index", r -> ok(circlePage(db.all("circle"), r)));
        // A circle keeps the poster's whole address (province, city, district); near means the same city.
        m.put("/api/circle/near", r -> ok(circlePage(filter(db.all("circle"), o -> !r.has("city") || str(o, "city").contains(r.s("city"))), r)));
        m.put("/api/circle/look", r -> {
            List<Integer> follows = db.marksOf("follow", r.uid());
            return ok(circlePage(filter(db.all("circle"), o -> follows.contains(num(o, "uid"))), r));
        });
        m.put("/api/my/myCircle", r -> {
            int uid = r.i("uids", r.uid());
            return ok(circlePage(filter(db.all("circle"), o -> num(o, "uid") == uid), r));
        });
        m.put("/api/circle/details", r -> {
            int me = r.uid();
            JsonObject c = row("circle", r.i("cid", 0));
            JsonObject o = circleRow(c, me);
            o.addProperty("uname", str(o, "name"));
            o.addProperty("upic", str(o, "pic"));
            o.addProperty("is_sou", db.marked("sou:circle", me, id(c)) ? 1 : 0);
            return ok(o);
        });
        m.put("/api/circle/pings", r -> {
            int me = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments("circle", row("circle", r.i("cid", 0)).get("id").getAsInt())) {
                JsonObject v = comment(c, me);
                v.addProperty("types", num(v, "type"));
                rows.add(v);
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/circle/ping", r -> {
            JsonObject u = r.user();
            JsonObject c = row("circle", r.i("cid", 0));
            check(r.has("title"), "请输入评论内容");
            int parent = r.i("cpid", 0);
            addComment("circle", id(c), parent, u, r.s("title"));
            notice(parent > 0 ? num(row("comment", parent), "uid") : num(c, "uid"), 5, id(c), str(u, "name") + "评论了你的动态");
            return done("评论成功");
        });
        m.put("/api/circle/zan", r -> {
            int me = r.uid();
            JsonObject c = row("circle", r.i("cid", 0));
            boolean on = db.toggle("zan:circle", me, id(c));
            if (on) {
                notice(num(c, "uid"), 6, id(c), str(r.user(), "name") + "赞了你的动态");
            }
            return done(on ? "点赞成功" : "已取消点赞");
        });
        m.put("/api/circle/fen", r -> {
            JsonObject u = r.user();
            JsonObject c = row("circle", r.i("cid", 0));
            c.addProperty("fen", num(c, "fen") + 1);
            award(id(u), 9, points("share"));
            return done("分享成功");
        });
        m.put("/api/circle/sou", r -> done(db.toggle("sou:circle", r.uid(), id(row("circle", r.i("id", 0)))) ? "收藏成功" : "已取消收藏"));
        m.put("/api/circle/feedback", r -> report(r, "circle", r.i("id", 0), r.s("content")));

        // News.
        m.put("/api/index/news", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : db.all("news")) {
                rows.add(obj("id", id(n), "title", str(n, "title"), "img", n.get("img"), "file", str(n, "file"),
                        "tag", str(n, "tag"), "num", num(n, "num"), "addtime", str(n, "addtime")));
            }
            return ok(page2(rows, r, 10));
        });
        m.put("/api/index/newDetail", r -> {
            int me = r.uidOrZero();
            JsonObject n = row("news", r.i("id", 0));
            n.addProperty("num", num(n, "num") + 1);
            JsonObject o = n.deepCopy();
            o.addProperty("zan", db.count("zan:news", id(n)));
            o.addProperty("is_zan", db.marked("zan:news", me, id(n)) ? 1 : 0);
            o.addProperty("is_sou", db.marked("sou:news", me, id(n)) ? 1 : 0);
            return ok(o);
        });
        m.put("/api/index/sol", r -> {
            int me = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments("news", id(row("news", r.i("nid", 0))))) {
                rows.add(comment(c, me));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/index/ping", r -> {
            JsonObject u = r.user();
            check(r.has("pl"), "请输入评论内容");
            addComment("news", id(row("news", r.i("nid", 0))), 0, u, r.s("pl"));
            return done("评论成功");
        });
        m.put("/api/index/pings", r -> {
            JsonObject u = r.user();
            check(r.has("pl"), "请输入评论内容");
            int[] ids = newsComment(r.i("nid", 0), r.i("pid", 0));
            JsonObject parent = row("comment", ids[1]);
            addComment("news", ids[0], id(parent), u, r.s("pl"));
            return done("回复成功");
        });
        m.put("/api/index/zans", r -> commentLike(r, newsComment(r.i("nid", 0), r.i("pid", 0))[1], 0));
        m.put("/api/index/zan", r -> done(db.toggle("zan:news", r.uid(), id(row("news", r.i("nid", 0)))) ? "点赞成功" : "已取消点赞"));
        m.put("/api/index/sou", r -> done(db.toggle("sou:news", r.uid(), id(row("news", r.i("id", 0)))) ? "收藏成功" : "已取消收藏"));
        m.put("/api/index/show", r -> ok(r.base + "share/news/" + id(row("news", r.i("nid", 0)))));
        m.put("/api/index/feedback", r -> {
            report(r, "news", r.i("id", 0), r.s("content"));
            return ok("提交成功");
        });
        m.put("/api/index/board", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : db.all("board")) {
                rows.add(obj("id", id(b), "title", str(b, "title")));
            }
            return ok(obj("data", arr(rows)));
        });
        m.put("/api/index/boards", r -> ok(row("board", r.i("boid", 0))));

        // The farming wiki.
        m.put("/api/essay/cate", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : cates()) {
                rows.add(obj("id", id(c), "name", str(c, "name")));
            }
            return ok(rows);
        });
        m.put("/api/essay/type", r -> {
            // Sub-classes of a wiki class, or with no class the disease kinds of the question form.
            int pid = r.i("pid", 0);
            if (pid == 0) {
                return ok(db.content("illness_types"));
            }
            for (JsonObject c : cates()) {
                if (id(c) == pid) {
                    return ok(c.get("list"));
                }
            }
            return ok(new JsonArray());
        });
        m.put("/api/essay/cyclopedia", r -> {
            int cid = r.i("cid", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : cates()) {
                if (cid != 0 && id(c) != cid) {
                    continue;
                }
                for (JsonObject sub : objects(c.getAsJsonArray("list"))) {
                    List<JsonObject> entries = new ArrayList<>();
                    for (JsonObject w : db.all("wiki")) {
                        if (num(w, "cids") == id(sub) && num(w, "_pending") == 0) {
                            entries.add(obj("id", id(w), "title", str(w, "title"), "name", str(w, "name")));
                        }
                    }
                    rows.add(obj("id", id(sub), "name", str(sub, "name"), "title", str(sub, "name"), "list", arr(entries)));
                }
            }
            return ok(page2(rows, r, 20));
        });
        m.put("/api/essay/cyclopedias", r -> {
            int me = r.uidOrZero();
            JsonObject w = wiki(r.i("id", 0));
            JsonObject o = w.deepCopy();
            o.addProperty("is_zan", db.marked("zan:wiki", me, id(w)) ? 1 : 0);
            o.addProperty("is_sou", db.marked("sou:wiki", me, id(w)) ? 1 : 0);
            o.addProperty("zan", db.count("zan:wiki", id(w)));
            return ok(o);
        });
        m.put("/api/essay/cyclopediasZan", r -> done(db.toggle("zan:wiki", r.uid(), id(wiki(r.i("cyid", 0)))) ? "点赞成功" : "已取消点赞"));
        m.put("/api/essay/cyclopediasSou", r -> done(db.toggle("sou:wiki", r.uid(), id(wiki(r.i("cyid", 0)))) ? "收藏成功" : "已取消收藏"));
        m.put("/api/essay/addCyclopedia", r -> {
            JsonObject u = r.user();
            check(r.has("title"), "请填写标题");
            check(r.has("cids"), "请选择分类");
            JsonObject w = new JsonObject();
            for (String k : new String[]{"title", "name", "etiology", "cid", "cids", "lurk", "pathway", "infect", "stage",
                    "clinic", "pathology", "cause", "season", "definite", "cure", "synthesize", "notice", "immune"}) {
                w.addProperty(k, r.s(k));
            }
            w.add("clinics", arr(pics(r.s("clinics"))));
            w.add("pathologys", arr(pics(r.s("pathologys"))));
            w.addProperty("uid", id(u));
            // Entries written by users wait for an operator's review before they are listed.
            w.addProperty("_pending", 1);
            db.add("wiki", w);
            return ok("提交成功，等待审核");
        });
        m.put("/api/essay/feedback", r -> report(r, "wiki", r.i("cyid", 0), r.s("content")));
        m.put("/api/essay/cshow", r -> ok(r.base + "share/wiki/" + id(wiki(r.has("eid") ? r.i("eid", 0) : r.i("fid", 0)))));
        m.put("/api/essay/rule", r -> ok(str(db.content("texts").getAsJsonObject(), "wiki_rule")));

        // Search and its history.
        m.put("/api/Sou/index", r -> {
            String q = r.s("name");
            remember(r, q, 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : forums(0, 0)) {
                if (!q.isEmpty() && (str(f, "title").contains(q) || str(f, "content").contains(q))) {
                    JsonObject o = forumRow(f, r.uidOrZero());
                    List<String> p = strings(f, "_pics");
                    o.addProperty("pics", p.isEmpty() ? "" : p.get(0));
                    o.addProperty("itemType", p.isEmpty() ? 2 : 1);
                    rows.add(o);
                }
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/sou/record", r -> {
            int me = r.uid();
            int type = r.i("type", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.all("search")) {
                if (num(o, "uid") == me && num(o, "type") == type) {
                    rows.add(obj("id", id(o), "name", str(o, "name")));
                }
            }
            return ok(rows);
        });
        m.put("/api/sou/del", r -> {
            int me = r.uid();
            int reid = r.i("reid", 0);
            // Without an id the whole history goes.
            db.all("search").removeIf(o -> num(o, "uid") == me && (reid == 0 || id(o) == reid));
            return ok("删除成功");
        });

        // Collections.
        m.put("/api/my/sou", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int fid : db.marksOf("sou:forum", me)) {
                JsonObject f = db.get("forum", fid);
                if (f != null) {
                    JsonObject o = forumRow(f, me);
                    List<String> p = strings(f, "_pics");
                    o.addProperty("sid", fid);
                    o.addProperty("pics", p.isEmpty() ? "" : p.get(0));
                    o.addProperty("itemType", p.isEmpty() ? 2 : 1);
                    rows.add(o);
                }
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/my/forum", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int fid : db.marksOf("sou:forum", me)) {
                JsonObject f = db.get("forum", fid);
                if (f != null) {
                    JsonObject o = forumRow(f, me);
                    o.addProperty("sid", fid);
                    o.add("fimg", o.get("pics"));
                    o.addProperty("type", 1);
                    rows.add(o);
                }
            }
            for (int oid : db.marksOf("sou:offer", me)) {
                JsonObject f = db.get("offer", oid);
                if (f != null) {
                    JsonObject a = user(num(f, "uid"));
                    rows.add(obj("sid", oid, "id", oid, "type", 5, "title", str(f, "title"), "name", str(a, "name"),
                            "pic", str(a, "pic"), "addtime", str(f, "addtime"), "sum", comments("offer", oid).size(),
                            "itemType", 0, "fimg", new JsonArray(), "pics", new JsonArray()));
                }
            }
            return ok(page(rows, r, r.size(10)));
        });
        m.put("/api/my/circle", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int cid : db.marksOf("sou:circle", me)) {
                JsonObject c = db.get("circle", cid);
                if (c != null) {
                    JsonObject o = circleRow(c, me);
                    o.addProperty("sid", cid);
                    rows.add(o);
                }
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/my/cyclopedia", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int wid : db.marksOf("sou:wiki", me)) {
                JsonObject w = db.get("wiki", wid);
                if (w != null) {
                    rows.add(obj("sid", wid, "id", wid, "title", str(w, "title")));
                }
            }
            return ok(page(rows, r, 10));
        });
    }

    private Object postForum(Req r) {
        JsonObject u = r.user();
        boolean draft = !r.s("status").isEmpty() && !r.s("status").equals("1");
        check(r.has("title"), "请输入标题");
        check(draft || r.has("content"), "请输入内容");
        check(draft || r.has("type"), "请选择板块");
        JsonObject f = r.has("fid") ? db.get("forum", r.i("fid", 0)) : null;
        if (f == null || num(f, "uid") != id(u) || num(f, "_draft") == 0) {
            f = db.add("forum", obj("uid", id(u), "look", 0, "top", 0, "elite", 0));
        } else {
            // A draft that is published moves to the front of the lists.
            db.all("forum").remove(f);
            db.all("forum").add(0, f);
            f.addProperty("addtime", Store.now());
        }
        f.addProperty("title", r.s("title"));
        f.addProperty("content", r.s("content"));
        f.addProperty("type", r.i("type", 0));
        f.addProperty("tid", r.s("tid"));
        f.addProperty("_picids", r.s("pics"));
        f.add("_pics", arr(pics(r.s("pics"))));
        List<String> video = pics(r.s("path"));
        f.addProperty("_fileid", r.s("path"));
        f.addProperty("file", video.isEmpty() ? "" : video.get(0));
        f.addProperty("_draft", draft ? 1 : 0);
        JsonObject sub = draft ? obj("type", 2, "jf", 0) : reward(id(u), 3, "forum");
        return ok(String.valueOf(id(f)), sub);
    }

    /** PostSubBean: type 1 with the points when the daily task paid, else type 2. */
    private JsonObject reward(int uid, int type, String rule) {
        boolean first = !doneToday(uid, type);
        award(uid, type, points(rule));
        return obj("type", first ? 1 : 2, "jf", first ? points(rule) : 0);
    }

    private List<JsonObject> forums(int topic, int section) {
        return filter(db.all("forum"), f -> num(f, "_draft") == 0
                && (topic == 0 || ("," + str(f, "tid") + ",").contains("," + topic + ","))
                && (section == 0 || num(f, "type") == section));
    }

    private JsonObject published(int id) {
        JsonObject f = row("forum", id);
        check(num(f, "_draft") == 0, "内容不存在或已删除");
        return f;
    }

    private int heat(JsonObject f) {
        return db.count("zan:forum", id(f)) + comments("forum", id(f)).size() * 2 + num(f, "look");
    }

    private JsonObject forumPage(List<JsonObject> rows, Req r) {
        return rowsPage(rows, r, this::forumRow);
    }

    /** One page of ten list rows, each shown as the reader r sees it. */
    private JsonObject rowsPage(List<JsonObject> rows, Req r, BiFunction<JsonObject, Integer, JsonObject> row) {
        int me = r.uidOrZero();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(row.apply(o, me));
        }
        return page(out, r, 10);
    }

    /** A post as the forum lists show it (ForumBean.DataBean and its relatives). */
    private JsonObject forumRow(JsonObject f, int me) {
        JsonObject a = user(num(f, "uid"));
        List<String> p = strings(f, "_pics");
        return obj("id", id(f), "uid", num(f, "uid"), "name", str(a, "name"), "pic", str(a, "pic"), "title", str(f, "title"),
                "pics", arr(p), "file", str(f, "file"), "img", p.isEmpty() ? "" : p.get(0), "sum", comments("forum", id(f)).size(),
                "addtime", str(f, "addtime"), "type", vtype(num(f, "uid")), "top", num(f, "top"), "elite", num(f, "elite"),
                "hot", heat(f) >= 10 ? 1 : 0, "tid", topicNames(str(f, "tid")), "types", sectionName(num(f, "type")),
                "itemType", !str(f, "file").isEmpty() ? 2 : p.isEmpty() ? 0 : 1, "resource", sectionName(num(f, "type")));
    }

    private JsonObject circlePage(List<JsonObject> rows, Req r) {
        return rowsPage(rows, r, this::circleRow);
    }

    private JsonObject circleRow(JsonObject c, int me) {
        JsonObject a = user(num(c, "uid"));
        return obj("id", id(c), "uid", num(c, "uid"), "name", str(a, "name"), "pic", str(a, "pic"), "title", str(c, "title"),
                "pics", c.get("_pics"), "addtime", str(c, "addtime"), "city", str(c, "city"), "fen", num(c, "fen"),
                "zan", db.count("zan:circle", id(c)), "is_zan", db.marked("zan:circle", me, id(c)) ? 1 : 0,
                "is_look", db.marked("follow", me, num(c, "uid")) ? 1 : 0, "type", vtype(num(c, "uid")),
                "sum", comments("circle", id(c)).size());
    }

    private List<JsonObject> topics(String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objects(db.content("topics").getAsJsonArray())) {
            if (("," + ids + ",").contains("," + id(t) + ",")) {
                out.add(t);
            }
        }
        return out;
    }

    private String topicNames(String ids) {
        StringBuilder b = new StringBuilder();
        for (JsonObject t : topics(ids)) {
            b.append(b.length() == 0 ? "" : " ").append(str(t, "title"));
        }
        return b.toString();
    }

    private String sectionName(int id) {
        for (JsonObject s : objects(db.content("sections").getAsJsonArray())) {
            if (id(s) == id) {
                return str(s, "title");
            }
        }
        return "";
    }

    private List<JsonObject> cates() {
        return objects(db.content("wiki_classes").getAsJsonArray());
    }

    private JsonObject wiki(int id) {
        JsonObject w = row("wiki", id);
        check(num(w, "_pending") == 0, "内容不存在或已删除");
        return w;
    }

    /** The news id and comment id of a reply, whichever way round the app sent them. */
    private int[] newsComment(int nid, int pid) {
        JsonObject c = db.get("comment", pid);
        if (c != null && "news".equals(str(c, "kind")) && num(c, "tid") == nid) {
            return new int[]{nid, pid};
        }
        c = db.get("comment", nid);
        check(c != null && "news".equals(str(c, "kind")) && num(c, "tid") == pid, "评论不存在");
        return new int[]{pid, nid};
    }

    private void remember(Req r, String q, int type) {
        int me = r.uidOrZero();
        if (me == 0 || q.isEmpty()) {
            return;
        }
        db.all("search").removeIf(o -> num(o, "uid") == me && num(o, "type") == type && str(o, "name").equals(q));
        db.add("search", obj("uid", me, "type", type, "name", q));
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) {
            out.add(a.get(i).getAsJsonObject());
        }
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonArray a = o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            out.add(a.get(i).getAsString());
        }
        return out;
    }
}
