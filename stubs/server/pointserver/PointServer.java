/*
 * Server replacement for the app's back end, the postcode service and the facility feeds: a small
 * HTTP server on this machine that keeps its state in memory and answers each request from that
 * state and the request, in the JSON shape that the app's beans read. Tests and the start command
 * run it and point the app at it with the system property pointapp.server.
 */
package pointserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class PointServer {

    /** The app's answers: status 0 is success, anything else carries a message. */
    public static class Status extends RuntimeException {
        final int status;

        public Status(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A member account. */
    public static class User {
        public String loginId;
        public String password;
        public String memberNo;
        public String token;
        public boolean withdrawn;
        public Map<String, Object> profile = new LinkedHashMap<>();
        /** The member's favourite facilities, by cid. */
        public List<Integer> favorites = new ArrayList<>();
        /** The push id that the member's device sent last (/api/push/update). */
        public String pushId;
        /** The member's point balance. */
        public int points;
        /** Point history rows, newest first (the keys of /api/point/history's history_info). */
        public List<Map<String, Object>> history = new ArrayList<>();
        /** A card issued at a counter: its PIN. Its loginId stays "" until it is registered in the app. */
        public String securityCode;
        /** The authentication code last emailed, its type (/api/user/sendEmail) and the address it went to. */
        public String mailCode;
        public String mailType;
        public String mailTo;
        /** Whether the app sent mailCode back (/api/user/authCode). */
        public boolean mailConfirmed;
    }

    /** A facility: its site (under /{slug}/ on this server) serves the feeds. */
    public static class Facility {
        public int cid;
        public String name;
        public String slug;
        /** The site's shop news, newest first (the keys of the shop-news feed's rows). */
        public List<Map<String, Object>> shopNews = new ArrayList<>();
    }

    public final List<Facility> facilities = new ArrayList<>();
    /** Donation recipients: title and image_url. */
    public final List<Map<String, Object>> donations = new ArrayList<>();
    /** The messages sent to members, oldest first. */
    public final List<MessageEndpoints.Message> messages = new ArrayList<>();
    /** The facilities' events, oldest first. */
    public final List<EventEndpoints.Event> events = new ArrayList<>();

    public final Gson gson = new Gson();
    public final List<User> users = new ArrayList<>();
    /** The newest app version that /api/version reports. */
    public String latestVersion = "2.4.3";
    /** Requests from an app older than this get status 10009. */
    public String requiredVersion = "0";
    /** Every request path, in order, for tests; the server thread adds while a test reads. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Each request's URL query, in the same order. */
    public final List<String> queries = new CopyOnWriteArrayList<>();

    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final HttpServer http;
    private int nextMemberNo = 10000001;

    public PointServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        route("/api/version", q -> map("version_number", latestVersion));
        route("/api/user/login", q -> {
            for (User u : users) {
                if (!u.withdrawn && u.loginId.equals(q.get("login_id")) && u.password.equals(q.get("password"))) {
                    u.token = UUID.randomUUID().toString();
                    return map("member_no", u.memberNo, "token", u.token);
                }
            }
            throw new Status(1, "ログインIDまたはパスワードが正しくありません");
        });
        addFacility(1, "サンプルプラザ銀座", "ginza");
        addFacility(2, "サンプルプラザ蒲田", "kamata");
        StoreEndpoints.register(this);
        PostcodeEndpoints.register(this);
        PushEndpoints.register(this);
        MessageEndpoints.register(this);
        EventEndpoints.register(this);
        MyPageEndpoints.register(this);
        PointEndpoints.register(this);
        UserEndpoints.register(this);
    }

    public Facility addFacility(int cid, String name, String slug) {
        Facility f = new Facility();
        f.cid = cid;
        f.name = name;
        f.slug = slug;
        facilities.add(f);
        return f;
    }

    public PointServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give the app as pointapp.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Function<Map<String, String>, Object> answer) {
        routes.put(path, answer);
    }

    public User addUser(String loginId, String password) {
        User u = new User();
        u.loginId = loginId;
        u.password = password;
        u.memberNo = String.valueOf(nextMemberNo++);
        users.add(u);
        return u;
    }

    /** The member that the request's token belongs to; an unknown token gets status 10005. */
    public User member(Map<String, String> q) {
        for (User u : users) {
            if (!u.withdrawn && u.token != null && u.token.equals(q.get("token"))) {
                return u;
            }
        }
        throw new Status(10005, "別の端末でログインされたか、ログインの有効期限が切れました。再度ログインしてください。");
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        // Form fields (the passwords) come in the request body.
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!form.isEmpty()) {
            q.putAll(query(form));
        }
        if (!routes.containsKey(path) && path.indexOf('/', 1) > 0) {
            // A facility site's page: /{slug}/rest is served by the route "/*/rest".
            q.put("site", path.substring(1, path.indexOf('/', 1)));
            path = "/*" + path.substring(path.indexOf('/', 1));
        }
        synchronized (this) {
            requests.add(path);
            queries.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
        }
        Function<Map<String, String>, Object> answer = routes.get(path);
        int code = 200;
        Object body;
        if (answer == null) {
            code = 404;
            body = map("status", 404, "message", "not found: " + path);
        } else {
            try {
                synchronized (this) {
                    if (path.startsWith("/api/") && compare(q.get("app_version"), requiredVersion) < 0) {
                        throw new Status(10009, "アプリを最新バージョンにアップデートしてください。");
                    }
                    Object data = answer.apply(q);
                    // Feeds and the postcode service (/api/v2/) answer in their own shape; the API wraps data.
                    body = path.startsWith("/api/") && !path.startsWith("/api/v2/") ? map("status", 0, "message", "", "data", data) : data;
                }
            } catch (Status s) {
                body = map("status", s.status, "message", s.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                body = map("status", 500, "message", String.valueOf(e));
            }
        }
        // A site page answers its HTML as a String; everything else is JSON.
        boolean html = body instanceof String;
        byte[] bytes = (html ? (String) body : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Compares dotted version numbers segment by segment; a missing version counts as newest. */
    static int compare(String a, String b) {
        if (a == null || a.isEmpty()) {
            return 1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
