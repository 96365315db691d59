// Stand-in for the app's backend server: a small REST server on 127.0.0.1 (JDK HttpServer + Gson) that answers
// the app's endpoints in the envelope {"code":"OK"|<error code>,"msg":...,"data":...}. A session is kept by the
// cookie SESSION set at login; every route outside /public/ (and the open object-store paths) needs it, else
// the answer is code NO_AUTH. Endpoints are registered by Api (and later files) through route()/open().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route's work: returns the envelope's data (any Gson-serialisable value, or null), or a Raw answer. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answered in the envelope with HTTP 200. */
    public static final class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer written as it is, outside the envelope (files, objects). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new HashMap<>();

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** One request: path variables, the params merged from query, form and JSON body, and the session's doctor. */
    public static final class Req {
        public final HttpExchange ex;
        public final Map<String, String> vars = new HashMap<>();
        public final JsonObject params = new JsonObject();
        public byte[] bytes;
        public JsonElement body = JsonNull.INSTANCE;
        public String token;
        public JsonObject doctor;

        Req(HttpExchange ex) {
            this.ex = ex;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Number of variable segments when the path matches, -1 otherwise; "**" takes the rest. */
        int match(String[] segs, Map<String, String> vars) {
            int n = 0;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("**")) {
                    if (i >= segs.length) return -1;
                    vars.put("**", String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
                    return n + 100;
                }
                if (i >= segs.length) return -1;
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                    n++;
                } else if (!parts[i].equals(segs[i])) {
                    return -1;
                }
            }
            return segs.length == parts.length ? n : -1;
        }
    }

    final Store store = new Store();
    final JsonObject seed;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private Server(int port) throws IOException {
        seed = loadSeed();
        store.load(seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        Api.register(this);
        HomeWorkApi.register(this);
        DeviceApi.register(this);
        RecordApi.register(this);
        MessageNoteApi.register(this);
        UserApi.register(this);
        FollowApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static Server start(int port) throws IOException {
        Server s = new Server(port);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Back to the seed's data, as a freshly started server (for tests that must not see each other's records). */
    public void reset() {
        store.clear();
        store.load(seed);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for a phone (for tests), or null. */
    public static String lastCode(String phone) {
        return Api.CODES.get(phone);
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        System.out.flush();
    }

    /** A route that needs a session unless its pattern is under /public/. */
    public void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, !pattern.startsWith("/public/"), h));
    }

    /** A route that needs no session (object store, downloads). */
    public void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    /** Opens a session for a doctor and sets its cookie on the answer. */
    void login(Req r, String doctorId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, doctorId);
        r.ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
    }

    void logout(Req r) {
        if (r.token != null) sessions.remove(r.token);
        r.ex.getResponseHeaders().add("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String path = ex.getRequestURI().getPath();
            String[] segs = path.length() > 1 ? path.substring(1).split("/") : new String[0];
            Route best = null;
            int bestScore = Integer.MAX_VALUE;
            for (Route route : routes) {
                Map<String, String> vars = new HashMap<>();
                int score = route.method.equals(ex.getRequestMethod()) ? route.match(segs, vars) : -1;
                if (score >= 0 && score < bestScore) {
                    best = route;
                    bestScore = score;
                    r.vars.clear();
                    r.vars.putAll(vars);
                }
            }
            if (best == null) {
                envelope(ex, 404, "NOT_FOUND", "接口不存在: " + ex.getRequestMethod() + " " + path, null);
                return;
            }
            readRequest(r);
            String doctorId = r.token == null ? null : sessions.get(r.token);
            r.doctor = doctorId == null ? null : store.get("doctors", doctorId);
            if (best.auth && r.doctor == null) {
                envelope(ex, 200, "NO_AUTH", "登录已失效", null);
                return;
            }
            Object data = best.handler.handle(r);
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
                write(ex, raw.status, raw.type, raw.bytes);
            } else {
                envelope(ex, 200, "OK", "成功", data);
            }
        } catch (Fail f) {
            envelope(ex, 200, f.code, f.getMessage(), null);
        } catch (Exception e) {
            envelope(ex, 500, "SERVER_ERROR", String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    private static void readRequest(Req r) throws IOException {
        HttpExchange ex = r.ex;
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SESSION") && !kv[1].isEmpty()) r.token = kv[1];
            }
        }
        addForm(r.params, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        r.bytes = out.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(r.bytes, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.trim().isEmpty()) {
            r.body = JsonParser.parseString(text);
            if (r.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) r.params.add(e.getKey(), e.getValue());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            addForm(r.params, text);
        }
    }

    private static void addForm(JsonObject into, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void envelope(HttpExchange ex, int status, String code, String msg, Object data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        write(ex, status, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** The seed from the class path (backend/seed.json), else from stubs/backend/seed.json. */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = Server.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/seed.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
