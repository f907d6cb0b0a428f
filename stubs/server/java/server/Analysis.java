/*
 * Stands in for the app's backend (see StubServer): the feed-formula analysis for fattening cattle
 * and sheep, computed from the fodder table in data/fodder.json and the amounts sent, with the
 * user's own fodders and the archive of past analyses.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** /api/figure/*, /api/cow/*, /api/file/* and /api/send/fdex. */
final class Analysis extends Api {
    private static final double MCAL = 4.184;
    /** The form values an analysis is computed from, kept with its archive. */
    private static final String[] INPUTS = {"kind", "sum", "sums", "ckg", "dkg", "jkg", "kg", "day", "price", "money", "feed",
            "tdn", "water", "sign", "sheng", "city", "qu"};

    Analysis(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, H> m) {
        m.put("/api/figure/kind", r -> ok(fodderData().getAsJsonObject("kinds").get(r.i("type", 2) == 1 ? "sheep" : "cattle")));
        m.put("/api/cow/mb", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : targets()) {
                rows.add(obj("id", id(t), "mb", str(t, "mb")));
            }
            return ok(rows);
        });
        m.put("/api/figure/feed", r -> {
            int me = r.uid();
            int cat = r.i("type", 1);
            int animal = r.i("status", 2);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : fodders(me)) {
                boolean own = num(f, "uid") == me && me != 0;
                if (cat == 5 ? own : !own && num(f, "cat") == cat && f.getAsJsonArray("animals").contains(new com.google.gson.JsonPrimitive(animal))) {
                    rows.add(obj("id", id(f), "name", str(f, "name"), "price", str(f, "price"), "water", str(f, "water"), "weight", ""));
                }
            }
            return ok(rows);
        });
        m.put("/api/cow/afeed", r -> {
            int me = r.uid();
            check(r.has("name"), "请填写饲料名称");
            double water = r.d("water");
            check(water >= 0 && water < 100, "水分应在0到100之间");
            JsonObject f = obj("uid", me, "name", r.s("name"), "cat", 5, "price", "", "water", money(water),
                    "glair", r.d("glair"), "energy", r.d("energy"), "ca", r.d("ca"), "p", r.d("p"), "salt", r.d("salt"),
                    "na", r.d("na"), "cl", r.d("cl"), "k", r.d("k"), "s", r.d("s"));
            f.addProperty("id", 10000 + db.all("feed").size() + 1);
            db.add("feed", f);
            return done("添加成功");
        });
        m.put("/api/cow/del", r -> {
            int me = r.uid();
            JsonObject f = row("feed", r.i("fid", 0));
            check(num(f, "uid") == me, "只能删除自己添加的饲料");
            db.remove("feed", id(f));
            return ok("删除成功");
        });
        m.put("/api/file/s", r -> {
            JsonObject u = r.user();
            int type = r.i("type", 2);
            return ok(num(u, "vip") == 1 && u.has("_analysis") ? num(u, "_analysis") : type);
        });
        m.put("/api/cow/index", r -> ok(analyse(r, 2)));
        m.put("/api/figure/figure", r -> ok(analyse(r, 1)));
        m.put("/api/cow/tmr", r -> {
            // Sent without a token: the archive id alone names the analysis.
            JsonObject a = row("file", r.i("fdid", 0));
            double heads = r.d("mkg");
            double perHead = r.d("sum");
            check(heads > 0 && perHead > 0, "请填写数量");
            double asFed = dbl(a, "_asfed");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Community.objects(a.getAsJsonArray("_rows"))) {
                double kg = asFed > 0 ? dbl(f, "kg") / asFed * perHead : 0;
                rows.add(obj("name", str(f, "name"), "kg", round(kg), "mkg", round(kg * heads), "kgs", round(kg * (1 - dbl(f, "water") / 100))));
            }
            return ok(rows);
        });
        m.put("/api/cow/profit", r -> {
            JsonObject a = archive(r, r.i("fdid", 0));
            double weight = r.d("ckg");
            check(weight > 0, "请填写出栏体重");
            return ok(money(profit(a, weight)));
        });
        m.put("/api/file/index", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : filter(db.all("file"), a -> num(a, "uid") == me)) {
                rows.add(obj("id", id(a), "types", num(a, "types"), "day", num(a, "day"), "sum", str(a, "sum"), "addtime", str(a, "addtime")));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/file/del", r -> {
            JsonObject a = archive(r, r.i("fdid", 0));
            db.remove("file", id(a));
            return ok("删除成功");
        });
        m.put("/api/send/fdex", r -> {
            int me = r.uid();
            for (JsonObject a : db.all("file")) {
                if (num(a, "uid") == me) {
                    JsonObject p = a.getAsJsonObject("_params").deepCopy();
                    p.addProperty("types", num(a, "types"));
                    JsonArray sl = new JsonArray();
                    for (JsonObject f : Community.objects(a.getAsJsonArray("_rows"))) {
                        sl.add(obj("fid", str(f, "id"), "keed", str(f, "name"), "kg", str(f, "kg"), "money", str(f, "price"), "water", str(f, "water")));
                    }
                    p.add("sl", sl);
                    return ok(p);
                }
            }
            return ok(obj("types", 3));
        });
        m.put("/api/cow/title", r -> ok(fodderData().get("expert")));
        m.put("/api/cow/xq", r -> ok(fodderData().get("expert")));
        m.put("/api/cow/tdn", r -> ok(str(fodderData(), "store_desc")));
        m.put("/api/cow/sy", r -> ok(str(fodderData(), "analysis_desc")));
        m.put("/api/figure/shit", r -> ok(fodderData().get("sheep_notes")));
    }

    private JsonObject fodderData() {
        return db.ref("fodder").getAsJsonObject();
    }

    private List<JsonObject> targets() {
        return Community.objects(fodderData().getAsJsonArray("targets"));
    }

    /** The fodder table and the user's own fodders. */
    private List<JsonObject> fodders(int uid) {
        List<JsonObject> all = new ArrayList<>(Community.objects(fodderData().getAsJsonArray("fodders")));
        all.addAll(filter(db.all("feed"), f -> num(f, "uid") == uid));
        return all;
    }

    private JsonObject archive(Req r, int id) {
        int me = r.uid();
        JsonObject a = row("file", id);
        check(num(a, "uid") == me, "档案不存在");
        return a;
    }

    /** Checks the member rules: free trials, then the plan's analysis types. */
    private void allow(JsonObject u, int type) {
        int vip = num(u, "vip");
        if (vip == 0) {
            int free = db.content("rules").getAsJsonObject().get("free_analysis").getAsInt();
            if (num(u, "_runs") >= free) {
                throw new Fail(410, "免费次数已用完，请开通会员");
            }
        } else if (vip == 1) {
            if (!u.has("_analysis")) {
                throw new Fail(412, "请选择分析类型");
            }
            if (num(u, "_analysis") != type) {
                throw new Fail(409, "初级会员只能使用一种分析方式");
            }
        }
    }

    /** Computes the ration of one animal per day and the fattening result; type 1 sheep, 2 cattle. */
    private Object analyse(Req r, int type) {
        JsonObject u = r.user();
        // Status 2 replays the saved analysis the form was restored from: no new run, no new archive.
        JsonObject last = null;
        for (JsonObject f : db.all("file")) {
            if (last == null && num(f, "uid") == id(u) && num(f, "types") == type) {
                last = f;
            }
        }
        boolean replay = "2".equals(r.s("sta")) && last != null && sameInputs(last.getAsJsonObject("_params"), r);
        if (!replay) {
            allow(u, type);
        }
        String[] ids = r.s("feed").split(",");
        String[] kgs = r.s("kg").split(",");
        String[] prices = r.s("money").split(",");
        String[] waters = r.s("water").split(",");
        check(r.has("feed") && ids.length == kgs.length, "请添加饲料并填写用量");
        double heads = r.d("sum");
        double dead = r.d("sums");
        double start = r.d("jkg");
        double end = type == 1 ? (r.d("ckg") > 0 ? r.d("ckg") : r.d("dkg")) : r.d("ckg");
        check(heads > 0 && start > 0 && end > start, "请填写数量和体重（出栏体重应大于进栏体重）");
        check(dead >= 0 && dead < heads, "死亡数量应小于养殖数量");
        double alive = heads - dead;

        JsonArray rows = new JsonArray();
        double asFed = 0;
        double dm = 0;
        double cp = 0;
        double ne = 0;
        double ca = 0;
        double p = 0;
        double cost = 0;
        List<JsonObject> table = fodders(id(u));
        for (int i = 0; i < ids.length; i++) {
            JsonObject f = null;
            for (JsonObject x : table) {
                if (str(x, "id").equals(ids[i].trim())) {
                    f = x;
                }
            }
            check(f != null, "饲料不存在: " + ids[i]);
            double kg = parse(kgs[i]);
            double water = i < waters.length && !waters[i].trim().isEmpty() && !"null".equals(waters[i].trim()) ? parse(waters[i]) : dbl(f, "water");
            double price = i < prices.length && !prices[i].trim().isEmpty() && !"null".equals(prices[i].trim()) ? parse(prices[i]) : dbl(f, "price");
            check(kg > 0, "请填写" + str(f, "name") + "的用量");
            double d = kg * (1 - water / 100);
            asFed += kg;
            dm += d;
            cp += d * dbl(f, "glair") / 100;
            ne += d * dbl(f, "energy");
            ca += d * dbl(f, "ca") / 100;
            p += d * dbl(f, "p") / 100;
            cost += kg * price;
            rows.add(obj("id", str(f, "id"), "name", str(f, "name"), "kg", kg, "water", water, "price", price));
        }

        // Requirements of an animal at the mean weight (net energy after the NRC equations).
        double w = (start + end) / 2;
        double w75 = Math.pow(w, 0.75);
        JsonObject target = null;
        for (JsonObject t : targets()) {
            if (str(t, "id").equals(r.s("mid")) || target == null && num(t, "animal") == type) {
                target = t;
            }
        }
        double wantGain = type == 1 ? (r.d("day") > 0 ? (end - start) / r.d("day") : 0.25) : dbl(target, "gain");
        double nem = (type == 1 ? 0.056 : 0.077) * w75 * MCAL;
        double neg = (type == 1 ? 0.276 : 0.0635) * w75 * MCAL;
        double needNe = nem + neg * Math.pow(wantGain, type == 1 ? 1 : 1.097);
        double needCp = type == 1 ? dbl(fodderData().getAsJsonObject("sheep"), "cp") : dbl(target, "cp");
        double needDm = w * (type == 1 ? 0.035 : 0.023);
        double gain = ne > nem ? Math.pow((ne - nem) / neg, type == 1 ? 1 : 1 / 1.097) : 0;
        double days = gain > 0 ? Math.ceil((end - start) / gain) : 0;
        double cpPct = dm > 0 ? cp / dm * 100 : 0;
        double ratio = p > 0 ? ca / p : 0;
        double market = marketPrice(type, r.s("sheng"), r.s("city"), r.s("qu"), r.d("price"));

        JsonArray nutrition = new JsonArray();
        nutrition.add(level("干物质采食量(kg)", dm, needDm * 0.9, needDm * 1.1));
        nutrition.add(level("粗蛋白(%)", cpPct, needCp * 0.95, needCp * 1.15));
        nutrition.add(level("净能(MJ)", ne, needNe * 0.95, needNe * 1.15));
        nutrition.add(level("钙磷比", ratio, 1.5, 2.5));
        JsonArray mk = new JsonArray();
        JsonArray tmr = new JsonArray();
        for (JsonObject f : Community.objects(rows)) {
            double kg = dbl(f, "kg");
            double share = kg / asFed;
            double fit = dm > 0 && needDm > 0 ? kg * needDm / dm : kg;
            mk.add(obj("name", str(f, "name"), "kg", round(kg), "mkg", round(kg * alive), "kgs", round(kg * (1 - dbl(f, "water") / 100))));
            tmr.add(obj("name", str(f, "name"), "sum", round(kg * alive), "dm", money(100 - dbl(f, "water")),
                    "cankao", round(share * 100), "tz", round(fit), "tztype", Math.abs(fit - kg) < kg * 0.05 ? 1 : fit > kg ? 2 : 3,
                    "tztype_value", Math.abs(fit - kg) < kg * 0.05 ? "合适" : fit > kg ? "增加" : "减少"));
        }

        JsonObject params = new JsonObject();
        for (String k : INPUTS) {
            params.addProperty(k, r.s(k));
        }
        params.addProperty("sex", r.i("sex", 0));
        params.addProperty("mid", r.i("mid", 0));
        params.addProperty("kinds", kindName(type, r.s("kind")));
        params.addProperty("mb", target == null ? "" : str(target, "mb"));
        JsonObject a = replay ? last : db.add("file", obj("uid", id(u), "types", type, "day", (int) days, "sum", String.valueOf((int) alive),
                "_asfed", asFed, "_cost", cost, "_alive", alive, "_heads", heads, "_start", start, "_buy", r.d("price"), "_market", market, "_days", days));
        u.addProperty("_runs", num(u, "_runs") + (replay ? 0 : 1));
        a.add("_rows", rows);
        a.add("_params", params);
        if (r.has("sheng")) {
            u.addProperty("sheng", r.s("sheng"));
            u.addProperty("city", r.s("city"));
            u.addProperty("qu", r.s("qu"));
        }
        double yk = profit(a, end);

        JsonObject o = obj("chengben", round(cost), "cu", round(cpPct), "jing", round(ne), "lzb", round(ratio),
                "jy", round(gain), "wyl", round(alive), "sum", money(asFed), "ckg", money(end), "mo", money(market),
                "nutrition", nutrition, "mk", mk, "md", round(dm));
        JsonObject lz = nutrition.get(3).getAsJsonObject();
        o.addProperty("lzbtype", num(lz, "mditype"));
        o.addProperty("lzbtype_value", str(lz, "mditype_value"));
        if (type == 2) {
            o.addProperty("file", id(a));
            o.addProperty("tr", String.valueOf((int) days));
            o.addProperty("yk", money(yk));
            o.add("tmr", tmr);
        } else {
            JsonObject cu = nutrition.get(1).getAsJsonObject();
            JsonObject jing = nutrition.get(2).getAsJsonObject();
            o.addProperty("file", String.valueOf(id(a)));
            o.addProperty("tr", days);
            o.addProperty("yk", round(yk));
            o.addProperty("cutype", num(cu, "mditype"));
            o.addProperty("cutype_value", str(cu, "mditype_value"));
            o.addProperty("cutl", money(needCp));
            o.addProperty("jingtype", num(jing, "mditype"));
            o.addProperty("jingtype_value", str(jing, "mditype_value"));
            o.addProperty("jingtl", money(needNe));
            o.addProperty("wyltype", dm >= needDm * 0.9 ? 1 : 2);
        }
        return o;
    }

    /** Whether the request repeats the inputs of the saved analysis. */
    private static boolean sameInputs(JsonObject saved, Req r) {
        for (String k : INPUTS) {
            if (!r.s(k).equals(str(saved, k))) {
                return false;
            }
        }
        return true;
    }

    /** Profit of the batch sold at the given weight: sale minus purchase minus fodder. */
    private static double profit(JsonObject a, double weight) {
        double alive = dbl(a, "_alive");
        double heads = dbl(a, "_heads");
        double days = dbl(a, "_days");
        return alive * weight * dbl(a, "_market") - heads * dbl(a, "_start") * dbl(a, "_buy") - dbl(a, "_cost") * alive * days;
    }

    /** The current price per kg from the offers near the farm (prices are per jin), else the purchase price. */
    private double marketPrice(int type, String sheng, String city, String qu, double fallback) {
        int kind = type == 1 ? 5 : 1;
        List<JsonObject> prices = filter(db.all("price"), o -> num(o, "status") == kind && str(o, "sheng").equals(sheng));
        List<JsonObject> near = filter(prices, o -> str(o, "city").equals(city));
        List<JsonObject> use = near.isEmpty() ? prices : near;
        if (use.isEmpty()) {
            return fallback;
        }
        double sum = 0;
        for (JsonObject o : use) {
            sum += dbl(o, "price");
        }
        return sum / use.size() * 2;
    }

    private String kindName(int type, String id) {
        JsonElement list = fodderData().getAsJsonObject("kinds").get(type == 1 ? "sheep" : "cattle");
        for (JsonObject k : Community.objects(list.getAsJsonArray())) {
            if (str(k, "id").equals(id)) {
                return str(k, "name");
            }
        }
        return "";
    }

    /** A nutrition row: 1 suitable, 2 low, 3 high, with the suitable range as text. */
    private static JsonObject level(String name, double v, double low, double high) {
        int t = v < low ? 2 : v > high ? 3 : 1;
        return obj("name", name, "mdi", round(v), "mditype", t,
                "mditype_value", (t == 1 ? "合适" : t == 2 ? "偏低" : "偏高") + " (" + money(low) + "-" + money(high) + ")");
    }

    private static double round(double v) {
        return Double.parseDouble(money(v));
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw fail("数量格式错误: " + s);
        }
    }
}
