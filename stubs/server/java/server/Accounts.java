/*
 * Stands in for the app's backend (see StubServer): accounts, SMS codes, tokens, the profile,
 * follows, daily sign-in and points, notices, the invite page and the fixed texts of the app.
 */
package server;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Login and registration (/api/login/*), the user centre (/api/my/*), messages and follows. */
final class Accounts extends Api {
    private final SecureRandom random = new SecureRandom();

    Accounts(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, H> m) {
        m.put("/api/login/sendcode", this::sendCode);
        m.put("/api/login/register", this::register);
        m.put("/api/login/login", r -> {
            JsonObject u = byPhone(r.s("phone"));
            check(u != null, "账号不存在");
            check(str(u, "_pwd").equals(r.s("pwd")) && !r.s("pwd").isEmpty(), "密码错误");
            return login(u);
        });
        m.put("/api/login/phone", r -> {
            checkCode(r.s("phone"), r.s("code"));
            check(r.s("key").equalsIgnoreCase(md5("SIGN_SALT_PLACEHOLDER" + r.s("code") + r.s("phone"))), "签名错误");
            JsonObject u = byPhone(r.s("phone"));
            return login(u != null ? u : newUser(r.s("phone"), "", ""));
        });
        m.put("/api/login/fast", r -> {
            // One-key login: the carrier has confirmed the number and the app signs it. The app
            // sends the SIM's number as the phone reports it and signs it without "+86".
            String phone = r.s("phone").replaceFirst("^\\+86", "");
            check(phoneOk(phone), "手机号格式错误");
            check(r.s("key").equalsIgnoreCase(md5("YOUR_LOGIN_SALT" + phone)), "签名错误");
            JsonObject u = byPhone(phone);
            return login(u != null ? u : newUser(phone, "", ""));
        });
        m.put("/api/login/logins", r -> {
            check(r.has("wx"), "微信授权失败");
            JsonObject u = null;
            for (JsonObject o : db.all("user")) {
                if (str(o, "_wx").equals(r.s("wx"))) {
                    u = o;
                }
            }
            if (u == null) {
                u = newUser("", "", "");
                u.addProperty("_wx", r.s("wx"));
                u.addProperty("name", r.has("wxname") ? r.s("wxname") : "微信用户");
                u.addProperty("pic", r.s("wxpic"));
            }
            return login(u);
        });
        m.put("/api/login/back", r -> {
            JsonObject u = r.user();
            checkCode(r.s("phone"), r.s("code"));
            JsonObject other = byPhone(r.s("phone"));
            check(other == null || other == u, "该手机号已注册");
            check(!r.s("pwd").isEmpty(), "请输入密码");
            u.addProperty("phone", r.s("phone"));
            u.addProperty("_pwd", r.s("pwd"));
            u.addProperty("is_phone", 1);
            return done("绑定成功");
        });
        m.put("/api/login/reset", r -> {
            JsonObject u = byPhone(r.s("phone"));
            check(u != null, "账号不存在");
            checkCode(r.s("phone"), r.s("code"));
            check(r.s("pwd").length() >= 6, "密码至少6位");
            check(r.s("pwd").equals(r.s("pwds")), "两次密码不一致");
            u.addProperty("_pwd", r.s("pwd"));
            return done("密码已重置");
        });
        m.put("/api/login/user_agreement", r -> ok(str(db.content("texts").getAsJsonObject(), "user_agreement")));
        m.put("/api/login/privacy_agreement", r -> ok(str(db.content("texts").getAsJsonObject(), "privacy_agreement")));
        m.put("/api/my/sm", r -> ok(str(db.content("texts").getAsJsonObject(), "about")));
        m.put("/api/my/cowrule", r -> ok(str(db.content("texts").getAsJsonObject(), "coin_rule")));
        m.put("/api/my/kf", r -> {
            r.user();
            return ok(str(db.content("texts").getAsJsonObject(), "service_phone"));
        });
        m.put("/api/kf/index", r -> {
            r.user();
            return ok(db.content("services"));
        });
        m.put("/api/banner/lv", r -> ok(db.content("version")));
        m.put("/api/kf/tj", r -> {
            JsonObject u = r.user();
            u.addProperty("_lastseen", Store.now());
            return done("成功");
        });

        m.put("/api/my/my", r -> ok(profile(r.user())));
        m.put("/api/my/ups", r -> {
            JsonObject u = r.user();
            if (r.body.has("name")) {
                check(r.has("name"), "昵称不能为空");
                u.addProperty("name", r.s("name"));
            }
            if (r.body.has("pic")) {
                List<String> p = pics(r.s("pic"));
                check(!p.isEmpty(), "请先上传头像");
                u.addProperty("pic", p.get(0));
            }
            return done("修改成功");
        });
        m.put("/api/my/back", r -> {
            JsonObject u = r.user();
            List<String> p = pics(r.s("back"));
            check(!p.isEmpty(), "请先上传背景图");
            u.addProperty("back", p.get(0));
            return ok("修改成功");
        });
        m.put("/api/my/phone", r -> {
            JsonObject u = r.user();
            checkCode(r.s("phone"), r.s("code"));
            JsonObject other = byPhone(r.s("phone"));
            check(other == null || other == u, "该手机号已注册");
            u.addProperty("phone", r.s("phone"));
            u.addProperty("is_phone", 1);
            return done("修改成功");
        });
        m.put("/api/my/check", r -> ok(r.user().has("_paypass") ? "1" : "0"));
        m.put("/api/my/setPass", r -> {
            JsonObject u = r.user();
            check(str(u, "phone").equals(r.s("phone")), "请使用绑定的手机号");
            checkCode(r.s("phone"), r.s("code"));
            check(r.s("key").equalsIgnoreCase(md5("YOUR_SIGN_SALT" + r.s("code") + r.s("phone"))), "签名错误");
            check(r.has("paycode") && r.s("paycode").equals(r.s("paycodes")), "两次密码不一致");
            u.addProperty("_paypass", r.s("paycode"));
            return ok("设置成功");
        });
        m.put("/api/yu/check", r -> {
            JsonObject u = r.user();
            check(u.has("_paypass"), "请先设置支付密码");
            check(str(u, "_paypass").equalsIgnoreCase(r.s("pass")), "支付密码错误");
            return done("验证成功");
        });

        m.put("/api/my/fk", r -> {
            int uid = r.uid();
            check(r.has("title"), "请填写反馈内容");
            db.add("feedback", obj("uid", uid, "kind", "app", "content", r.s("title")));
            return done("提交成功");
        });
        m.put("/api/my/reals", r -> {
            int uid = r.uid();
            for (JsonObject o : db.all("real")) {
                if (num(o, "uid") == uid) {
                    return ok(o);
                }
            }
            return ok(obj("is_real", 0));
        });
        m.put("/api/my/real", r -> {
            JsonObject u = r.user();
            int type = r.i("type", 1);
            check(r.has("name") && r.has("phone"), "请填写姓名和电话");
            check(type == 1 || type == 2 || type == 3, "认证类型错误");
            check(num(u, "is_real") != 1 && num(u, "is_real") != 2, "已提交认证");
            db.all("real").removeIf(o -> num(o, "uid") == id(u));
            JsonObject o = obj("uid", id(u), "type", type, "is_real", 1, "bhy", "");
            for (String k : new String[]{"name", "phone", "car", "address", "qname"}) {
                o.addProperty(k, r.s(k));
            }
            for (String k : new String[]{"card", "cards", "permit", "permit2"}) {
                List<String> p = pics(r.s(k));
                o.addProperty(k, p.isEmpty() ? "" : p.get(0));
            }
            db.add("real", o);
            // Requests wait for an operator's review; until then the state stays "under review".
            u.addProperty("is_real", 1);
            return done("提交成功，等待审核");
        });

        m.put("/api/my/sign", r -> {
            JsonObject u = r.user();
            check(!Store.today().equals(str(u, "_signday")), "今天已签到");
            String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date(System.currentTimeMillis() - 86400000L));
            u.addProperty("_streak", yesterday.equals(str(u, "_signday")) ? num(u, "_streak") + 1 : 1);
            u.addProperty("_signday", Store.today());
            award(id(u), 2, points("sign"));
            return done("签到成功");
        });
        m.put("/api/my/signs", r -> {
            JsonObject u = r.user();
            int uid = id(u);
            boolean signed = Store.today().equals(str(u, "_signday"));
            return ok(obj("type", signed ? 1 : 0, "day", streak(u), "qjf", points("sign"),
                    "fjf", points("forum"), "ftype", doneToday(uid, 3) ? 1 : 2,
                    "hjf", points("reply"), "htype", doneToday(uid, 4) ? 1 : 2,
                    "wjf", points("answer"), "fwsum", doneToday(uid, 5) ? 1 : 2,
                    "whjf", points("ask"), "whtype", doneToday(uid, 6) ? 1 : 2));
        });
        m.put("/api/my/jf", r -> {
            JsonObject u = r.user();
            return ok(page(filter(db.all("jf"), o -> num(o, "uid") == id(u)), r, 10), num(u, "_jf"));
        });
        m.put("/api/my/cow", r -> {
            JsonObject u = r.user();
            JsonObject p = page2(filter(db.all("cow"), o -> num(o, "uid") == id(u)), r, 10);
            p.addProperty("num", String.valueOf(num(u, "_cow")));
            return ok(p);
        });

        m.put("/api/my/nom", r -> {
            int me = r.uid();
            JsonObject u = db.get("user", r.i("uids", me));
            check(u != null, "用户不存在");
            JsonObject o = obj("id", id(u), "name", str(u, "name"), "pic", str(u, "pic"), "back", str(u, "back"),
                    "sheng", str(u, "sheng"), "city", str(u, "city"), "qu", str(u, "qu"),
                    "sum1", String.valueOf(db.marksOf("follow", id(u)).size()),
                    "sum2", String.valueOf(db.count("follow", id(u))));
            // 1 followed, 2 not followed, 3 oneself.
            o.addProperty("type", id(u) == me ? "3" : db.marked("follow", me, id(u)) ? "1" : "2");
            return ok(o);
        });
        m.put("/api/my/quan", r -> {
            r.user();
            int uid = r.i("uids", r.uid());
            List<JsonObject> all = new ArrayList<>();
            for (String t : new String[]{"forum", "circle", "essay"}) {
                for (JsonObject o : filter(db.all(t), o -> num(o, "uid") == uid && num(o, "_draft") == 0)) {
                    all.add(obj("id", id(o), "kind", t, "title", str(o, "title"), "addtime", str(o, "addtime")));
                }
            }
            all.sort((a, b) -> str(b, "addtime").compareTo(str(a, "addtime")));
            return ok(all);
        });
        m.put("/api/forum/focus", r -> {
            int me = r.uid();
            int other = r.i("uids", 0);
            check(db.get("user", other) != null, "用户不存在");
            check(other != me, "不能关注自己");
            boolean on = db.toggle("follow", me, other);
            if (on) {
                notice(other, 8, me, str(r.user(), "name") + "关注了你");
            }
            return done(on ? "关注成功" : "已取消关注");
        });
        m.put("/api/circle/looks", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int uid : db.marksOf("follow", me)) {
                rows.add(brief(uid));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/my/fs", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (int uid : db.markers("follow", me)) {
                rows.add(brief(uid));
            }
            return ok(page(rows, r, 10));
        });
        m.put("/api/my/team", r -> {
            int me = r.uid();
            boolean vipOnly = r.i("type", 1) == 2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.all("user")) {
                if (num(u, "_inviter") == me && (!vipOnly || num(u, "vip") > 0)) {
                    rows.add(obj("id", id(u), "name", str(u, "name"), "pic", str(u, "pic"), "addtime", str(u, "addtime")));
                }
            }
            return ok(page2(rows, r, 10));
        });
        m.put("/api/banner/invite", r -> {
            JsonObject u = r.user();
            JsonObject inv = db.content("invite").getAsJsonObject().deepCopy();
            double earned = 0;
            for (JsonObject o : filter(db.all("income"), o -> num(o, "uid") == id(u) && num(o, "type") != 2)) {
                earned += dbl(o, "money");
            }
            inv.addProperty("yu", money(earned));
            inv.addProperty("yqm", str(u, "yqm"));
            inv.addProperty("url", r.base + "invite?yqm=" + str(u, "yqm"));
            return ok(inv);
        });
        m.put("/api/banner/fen", r -> {
            JsonObject u = r.user();
            return ok(obj("yqm", str(u, "yqm"), "url", r.base + "invite?yqm=" + str(u, "yqm")));
        });
        m.put("/api/kf/ts", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.all("user")) {
                JsonObject by = db.get("user", num(u, "_inviter"));
                if (by != null) {
                    rows.add(obj("title", mask(str(by, "phone")) + " 邀请了新用户 " + mask(str(u, "phone"))));
                }
            }
            return ok(slice(rows, 1, 20));
        });

        m.put("/api/message/index", r -> {
            int me = r.uid();
            return ok(page(filter(db.all("notice"), o -> num(o, "uid") == me), r, 10));
        });
        m.put("/api/message/on", r -> {
            int me = r.uid();
            return ok(filter(db.all("notice"), o -> num(o, "uid") == me && num(o, "on") == 2).isEmpty() ? 2 : 1);
        });
        m.put("/api/message/look", r -> {
            int me = r.uid();
            JsonObject n = row("notice", r.i("mid", 0));
            check(num(n, "uid") == me, "消息不存在");
            n.addProperty("on", 1);
            return done("已读");
        });
    }

    private Object sendCode(Req r) {
        String phone = r.s("phone");
        check(phoneOk(phone), "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        db.codes.put(phone, code);
        db.sent.put(phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return done("验证码已发送");
    }

    private Object register(Req r) {
        String phone = r.s("phone");
        check(phoneOk(phone), "手机号格式错误");
        check(byPhone(phone) == null, "该手机号已注册");
        check(r.s("pwd").length() >= 6, "密码至少6位");
        check(r.s("pwd").equals(r.s("pwds")), "两次密码不一致");
        checkCode(phone, r.s("code"));
        String invite = r.has("mobile") ? r.s("mobile") : r.s("xphone");
        JsonObject inviter = null;
        if (!invite.isEmpty()) {
            for (JsonObject u : db.all("user")) {
                if (invite.equals(str(u, "phone")) || invite.equalsIgnoreCase(str(u, "yqm"))) {
                    inviter = u;
                }
            }
            check(inviter != null, "邀请人不存在");
        }
        newUser(phone, r.s("pwd"), "");
        if (inviter != null) {
            byPhone(phone).addProperty("_inviter", id(inviter));
            award(id(inviter), 8, points("invite"));
        }
        return done("注册成功");
    }

    private JsonObject newUser(String phone, String pwd, String name) {
        String yqm;
        do {
            yqm = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (inviteCodeTaken(yqm));
        return db.add("user", obj("phone", phone, "_pwd", pwd,
                "name", name.isEmpty() ? "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : "") : name,
                "pic", "", "back", "", "type", 1, "vip", 0, "viptime", "", "is_phone", phone.isEmpty() ? 2 : 1,
                "is_bank", 0, "is_real", 0, "money", "0", "yqm", yqm, "sheng", "", "city", "", "qu", ""));
    }

    private boolean inviteCodeTaken(String yqm) {
        for (JsonObject u : db.all("user")) {
            if (yqm.equals(str(u, "yqm"))) {
                return true;
            }
        }
        return false;
    }

    private StubServer.Reply login(JsonObject u) {
        check(num(u, "is_bank") != 1, "该账号已被禁止登录");
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) {
            t.append(String.format("%02x", x));
        }
        db.tokens.put(t.toString(), id(u));
        JsonObject o = profile(u);
        o.addProperty("token", t.toString());
        return ok(o);
    }

    /** PersonInfoBean / LoginBean: the account's own fields. */
    private JsonObject profile(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "phone", "name", "pic", "back", "type", "vip", "viptime", "is_phone",
                "is_bank", "is_real", "money", "yqm"}) {
            o.add(k, u.get(k));
        }
        return o;
    }

    private JsonObject brief(int uid) {
        JsonObject u = user(uid);
        return obj("id", uid, "name", str(u, "name"), "pic", str(u, "pic"));
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : db.all("user")) {
            if (!phone.isEmpty() && phone.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    private static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    private void checkCode(String phone, String code) {
        check(!code.isEmpty() && code.equals(db.codes.get(phone)), "验证码错误");
        db.codes.remove(phone);
    }

    private int streak(JsonObject u) {
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        String last = str(u, "_signday");
        return Store.today().equals(last) || yesterday.equals(last) ? num(u, "_streak") : 0;
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
