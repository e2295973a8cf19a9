// Stand-in for the app's backend server: a small HTTP server answering every path the app calls from the data it holds.
package com.fenvavel.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes on the request path alone (the app calls several hosts), merges query, form and multipart
 * params, and answers in the app's envelope {"code":0,"msg":"…","body":…}. Stored uploads are served
 * back on GET, and so are the seed data's pictures (img/, beside seed.json). Payment is a billing
 * service outside: nothing here ever marks an order paid.
 */
public class BackendServer {
    /** A route: computes the answer's body from the store and the request, or throws {@link Fail}. */
    interface Handler {
        Object handle(Db db, Req r);
    }

    /** A failed call: non-zero code and the Chinese message the app shows (code 10 may carry a body). */
    static class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, String msg, Object body) {
            super(msg);
            this.code = code;
            this.body = body;
        }
    }

    /** A success with its own message. */
    static class Reply {
        final String msg;
        final Object body;

        Reply(String msg, Object body) {
            this.msg = msg;
            this.body = body;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg, null);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    final Db db;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            db = new Db(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Accounts.routes(this);
        Catalog.routes(this);
        Community.routes(this);
        Orders.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to a phone (what the console printed), or null. */
    public synchronized String smsCode(String phone) {
        String[] c = db.sms.get(phone);
        return c == null ? null : c[0];
    }

    /** A stored order by its order_id, live: test code may change its "status". */
    public synchronized Map<String, Object> order(String orderId) {
        return db.get("orders", orderId);
    }

    /** A whole table of the store, live (users, orders, ships, ledger, …), for test code. */
    public synchronized List<Map<String, Object>> table(String name) {
        return db.t(name);
    }

    /** The published app version record, live: test code may raise android_apkVersion. */
    public synchronized Map<String, Object> version() {
        return db.version;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("sxf backend stand-in at http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.port());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Handler h = routes.get(path);
            if (h == null) {
                byte[] file;
                synchronized (this) {
                    file = db.files.get(path);
                    // the published app package at the version record's address: an empty zip, as an APK is one
                    if (file == null && path.equals(db.version.get("android_apkUrl"))) file = APK;
                }
                // the seed data's pictures: plain placeholders shipped beside seed.json (no store, so no lock)
                if (file == null && path.matches("img/[\\w.]+")) file = picture(path);
                if (file != null && "GET".equals(ex.getRequestMethod())) {
                    ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                    send(ex, 200, file);
                } else {
                    send(ex, 404, envelope(404, "接口不存在", null));
                }
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(host != null ? host : ex.getLocalAddress().getHostString() + ":" + port());
            readParams(ex, r);
            byte[] out;
            synchronized (this) {
                try {
                    Object body = h.handle(db, r);
                    out = body instanceof Reply ? envelope(0, ((Reply) body).msg, ((Reply) body).body) : envelope(0, "成功", body);
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), f.body);
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private static byte[] picture(String path) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static byte[] envelope(int code, String msg, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("body", body);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] b) throws IOException {
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** Query string, then a urlencoded or multipart body; a multipart file is stored as an upload, its param = the path. */
    private void readParams(HttpExchange ex, Req r) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 maps bytes 1:1 to chars, so the parts can be cut as text and turned back to bytes
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                byte[] value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
                        .getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    synchronized (this) {
                        r.p.put(name, db.store(value));
                    }
                } else {
                    r.p.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** One request: its merged params and the address it reached the server by (for URLs under the server). */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        private final String host;

        Req(String host) {
            this.host = host;
        }

        /** The param, trimmed, or "" when absent. */
        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The server's own base URL as the client reached it, e.g. "http://host:port/". */
        String base() {
            return "http://" + host + "/";
        }

        /** An absolute URL for a stored path; already absolute URLs stay as they are. */
        String abs(String path) {
            return path == null || path.isEmpty() || path.startsWith("http") ? path : base() + path;
        }
    }
}
