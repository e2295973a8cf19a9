// Stand-in for the app's backend: settings, home, categories, search, organisations, courses, teachers, reviews, collections and browsing history.
package com.fenvavel.backend;

import com.fenvavel.backend.BackendServer.Reply;
import com.fenvavel.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static com.fenvavel.backend.BackendServer.fail;
import static com.fenvavel.backend.Db.*;

final class Catalog {
    /** Order statuses that mean paid: 1 to use, 2 to review, 3 reviewed, 5 refunding, 6 refunded. */
    static final List<String> PAID = Arrays.asList("1", "2", "3", "5", "6");
    /** follow kinds and the param naming their target */
    private static final String[] FOLLOW_PARAM = {"", "mech_id", "course_id", "topic_id"};

    static void routes(BackendServer b) {
        b.on("setting/info", Catalog::settingInfo);
        b.on("version/getInfo", (db, r) -> {
            Map<String, Object> v = new LinkedHashMap<>(db.version);
            // The package address is made absolute under this server. BackendServer.serve answers
            // that path with a 22-byte empty zip, not a real installable package.
            v.put("android_apkUrl", r.abs(s(v, "android_apkUrl")));
            return v;
        });
        b.on("setting/about", (db, r) -> Arrays.asList(s(db.settings, "about_us")));
        b.on("setting/userAgreement", (db, r) -> m("user_agreement", s(db.settings, "protocol")));
        b.on("home/index", Catalog::home);
        b.on("category/getList", Catalog::categories);
        b.on("category/getChildList", (db, r) -> children(db, r.s("parent_id"), selected(db, r)));
        b.on("category/lists", Catalog::categoryMechs);
        b.on("search/getHotKeyword", (db, r) -> db.t("hot_keywords").stream()
                .sorted(Comparator.comparingLong((Map<String, Object> x) -> l(x, "count")).reversed()).limit(10)
                .map(x -> m("keyword", s(x, "keyword"))).collect(Collectors.toList()));
        b.on("search/keyword", Catalog::search);
        b.on("mech/info", Catalog::mechInfo);
        b.on("course/getInfo", Catalog::courseInfo);
        b.on("teacher/info", Catalog::teacherInfo);
        b.on("show/update", Catalog::visit);
        b.on("comment/mechList", Catalog::reviews);
        b.on("user/followAdd", Catalog::followAdd);
        b.on("user/followCancel", Catalog::followCancel);
        b.on("user/followList", Catalog::followList);
        b.on("user/history", Catalog::history);
    }

    static Object settingInfo(Db db, Req r) {
        Map<String, Object> set = new LinkedHashMap<>();
        for (String k : new String[]{"mech_price", "ship_price", "agent_price", "user_topic_type", "user_comment_type", "toll_draw",
                "free_mech_listen", "free_mech_call", "protocol", "about_us", "allow_check_in"}) set.put(k, s(db.settings, k));
        // The image host given to the app is this server's own base URL, so image paths the app
        // joins onto it are fetched from this server.
        set.put("http_img", r.base());
        set.put("region", db.t("regions"));
        return set;
    }

    // ---- computed figures

    static String star(Db db, String mechId) {
        return String.format(Locale.ROOT, "%.1f", db.where("reviews", x -> mechId.equals(s(x, "mech_id"))).stream().mapToDouble(x -> d(x, "star")).average().orElse(0));
    }

    /** Trial bookings (not cancelled) plus paid orders of the organisation. */
    static int reservation(Db db, String mechId) {
        return db.where("listens", x -> mechId.equals(s(x, "mech_id")) && !"2".equals(s(x, "status"))).size()
                + db.where("orders", x -> mechId.equals(s(x, "mech_id")) && PAID.contains(s(x, "status"))).size();
    }

    /** Visits of type 1 (organisation), 3 (course) or 4 (article). */
    static int display(Db db, String type, String id) {
        return db.where("visits", x -> type.equals(s(x, "type")) && id.equals(s(x, "info_id"))).size();
    }

    static List<Map<String, Object>> courses(Db db, String mechId) {
        return db.where("courses", x -> mechId.equals(s(x, "mech_id")));
    }

    /** The course's running discount (end_time still ahead), or null. */
    static Map<String, Object> activeDiscount(Db db, Map<String, Object> course) {
        return db.where("discounts", x -> s(x, "course_id").equals(s(course, "id")) && l(x, "end_time") > now()).stream().findFirst().orElse(null);
    }

    /** Method "1": percentage of the price ("85" = 85 %); otherwise the discount's own price. */
    static double discountPrice(Map<String, Object> course, Map<String, Object> dis) {
        return "1".equals(s(dis, "method")) ? Math.round(d(course, "price") * d(dis, "percentage")) / 100.0 : d(dis, "price");
    }

    static double effectivePrice(Db db, Map<String, Object> course) {
        Map<String, Object> dis = activeDiscount(db, course);
        return dis == null ? d(course, "price") : discountPrice(course, dis);
    }

    static Map<String, Object> discount(Db db, Map<String, Object> course) {
        Map<String, Object> dis = activeDiscount(db, course);
        if (dis == null) return m("count", 0);
        return m("count", 1, "list", m("id", s(dis, "id"), "price", money(discountPrice(course, dis)), "method", s(dis, "method"),
                "percentage", s(dis, "percentage"), "end_time", s(dis, "end_time")));
    }

    static Map<String, Object> courseBean(Db db, Map<String, Object> c) {
        String id = s(c, "id");
        return m("id", id, "mech_id", s(c, "mech_id"), "course_name", s(c, "course_name"), "image", s(c, "image"),
                "price", s(c, "price"), "or_price", s(c, "or_price"),
                "buy_num", buyNum(db, id),
                "discount", discount(db, c));
    }

    /** Paid orders of a course. */
    static int buyNum(Db db, String courseId) {
        return db.where("orders", x -> courseId.equals(s(x, "course_id")) && PAID.contains(s(x, "status"))).size();
    }

    /** An organisation row as the lists show it, with the given courses. */
    static Map<String, Object> mechCard(Db db, Req r, Map<String, Object> mech, List<Map<String, Object>> courses) {
        String id = s(mech, "id");
        return m("id", id, "merchant_name", s(mech, "merchant_name"), "district", s(mech, "district"),
                "distance", Math.max(0, km(r, mech)), "star", star(db, id), "reservation", reservation(db, id),
                "display", display(db, "1", id), "img", s(mech, "img"), "tags", list(mech, "tags"),
                "course", courses.stream().map(c -> courseBean(db, c)).collect(Collectors.toList()));
    }

    private static Comparator<Map<String, Object>> byId() {
        return Comparator.comparingInt(x -> toInt(s(x, "id")));
    }

    private static Comparator<Map<String, Object>> byDistance(Req r) {
        return Comparator.comparingDouble((Map<String, Object> x) -> km(r, x)).thenComparing(byId());
    }

    private static Comparator<Map<String, Object>> byStar(Db db) {
        return Comparator.comparingDouble((Map<String, Object> x) -> -Double.parseDouble(star(db, s(x, "id")))).thenComparing(byId());
    }

    // ---- home, categories, search

    static Object home(Db db, Req r) {
        String city = r.s("city");
        List<Map<String, Object>> mechs = db.where("mechs", x -> city.equals(s(x, "city")));
        List<Object> recommended = mechs.stream().filter(x -> "1".equals(s(x, "recommended"))).sorted(byStar(db))
                .map(x -> mechCard(db, r, x, courses(db, s(x, "id")))).collect(Collectors.toList());
        List<Object> near = mechs.stream().sorted(byDistance(r)).map(x -> mechCard(db, r, x, courses(db, s(x, "id")))).collect(Collectors.toList());
        List<Object> banners = db.where("banners", x -> city.equals(s(x, "city")) || "0".equals(s(x, "city"))).stream()
                .map(x -> m("adimg", s(x, "adimg"))).collect(Collectors.toList());
        return m("http_img", r.base(), "banner", banners, "nav", db.t("navs"), "recomment_mech", recommended, "mech_list", near);
    }

    /** The caller's saved level-2 category ids (none when logged out). */
    static List<String> selected(Db db, Req r) {
        Map<String, Object> u = db.optUser(r);
        return u == null ? new ArrayList<>() : list(u, "category_ids");
    }

    static List<Object> children(Db db, String parent, List<String> selected) {
        return db.where("categories", x -> parent.equals(s(x, "parent_id"))).stream()
                .map(x -> m("id", s(x, "id"), "category_name", s(x, "category_name"), "parent_id", parent, "selected", selected.contains(s(x, "id")) ? 1 : 0))
                .collect(Collectors.toList());
    }

    static Object categories(Db db, Req r) {
        List<String> sel = selected(db, r);
        return db.where("categories", x -> "0".equals(s(x, "parent_id"))).stream()
                .map(x -> m("id", s(x, "id"), "category_name", s(x, "category_name"), "item", children(db, s(x, "id"), sel)))
                .collect(Collectors.toList());
    }

    /**
     * Organisations of the city with a course in category_1 (and category_2), within `distance` km
     * when > 0, sorted by stord: 1 rating, 2 popularity (visits), 3 lowest course price.
     */
    static Object categoryMechs(Db db, Req r) {
        String city = r.s("city"), c1 = r.s("category_1"), c2 = r.s("category_2");
        int radius = r.i("distance", 0);
        List<Map<String, Object>> hits = new ArrayList<>();
        Map<Map<String, Object>, List<Map<String, Object>>> matched = new IdentityHashMap<>();
        for (Map<String, Object> mech : db.t("mechs")) {
            if (!city.isEmpty() && !city.equals(s(mech, "city"))) continue;
            double km = km(r, mech);
            if (radius > 0 && km > radius) continue;
            List<Map<String, Object>> cs = courses(db, s(mech, "id")).stream()
                    .filter(c -> (c1.isEmpty() || c1.equals(s(c, "category_1"))) && (c2.isEmpty() || c2.equals(s(c, "category_2"))))
                    .collect(Collectors.toList());
            if (cs.isEmpty()) continue;
            hits.add(mech);
            matched.put(mech, cs);
        }
        Comparator<Map<String, Object>> order;
        if ("2".equals(r.s("stord"))) {
            order = Comparator.comparingInt((Map<String, Object> x) -> -display(db, "1", s(x, "id"))).thenComparing(byId());
        } else if ("3".equals(r.s("stord"))) {
            order = Comparator.comparingDouble((Map<String, Object> x) -> matched.get(x).stream().mapToDouble(c -> effectivePrice(db, c)).min().orElse(0))
                    .thenComparing(byId());
        } else {
            order = byStar(db);
        }
        hits.sort(order);
        List<Object> list = page(hits, r).stream().map(x -> mechCard(db, r, x, matched.get(x))).collect(Collectors.toList());
        return m("list", list, "page", pageInfo(hits.size(), r));
    }

    /** Organisations of the city whose name, tags or course names hold the keyword; counts the keyword as searched. */
    static Object search(Db db, Req r) {
        String kw = r.s("keyword").toLowerCase(), city = r.s("city");
        if (kw.isEmpty()) throw fail("请输入搜索内容");
        List<Map<String, Object>> hits = new ArrayList<>();
        Map<Map<String, Object>, List<Map<String, Object>>> shown = new IdentityHashMap<>();
        for (Map<String, Object> mech : db.t("mechs")) {
            if (!city.isEmpty() && !city.equals(s(mech, "city"))) continue;
            List<Map<String, Object>> all = courses(db, s(mech, "id"));
            List<Map<String, Object>> cs = all.stream().filter(c -> s(c, "course_name").toLowerCase().contains(kw)).collect(Collectors.toList());
            boolean own = s(mech, "merchant_name").toLowerCase().contains(kw) || list(mech, "tags").stream().anyMatch(t -> t.toLowerCase().contains(kw));
            if (!own && cs.isEmpty()) continue;
            hits.add(mech);
            shown.put(mech, cs.isEmpty() ? all : cs);
        }
        hits.sort(r.s("longitude").isEmpty() ? byStar(db) : byDistance(r));
        Map<String, Object> hot = db.where("hot_keywords", x -> s(x, "keyword").equalsIgnoreCase(r.s("keyword"))).stream().findFirst().orElse(null);
        if (hot == null) hot = db.add("hot_keywords", m("keyword", r.s("keyword"), "count", 0L));
        hot.put("count", l(hot, "count") + 1);
        List<Object> list = page(hits, r).stream().map(x -> mechCard(db, r, x, shown.get(x))).collect(Collectors.toList());
        return m("list", m("mech_list", list));
    }

    // ---- details

    /** The caller's follow of a target (kind 1 mech, 2 course, 3 topic), or null. */
    static Map<String, Object> follow(Db db, Req r, int kind, String targetId) {
        Map<String, Object> u = db.optUser(r);
        if (u == null) return null;
        return db.where("follows", x -> s(x, "user_id").equals(s(u, "id")) && s(x, "type").equals(String.valueOf(kind))
                && targetId.equals(s(x, "target_id"))).stream().findFirst().orElse(null);
    }

    static Map<String, Object> school(Map<String, Object> x) {
        return m("id", s(x, "id"), "school_name", s(x, "school_name"), "address", s(x, "address"), "phone", s(x, "phone"));
    }

    static Object mechInfo(Db db, Req r) {
        Map<String, Object> mech = db.get("mechs", r.s("mech_id"));
        if (mech == null) throw fail("机构不存在");
        String id = s(mech, "id");
        Map<String, Object> f = follow(db, r, 1, id), out = mechCard(db, r, mech, courses(db, id));
        out.put("star", Double.parseDouble(s(out, "star")));
        out.put("web", s(db.settings, "web_url") + "/mech/" + id);
        out.put("follow_id", f == null ? 0 : toInt(s(f, "id")));
        out.put("is_follow", f == null ? 0 : 1);
        out.put("longitude", s(mech, "longitude"));
        out.put("latitude", s(mech, "latitude"));
        out.put("detail", m("mechant_id", id, "information", s(mech, "information"), "address", s(mech, "address"), "images", list(mech, "images")));
        out.put("dis", m("phone", s(mech, "phone")));
        out.put("school", db.where("schools", x -> id.equals(s(x, "mech_id"))).stream().map(Catalog::school).collect(Collectors.toList()));
        return out;
    }

    /** Coupon templates of the course (or of all its organisation's courses) with the caller's claim state. */
    static Map<String, Object> couponTemplates(Db db, Req r, Map<String, Object> course) {
        Map<String, Object> u = db.optUser(r);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : db.where("coupons", x -> s(x, "mech_id").equals(s(course, "mech_id"))
                && (s(x, "course_id").isEmpty() || s(x, "course_id").equals(s(course, "id"))) && l(x, "end_time") > now())) {
            Map<String, Object> mine = u == null ? null : db.where("user_coupons", x -> s(x, "user_id").equals(s(u, "id"))
                    && s(x, "coupon_id").equals(s(t, "id"))).stream().findFirst().orElse(null);
            boolean used = mine != null && Orders.couponUsed(db, mine);
            Map<String, Object> row = Orders.couponRow(t, course);
            row.put("id", s(t, "id"));
            row.put("get_status", mine == null ? -2 : used ? -1 : 0);
            row.put("get_status_txt", mine == null ? "立即领取" : used ? "已使用" : "去使用");
            list.add(row);
        }
        return m("count", list.size(), "list", list);
    }

    static Object courseInfo(Db db, Req r) {
        Map<String, Object> c = db.get("courses", r.s("course_id"));
        if (c == null || (!r.s("mech_id").isEmpty() && !r.s("mech_id").equals(s(c, "mech_id")))) throw fail("课程不存在");
        Map<String, Object> mech = db.get("mechs", s(c, "mech_id")), f = follow(db, r, 2, s(c, "id"));
        Map<String, Object> out = courseBean(db, c);
        out.put("web", s(db.settings, "web_url") + "/course/" + s(c, "id"));
        out.put("follow_id", f == null ? 0 : toInt(s(f, "id")));
        out.put("is_follow", f == null ? 0 : 1);
        out.put("detail", m("course_id", s(c, "id"), "introduction", s(c, "introduction")));
        out.put("mechinfo", m("merchant_name", s(mech, "merchant_name"), "longitude", s(mech, "longitude"), "latitude", s(mech, "latitude"),
                "detail", m("address", s(mech, "address"), "telephone", s(mech, "phone"))));
        out.put("coupon", couponTemplates(db, r, c));
        out.put("teacher", list(c, "teacher_ids").stream().map(id -> db.get("teachers", id)).filter(t -> t != null)
                .map(t -> m("id", s(t, "id"), "mech_id", s(t, "mech_id"), "teacher_name", s(t, "teacher_name"),
                        "teacher_img", s(t, "teacher_img"), "profession", s(t, "profession"))).collect(Collectors.toList()));
        out.put("school", list(c, "school_ids").stream().map(id -> db.get("schools", id)).filter(x -> x != null)
                .map(Catalog::school).collect(Collectors.toList()));
        return out;
    }

    static Object teacherInfo(Db db, Req r) {
        Map<String, Object> t = db.get("teachers", r.s("teacher_id"));
        if (t == null || (!r.s("mech_id").isEmpty() && !r.s("mech_id").equals(s(t, "mech_id")))) throw fail("老师不存在");
        return m("teacher_img", s(t, "teacher_img"), "teacher_name", s(t, "teacher_name"), "profession", s(t, "profession"),
                "teach_age", s(t, "teach_age"), "market", s(t, "market"),
                "course_list", db.where("courses", c -> list(c, "teacher_ids").contains(s(t, "id"))).stream()
                        .map(c -> courseBean(db, c)).collect(Collectors.toList()));
    }

    /** Records a visit (type 1 organisation, 3 course, 4 article); one per user, item and day. */
    static Object visit(Db db, Req r) {
        String type = r.s("type"), id = r.s("info_id");
        String table = "1".equals(type) ? "mechs" : "3".equals(type) ? "courses" : "4".equals(type) ? "topics" : null;
        if (table == null || db.get(table, id) == null) throw fail("浏览对象不存在");
        Map<String, Object> u = db.optUser(r);
        String today = fmt(now(), "yyyy-MM-dd");
        Map<String, Object> same = u == null ? null : db.where("visits", x -> s(x, "user_id").equals(s(u, "id")) && type.equals(s(x, "type"))
                && id.equals(s(x, "info_id")) && day(x).equals(today)).stream().findFirst().orElse(null);
        if (same != null) same.put("create_time", now());
        else db.add("visits", m("user_id", u == null ? "" : s(u, "id"), "type", type, "info_id", id));
        return null;
    }

    /** Reviews of an organisation, optionally of one course (sent as course_id, or couse_id by the course screen). */
    static Object reviews(Db db, Req r) {
        String mech = r.s("mech_id"), course = r.s("course_id").isEmpty() ? r.s("couse_id") : r.s("course_id");
        List<Map<String, Object>> all = db.where("reviews", x -> mech.equals(s(x, "mech_id")) && (course.isEmpty() || course.equals(s(x, "course_id"))));
        all.sort(Comparator.comparingLong((Map<String, Object> x) -> l(x, "create_time")).reversed().thenComparing(byId().reversed()));
        Map<String, Object> star = null;
        if (!all.isEmpty()) {
            star = new LinkedHashMap<>();
            for (String k : new String[]{"star", "teach_room_star", "faculty_star", "teach_service_star", "class_content_star"})
                star.put(k, String.format(Locale.ROOT, "%.1f", all.stream().mapToDouble(x -> d(x, k)).average().orElse(0)));
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> x : page(all, r)) {
            Map<String, Object> u = db.get("users", s(x, "user_id"));
            list.add(m("id", s(x, "id"), "user_nick_name", s(u, "nick_name"), "user_avatar_url", r.abs(s(u, "avatar_url")),
                    "star_txt", d(x, "star"), "comment", s(x, "comment"), "create_time_txt", time(x),
                    "images_txt", list(x, "images").stream().map(r::abs).collect(Collectors.toList())));
        }
        return m("star", star, "list", list, "page", pageInfo(all.size(), r));
    }

    // ---- collections and history

    static Object followAdd(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        int kind = !r.s("mech_id").isEmpty() ? 1 : !r.s("course_id").isEmpty() ? 2 : !r.s("topic_id").isEmpty() ? 3 : 0;
        String target = kind == 0 ? "" : r.s(FOLLOW_PARAM[kind]);
        if (kind == 0 || db.get(new String[]{"", "mechs", "courses", "topics"}[kind], target) == null) throw fail("收藏对象不存在");
        Map<String, Object> f = follow(db, r, kind, target);
        if (f == null) f = db.add("follows", m("user_id", s(u, "id"), "type", String.valueOf(kind), "target_id", target));
        return new Reply("收藏成功", m("follow_id", toInt(s(f, "id"))));
    }

    /** Deletes the caller's follows listed in follow_id ("4" or "4,9,12"). */
    static Object followCancel(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        List<String> ids = Arrays.asList(r.s("follow_id").split("\\s*,\\s*"));
        if (!db.t("follows").removeIf(x -> ids.contains(s(x, "id")) && s(x, "user_id").equals(s(u, "id")))) throw fail("收藏记录不存在");
        return new Reply("已取消收藏", null);
    }

    /** The caller's follows of type 1 organisations, 2 courses, 3 articles, newest first. */
    static Object followList(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        String type = r.s("type");
        List<Map<String, Object>> all = db.where("follows", x -> s(x, "user_id").equals(s(u, "id")) && type.equals(s(x, "type")));
        all.sort(byId().reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : page(all, r)) {
            String id = s(f, "target_id");
            if ("1".equals(type)) {
                Map<String, Object> mech = db.get("mechs", id);
                list.add(m("id", s(f, "id"), "follow_id", id, "name", s(mech, "merchant_name"), "distance", Math.max(0, km(r, mech)),
                        "star", star(db, id), "reservation", reservation(db, id), "display", display(db, "1", id),
                        "img_txt", r.abs(s(mech, "img")), "tags", list(mech, "tags")));
            } else if ("2".equals(type)) {
                Map<String, Object> c = db.get("courses", id);
                list.add(m("id", s(f, "id"), "follow_id", id, "mech_id", s(c, "mech_id"), "name", s(c, "course_name"),
                        "price", s(c, "price"), "buy_num", buyNum(db, id), "img", r.abs(s(c, "image"))));
            } else {
                Map<String, Object> t = db.get("topics", id);
                list.add(m("id", s(f, "id"), "follow_id", id, "name", s(t, "title"), "display", display(db, "4", id),
                        "img", r.abs(list(t, "images").stream().findFirst().orElse(""))));
            }
        }
        return m("list", list, "page", pageInfo(all.size(), r));
    }

    /**
     * The caller's visits ("1" organisations, "2" articles), latest per item, newest first, one page
     * grouped by day: {"list":{"2020-05-01":[…],…}}. Numbers only where the app's beans hold doubles.
     */
    static Object history(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        String type = "2".equals(r.s("type")) ? "4" : "1";
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        db.where("visits", x -> s(x, "user_id").equals(s(u, "id")) && type.equals(s(x, "type"))).stream()
                .sorted(Comparator.comparingLong((Map<String, Object> x) -> l(x, "create_time")).thenComparing(byId()).reversed())
                .forEach(x -> latest.putIfAbsent(s(x, "info_id"), x));
        Map<String, Object> days = new LinkedHashMap<>();
        for (Map<String, Object> v : page(new ArrayList<>(latest.values()), r)) {
            String id = s(v, "info_id");
            Map<String, Object> row;
            if ("1".equals(type)) {
                Map<String, Object> mech = db.get("mechs", id);
                row = m("mech_id", id, "merchant_name", s(mech, "merchant_name"), "distance", String.valueOf(Math.max(0, km(r, mech))),
                        "star", star(db, id), "reservation", (double) reservation(db, id), "display", (double) display(db, "1", id),
                        "img", s(mech, "img"), "tags", list(mech, "tags"));
            } else {
                Map<String, Object> t = db.get("topics", id), mech = db.get("mechs", s(t, "mech_id")), author = db.get("users", s(t, "user_id"));
                row = m("topic_id", id, "name", s(t, "title"), "merchant_name", mech != null ? s(mech, "merchant_name") : s(author, "nick_name"),
                        "display", String.valueOf(display(db, "4", id)), "img_txt", r.abs(list(t, "images").stream().findFirst().orElse("")));
            }
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) days.computeIfAbsent(day(v), k -> new ArrayList<>());
            list.add(row);
        }
        return m("list", days);
    }
}
