// Stand-in for the app's backend: coupons, orders and their payment requests, trial bookings, refunds, reviews and organisation entry.
package com.fenvavel.backend;

import com.fenvavel.backend.BackendServer.Reply;
import com.fenvavel.backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.fenvavel.backend.BackendServer.fail;
import static com.fenvavel.backend.Db.*;

/**
 * Order status: 0 to pay, 1 to use, 2 to review, 3 reviewed, -1 expired, -2 cancelled, 5 refunding,
 * 6 refunded. Payment belongs to the billing service: a pay request gets prepay fields made here and
 * the order stays unpaid. Booking status: 0 to attend, 1 done, 2 cancelled.
 */
final class Orders {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[][] STATUS = {{"0", "待支付"}, {"1", "待使用"}, {"2", "待评价"}, {"3", "已完成"}, {"-1", "已过期"},
            {"-2", "已取消"}, {"5", "退款中"}, {"6", "已退款"}};

    static void routes(BackendServer b) {
        b.on("coupon/getCoupon", Orders::claim);
        b.on("coupon/getList", Orders::myCoupons);
        b.on("course/prepayment", Orders::usableCoupons);
        b.on("order/create", Orders::create);
        b.on("order/createPay", Orders::pay);
        b.on("order/cancelOrder", Orders::cancel);
        b.on("order/deleteOrder", Orders::delete);
        b.on("order/orderlist", Orders::orderList);
        b.on("order/listen", Orders::book);
        b.on("order/listenlist", Orders::bookings);
        b.on("order/cancelListen", Orders::cancelBooking);
        b.on("refund/getReasonList", (db, r) -> db.t("refund_reasons"));
        b.on("refund/apply", Orders::refund);
        b.on("refund/getOrderInfo", (db, r) -> refundInfo(db, r, order(db, r, db.user(r))));
        b.on("comment/add", Orders::review);
        b.on("mech/create", Orders::mechCreate);
        b.on("order/mechPay", Orders::mechPay);
    }

    private static String statusText(String status) {
        for (String[] st : STATUS) if (st[0].equals(status)) return st[1];
        return "";
    }

    private static Comparator<Map<String, Object>> newest() {
        return Comparator.comparingInt((Map<String, Object> x) -> toInt(s(x, "id"))).reversed();
    }

    // ---- coupons

    /** A coupon template as the app's coupon beans show it. */
    static Map<String, Object> couponRow(Map<String, Object> t, Map<String, Object> course) {
        String end = fmt(l(t, "end_time"), "yyyy-MM-dd");
        return m("mech_id", s(t, "mech_id"), "course_id", s(t, "course_id").isEmpty() ? s(course, "id") : s(t, "course_id"),
                "name", s(t, "name"), "money", s(t, "money"), "coupon_money", s(t, "money"), "delay_txt", "有效期至" + end, "end_time", end);
    }

    /** A claimed coupon counts as used once the order it went into is paid. */
    static boolean couponUsed(Db db, Map<String, Object> uc) {
        Map<String, Object> o = db.get("orders", s(uc, "order_id"));
        return o != null && Catalog.PAID.contains(s(o, "status"));
    }

    static Object claim(Db db, Req r) {
        Map<String, Object> u = db.user(r), t = db.get("coupons", r.s("coupon_id"));
        if (t == null || !s(t, "mech_id").equals(r.s("mech_id"))) throw fail("优惠券不存在");
        if (l(t, "end_time") <= now()) throw fail("优惠券已过期");
        if (!db.where("user_coupons", x -> s(x, "user_id").equals(s(u, "id")) && s(x, "coupon_id").equals(s(t, "id"))).isEmpty())
            throw fail("您已领取过该优惠券");
        db.add("user_coupons", m("user_id", s(u, "id"), "coupon_id", s(t, "id"), "order_id", ""));
        return new Reply("领取成功", null);
    }

    static Object myCoupons(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        List<Map<String, Object>> all = db.where("user_coupons", x -> s(x, "user_id").equals(s(u, "id")));
        all.sort(newest());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> uc : page(all, r)) {
            Map<String, Object> t = db.get("coupons", s(uc, "coupon_id")), mech = db.get("mechs", s(t, "mech_id"));
            Map<String, Object> row = couponRow(t, db.get("courses", s(t, "course_id")));
            String status = couponUsed(db, uc) ? "1" : l(t, "end_time") <= now() ? "-1" : "0";
            row.put("id", s(uc, "id"));
            row.put("coupon_id", s(t, "id"));
            row.put("merchant_name", s(mech, "merchant_name"));
            row.put("get_status", "0".equals(status) ? 0 : -1);
            row.put("get_status_txt", "1".equals(status) ? "已使用" : "-1".equals(status) ? "已过期" : "去使用");
            list.add(row);
        }
        return m("list", list, "page", pageInfo(all.size(), r));
    }

    /** The caller's claimed coupons that fit the course: not in an order, not expired. */
    static List<Map<String, Object>> usable(Db db, Map<String, Object> u, Map<String, Object> course) {
        return db.where("user_coupons", x -> {
            Map<String, Object> t = db.get("coupons", s(x, "coupon_id"));
            return s(x, "user_id").equals(s(u, "id")) && s(x, "order_id").isEmpty() && l(t, "end_time") > now()
                    && s(t, "mech_id").equals(s(course, "mech_id")) && (s(t, "course_id").isEmpty() || s(t, "course_id").equals(s(course, "id")));
        });
    }

    static Object usableCoupons(Db db, Req r) {
        Map<String, Object> u = db.user(r), c = course(db, r);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> uc : usable(db, u, c)) {
            Map<String, Object> row = couponRow(db.get("coupons", s(uc, "coupon_id")), c);
            row.put("id", s(uc, "id"));
            row.put("get_status", 0);
            list.add(row);
        }
        return m("coupon", m("count", list.size(), "list", list));
    }

    // ---- orders

    private static Map<String, Object> course(Db db, Req r) {
        Map<String, Object> c = db.get("courses", r.s("course_id"));
        if (c == null || !s(c, "mech_id").equals(r.s("mech_id"))) throw fail("课程不存在");
        return c;
    }

    /** The caller's own (not deleted) order named by order_id. */
    static Map<String, Object> order(Db db, Req r, Map<String, Object> u) {
        Map<String, Object> o = db.get("orders", r.s("order_id"));
        if (o == null || !s(o, "user_id").equals(s(u, "id")) || "1".equals(s(o, "deleted"))) throw fail("订单不存在");
        return o;
    }

    /** Price = the running discount's price when discount_id names it, minus a usable coupon (never below 0). */
    static Object create(Db db, Req r) {
        Map<String, Object> u = db.user(r), c = course(db, r), school = db.get("schools", r.s("school_id"));
        if (school == null || !s(school, "mech_id").equals(s(c, "mech_id"))) throw fail("请选择授课机构");
        if (!list(c, "school_ids").isEmpty() && !list(c, "school_ids").contains(s(school, "id"))) throw fail("该校区暂不开设此课程");
        double price = d(c, "price");
        Map<String, Object> dis = Catalog.activeDiscount(db, c);
        String discountId = dis != null && s(dis, "id").equals(r.s("discount_id")) ? s(dis, "id") : "";
        if (!discountId.isEmpty()) price = Catalog.discountPrice(c, dis);
        Map<String, Object> uc = null;
        if (!r.s("user_coupon_id").isEmpty()) {
            uc = usable(db, u, c).stream().filter(x -> s(x, "id").equals(r.s("user_coupon_id"))).findFirst().orElse(null);
            if (uc == null) throw fail("优惠券不可用");
            price = Math.max(0, price - d(db.get("coupons", s(uc, "coupon_id")), "money"));
        }
        Map<String, Object> o = db.add("orders", m("user_id", s(u, "id"), "mech_id", s(c, "mech_id"), "course_id", s(c, "id"),
                "school_id", s(school, "id"), "price", money(price), "or_price", s(c, "price"), "discount_id", discountId,
                "user_coupon_id", uc == null ? "" : s(uc, "id"), "status", "0", "deleted", "0"));
        o.put("order_id", s(o, "id"));
        if (uc != null) uc.put("order_id", s(o, "id"));
        return new Reply("下单成功", m("order_id", s(o, "id"), "price", s(o, "price")));
    }

    private static String random(int n, String chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    /** Records a payment request (billing service's prepay fields) for an amount; nothing becomes paid here. */
    private static Map<String, Object> prepay(Db db, String what, String id, String amount) {
        Map<String, Object> p = db.add("payments", m(what, id, "amount", amount, "status", "0",
                "prepay_id", "wx" + fmt(now(), "yyyyMMddHHmmss") + random(18, "0123456789abcdef"),
                "nonce_str", random(32, "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")));
        String timestamp = String.valueOf(now());
        return m("return_code", "SUCCESS", "result_code", "SUCCESS", "appid", s(db.settings, "wx_appid"), "mch_id", s(db.settings, "wx_mch_id"),
                "prepay_id", s(p, "prepay_id"), "nonce_str", s(p, "nonce_str"), "trade_type", "APP", "timestamp", timestamp,
                "sign", paySign(db, "appid=" + s(db.settings, "wx_appid") + "&noncestr=" + s(p, "nonce_str") + "&package=Sign=WXPay&partnerid="
                        + s(db.settings, "wx_mch_id") + "&prepayid=" + s(p, "prepay_id") + "&timestamp=" + timestamp));
    }

    /** The billing service's signature of the app's pay request: upper-case MD5 of its fields in key order and the merchant key. */
    static String paySign(Db db, String fields) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((fields + "&key=" + s(db.settings, "wx_api_key")).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object pay(Db db, Req r) {
        Map<String, Object> o = order(db, r, db.user(r));
        if (!"0".equals(s(o, "status"))) throw fail("该订单无需支付");
        return prepay(db, "order_id", s(o, "id"), s(o, "price"));
    }

    private static void freeCoupon(Db db, Map<String, Object> o) {
        Map<String, Object> uc = db.get("user_coupons", s(o, "user_coupon_id"));
        if (uc != null) uc.put("order_id", "");
    }

    static Object cancel(Db db, Req r) {
        Map<String, Object> o = order(db, r, db.user(r));
        if (!"0".equals(s(o, "status"))) throw fail("只有待支付的订单可以取消");
        o.put("status", "-2");
        freeCoupon(db, o);
        return new Reply("订单已取消", null);
    }

    static Object delete(Db db, Req r) {
        Map<String, Object> o = order(db, r, db.user(r));
        if (!Arrays.asList("0", "2", "3", "-2", "6").contains(s(o, "status"))) throw fail("该订单不能删除");
        if ("0".equals(s(o, "status"))) freeCoupon(db, o);
        o.put("deleted", "1");
        return new Reply("订单已删除", null);
    }

    /** A row of the order and booking lists (BillResp.ListBean). */
    private static Map<String, Object> billRow(Db db, Map<String, Object> x, String price, String status, String statusText) {
        Map<String, Object> mech = db.get("mechs", s(x, "mech_id")), c = db.get("courses", s(x, "course_id")), school = db.get("schools", s(x, "school_id"));
        return m("id", s(x, "id"), "order_id", s(x, "order_id"), "mech_id", s(x, "mech_id"), "course_id", s(x, "course_id"),
                "school_id", s(x, "school_id"), "school_name", s(school, "school_name"), "price", price, "status", status,
                "status_txt", statusText, "create_time", time(x), "mech", m("merchant_name", s(mech, "merchant_name")),
                "course", m("course_name", s(c, "course_name"), "image", s(c, "image"), "price", s(c, "price")));
    }

    static Object orderList(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        List<Map<String, Object>> all = db.where("orders", x -> s(x, "user_id").equals(s(u, "id")) && !"1".equals(s(x, "deleted"))
                && (r.s("status").isEmpty() || r.s("status").equals(s(x, "status"))));
        all.sort(newest());
        List<Object> list = page(all, r).stream().map(x -> billRow(db, x, s(x, "price"), s(x, "status"), statusText(s(x, "status"))))
                .collect(Collectors.toList());
        return m("list", list, "page", pageInfo(all.size(), r));
    }

    // ---- trial bookings

    static Object book(Db db, Req r) {
        Map<String, Object> u = db.user(r), c = course(db, r);
        Map<String, Object> school = db.get("schools", r.s("school_id"));
        if (!r.s("school_id").isEmpty() && (school == null || !s(school, "mech_id").equals(s(c, "mech_id")))) throw fail("请选择校区");
        String name = r.s("name").isEmpty() ? s(u, "nick_name") : r.s("name"), mobile = r.s("mobile").isEmpty() ? s(u, "mobile") : r.s("mobile");
        if (!isMobile(mobile)) throw fail("手机号格式不正确");
        if (!db.where("listens", x -> s(x, "user_id").equals(s(u, "id")) && s(x, "course_id").equals(s(c, "id")) && "0".equals(s(x, "status"))).isEmpty())
            throw fail("您已预约过该课程，请勿重复预约");
        Map<String, Object> l = db.add("listens", m("user_id", s(u, "id"), "mech_id", s(c, "mech_id"), "course_id", s(c, "id"),
                "school_id", r.s("school_id"), "name", name, "mobile", mobile, "status", "0"));
        Map<String, Object> out = billRow(db, l, s(c, "price"), "0", "待使用");
        out.put("name", name);
        out.put("mobile", mobile);
        return new Reply("预约成功", out);
    }

    static Object bookings(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        List<Map<String, Object>> all = db.where("listens", x -> s(x, "user_id").equals(s(u, "id"))
                && (r.s("status").isEmpty() || r.s("status").equals(s(x, "status"))));
        all.sort(newest());
        String[] text = {"待使用", "已完成", "已取消"};
        List<Object> list = page(all, r).stream().map(x -> billRow(db, x, s(db.get("courses", s(x, "course_id")), "price"), s(x, "status"),
                text[Math.max(0, Math.min(2, toInt(s(x, "status"))))])).collect(Collectors.toList());
        return m("list", list, "page", pageInfo(all.size(), r));
    }

    static Object cancelBooking(Db db, Req r) {
        Map<String, Object> u = db.user(r), l = db.get("listens", r.s("listen_id"));
        if (l == null || !s(l, "user_id").equals(s(u, "id"))) throw fail("预约不存在");
        if (!"0".equals(s(l, "status"))) throw fail("该预约不能取消");
        l.put("status", "2");
        return new Reply("预约已取消", null);
    }

    // ---- refunds and reviews

    /** Refund of a paid, unused order ("1"): the order turns "5" until the refund is handled. */
    static Object refund(Db db, Req r) {
        Map<String, Object> u = db.user(r), o = order(db, r, u), reason = db.get("refund_reasons", r.s("reason_id"));
        if (!"1".equals(s(o, "status"))) throw fail("该订单不能申请退款");
        if (reason == null) throw fail("请选择退款原因");
        db.add("refunds", m("order_id", s(o, "id"), "user_id", s(u, "id"), "reason_id", s(reason, "id"), "money", s(o, "price"),
                "voucher_no", "TK" + fmt(now(), "yyyyMMdd") + String.format("%06d", toInt(s(o, "id")))));
        o.put("status", "5");
        return new Reply("退款申请已提交", refundInfo(db, r, o));
    }

    static Object refundInfo(Db db, Req r, Map<String, Object> o) {
        Map<String, Object> f = db.where("refunds", x -> s(x, "order_id").equals(s(o, "id"))).stream().reduce((a, b) -> b).orElse(null);
        if (f == null) throw fail("退款记录不存在");
        Map<String, Object> c = db.get("courses", s(o, "course_id"));
        return m("order_id", s(o, "id"), "course", m("name", s(c, "course_name"), "image", r.abs(s(c, "image"))), "money", s(f, "money"),
                "reason_txt", s(db.get("refund_reasons", s(f, "reason_id")), "name"), "voucher_no", s(f, "voucher_no"), "create_time", time(f),
                "status_txt", "6".equals(s(o, "status")) ? "退款成功" : "5".equals(s(o, "status")) ? "退款审核中" : "退款未通过",
                "introduce", s(db.settings, "refund_introduce"));
    }

    /** Review of a used order ("2"): four star ratings, optional text and uploaded images; the order turns "3". */
    static Object review(Db db, Req r) {
        Map<String, Object> u = db.user(r), o = order(db, r, u);
        if ("3".equals(s(o, "status"))) throw fail("您已评价过该订单");
        if (!"2".equals(s(o, "status"))) throw fail("该订单暂不能评价");
        String[] keys = {"teach_room_star", "faculty_star", "teach_service_star", "class_content_star"};
        Map<String, Object> rv = m("user_id", s(u, "id"), "mech_id", s(o, "mech_id"), "course_id", s(o, "course_id"), "order_id", s(o, "id"));
        double sum = 0;
        for (String k : keys) {
            double v;
            try {
                v = Double.parseDouble(r.s(k));
            } catch (NumberFormatException e) {
                throw fail("请为每一项评分");
            }
            if (v < 1 || v > 5) throw fail("请为每一项评分");
            rv.put(k, money(v));
            sum += v;
        }
        List<String> images = new ArrayList<>();
        for (String p : r.s("images").split("\\s*,\\s*")) {
            if (p.isEmpty()) continue;
            if (!db.files.containsKey(p)) throw fail("图片不存在，请重新上传");
            images.add(p);
        }
        rv.put("star", String.format(java.util.Locale.ROOT, "%.1f", sum / 4));
        rv.put("comment", r.s("comment"));
        rv.put("images", images);
        db.add("reviews", rv);
        o.put("status", "3");
        return new Reply("评价成功", null);
    }

    // ---- organisation entry

    /** An entry application; code 10 hands back the caller's unpaid one instead of making another. */
    static Object mechCreate(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        Map<String, Object> open = db.where("mech_apps", x -> s(x, "user_id").equals(s(u, "id")) && "0".equals(s(x, "status"))).stream()
                .findFirst().orElse(null);
        if (open != null) throw new BackendServer.Fail(10, "您已提交过入驻申请（" + s(open, "mech_name") + "），尚未支付入驻费用，是否继续支付？", entry(open));
        if (r.s("mech_name").isEmpty()) throw fail("请输入机构名称");
        if (r.s("contact").isEmpty()) throw fail("请输入联系人");
        if (!isMobile(r.s("mobile"))) throw fail("手机号格式不正确");
        if (!db.where("mechs", x -> r.s("mech_name").equals(s(x, "merchant_name"))).isEmpty()) throw fail("该机构已入驻");
        Map<String, Object> a = db.add("mech_apps", m("user_id", s(u, "id"), "mech_name", r.s("mech_name"), "contact", r.s("contact"),
                "mobile", r.s("mobile"), "username", r.s("mobile"), "password", random(8, "abcdefghjkmnpqrstuvwxyz23456789"),
                "price", s(db.settings, "mech_price"), "status", "0"));
        return new Reply("申请已提交", entry(a));
    }

    private static Map<String, Object> entry(Map<String, Object> a) {
        return m("mech_id", s(a, "id"), "mech_name", s(a, "mech_name"), "username", s(a, "username"), "password", s(a, "password"),
                "price", s(a, "price"));
    }

    static Object mechPay(Db db, Req r) {
        Map<String, Object> u = db.user(r), a = db.get("mech_apps", r.s("mech_id"));
        if (a == null || !s(a, "user_id").equals(s(u, "id"))) throw fail("入驻申请不存在");
        if (!"0".equals(s(a, "status"))) throw fail("入驻费用已支付");
        return prepay(db, "mech_app_id", s(a, "id"), s(a, "price"));
    }
}
