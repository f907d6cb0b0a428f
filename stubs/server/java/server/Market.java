/*
 * Stands in for the app's backend (see StubServer): regions, banners, uploads, price offers with
 * their averages, trends and charts by region, and supply and demand listings.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** /api/banner/*, /api/offer/* and /api/supply/*. */
final class Market extends Api {
    /** The eight priced kinds in the order of MainPriceBean's status (1 to 8). */
    static final String[] KINDS = {"ybeef", "pbeef", "calf", "maize", "ymutton", "pmutton", "lambs", "pulp"};
    static final String[] NAMES = {"品种牛", "土杂牛", "牛犊", "玉米", "山羊", "绵羊", "羔羊", "豆粕"};

    /** RegionBean tree with ids, and the same regions flat (LocationBean: id, name, pid, grade). */
    private final JsonArray tree = new JsonArray();
    private final List<JsonObject> flat = new ArrayList<>();

    Market(Store db) {
        super(db);
        int id = 0;
        for (JsonObject p : Community.objects(db.ref("regions").getAsJsonObject().getAsJsonArray("provinces"))) {
            JsonObject pp = obj("id", ++id, "name", str(p, "name"), "short", str(p, "short"));
            flat.add(obj("id", id, "name", str(p, "name"), "pid", 0, "grade", 1));
            JsonArray cities = new JsonArray();
            for (JsonObject c : Community.objects(p.getAsJsonArray("data"))) {
                JsonObject cc = obj("id", ++id, "name", str(c, "name"));
                flat.add(obj("id", id, "name", str(c, "name"), "pid", num(pp, "id"), "grade", 2));
                JsonArray districts = new JsonArray();
                for (JsonObject d : Community.objects(c.getAsJsonArray("data"))) {
                    districts.add(obj("id", ++id, "name", str(d, "name")));
                    flat.add(obj("id", id, "name", str(d, "name"), "pid", num(cc, "id"), "grade", 3));
                }
                cc.add("data", districts);
                cities.add(cc);
            }
            pp.add("data", cities);
            tree.add(pp);
        }
    }

    @Override
    void routes(Map<String, H> m) {
        m.put("/api/banner/city", r -> ok(flat));
        m.put("/api/banner/qu", r -> ok(tree));
        m.put("/api/offer/sheng", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Community.objects(tree)) {
                rows.add(obj("id", id(p), "name", str(p, "name"), "short", str(p, "short"), "shortX", str(p, "short")));
            }
            return ok(rows);
        });
        m.put("/api/banner/index", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : db.all("banner")) {
                if (!r.has("type") || str(b, "position").equals(r.s("type"))) {
                    rows.add(obj("id", id(b), "pic", str(b, "pic"), "type", str(b, "type"), "sid", num(b, "sid")));
                }
            }
            return ok(rows);
        });
        m.put("/api/banner/upload_images", r -> {
            check(!r.files.isEmpty(), "请选择图片");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Upload f : r.files) {
                JsonObject up = keep(r, f);
                rows.add(obj("id", id(up), "url", str(up, "url"), "type", 1));
            }
            return ok(rows);
        });
        m.put("/api/my/more_upload", r -> {
            check(!r.files.isEmpty(), "请选择文件");
            JsonObject up = keep(r, r.files.get(0));
            return ok(obj("image", String.valueOf(id(up)), "path", str(up, "url"), "name", str(up, "name")));
        });

        // Price offers.
        m.put("/api/offer/report", this::report);
        m.put("/api/offer/index", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int k = 1; k <= 8; k++) {
                List<JsonObject> prices = local(k, r.s("sheng"), r.s("city"), r.s("qu"));
                double[] t = trend(prices);
                rows.add(obj("id", k, "status", k, "name", NAMES[k - 1], "price", t[0] == 0 ? "0" : money(t[0]),
                        "prices", money(Math.abs(t[0] - t[1])), "type", t[2], "sheng", r.s("sheng"), "city", r.s("city"),
                        "qu", r.s("qu"), "is_guan", 0, "addtime", prices.isEmpty() ? "" : str(prices.get(0), "addtime")));
            }
            return ok(rows);
        });
        m.put("/api/offer/details", this::offerRows);
        m.put("/api/offer/odetails", r -> {
            int me = r.uid();
            JsonObject p = row("price", r.i("oid", 0));
            List<JsonObject> same = filter(db.all("price"), o -> num(o, "status") == num(p, "status")
                    && str(o, "qu").equals(str(p, "qu")) && str(o, "city").equals(str(p, "city")));
            int at = same.indexOf(p);
            double prev = at + 1 < same.size() ? dbl(same.get(at + 1), "price") : dbl(p, "price");
            JsonObject d = obj("id", id(p), "uid", num(p, "uid"), "price", money(dbl(p, "price")), "addtime", str(p, "addtime"),
                    "address", str(p, "sheng") + str(p, "city") + str(p, "qu"), "yname", NAMES[num(p, "status") - 1],
                    "trend", dbl(p, "price") > prev ? 1 : dbl(p, "price") < prev ? 2 : 3);
            JsonObject a = user(num(p, "uid"));
            int mine = db.marked("believe", me, id(p)) ? 1 : db.marked("disbelieve", me, id(p)) ? 2 : 0;
            JsonObject sub = obj("name", str(a, "name"), "is_guan", num(p, "is_guan"), "is_zan", mine,
                    "counts", filter(db.all("offer"), o -> num(o, "uid") == num(p, "uid")).size(),
                    "zan", db.count("believe", id(p)), "cai", db.count("disbelieve", id(p)),
                    "ju", filter(db.all("report"), o -> "price".equals(str(o, "kind")) && num(o, "tid") == id(p)).size());
            return ok(d, sub);
        });
        m.put("/api/offer/zan", r -> {
            int me = r.uid();
            if (r.has("type")) {
                // A reader rates a reported price as credible (1) or not (2).
                JsonObject p = row("price", r.i("oid", 0));
                check(num(p, "uid") != me, "不能评价自己的报价");
                check(!db.marked("believe", me, id(p)) && !db.marked("disbelieve", me, id(p)), "已评价过");
                db.mark(r.i("type", 1) == 2 ? "disbelieve" : "believe", me, id(p));
                return ok("评价成功");
            }
            JsonObject o = row("offer", r.i("oid", 0));
            return done(db.toggle("zan:offer", me, id(o)) ? "点赞成功" : "已取消点赞");
        });
        m.put("/api/offer/inform", r -> {
            row("price", r.i("oid", 0));
            return report(r, "price", r.i("oid", 0), "举报报价");
        });
        m.put("/api/offer/lists", r -> {
            String name = r.s("name");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.all("offer")) {
                if (name.isEmpty() || name.equals("全国") || str(o, "sheng").equals(name)) {
                    JsonObject a = user(num(o, "uid"));
                    rows.add(obj("id", id(o), "title", str(o, "title"), "pic", str(a, "pic"), "uname", str(a, "name"),
                            "reply", comments("offer", id(o)).size(), "short", shortName(str(o, "sheng")),
                            "shortX", shortName(str(o, "sheng")),
                            "addtime", str(o, "addtime")));
                }
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/offer/detail", r -> {
            JsonObject u = r.user();
            int me = id(u);
            JsonObject o = row("offer", r.i("oid", 0));
            JsonObject a = user(num(o, "uid"));
            JsonObject d = o.deepCopy();
            d.addProperty("uname", str(a, "name"));
            d.addProperty("pic", str(a, "pic"));
            // The prices are open to members and to the author.
            d.addProperty("look", num(u, "vip") > 0 || num(o, "uid") == me ? 1 : 0);
            d.addProperty("is_look", db.marked("follow", me, num(o, "uid")) ? 1 : 0);
            d.addProperty("is_zan", db.marked("zan:offer", me, id(o)) ? 1 : 0);
            d.addProperty("is_sou", db.marked("sou:offer", me, id(o)) ? 1 : 0);
            d.addProperty("zan", db.count("zan:offer", id(o)));
            List<JsonObject> like = new ArrayList<>();
            for (JsonObject x : slice(filter(db.all("offer"), y -> id(y) != id(o) && num(y, "type") == num(o, "type")), 1, 5)) {
                like.add(obj("id", id(x), "title", str(x, "title")));
            }
            d.add("list", arr(like));
            return ok(d);
        });
        m.put("/api/offer/ping", r -> {
            int me = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments("offer", id(row("offer", r.i("oid", 0))))) {
                rows.add(comment(c, me));
            }
            return ok(obj("data", arr(slice(rows, r.page(), r.size(10)))));
        });
        m.put("/api/offer/publish", r -> {
            JsonObject u = r.user();
            JsonObject o = row("offer", r.i("oid", 0));
            addComment("offer", id(o), 0, u, r.s("pl"));
            boolean first = !doneToday(id(u), 4);
            award(id(u), 4, points("reply"));
            return ok(obj("type", first ? 1 : 2, "jf", first ? points("reply") : 0));
        });
        m.put("/api/offer/publishs", r -> {
            JsonObject u = r.user();
            JsonObject o = row("offer", r.i("oid", 0));
            addComment("offer", id(o), id(row("comment", r.i("pid", 0))), u, r.s("pl"));
            return done("回复成功");
        });
        m.put("/api/offer/zans", r -> commentLike(r, r.i("pid", 0), 0));
        m.put("/api/offer/sou", r -> done(db.toggle("sou:offer", r.uid(), id(row("offer", r.i("oid", 0)))) ? "收藏成功" : "已取消收藏"));
        m.put("/api/offer/show", r -> ok(r.base + "share/offer/" + id(row("offer", r.i("oid", 0)))));
        m.put("/api/offer/feedback", r -> report(r, "offer", r.i("oid", 0), r.s("content")));
        m.put("/api/offer/ts", r -> ok(str(db.content("texts").getAsJsonObject(), "offer_notice")));
        m.put("/api/offer/bj", r -> ok(str(db.content("texts").getAsJsonObject(), "offer_rule")));
        m.put("/api/offer/jf", r -> ok(str(db.content("texts").getAsJsonObject(), "points_rule")));
        m.put("/api/banner/ts", r -> ok(db.content("offer_hints")));
        m.put("/api/offer/jfs", r -> {
            JsonObject u = r.user();
            int cost = points("view_offer");
            return ok(obj("jf", cost, "type", num(u, "vip") > 0 || num(u, "_jf") >= cost ? 1 : 2));
        });
        m.put("/api/offer/record", r -> chart(r.i("type", 1), o -> !r.has("sheng") || str(o, "sheng").equals(r.s("sheng")), 7));
        m.put("/api/offer/crecord", r -> chart(r.i("type", 1), o -> str(o, "city").equals(r.s("city")), 7));
        m.put("/api/offer/qrecord", r -> chart(r.i("type", 1), o -> true, 30));

        // Supply and demand.
        m.put("/api/supply/f1", r -> ok(db.content("varieties")));
        m.put("/api/supply/f2", r -> ok(db.content("supply_classes")));
        m.put("/api/supply/f3", r -> ok(db.content("supply_types")));
        m.put("/api/supply/issue", r -> {
            JsonObject u = r.user();
            check(num(u, "vip") > 0, "成为会员之后才能发布供求");
            check(r.has("phone"), "请填写联系电话");
            check(r.has("bei") || r.has("title"), "请填写内容");
            String bei = r.s("bei");
            JsonObject s = db.add("supply", obj("uid", id(u), "f1", r.has("f1") ? r.i("f1", 2) : 2,
                    "f2", name("supply_classes", r.s("f2")), "f3", name("supply_types", r.s("f3")),
                    "title", r.has("title") ? r.s("title") : bei.length() > 20 ? bei.substring(0, 20) : bei,
                    "bei", bei, "name", r.s("name"), "phone", r.s("phone"), "price", r.s("price"), "sum", r.s("sum"),
                    "weight", r.s("weight"), "sheng", r.s("sheng"), "city", r.s("city"), "qu", r.s("qu"), "look", 0));
            List<String> video = pics(r.s("file"));
            s.addProperty("file", video.isEmpty() ? "" : video.get(0));
            s.add("_pics", arr(pics(r.s("pics"))));
            return done("发布成功");
        });
        m.put("/api/supply/index", r -> ok(supplyPage(r, 2)));
        m.put("/api/supply/indexss", r -> ok(supplyPage(r, 1)));
        m.put("/api/supply/indexs", r -> ok(supplyPage(r, 0)));
        m.put("/api/supply/my", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : filter(db.all("supply"), s -> num(s, "uid") == me)) {
                rows.add(supplyRow(s));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/supply/details", r -> {
            JsonObject u = r.user();
            JsonObject s = row("supply", r.i("suid", 0));
            s.addProperty("look", num(s, "look") + 1);
            JsonObject d = supplyRow(s);
            JsonObject a = user(num(s, "uid"));
            for (String k : new String[]{"bei", "name", "phone", "file", "look"}) {
                d.add(k, s.get(k));
            }
            d.addProperty("weight", num(s, "weight"));
            d.addProperty("sum", num(s, "sum"));
            d.addProperty("pic", str(a, "pic"));
            d.add("pics", s.get("_pics"));
            d.addProperty("vips", num(a, "vip"));
            d.addProperty("is_real", num(a, "is_real"));
            // Contact details are for members and the author only.
            if (num(u, "vip") == 0 && num(s, "uid") != id(u)) {
                d.addProperty("phone", "");
            }
            return ok(d);
        });
        m.put("/api/supply/del", r -> {
            int me = r.uid();
            JsonObject s = row("supply", r.i("suid", 0));
            check(num(s, "uid") == me, "无权删除");
            db.remove("supply", id(s));
            return ok("删除成功");
        });
        m.put("/api/supply/ping", r -> {
            JsonObject u = r.user();
            JsonObject s = row("supply", r.i("suid", 0));
            addComment("supply", id(s), 0, u, r.s("title"));
            return done("评论成功");
        });
        m.put("/api/supply/pings", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments("supply", id(row("supply", r.i("suid", 0))))) {
                rows.add(comment(c, 0));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/supply/report", r -> report(r, "supply", id(row("supply", r.i("suid", 0))), r.s("title")));
    }

    private JsonObject keep(Req r, Store.Upload f) {
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : "";
        JsonObject up = db.add("upload", obj("name", f.name, "type", f.type));
        String file = id(up) + ext;
        db.files.put(file, f);
        up.addProperty("url", r.base + "uploads/" + file);
        return up;
    }

    private Object report(Req r) {
        JsonObject u = r.user();
        check(r.has("sheng") && r.has("city"), "请选择地区");
        int type = r.i("type", 1);
        // The first report form sends a phone and numbers its kinds 1 to 4 (cattle, calves, sheep,
        // lambs); the newer one sends 1 cattle, 2 sheep or 3 feed.
        if (r.body.has("phone")) {
            type = type <= 2 ? 1 : 2;
        }
        check(type >= 1 && type <= 3, "报价类型错误");
        JsonObject o = obj("uid", id(u), "type", type, "sheng", r.s("sheng"), "city", r.s("city"), "qu", r.s("qu"),
                "phone", r.s("phone"), "content", r.s("content"),
                "title", r.s("sheng") + r.s("city") + r.s("qu") + new String[]{"", "牛", "羊", "饲料"}[type] + "报价");
        int n = 0;
        for (String k : KINDS) {
            double v = r.d(k);
            check(v >= 0, "价格错误");
            o.addProperty(k, v > 0 ? money(v) : "");
            n += v > 0 ? 1 : 0;
        }
        check(n > 0, "请至少填写一个价格");
        db.add("offer", o);
        for (int k = 1; k <= 8; k++) {
            if (r.d(KINDS[k - 1]) > 0) {
                db.add("price", obj("oid", id(o), "uid", id(u), "status", k, "price", r.d(KINDS[k - 1]),
                        "sheng", r.s("sheng"), "city", r.s("city"), "qu", r.s("qu"), "is_guan", 0));
            }
        }
        award(id(u), 1, points("offer"));
        return done("报价成功");
    }

    /** Prices of a kind in the narrowest of district, city and province that has any, else nationwide. */
    private List<JsonObject> local(int kind, String sheng, String city, String qu) {
        List<JsonObject> all = filter(db.all("price"), o -> num(o, "status") == kind);
        for (String[] lv : new String[][]{{sheng, city, qu}, {sheng, city, ""}, {sheng, "", ""}}) {
            if (lv[0].isEmpty()) {
                continue;
            }
            List<JsonObject> l = filter(all, o -> str(o, "sheng").equals(lv[0])
                    && (lv[1].isEmpty() || str(o, "city").equals(lv[1])) && (lv[2].isEmpty() || str(o, "qu").equals(lv[2])));
            if (!l.isEmpty()) {
                return l;
            }
        }
        return all;
    }

    /** Average of the latest day with prices, of the day before that, and 1 up, 2 down, 3 level. */
    private static double[] trend(List<JsonObject> prices) {
        Map<String, double[]> days = new LinkedHashMap<>();
        for (JsonObject o : prices) {
            double[] s = days.computeIfAbsent(str(o, "addtime").substring(0, 10), k -> new double[2]);
            s[0] += dbl(o, "price");
            s[1]++;
        }
        List<double[]> d = new ArrayList<>(days.values());
        double now = d.isEmpty() ? 0 : d.get(0)[0] / d.get(0)[1];
        double before = d.size() < 2 ? now : d.get(1)[0] / d.get(1)[1];
        return new double[]{now, before, now > before ? 1 : now < before ? 2 : 3};
    }

    /**
     * NewestOfferBean: the prices of a kind one level below the region given (provinces, cities or
     * districts with their averages), or the single prices within a district.
     */
    private Object offerRows(Req r) {
        JsonObject u = r.user();
        int kind = r.i("type", 1);
        check(kind >= 1 && kind <= 8, "报价类型错误");
        if (!r.body.has("page") && num(u, "vip") == 0) {
            // Opening the offer list from the home page costs points once a day.
            int cost = points("view_offer");
            if (!doneToday(id(u), 7)) {
                check(num(u, "_jf") >= cost, "积分不足");
                award(id(u), 7, cost);
            }
        }
        String sheng = r.s("sheng");
        String city = r.s("city");
        String qu = r.s("qu");
        List<JsonObject> prices = filter(db.all("price"), o -> num(o, "status") == kind
                && (sheng.isEmpty() || str(o, "sheng").equals(sheng)) && (city.isEmpty() || str(o, "city").equals(city))
                && (qu.isEmpty() || str(o, "qu").equals(qu)));
        List<JsonObject> rows = new ArrayList<>();
        if (!qu.isEmpty()) {
            for (int i = 0; i < prices.size(); i++) {
                JsonObject p = prices.get(i);
                double prev = i + 1 < prices.size() ? dbl(prices.get(i + 1), "price") : dbl(p, "price");
                rows.add(priceRow(p, dbl(p, "price"), prev, 3));
            }
        } else {
            String key = sheng.isEmpty() ? "sheng" : city.isEmpty() ? "city" : "qu";
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject p : prices) {
                groups.computeIfAbsent(str(p, key), k -> new ArrayList<>()).add(p);
            }
            for (List<JsonObject> g : groups.values()) {
                double[] t = trend(g);
                rows.add(priceRow(g.get(0), t[0], t[1], sheng.isEmpty() ? 1 : city.isEmpty() ? 2 : 3));
            }
        }
        return ok(page(rows, r, 10));
    }

    private JsonObject priceRow(JsonObject p, double price, double prev, int level) {
        return obj("id", id(p), "name", NAMES[num(p, "status") - 1], "price", money(price), "prices", Math.abs(price - prev),
                "type", price > prev ? 1 : price < prev ? 2 : 0, "status", level, "sheng", str(p, "sheng"),
                "city", str(p, "city"), "qu", str(p, "qu"), "addtime", str(p, "addtime"), "is_guan", num(p, "is_guan"));
    }

    /** ChartBean and its relatives: the local and national averages and daily averages to draw. */
    private Object chart(int kind, java.util.function.Predicate<JsonObject> where, int days) {
        List<JsonObject> all = filter(db.all("price"), o -> num(o, "status") == kind);
        List<JsonObject> here = filter(all, where);
        double[] local = trend(here);
        double[] nation = trend(all);
        JsonArray list = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        double last = 0;
        for (int i = days - 1; i >= 0; i--) {
            String d = day.format(new Date(System.currentTimeMillis() - i * 86400000L));
            double sum = 0;
            int n = 0;
            for (JsonObject o : here) {
                if (str(o, "addtime").startsWith(d)) {
                    sum += dbl(o, "price");
                    n++;
                }
            }
            last = n > 0 ? sum / n : last;
            list.add(obj("year", d.substring(5), "value", Double.parseDouble(money(last))));
        }
        JsonArray data = new JsonArray();
        data.add(obj("id", kind, "name", NAMES[kind - 1], "list", list));
        return ok(obj("avgs", Double.parseDouble(money(local[0])), "qavgs", Double.parseDouble(money(nation[0])),
                "add1", (int) local[2], "add2", (int) nation[2], "data", data));
    }

    private JsonObject supplyPage(Req r, int f1) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : db.all("supply")) {
            if ((f1 == 0 || num(s, "f1") == f1)
                    && (!r.has("sheng") || str(s, "sheng").equals(r.s("sheng")))
                    && (!r.has("city") || str(s, "city").equals(r.s("city")))
                    && (!r.has("qu") || str(s, "qu").equals(r.s("qu")))
                    && (!r.has("f2") || str(s, "f2").equals(name("supply_classes", r.s("f2"))))
                    && (!r.has("f3") || str(s, "f3").equals(name("supply_types", r.s("f3"))))) {
                JsonObject row = supplyRow(s);
                if (f1 == 2) {
                    // The sell list marks its rows with the kind code (2 supply, 3 wanted).
                    row.addProperty("f2", num(s, "f1") == 1 ? 3 : 2);
                }
                if (f1 == 1) {
                    row.add("pics", s.get("_pics"));
                }
                rows.add(row);
            }
        }
        return page(rows, r, 10);
    }

    private JsonObject supplyRow(JsonObject s) {
        JsonObject a = user(num(s, "uid"));
        List<String> p = Community.strings(s, "_pics");
        return obj("id", id(s), "uid", num(s, "uid"), "title", str(s, "title"), "f1", num(s, "f1"), "f2", str(s, "f2"),
                "f3", str(s, "f3"), "price", str(s, "price"), "sum", str(s, "sum"), "addtime", str(s, "addtime"),
                "uname", str(a, "name"), "uimg", str(a, "pic"), "num", comments("supply", id(s)).size(),
                "pics", p.isEmpty() ? "" : p.get(0), "sheng", str(s, "sheng"), "city", str(s, "city"), "qu", str(s, "qu"),
                "address", str(s, "sheng") + str(s, "city") + str(s, "qu"), "word", num(s, "f1") == 1 ? "求购" : "供应");
    }

    /** The name of a reference entry by id (or the text itself when it is no id). */
    private String name(String list, String id) {
        for (JsonObject o : Community.objects(db.content(list).getAsJsonArray())) {
            if (str(o, "id").equals(id)) {
                return str(o, "name");
            }
        }
        return id;
    }

    private String shortName(String province) {
        for (JsonObject p : Community.objects(tree)) {
            if (str(p, "name").equals(province)) {
                return str(p, "short");
            }
        }
        return province.isEmpty() ? "" : province.substring(0, 1);
    }
}
