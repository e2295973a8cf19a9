// Stand-in for the app's backend: its data store (seed data plus everything the app creates) and shared helpers.
package com.fenvavel.backend;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables are lists of rows (maps); ids are strings, times unix seconds. Seed rows may give
 * "days_ago" (→ create_time) or "end_in_days" (→ end_time), counted from the server's start.
 */
final class Db {
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, Object> settings;
    final Map<String, Object> version;
    /** phone → {code, expiry seconds, used "1"/"0"} */
    final Map<String, String[]> sms = new HashMap<>();
    /** stored uploads: relative path → bytes */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();

    @SuppressWarnings("unchecked")
    Db(Reader seed) {
        Map<String, Object> all = BackendServer.GSON.fromJson(seed, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        all = (Map<String, Object>) norm(all);
        settings = (Map<String, Object>) all.remove("settings");
        version = (Map<String, Object>) all.remove("version");
        long now = now();
        for (Map.Entry<String, Object> e : all.entrySet()) {
            List<Map<String, Object>> rows = (List<Map<String, Object>>) e.getValue();
            for (Map<String, Object> row : rows) {
                Object ago = row.remove("days_ago"), in = row.remove("end_in_days");
                if (ago != null) row.put("create_time", now - ((Number) ago).longValue() * 86400);
                if (in != null) row.put("end_time", now + ((Number) in).longValue() * 86400);
            }
            tables.put(e.getKey(), rows);
        }
    }

    /** Gson reads every number as a double; whole numbers become longs. */
    @SuppressWarnings("unchecked")
    private static Object norm(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return ((Double) o).longValue();
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> norm(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(Db::norm);
        return o;
    }

    List<Map<String, Object>> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> get(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        for (Map<String, Object> row : t(table)) if (id.equals(s(row, "id"))) return row;
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Inserts the row with the next id of its table and a create_time. */
    Map<String, Object> add(String table, Map<String, Object> row) {
        int next = seq.computeIfAbsent(table, k -> t(k).stream().mapToInt(r -> toInt(s(r, "id"))).max().orElse(0)) + 1;
        seq.put(table, next);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(next));
        r.put("create_time", now());
        r.putAll(row);
        t(table).add(r);
        return r;
    }

    /** Keeps uploaded bytes; returns the relative path they are served under. */
    String store(byte[] bytes) {
        boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        String path = "uploads/" + (files.size() + 1) + (png ? ".png" : ".jpg");
        files.put(path, bytes);
        return path;
    }

    /** The calling user: the network layer sends user_id on every call. */
    Map<String, Object> user(BackendServer.Req r) {
        Map<String, Object> u = get("users", r.s("user_id"));
        if (u == null) throw BackendServer.fail("请先登录");
        return u;
    }

    Map<String, Object> optUser(BackendServer.Req r) {
        return get("users", r.s("user_id"));
    }

    // ---- value helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Map<String, Object> row, String k) {
        Object v = row == null ? null : row.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    static double d(Map<String, Object> row, String k) {
        try {
            return Double.parseDouble(s(row, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(Map<String, Object> row, String k) {
        return (long) d(row, k);
    }

    static int toInt(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static List<String> list(Map<String, Object> row, String k) {
        Object v = row == null ? null : row.get(k);
        return v instanceof List ? (List<String>) v : new ArrayList<>();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    /** "2020-05-01 09:30" */
    static String time(Map<String, Object> row) {
        return fmt(l(row, "create_time"), "yyyy-MM-dd HH:mm");
    }

    static String day(Map<String, Object> row) {
        return fmt(l(row, "create_time"), "yyyy-MM-dd");
    }

    /** 1980 → "1980", 1683.5 → "1683.50" */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    static boolean isMobile(String v) {
        return v.matches("1\\d{10}");
    }

    /** One page of an already sorted list: params page (1-based) and pageSize (default 10). */
    static <T> List<T> page(List<T> all, BackendServer.Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> pageInfo(int total, BackendServer.Req r) {
        return m("page", Math.max(1, r.i("page", 1)), "pageSize", Math.max(1, r.i("pageSize", 10)), "total", total);
    }

    /** Great-circle distance in km from the request's longitude/latitude to the row's, or -1 when either is unknown. */
    static double km(BackendServer.Req r, Map<String, Object> row) {
        if (r.s("longitude").isEmpty() || r.s("latitude").isEmpty() || s(row, "longitude").isEmpty()) return -1;
        double lat1 = Math.toRadians(Double.parseDouble(r.s("latitude"))), lat2 = Math.toRadians(d(row, "latitude"));
        double dLat = lat2 - lat1, dLon = Math.toRadians(d(row, "longitude") - Double.parseDouble(r.s("longitude")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }
}
