/*
 * Stands in for the app's backend (see StubServer): the wallet, orders and payments, VIP plans,
 * tips, withdrawals, bank cards and bound accounts, coins and coupons. Orders paid through Alipay
 * or WeChat Pay stay unpaid, because those providers never confirm a payment here; only payments
 * from the wallet balance move money, and only when the balance covers them.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** /api/my/money, /api/tx/*, /api/vip/*, /api/yu/*, payments, tips, /api/kf/* coupons and balances. */
final class Wallet extends Api {
    Wallet(Store db) {
        super(db);
    }

    /**
     * Adds a balance record and changes the balance; money is negative for spending (BalanceBean
     * types: in 1 income moved in, 2 WeChat recharge, 3 Alipay recharge, 4 tip received; out 1
     * tip given, 2 withdrawal, 3 reward question, 4 membership).
     */
    static void credit(Store db, int uid, double money, int type) {
        JsonObject u = db.get("user", uid);
        if (u != null) {
            u.addProperty("money", money(dbl(u, "money") + money));
            db.add("money", obj("uid", uid, "money", money(money), "type", type));
        }
    }

    /**
     * Adds an income record (MyWalletBean types: 1 a friend's membership, 2 a reward, 3 a friend's
     * first verification, 4 a friend's first membership, 6 first offer), with who it came from.
     */
    static void income(Store db, int uid, double money, int type, JsonObject from) {
        JsonObject u = db.get("user", uid);
        if (u != null) {
            u.addProperty("_yu", dbl(u, "_yu") + money);
            db.add("income", obj("uid", uid, "money", money(money), "type", type,
                    "name", from == null ? "" : str(from, "name"), "pic", from == null ? "" : str(from, "pic")));
        }
    }

    @Override
    void routes(Map<String, H> m) {
        m.put("/api/my/money", r -> {
            JsonObject u = r.user();
            int type = r.i("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : filter(db.all("income"), o -> num(o, "uid") == id(u) && (type == 0 || num(o, "type") == type))) {
                rows.add(o);
            }
            return ok(page(rows, r, 10), sub(u));
        });
        m.put("/api/kf/gain", r -> ok(balance(r, true)));
        m.put("/api/kf/consume", r -> ok(balance(r, false)));

        // Payment accounts.
        m.put("/api/tx/index", r -> {
            JsonObject u = r.user();
            return ok(obj("wx", str(u, "_wxname"), "zfb", str(u, "_zfb"), "zfbname", str(u, "_zfbname")));
        });
        m.put("/api/tx/adds", r -> {
            JsonObject u = r.user();
            check(r.has("name") && r.has("car"), "请填写支付宝姓名和账号");
            u.addProperty("_zfb", r.s("car"));
            u.addProperty("_zfbname", r.s("name"));
            return ok("绑定成功");
        });
        m.put("/api/banner/wx", r -> {
            JsonObject u = r.user();
            check(r.has("wx"), "微信授权失败");
            u.addProperty("_wxpay", r.s("wx"));
            u.addProperty("_wxname", r.has("wxname") ? r.s("wxname") : r.s("wx"));
            return ok("绑定成功");
        });
        m.put("/api/banner/wdel", r -> {
            JsonObject u = r.user();
            u.remove("_wxpay");
            u.remove("_wxname");
            return ok("解绑成功");
        });
        m.put("/api/tx/yh", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : filter(db.all("card"), c -> num(c, "uid") == me)) {
                rows.add(obj("id", id(c), "car", str(c, "car"), "nick", str(c, "nick"), "type", num(c, "type")));
            }
            return ok(rows);
        });
        m.put("/api/tx/add", r -> {
            int me = r.uid();
            check(r.has("name") && r.has("car"), "请填写开户人和卡号");
            check(r.s("car").replace(" ", "").matches("\\d{12,19}"), "银行卡号格式错误");
            db.add("card", obj("uid", me, "name", r.s("name"), "nick", r.s("nick"), "car", r.s("car").replace(" ", ""), "type", r.i("type", 3)));
            return ok("添加成功");
        });

        // Withdrawals: the amount leaves the balance and waits for an operator to pay it out.
        m.put("/api/tx/tx", r -> {
            JsonObject u = r.user();
            if (r.has("yid")) {
                JsonObject c = row("card", r.i("yid", 0));
                check(num(c, "uid") == id(u), "银行卡不存在");
                String car = str(c, "car");
                return withdraw(u, r.d("price"), 3, car.substring(Math.max(0, car.length() - 4)));
            }
            check(u.has("_zfb"), "请先绑定支付宝");
            return withdraw(u, r.d("price"), 2, str(u, "_zfb"));
        });
        m.put("/api/wtx/withdraw", r -> {
            JsonObject u = r.user();
            check(u.has("_wxpay"), "请先绑定微信");
            return withdraw(u, r.d("price"), 1, str(u, "_wxname"));
        });
        m.put("/api/tx/sol", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : filter(db.all("withdraw"), w -> num(w, "uid") == id(u))) {
                rows.add(obj("price", str(w, "price"), "type", num(w, "type"), "str", str(w, "str"), "addtime", str(w, "addtime")));
            }
            return ok(page(rows, r, 10), sub(u));
        });
        m.put("/api/tx/yu", r -> {
            r.user();
            return ok(db.content("withdraw_options"));
        });
        m.put("/api/tx/txye", r -> {
            JsonObject u = r.user();
            double v = r.d("money");
            check(v > 0, "请选择金额");
            check(dbl(u, "_yu") >= v, "收益余额不足");
            u.addProperty("_yu", dbl(u, "_yu") - v);
            credit(db, id(u), v, 1);
            List<String> out = new ArrayList<>();
            out.add(money(v));
            return ok(out);
        });

        // Recharge: the order is recorded, the provider never confirms it.
        m.put("/api/Recharge/index", r -> ok(alipay(order(r, "recharge", 0, r.d("price"), 2))));
        m.put("/api/recharges/index", r -> ok(wechat(order(r, "recharge", 0, r.d("price"), 1))));
        m.put("/api/my/recharge", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : filter(db.all("order"), o -> num(o, "uid") == me && "recharge".equals(str(o, "kind")))) {
                rows.add(obj("price", str(o, "price"), "type", num(o, "channel"), "addtime", str(o, "addtime"),
                        "status", num(o, "paid")));
            }
            return ok(page2(rows, r, 10));
        });

        // VIP plans and orders.
        m.put("/api/vip/index", r -> {
            JsonObject u = r.user();
            // The plans by level; VipBean reads the levels under "_$1" and "_$2".
            JsonObject plans = db.content("vip_plans").getAsJsonObject();
            JsonObject data = plans.deepCopy();
            for (String level : plans.keySet()) {
                data.add("_$" + level, plans.get(level));
            }
            return ok(data, obj("user", obj("name", str(u, "name"), "pic", str(u, "pic"),
                    "vip", num(u, "vip"), "viptime", str(u, "viptime")), "vip", str(db.content("texts").getAsJsonObject(), "vip_rights")));
        });
        m.put("/api/vip/gou", r -> {
            // vid is the plan, tid the user's coupon (if any): it takes its deduction off a price
            // that reaches its threshold.
            JsonObject plan = plan(r.s("vid"));
            double price = dbl(plan, "price");
            JsonObject c = r.s("tid").matches("\\d+") ? db.get("coupon", Integer.parseInt(r.s("tid"))) : null;
            if (c != null && db.marked("coupon", r.uid(), id(c)) && price >= dbl(c, "money")) {
                price -= dbl(c, "price");
            }
            JsonObject o = order(r, "vip", id(plan), price, 0);
            o.addProperty("level", num(plan, "level"));
            return ok(String.valueOf(id(o)));
        });
        m.put("/api/vip/in", r -> {
            JsonObject u = r.user();
            check(r.has("type"), "请选择分析类型");
            u.addProperty("_analysis", r.s("type"));
            return ok("设置成功");
        });
        m.put("/api/yu/yu", r -> {
            JsonObject u = r.user();
            JsonObject o = unpaid(u, r.i("oid", 0), "vip");
            payFromBalance(u, o, 4);
            JsonObject plan = plan(String.valueOf(num(o, "target")));
            Calendar c = Calendar.getInstance();
            try {
                if (num(u, "vip") > 0 && !str(u, "viptime").isEmpty()) {
                    Calendar end = Calendar.getInstance();
                    end.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(str(u, "viptime")));
                    if (end.after(c)) {
                        c = end;
                    }
                }
            } catch (java.text.ParseException ignored) {
                // An unreadable end date counts from today.
            }
            c.add(Calendar.DAY_OF_MONTH, num(plan, "days"));
            u.addProperty("vip", Math.max(num(u, "vip"), num(o, "level")));
            u.addProperty("viptime", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            return done("开通成功");
        });
        m.put("/api/yu/pay", r -> {
            JsonObject u = r.user();
            JsonObject q = row("essay", r.i("oid", 0));
            check(num(q, "uid") == id(u), "订单不存在");
            check(num(q, "_paid") == 0, "订单已支付");
            JsonObject o = order(r, "question", id(q), dbl(q, "price"), 3);
            payFromBalance(u, o, 3);
            q.addProperty("_paid", 1);
            return done("支付成功");
        });
        m.put("/api/Alpyas/payOrder", r -> ok(alipay(providerOrder(r, 2))));
        m.put("/api/wxpay/index", r -> ok(wechat(providerOrder(r, 1))));

        // Tips to the author of an answer, question or post.
        m.put("/api/reward/index", r -> ok(alipay(order(r, "tip", author(r.i("id", 0), r.s("type")), r.d("price"), 2))));
        m.put("/api/rewards/index", r -> ok(wechat(order(r, "tip", author(r.i("id", 0), r.s("type")), r.d("price"), 1))));
        m.put("/api/Yu/index", r -> {
            JsonObject u = r.user();
            int to = author(r.i("id", 0), r.s("type"));
            check(to != id(u), "不能打赏自己");
            JsonObject o = order(r, "tip", to, r.d("price"), 3);
            payFromBalance(u, o, 1);
            credit(db, to, r.d("price"), 4);
            return done("打赏成功");
        });

        // Coins' rules are a text; coupons come from the operator's list.
        m.put("/api/kf/check", r -> {
            int me = r.uid();
            return ok(filter(db.all("coupon"), c -> !db.marked("coupon", me, id(c)) && str(c, "endtime").compareTo(Store.today()) >= 0));
        });
        m.put("/api/kf/receive", r -> {
            int me = r.uid();
            int n = 0;
            for (String s : r.s("id").split(",")) {
                JsonObject c = s.trim().matches("\\d+") ? db.get("coupon", Integer.parseInt(s.trim())) : null;
                if (c != null && !db.marked("coupon", me, id(c))) {
                    db.mark("coupon", me, id(c));
                    n++;
                }
            }
            check(n > 0, "没有可领取的优惠券");
            return done("领取成功");
        });
        m.put("/api/my/titck", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int cid : db.marksOf("coupon", me)) {
                JsonObject c = db.get("coupon", cid);
                if (c != null) {
                    JsonObject o = c.deepCopy();
                    // 1 usable, 3 expired (2 is used, which a coupon only gets from a paid order).
                    o.addProperty("status", str(c, "endtime").compareTo(Store.today()) >= 0 ? 1 : 3);
                    rows.add(o);
                }
            }
            return ok(rows);
        });
    }

    /** MyWalletSubBean: money the income not yet moved to the balance, yu the balance, sum the team size. */
    private JsonObject sub(JsonObject u) {
        int team = filter(db.all("user"), o -> num(o, "_inviter") == id(u)).size();
        return obj("money", money(dbl(u, "_yu")), "yu", str(u, "money"), "sum", team, "cow", num(u, "_cow"));
    }

    private JsonObject balance(Req r, boolean income) {
        int me = r.uid();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : filter(db.all("money"), o -> num(o, "uid") == me && dbl(o, "money") > 0 == income)) {
            rows.add(obj("money", str(o, "money").replace("-", ""), "type", num(o, "type"), "addtime", str(o, "addtime")));
        }
        return page(rows, r, 10);
    }

    private StubServer.Reply withdraw(JsonObject u, double price, int type, String to) {
        double min = db.content("rules").getAsJsonObject().get("min_withdraw").getAsDouble();
        check(price >= min, "最低提现" + money(min) + "元");
        check(dbl(u, "money") >= price, "余额不足");
        credit(db, id(u), -price, 2);
        db.add("withdraw", obj("uid", id(u), "price", money(price), "type", type, "str", to, "status", 0));
        return ok("提现申请已提交");
    }

    /** The plan with the id, whatever its level, with its level added. */
    private JsonObject plan(String vid) {
        JsonObject plans = db.content("vip_plans").getAsJsonObject();
        for (String level : plans.keySet()) {
            for (JsonObject p : Community.objects(plans.getAsJsonArray(level))) {
                if (str(p, "id").equals(vid)) {
                    JsonObject o = p.deepCopy();
                    o.addProperty("level", Integer.parseInt(level));
                    return o;
                }
            }
        }
        throw fail("会员套餐不存在");
    }

    /** Records an unpaid order (channel 1 WeChat, 2 Alipay, 3 balance, 0 not chosen yet). */
    private JsonObject order(Req r, String kind, int target, double price, int channel) {
        JsonObject u = r.user();
        check(price > 0, "金额错误");
        JsonObject o = obj("uid", id(u), "kind", kind, "target", target, "price", money(price), "channel", channel,
                "paid", 0, "no", UUID.randomUUID().toString().replace("-", ""));
        return db.add("order", o);
    }

    /**
     * The order to pay through a provider: a VIP order (type 1) or a reward question (type 2). The
     * app sends these without a token, so the order alone says whose it is.
     */
    private JsonObject providerOrder(Req r, int channel) {
        if (r.i("type", 1) == 2) {
            JsonObject q = row("essay", r.i("oid", 0));
            check(num(q, "_paid") == 0 && dbl(q, "price") > 0, "订单不存在或已支付");
            JsonObject o = db.add("order", obj("uid", num(q, "uid"), "kind", "question", "target", id(q), "price", str(q, "price"),
                    "channel", channel, "paid", 0, "no", UUID.randomUUID().toString().replace("-", "")));
            return o;
        }
        JsonObject o = row("order", r.i("oid", 0));
        check("vip".equals(str(o, "kind")) && num(o, "paid") == 0, "订单不存在或已支付");
        o.addProperty("channel", channel);
        return o;
    }

    private JsonObject unpaid(JsonObject u, int oid, String kind) {
        JsonObject o = row("order", oid);
        check(num(o, "uid") == id(u) && kind.equals(str(o, "kind")), "订单不存在");
        check(num(o, "paid") == 0, "订单已支付");
        return o;
    }

    private void payFromBalance(JsonObject u, JsonObject o, int type) {
        check(u.has("_paypass"), "请先设置支付密码");
        check(dbl(u, "money") >= dbl(o, "price"), "余额不足");
        credit(db, id(u), -dbl(o, "price"), type);
        o.addProperty("paid", 1);
        o.addProperty("channel", 3);
    }

    /** The author of what a tip is for: a forum post (type 1) or a price offer (type 2). */
    private int author(int id, String type) {
        JsonObject o = db.get("2".equals(type) ? "offer" : "forum", id);
        if (o == null) {
            throw fail("打赏对象不存在");
        }
        return num(o, "uid");
    }

    /** The order string the Alipay SDK is given; the payment stays unconfirmed. */
    private static String alipay(JsonObject o) {
        return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + str(o, "no")
                + "&total_amount=" + str(o, "price") + "&subject=" + str(o, "kind");
    }

    /** The WeChat Pay request parameters (WxPayBean); the payment stays unconfirmed. */
    private static JsonObject wechat(JsonObject o) {
        return obj("appid", "stub", "partnerid", "stub", "prepayid", str(o, "no"), "noncestr", str(o, "no").substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Accounts.md5(str(o, "no")),
                "package", "Sign=WXPay");
    }
}
