// Stand-in for the app's backend: accounts (SMS login, profile, uploads) and ambassador ("ship") / agent accounts.
package com.fenvavel.backend;

import com.fenvavel.backend.BackendServer.Reply;
import com.fenvavel.backend.BackendServer.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.fenvavel.backend.BackendServer.fail;
import static com.fenvavel.backend.Db.*;

final class Accounts {
    private static final Random RANDOM = new Random();

    static void routes(BackendServer b) {
        b.on("user/sendSms", Accounts::sendSms);
        b.on("user/loginPhone", Accounts::loginPhone);
        b.on("user/info", (db, r) -> user(db, r, db.user(r)));
        b.on("user/updateByApp", Accounts::update);
        b.on("user/mobile", Accounts::mobile);
        b.on("user/updateCategory", Accounts::updateCategory);
        b.on("_qup/base64Upload", Accounts::upload);
        for (String kind : new String[]{"ship", "agent"}) {
            b.on(kind + "/create", (db, r) -> apply(db, r, kind));
            b.on(kind + "/balance", (db, r) -> balance(db, r, kind));
            b.on(kind + "/withdrawal", (db, r) -> withdraw(db, r, kind));
            b.on(kind + "/revenueRecord", (db, r) -> revenue(db, r, kind));
            b.on(kind + "/account", (db, r) -> account(db, r, kind));
            b.on(kind + "/merchantSettle", (db, r) -> settled(db, r, kind));
            b.on(kind + "/rewardMerchant", (db, r) -> gifts(db, r, kind));
            b.on(kind + "/recommendShip", (db, r) -> recommended(db, r, kind, "ship"));
            b.on(kind + "/recommendAgent", (db, r) -> recommended(db, r, kind, "agent"));
        }
    }

    /** Makes a code for the phone, "sends" it by printing it, and keeps it for 10 minutes. */
    static Object sendSms(Db db, Req r) {
        String phone = r.s("phone");
        if (!isMobile(phone)) throw fail("手机号格式不正确");
        // The code is not sent to the phone as a real SMS would be. It only goes to the console
        // and the store, and test code reads it back through BackendServer.smsCode.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        db.sms.put(phone, new String[]{code, String.valueOf(now() + 600), "0"});
        System.out.println("SMS code for " + phone + ": " + code);
        return new Reply("验证码已发送", null);
    }

    /** Checks the phone's unused, unexpired code and marks it used. */
    private static void checkCode(Db db, String phone, String code) {
        String[] c = db.sms.get(phone);
        if (c == null || !c[0].equals(code) || "1".equals(c[2])) throw fail("验证码错误");
        if (Long.parseLong(c[1]) < now()) throw fail("验证码已过期，请重新获取");
        c[2] = "1";
    }

    static Object loginPhone(Db db, Req r) {
        String phone = r.s("phone");
        if (!isMobile(phone)) throw fail("手机号格式不正确");
        checkCode(db, phone, r.s("code"));
        Map<String, Object> u = db.where("users", x -> phone.equals(s(x, "mobile"))).stream().findFirst().orElse(null);
        if (u == null) {
            u = db.add("users", m("mobile", phone, "nick_name", "用户" + phone.substring(7), "avatar_url", "img/avatar.png",
                    "gender", "0", "age", "", "category_ids", new ArrayList<String>()));
        }
        return new Reply("登录成功", user(db, r, u));
    }

    /** The user as UserResp, with the ship/agent block of type 1/2. */
    static Map<String, Object> user(Db db, Req r, Map<String, Object> u) {
        Map<String, Object> ship = owned(db, "ship", u), agent = owned(db, "agent", u);
        return m("id", s(u, "id"), "mobile", s(u, "mobile"), "nick_name", s(u, "nick_name"), "avatar_url", r.abs(s(u, "avatar_url")),
                "gender", s(u, "gender"), "age", s(u, "age"), "type", ship != null ? 1 : agent != null ? 2 : 0,
                "ship", ship == null ? null : roleBlock(db, r, "ship", ship), "agent", agent == null ? null : roleBlock(db, r, "agent", agent));
    }

    private static Map<String, Object> roleBlock(Db db, Req r, String kind, Map<String, Object> o) {
        return m(kind + "_id", s(o, "id"), "code_image", r.abs(s(o, "code_image")),
                "income", money(sum(ledger(db, kind, o), true)), "merchant_count", settlements(db, kind, o).size());
    }

    private static Map<String, Object> owned(Db db, String kind, Map<String, Object> u) {
        return db.where(kind + "s", x -> s(x, "user_id").equals(s(u, "id"))).stream().findFirst().orElse(null);
    }

    /** updateByApp: the app's camelCase keys avatarUrl/nickName land in avatar_url/nick_name. */
    static Object update(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        if (!r.s("mobile").isEmpty() && !r.s("mobile").equals(s(u, "mobile"))) throw fail("请通过验证码修改手机号");
        if (!r.s("age").isEmpty() && !r.s("age").matches("\\d{1,3}")) throw fail("年龄格式不正确");
        String[][] keys = {{"gender", "gender"}, {"age", "age"}, {"avatarUrl", "avatar_url"}, {"nickName", "nick_name"}};
        for (String[] k : keys) if (!r.s(k[0]).isEmpty()) u.put(k[1], r.s(k[0]));
        return new Reply("修改成功", user(db, r, u));
    }

    /** Binds a new mobile after checking the code sent to it; a ship/agent's contact mobile follows. */
    static Object mobile(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        String phone = r.s("mobile");
        if (!isMobile(phone)) throw fail("手机号格式不正确");
        if (!db.where("users", x -> phone.equals(s(x, "mobile")) && x != u).isEmpty()) throw fail("该手机号已被绑定");
        checkCode(db, phone, r.s("code"));
        u.put("mobile", phone);
        for (String kind : new String[]{"ship", "agent"}) {
            Map<String, Object> o = db.get(kind + "s", r.s(kind + "_id"));
            if (o != null && s(o, "user_id").equals(s(u, "id"))) o.put("mobile", phone);
        }
        return new Reply("手机号修改成功", null);
    }

    static Object updateCategory(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        List<String> ids = new ArrayList<>();
        for (String id : r.s("category_id").split(",")) {
            Map<String, Object> c = db.get("categories", id.trim());
            if (c != null && !"0".equals(s(c, "parent_id"))) ids.add(id.trim());
        }
        if (ids.isEmpty()) throw fail("请选择感兴趣的分类");
        u.put("category_ids", ids);
        return new Reply("保存成功", null);
    }

    /** Base64 (MIME, line-wrapped) image → stored upload; answers its relative path. */
    static Object upload(Db db, Req r) {
        if (db.files.containsKey(r.s("image"))) return m("image", r.s("image")); // sent as a multipart file
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.s("image").replaceAll("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) throw fail("图片格式错误");
        return m("image", db.store(bytes));
    }

    // ---- ship / agent

    /** Registers the user as ambassador or agent; the stand-in approves at once. */
    static Object apply(Db db, Req r, String kind) {
        Map<String, Object> u = db.user(r);
        if (r.s("name").isEmpty()) throw fail("请输入姓名");
        if (!isMobile(r.s("mobile"))) throw fail("手机号格式不正确");
        if (owned(db, "ship", u) != null || owned(db, "agent", u) != null) throw fail("您已提交过申请");
        if (r.s("city").isEmpty()) throw fail("请选择所在地区");
        Map<String, Object> o = db.add(kind + "s", m("user_id", s(u, "id"), "name", r.s("name"), "mobile", r.s("mobile"),
                "sex", r.s("sex"), "age", r.s("age"), "province", r.s("province"), "city", r.s("city"), "area", r.s("area"),
                "bankcard", "", "bankcard_type", "", "recommender_type", "", "recommender_id", "", "status", "1"));
        // the invitation poster is stored like an upload, so its address can be fetched (and saved to the gallery)
        o.put("code_image", db.store(poster()));
        return new Reply("申请已提交", null);
    }

    /** A plain 360×640 PNG standing in for the invitation poster. */
    private static byte[] poster() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A new TYPE_INT_RGB image starts with every pixel zero, so the poster is solid black
            // and carries no invitation code.
            ImageIO.write(new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The caller's own ship/agent record named by ship_id/agent_id. */
    private static Map<String, Object> owner(Db db, Req r, String kind) {
        Map<String, Object> u = db.user(r), o = db.get(kind + "s", r.s(kind + "_id"));
        if (o == null || !s(o, "user_id").equals(s(u, "id"))) throw fail("ship".equals(kind) ? "推广大使不存在" : "经纪人不存在");
        return o;
    }

    private static List<Map<String, Object>> ledger(Db db, String kind, Map<String, Object> o) {
        return db.where("ledger", x -> kind.equals(s(x, "owner_type")) && s(x, "owner_id").equals(s(o, "id")));
    }

    private static List<Map<String, Object>> settlements(Db db, String kind, Map<String, Object> o) {
        return db.where("settlements", x -> kind.equals(s(x, "owner_type")) && s(x, "owner_id").equals(s(o, "id")));
    }

    /** Sum of credits (positive amounts) or of all amounts (the balance). */
    private static double sum(List<Map<String, Object>> rows, boolean creditsOnly) {
        return rows.stream().mapToDouble(x -> d(x, "purse_amount")).filter(v -> !creditsOnly || v > 0).sum();
    }

    static Object balance(Db db, Req r, String kind) {
        Map<String, Object> o = owner(db, r, kind);
        return m("balance", (int) Math.floor(sum(ledger(db, kind, o), false)), "bankcard", s(o, "bankcard"), "bankcard_type", s(o, "bankcard_type"));
    }

    /** Withdraws 0 < money ≤ balance to the bound card; the fee is toll_draw percent of it. */
    static Object withdraw(Db db, Req r, String kind) {
        Map<String, Object> o = owner(db, r, kind);
        double money;
        try {
            money = Double.parseDouble(r.s("money"));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) throw fail("请输入正确的提现金额");
        if (s(o, "bankcard").isEmpty()) throw fail("请先绑定银行卡");
        if (money > sum(ledger(db, kind, o), false)) throw fail("可提现余额不足");
        double fee = Math.round(money * d(db.settings, "toll_draw")) / 100.0;
        Map<String, Object> w = db.add("withdrawals", m("owner_type", kind, "owner_id", s(o, "id"), "money", money(money), "fee", money(fee), "status", "0"));
        db.add("ledger", m("owner_type", kind, "owner_id", s(o, "id"), "purse_amount", money(-money), "purse_type", "2",
                "cash_record_id", s(w, "id"), "change_remark", "提现", "pay_method", "银行卡", "status", "0"));
        return new Reply("提现申请已提交", null);
    }

    static Object revenue(Db db, Req r, String kind) {
        Map<String, Object> o = owner(db, r, kind);
        List<Map<String, Object>> led = ledger(db, kind, o), set = settlements(db, kind, o);
        String month = fmt(now(), "yyyy-MM");
        double income = sum(led, true), balance = sum(led, false);
        return m("income", (int) income, "extract", (int) (income - balance), "un_extract", (int) balance,
                "mech_num", (int) set.stream().filter(x -> day(x).startsWith(month)).count(), "mech_total", money(income(led, "mech")),
                "recommend_ship", money(income(led, "ship")), "recommend_agent", money(income(led, "agent")));
    }

    /** Credits from one source: "mech" direct schools (rows without a source), "ship" recommended schools, "agent" cooperation. */
    private static double income(List<Map<String, Object>> rows, String source) {
        return rows.stream().filter(x -> source.equals(x.getOrDefault("source", "mech")))
                .mapToDouble(x -> d(x, "purse_amount")).filter(v -> v > 0).sum();
    }

    /** Ledger rows grouped by day (newest first), every value a string; month "YYYY-MM" filters. */
    static Object account(Db db, Req r, String kind) {
        Map<String, Object> o = owner(db, r, kind);
        List<Map<String, Object>> led = ledger(db, kind, o);
        Map<String, Object> days = new LinkedHashMap<>();
        double running = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> x : led) {
            running += d(x, "purse_amount");
            if (!r.s("month").isEmpty() && !day(x).startsWith(r.s("month"))) continue;
            boolean credit = d(x, "purse_amount") > 0;
            rows.add(0, m("id", s(x, "id"), kind + "_id", s(o, "id"), "purse_amount", s(x, "purse_amount"), "purse_type", s(x, "purse_type"),
                    "add_id", s(x, "add_id"), "proportion", s(x, "proportion"), "cash_record_id", s(x, "cash_record_id"),
                    "change_remark", s(x, "change_remark"), "sum_amount", money(running), "pay_method", s(x, "pay_method"),
                    "status", s(x, "status"), "create_time", time(x), "purse_type_txt", credit ? "收益" : "提现",
                    "purse_amount_txt", (credit ? "+" : "") + s(x, "purse_amount"), "_day", day(x)));
        }
        for (Map<String, Object> row : rows) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) days.computeIfAbsent((String) row.remove("_day"), k -> new ArrayList<>());
            list.add(row);
        }
        return days;
    }

    static Object settled(Db db, Req r, String kind) {
        Map<String, Object> o = owner(db, r, kind);
        List<Map<String, Object>> all = settlements(db, kind, o);
        all.sort(Comparator.comparingLong((Map<String, Object> x) -> l(x, "create_time")).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> x : page(all, r)) {
            Map<String, Object> mech = db.get("mechs", s(x, "mech_id"));
            list.add(m("id", s(x, "id"), "mech_id", s(x, "mech_id"), "merchant_name", s(mech, "merchant_name"),
                    "img", s(mech, "img"), "create_time", time(x)));
        }
        return m("list", list, "page", pageInfo(all.size(), r));
    }

    /** Counters of the gift coupons the owner handed to partner organisations (status 0 unused, 1 used, -1 expired). */
    static Object gifts(Db db, Req r, String kind) {
        Map<String, Object> o = owner(db, r, kind);
        List<Map<String, Object>> all = db.where("gift_coupons", x -> kind.equals(s(x, "owner_type")) && s(x, "owner_id").equals(s(o, "id")));
        String month = fmt(now(), "yyyy-MM");
        int used = 0, unused = 0, unusedMonth = 0, addMonth = 0, usedMonth = 0, expiredMonth = 0;
        for (Map<String, Object> x : all) {
            boolean thisMonth = day(x).startsWith(month);
            switch (s(x, "status")) {
                case "1": used++; if (fmt(l(x, "used_at"), "yyyy-MM").equals(month)) usedMonth++; break;
                case "-1": if (thisMonth) expiredMonth++; break;
                default: unused++; if (thisMonth) unusedMonth++;
            }
            if (thisMonth) addMonth++;
        }
        return m("mech_total", all.size(), "used", used, "unused", unused, "unused_txt", unusedMonth,
                "add_month", addMonth, "used_month", usedMonth, "unused_month", expiredMonth);
    }

    private static List<Map<String, Object>> recommendedBy(Db db, String kind, Map<String, Object> o, String whom) {
        return db.where(whom + "s", x -> kind.equals(s(x, "recommender_type")) && s(x, "recommender_id").equals(s(o, "id")));
    }

    /** The ships/agents this owner recommended, newest first, a page grouped by registration day. */
    static Object recommended(Db db, Req r, String kind, String whom) {
        Map<String, Object> o = owner(db, r, kind);
        List<Map<String, Object>> all = recommendedBy(db, kind, o, whom);
        all.sort(Comparator.comparingLong((Map<String, Object> x) -> l(x, "create_time")).reversed());
        Map<String, Object> days = new LinkedHashMap<>();
        for (Map<String, Object> x : page(all, r)) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) days.computeIfAbsent(day(x), k -> new ArrayList<>());
            list.add(m("name", s(x, "name"), "create_time", time(x), "status_txt", "1".equals(s(x, "status")) ? "已通过" : "审核中"));
        }
        return m("list", days);
    }
}
