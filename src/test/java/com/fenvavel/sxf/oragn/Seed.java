package com.fenvavel.sxf.oragn;

import java.util.HashMap;
import java.util.Map;

/** Rows test code adds to the backend stand-in's tables. */
public final class Seed {
    private static int next = 1000;

    private Seed() {
    }

    /** A review of an organisation (and course) with the same score for all four parts. */
    public static Map<String, Object> review(String mech, String course, int star, String comment) {
        Map<String, Object> r = row();
        r.put("mech_id", mech);
        r.put("course_id", course);
        for (String k : new String[]{"star", "teach_room_star", "faculty_star", "teach_service_star", "class_content_star"}) {
            r.put(k, star + ".0");
        }
        r.put("comment", comment);
        return r;
    }

    /** An organisation's article in category 1 (机构动态). */
    static Map<String, Object> article(String mech, String title) {
        Map<String, Object> r = row();
        r.put("pid", "0");
        r.put("category_id", "1");
        r.put("mech_id", mech);
        r.put("title", title);
        return r;
    }

    /** A new id; rows added later are newer. */
    private static Map<String, Object> row() {
        Map<String, Object> r = new HashMap<>();
        int id = next++;
        r.put("id", String.valueOf(id));
        r.put("create_time", System.currentTimeMillis() / 1000 + id);
        return r;
    }
}
