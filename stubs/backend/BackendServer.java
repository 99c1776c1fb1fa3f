/*
 * Stand-in for the app's servers (REST API host with its ams/biz/dfs/news paths, the legacy
 * hosts, the config host and the mall): a small working backend on a localhost port, built on
 * the JDK's com.sun.net.httpserver. State is in memory, seeded from stubs/backend/data.json.
 * The app reaches it when the system property "tong.backend.url" holds the base URL that
 * start() returns (read by com.talvenex.tong.api.HostConfig).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The setting that points the app at the stand-in (see com.talvenex.tong.api.HostConfig). */
    public static final String URL_PROPERTY = "tong.backend.url";

    // Answer codes, as the app's screens and ErrcodeUtils read them.
    public static final int OK = 0;
    public static final int SEND_CODE_FAILED = 10001;
    public static final int USER_NOT_FOUND = 10002;
    public static final int WRONG_PASSWORD = 10003;
    public static final int WRONG_CODE = 10004;
    public static final int CODE_EXPIRED = 10005;
    public static final int USER_EXISTS = 10006;
    public static final int BAD_PARAMS = 10007;
    public static final int NOT_FOUND = 10008;
    public static final int NO_PERMISSION = 10009;
    public static final int TOKEN_MISSING = 10020;
    public static final int TOKEN_INVALID = 10023;
    public static final int CANCEL_REFUSED = 10146;
    public static final int CANCEL_NEEDS_BINDING = 10147;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private HttpServer server;
    private String baseUrl;
    final JsonObject data;
    final Accounts accounts;
    final Content content;
    final Files2 files = new Files2();
    private final List<Route> routes = new ArrayList<>();

    public BackendServer() {
        data = loadData();
        accounts = new Accounts(this);
        content = new Content(this);
        accounts.register(this);
        content.register(this);
        new Tong(this).register(this);
        files.register(this);
    }

    /**
     * Starts on a free localhost port and returns the base URL ("http://127.0.0.1:PORT/"). When
     * the setting already names a localhost port that is free, that port is taken again, so a JVM
     * that has read the setting once keeps reaching the stand-in after a restart.
     */
    public synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int port = 0;
        String set = System.getProperty(URL_PROPERTY);
        if (set != null && !set.isEmpty()) {
            try {
                URI u = URI.create(set);
                if (u.getPort() > 0 && ("127.0.0.1".equals(u.getHost()) || "localhost".equals(u.getHost()))) port = u.getPort();
            } catch (IllegalArgumentException ignored) {
            }
        }
        try {
            server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        } catch (IOException busy) {
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        server.createContext("/", this::handle);
        server.createContext(appletstore.AppletStore.PREFIX, new appletstore.AppletStore());
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        log("listening on " + baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            log("stopped");
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The last code issued to a phone or e-mail address (any purpose), or null. */
    public String lastCode(String target) {
        return accounts.lastCode(target);
    }

    /** How long an issued code stays valid (5 minutes unless changed). */
    public void setCodeTtlMillis(long ttl) {
        accounts.codeTtl = ttl;
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    /** pattern: path without leading slash; "{}" matches one segment, a trailing "**" the rest. */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r;
        Object out;
        int status = 200;
        try {
            r = new Req(ex);
            Route route = null;
            for (Route candidate : routes) {
                if (!candidate.method.equals("*") && !candidate.method.equals(r.method)) continue;
                List<String> vars = match(candidate.parts, r.segments);
                if (vars != null) {
                    route = candidate;
                    r.vars = vars;
                    break;
                }
            }
            if (route == null) {
                throw new ApiError(404, NOT_FOUND, "接口不存在: " + r.path);
            }
            out = route.handler.handle(r);
        } catch (ApiError e) {
            status = e.status;
            out = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "服务器错误: " + e, JsonNull.INSTANCE);
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (out instanceof Raw) {
            body = ((Raw) out).bytes;
            type = ((Raw) out).type;
            status = ((Raw) out).status;
        } else {
            body = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private static List<String> match(String[] pattern, List<String> path) {
        List<String> vars = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("**")) {
                vars.add(String.join("/", path.subList(Math.min(i, path.size()), path.size())));
                return vars;
            }
            if (i >= path.size()) return null;
            if (pattern[i].equals("{}")) vars.add(path.get(i));
            else if (!pattern[i].equals(path.get(i))) return null;
        }
        return pattern.length == path.size() ? vars : null;
    }

    // ---------------------------------------------------------------- answers

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(OK, "成功", data);
    }

    static JsonObject ok(Object value) {
        return ok(GSON.toJsonTree(value));
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int code, String msg) {
            this(200, code, msg);
        }

        ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    // ---------------------------------------------------------------- requests

    /** One request: path segments, query, and the body read as JSON, form or multipart. */
    static final class Req {
        final String method;
        final String path;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        final String authorization;
        final String host;
        JsonElement json = JsonNull.INSTANCE;
        List<String> vars = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            // The request target is read whole: "//biz/x" (a doubled slash) is a path here, not a host.
            String target = uri.toString();
            int q = target.indexOf('?');
            for (String s : (q < 0 ? target : target.substring(0, q)).split("/")) {
                if (!s.isEmpty()) segments.add(decode(s));
            }
            path = String.join("/", segments);
            parseForm(uri.getRawQuery(), query);
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1" : h;
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String lower = type.toLowerCase();
            if (lower.startsWith("multipart/")) {
                parts.addAll(Multipart.parse(body, type));
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            } else if (body.length > 0) {
                try {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException notJson) {
                    parseForm(new String(body, StandardCharsets.UTF_8), form);
                }
            }
        }

        /** A named value from the JSON body, the form fields or the query, in that order. */
        String p(String name) {
            if (json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }

        String need(String name) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(BAD_PARAMS, "缺少参数: " + name);
            return v.trim();
        }

        int intParam(String name, int dflt) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        JsonObject body() {
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String var(int i) {
            return vars.get(i);
        }

        String base() {
            return "http://" + host + "/";
        }
    }

    static final class Part {
        String name;
        String fileName;
        String type;
        byte[] bytes;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- data file

    /** data.json from the classpath (backend/data.json), else from stubs/backend/data.json. */
    private static JsonObject loadData() {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in != null) return read(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
        File f = new File("stubs/backend/data.json");
        String dir = System.getProperty("tong.backend.data");
        if (dir != null) f = new File(dir);
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return read(r);
        } catch (IOException e) {
            throw new IllegalStateException("backend data file not found: " + f.getAbsolutePath(), e);
        }
    }

    private static JsonObject read(Reader r) {
        return JsonParser.parseReader(r).getAsJsonObject();
    }

    JsonArray arr(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject obj(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    // ---------------------------------------------------------------- files

    /** Uploaded files, kept in memory and served back under dfs/file/get/{id}/{name}. */
    static final class Files2 {
        private final Map<String, JsonObject> meta = new LinkedHashMap<>();
        private final Map<String, byte[]> bytes = new LinkedHashMap<>();
        private int next = 1;

        void register(BackendServer s) {
            s.on("POST", "dfs/file/upload", r -> ok(store(r, r.parts.isEmpty() ? null : r.parts.get(0))));
            s.on("POST", "dfs/file/upload/files", r -> {
                JsonArray list = new JsonArray();
                for (Part p : r.parts) list.add(store(r, p));
                return ok(list);
            });
            s.on("GET", "dfs/file/get/{}/{}", r -> {
                byte[] b;
                JsonObject m;
                synchronized (this) {
                    b = bytes.get(r.var(0));
                    m = meta.get(r.var(0));
                }
                if (b == null) throw new ApiError(404, NOT_FOUND, "文件不存在");
                return new Raw(200, m.get("contentType").getAsString(), b);
            });
            // Placeholder art for the data file's pictures: one solid colour per name.
            s.on("GET", "static/**", r -> new Raw(200, "image/png", Png.solid(r.var(0).hashCode())));
        }

        synchronized JsonObject store(Req r, Part p) {
            if (p == null || p.bytes == null) throw new ApiError(BAD_PARAMS, "缺少文件");
            String id = "F" + (next++);
            String name = p.fileName == null || p.fileName.isEmpty() ? id : p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            JsonObject o = new JsonObject();
            o.addProperty("fileId", id);
            o.addProperty("fileName", name);
            o.addProperty("filePath", "dfs/file/get/" + id + "/" + name);
            o.addProperty("fileFullPath", r.base() + "dfs/file/get/" + id + "/" + name);
            o.addProperty("fileExtensionName", ext);
            o.addProperty("fileSource", "app");
            o.addProperty("createTime", Accounts.now());
            o.addProperty("modifyTime", Accounts.now());
            o.addProperty("deflag", "0");
            o.addProperty("contentType", p.type == null ? "application/octet-stream" : p.type);
            meta.put(id, o);
            bytes.put(id, p.bytes);
            log("stored upload " + id + " (" + p.bytes.length + " bytes)");
            return o;
        }
    }
}
