// Stand-in for the app's backend: community articles, comments, replies and likes, own posts, help centre and feedback.
package com.fenvavel.backend;

import com.fenvavel.backend.BackendServer.Reply;
import com.fenvavel.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.fenvavel.backend.BackendServer.fail;
import static com.fenvavel.backend.Db.*;

/**
 * Posts, comments and replies share one table and one id space: pid "0" is a post, otherwise the
 * id of the post (for a comment) or of the comment (for a reply).
 */
final class Community {
    static void routes(BackendServer b) {
        b.on("topic/category", (db, r) -> db.where("topic_categories", x -> r.s("type").isEmpty() || r.s("type").equals(s(x, "type")))
                .stream().map(x -> m("id", s(x, "id"), "category_name", s(x, "category_name"))).collect(Collectors.toList()));
        b.on("topic/getLists", Community::posts);
        b.on("topic/info", Community::info);
        b.on("topic/comment", (db, r) -> comments(db, r, r.s("topic_id")));
        b.on("topic/commentChild", (db, r) -> comments(db, r, r.s("comment_id")));
        b.on("topic/userAdd", Community::add);
        b.on("topic/follow", Community::like);
        b.on("topic/myPush", Community::mine);
        b.on("topic/editMy", Community::edit);
        b.on("topic/delMy", Community::delete);
        b.on("topic/getServiceList", Community::serviceList);
        b.on("topic/getServiceContent", Community::serviceContent);
        b.on("topic/isUseFul", Community::vote);
        b.on("feedback/feedbackMessage", Community::feedback);
    }

    private static Comparator<Map<String, Object>> newest() {
        return Comparator.comparingLong((Map<String, Object> x) -> l(x, "create_time")).thenComparingInt(x -> toInt(s(x, "id"))).reversed();
    }

    /** Who shows as the author: the organisation of an organisation's article, else the user who wrote it. */
    static Map<String, Object> author(Db db, Req r, Map<String, Object> t) {
        Map<String, Object> mech = db.get("mechs", s(t, "mech_id"));
        if (mech != null) return m("name", s(mech, "merchant_name"), "merchant_name", s(mech, "merchant_name"), "avatar", r.abs(s(mech, "img")));
        Map<String, Object> u = db.get("users", s(t, "user_id"));
        return m("name", s(u, "nick_name"), "merchant_name", s(u, "nick_name"), "avatar", r.abs(s(u, "avatar_url")));
    }

    /** Posts of a category (and organisation, when mech_id is sent), newest first; images as a JSON-array string. */
    static Object posts(Db db, Req r) {
        String cat = r.s("category_id"), mech = r.s("mech_id");
        List<Map<String, Object>> all = db.where("topics", x -> "0".equals(s(x, "pid")) && (cat.isEmpty() || cat.equals(s(x, "category_id")))
                && (mech.isEmpty() || mech.equals(s(x, "mech_id"))));
        all.sort(newest());
        List<Object> list = page(all, r).stream().map(x -> m("id", s(x, "id"), "title", s(x, "title"),
                "images", BackendServer.GSON.toJson(list(x, "images")), "display", Catalog.display(db, "4", s(x, "id")),
                "create_time", time(x), "mech", author(db, r, x))).collect(Collectors.toList());
        return m("list", list, "page", pageInfo(all.size(), r));
    }

    static Map<String, Object> post(Db db, String id) {
        Map<String, Object> t = db.get("topics", id);
        if (t == null || !"0".equals(s(t, "pid"))) throw fail("文章不存在");
        return t;
    }

    static Object info(Db db, Req r) {
        Map<String, Object> t = post(db, r.s("topic_id"));
        Map<String, Object> f = Catalog.follow(db, r, 3, s(t, "id"));
        return m("id", s(t, "id"), "title", s(t, "title"), "comment", s(t, "comment"), "web", s(db.settings, "web_url") + "/topic/" + s(t, "id"),
                "follow_id", f == null ? "0" : s(f, "id"), "is_follow", f == null ? "0" : "1", "create_time", time(t),
                "display", Catalog.display(db, "4", s(t, "id")), "images", list(t, "images"), "mech", author(db, r, t));
    }

    /** Children of a post (its comments) or of a comment (its replies), newest first, with like counts. */
    static Object comments(Db db, Req r, String parent) {
        if (db.get("topics", parent) == null) throw fail("内容不存在");
        Map<String, Object> me = db.optUser(r);
        List<Map<String, Object>> all = db.where("topics", x -> parent.equals(s(x, "pid")));
        all.sort(newest());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> x : page(all, r)) {
            String id = s(x, "id");
            Map<String, Object> u = db.get("users", s(x, "user_id"));
            List<Map<String, Object>> likes = db.where("likes", k -> id.equals(s(k, "topic_id")));
            list.add(m("id", id, "user_name", s(u, "nick_name"), "user_avatar", r.abs(s(u, "avatar_url")), "comment", s(x, "comment"),
                    "like", String.valueOf(likes.size()), "is_like", me != null && likes.stream().anyMatch(k -> s(k, "user_id").equals(s(me, "id"))) ? 1 : 0,
                    "comment_num", db.where("topics", c -> id.equals(s(c, "pid"))).size(), "create_time_txt", time(x)));
        }
        return m("list", list, "page", pageInfo(all.size(), r));
    }

    /**
     * With a title: a new post in the users' category (settings user_topic_type). Else a child of
     * topic_id: a comment on a post, or a reply to a comment (a reply to a reply joins its comment).
     */
    static Object add(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        if (r.s("comment").isEmpty()) throw fail("请输入内容");
        if (!r.s("title").isEmpty()) {
            db.add("topics", m("pid", "0", "post_id", "", "category_id", s(db.settings, "user_topic_type"), "mech_id", "",
                    "user_id", s(u, "id"), "title", r.s("title"), "comment", r.s("comment"), "images", new ArrayList<String>()));
            return new Reply("发布成功", null);
        }
        Map<String, Object> target = db.get("topics", r.s("topic_id"));
        if (target == null) throw fail("评论对象不存在");
        String pid = s(target, "id"), postId = s(target, "id");
        if (!"0".equals(s(target, "pid"))) {
            postId = s(target, "post_id");
            Map<String, Object> parent = db.get("topics", s(target, "pid"));
            if (!"0".equals(s(parent, "pid"))) pid = s(parent, "id");
        }
        db.add("topics", m("pid", pid, "post_id", postId, "category_id", "", "mech_id", "", "user_id", s(u, "id"),
                "title", "", "comment", r.s("comment"), "images", new ArrayList<String>()));
        return new Reply("评论成功", null);
    }

    /** like "1" adds the caller's like of a comment/reply, "-1" takes it back. */
    static Object like(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        String id = r.s("topic_id");
        if (db.get("topics", id) == null) throw fail("评论不存在");
        boolean had = db.t("likes").removeIf(k -> id.equals(s(k, "topic_id")) && s(k, "user_id").equals(s(u, "id")));
        if ("1".equals(r.s("like"))) db.add("likes", m("user_id", s(u, "id"), "topic_id", id));
        return new Reply("1".equals(r.s("like")) ? "点赞成功" : had ? "已取消点赞" : "成功", null);
    }

    static Object mine(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        List<Map<String, Object>> all = db.where("topics", x -> "0".equals(s(x, "pid")) && s(x, "user_id").equals(s(u, "id")));
        all.sort(newest());
        return m("list", all.stream().map(x -> m("id", s(x, "id"), "title", s(x, "title"), "comment", s(x, "comment"),
                "image", r.abs(list(x, "images").stream().findFirst().orElse("")), "create_time", time(x))).collect(Collectors.toList()));
    }

    private static Map<String, Object> own(Db db, Req r) {
        Map<String, Object> u = db.user(r), t = post(db, r.s("topic_id"));
        if (!s(t, "user_id").equals(s(u, "id"))) throw fail("只能操作自己发布的内容");
        return t;
    }

    static Object edit(Db db, Req r) {
        Map<String, Object> t = own(db, r);
        if (r.s("title").isEmpty() || r.s("comment").isEmpty()) throw fail("标题和内容不能为空");
        t.put("title", r.s("title"));
        t.put("comment", r.s("comment"));
        return new Reply("修改成功", null);
    }

    /** Deletes the caller's post with its comments, replies, likes, collections and visits. */
    static Object delete(Db db, Req r) {
        Map<String, Object> t = own(db, r);
        Set<String> gone = new HashSet<>();
        gone.add(s(t, "id"));
        db.t("topics").forEach(x -> {
            if (gone.contains(s(x, "post_id"))) gone.add(s(x, "id"));
        });
        db.t("topics").removeIf(x -> gone.contains(s(x, "id")));
        db.t("likes").removeIf(x -> gone.contains(s(x, "topic_id")));
        db.t("follows").removeIf(x -> "3".equals(s(x, "type")) && gone.contains(s(x, "target_id")));
        db.t("visits").removeIf(x -> "4".equals(s(x, "type")) && gone.contains(s(x, "info_id")));
        return new Reply("删除成功", null);
    }

    // ---- help centre and feedback

    static Object serviceList(Db db, Req r) {
        return db.t("service_categories").stream().map(c -> m("id", s(c, "id"), "title", s(c, "title"),
                "list", db.where("services", q -> s(q, "category_id").equals(s(c, "id"))).stream()
                        .map(q -> m("id", s(q, "id"), "title", s(q, "title"))).collect(Collectors.toList())))
                .collect(Collectors.toList());
    }

    static Object serviceContent(Db db, Req r) {
        Map<String, Object> q = db.get("services", r.s("service_id"));
        if (q == null || (!r.s("category_id").isEmpty() && !r.s("category_id").equals(s(q, "category_id")))) throw fail("问题不存在");
        String id = s(q, "id");
        return m("id", id, "category_id", s(q, "category_id"), "title", s(q, "title"), "content", s(q, "content"),
                "useful", db.where("service_votes", v -> id.equals(s(v, "service_id")) && "1".equals(s(v, "type"))).size(),
                "useless", db.where("service_votes", v -> id.equals(s(v, "service_id")) && "2".equals(s(v, "type"))).size());
    }

    /** type "1" useful / "2" not; one vote per user and question, the last one counts. */
    static Object vote(Db db, Req r) {
        Map<String, Object> u = db.user(r);
        if (db.get("services", r.s("service_id")) == null) throw fail("问题不存在");
        if (!Arrays.asList("1", "2").contains(r.s("type"))) throw fail("参数错误");
        db.t("service_votes").removeIf(v -> s(v, "user_id").equals(s(u, "id")) && r.s("service_id").equals(s(v, "service_id")));
        db.add("service_votes", m("user_id", s(u, "id"), "service_id", r.s("service_id"), "type", r.s("type")));
        return new Reply("感谢您的反馈", null);
    }

    /** Stores a problem report; img is a comma list of uploaded paths. */
    static Object feedback(Db db, Req r) {
        Map<String, Object> u = db.optUser(r);
        if (r.s("tag_id").isEmpty()) throw fail("请选择问题类型");
        if (r.s("comment").isEmpty()) throw fail("请描述您遇到的问题");
        List<String> img = new ArrayList<>();
        for (String p : r.s("img").split("\\s*,\\s*")) {
            if (p.isEmpty()) continue;
            if (!db.files.containsKey(p)) throw fail("图片不存在，请重新上传");
            img.add(p);
        }
        db.add("feedback", m("user_id", s(u, "id"), "type", r.s("type"), "tag_id", r.s("tag_id"), "comment", r.s("comment"),
                "contact", r.s("contact"), "img", img));
        return new Reply("提交成功，感谢您的反馈", null);
    }
}
