/*
 * Stand-in for the applet store server (the store REST API under /api/v1/mop/ that
 * com.syvonix.lib.applet.network.locator.AppletApi calls). A com.sun.net.httpserver handler that
 * the backend stand-in mounts at /api/v1/mop/ on its localhost port, so the app's one host
 * setting (tong.backend.url, read by com.talvenex.tong.api.HostConfig) reaches it. State is in
 * memory, seeded from stubs/appletstore/store.json. Its licence-config answer always refuses.
 * It also serves the packages: each applet version is a zip made at start from the files under
 * stubs/appletstore/packages/<appId>/ (plus a version.json naming the version), the framework a
 * zip of stubs/appletstore/packages/framework/. Each applet's info carries its run-time domains
 * and, where the data file gives its group domain certificates, needCrt. Short links, net-disk
 * uploads and the private data report are kept in memory.
 */
package appletstore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answers the store's HTTP paths from JSON data read once at construction, and serves applet and
 * framework zips built then with entries in sorted path order and zero entry times. handle strips
 * the prefix, records the request's Host as the base for download and upload URLs, then tries a
 * package download, then an s/ short-link redirect, then the upload or the JSON routes in answer.
 * Each JSON reply is a data/errcode/error envelope whose errcode picks the HTTP status; an unknown
 * appId becomes FS_APP_NOT_FOUND, other runtime failures FS_BAD_REQUEST. The maps are read and
 * changed under this instance's lock.
 */
public class AppletStore implements HttpHandler {

    /** Where the backend mounts this handler. */
    public static final String PREFIX = "/api/v1/mop/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    /** userId -> the appIds among that user's favorites, in the order they were added. */
    private final Map<String, Set<String>> favorites = new LinkedHashMap<>();
    /** "appId/sequence" -> the package zip of that version; "framework" -> the framework zip. */
    private final Map<String, byte[]> packages = new LinkedHashMap<>();
    /** short code -> the link it stands for. */
    private final Map<String, String> shortLinks = new LinkedHashMap<>();
    /** originId -> the slices of a net-disk upload received so far, by index. */
    private final Map<String, Map<Integer, byte[]>> uploads = new LinkedHashMap<>();
    /** The private data reports received (their JSON bodies), oldest first. */
    private final java.util.List<JsonObject> reports = new java.util.ArrayList<>();
    private String baseUrl = "";

    public AppletStore() {
        data = load();
        File dir = new File("stubs/appletstore/packages");
        try {
            packages.put("framework", zip(new File(dir, "framework"), null));
            for (JsonElement e : data.getAsJsonArray("applets")) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement v : a.getAsJsonArray("versions")) {
                    JsonObject version = v.getAsJsonObject();
                    packages.put(a.get("appId").getAsString() + "/" + version.get("sequence").getAsInt(),
                            zip(new File(dir, a.get("appId").getAsString()), version));
                }
            }
        } catch (IOException e) {
            System.out.println("[appletstore] cannot make packages from " + dir + ": " + e);
        }
    }

    /** The files under the folder as a zip (fixed entry times), plus version.json for a version. */
    private static byte[] zip(File dir, JsonObject version) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zos = new java.util.zip.ZipOutputStream(bos)) {
            java.util.List<File> files = new java.util.ArrayList<>();
            collect(dir, files);
            files.sort(java.util.Comparator.comparing(File::getPath));
            for (File f : files) {
                String name = dir.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
                put(zos, name, Files.readAllBytes(f.toPath()));
            }
            if (version != null) put(zos, "version.json", GSON.toJson(version).getBytes(StandardCharsets.UTF_8));
        }
        return bos.toByteArray();
    }

    private static void collect(File dir, java.util.List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) collect(f, out); else out.add(f);
        }
    }

    private static void put(java.util.zip.ZipOutputStream zos, String name, byte[] bytes) throws IOException {
        java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(name);
        entry.setTime(0L);
        zos.putNextEntry(entry);
        zos.write(bytes);
        zos.closeEntry();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject load() {
        File file = new File("stubs/appletstore/store.json");
        try {
            if (file.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[appletstore] cannot read " + file + ": " + e);
        }
        JsonObject empty = new JsonObject();
        empty.add("applets", new JsonArray());
        return empty;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        synchronized (this) {
            if (host != null) baseUrl = "http://" + host;
        }
        byte[] raw = readRaw(ex);
        byte[] file = file(route);
        if (file != null) {
            ex.getResponseHeaders().set("Content-Type", "application/zip");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        String link = route.startsWith("s/") ? shortLink(route.substring(2)) : null;
        if (link != null) {
            ex.getResponseHeaders().set("Location", link);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        JsonObject out;
        try {
            if (route.equals("runtime/app/file/upload")) {
                out = upload(query, raw, ex.getRequestHeaders().getFirst("Content-Type"));
            } else {
                JsonObject body = "POST".equals(method) ? json(raw, ex.getRequestHeaders().getFirst("Content-Encoding")) : new JsonObject();
                out = answer(method, route, query, body);
            }
        } catch (java.util.NoSuchElementException e) {
            out = error("FS_APP_NOT_FOUND", e.getMessage());
        } catch (RuntimeException e) {
            out = error("FS_BAD_REQUEST", "bad request: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status(out.get("errcode").getAsString()), bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Errors come with an HTTP error status, their JSON as the error body. */
    private static int status(String errcode) {
        switch (errcode) {
            case "OK": return 200;
            case "FS_LICENSE_INVALID": return 403;
            case "FS_NOT_FOUND":
            case "FS_APP_NOT_FOUND":
            case "FS_APP_VERSION_NOT_FOUND": return 404;
            default: return 400;
        }
    }

    /** The package zip a download path names, or null. */
    synchronized byte[] file(String route) {
        if (route.equals("runtime/framework/package.zip")) return packages.get("framework");
        if (route.startsWith("runtime/app/package/") && route.endsWith(".zip")) {
            return packages.get(route.substring("runtime/app/package/".length(), route.length() - 4));
        }
        return null;
    }

    synchronized String shortLink(String code) {
        return shortLinks.get(code);
    }

    /** The private data reports received so far. */
    public synchronized java.util.List<JsonObject> reports() {
        return new java.util.ArrayList<>(reports);
    }

    /** A net-disk upload: the slice is kept; once all slices are in, the file gets its id. */
    synchronized JsonObject upload(Map<String, String> query, byte[] raw, String contentType) {
        String originId = query.get("originId");
        int count = parseOr(query.get("fileCount"), 1);
        int index = parseOr(query.get("index"), 1);
        byte[] part = filePart(raw, contentType);
        if (originId == null || part == null) return error("FS_BAD_REQUEST", "no file or originId");
        Map<Integer, byte[]> slices = uploads.computeIfAbsent(originId, k -> new java.util.TreeMap<>());
        slices.put(index, part);
        JsonObject resp = new JsonObject();
        int size = 0;
        for (byte[] b : slices.values()) size += b.length;
        resp.addProperty("netdiskId", slices.size() == count ? originId : "");
        resp.addProperty("url", slices.size() == count ? baseUrl + PREFIX + "runtime/app/file/" + originId : "");
        resp.addProperty("size", size);
        return ok(resp);
    }

    /** The content of the part named "file" of a multipart body. */
    private static byte[] filePart(byte[] raw, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String b = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(java.util.regex.Pattern.quote(b))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0 || !chunk.substring(0, head).contains("name=\"file\"")) continue;
            String content = chunk.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    synchronized JsonObject answer(String method, String route, Map<String, String> query, JsonObject body) {
        String[] seg = route.split("/");
        if (route.equals("runtime/control/config-info")) {
            // The SDK licence is never granted by the stand-in.
            return error("FS_LICENSE_INVALID", "licence refused: the SDK key is not licensed");
        }
        if (route.equals("runtime/latest-basic-pack")) {
            JsonObject framework = data.getAsJsonObject("framework").deepCopy();
            byte[] zip = packages.get("framework");
            framework.addProperty("downUrl", baseUrl + PREFIX + "runtime/framework/package.zip");
            framework.addProperty("downMd5", zip == null ? "" : md5(zip));
            return ok(framework);
        }
        if ("GET".equals(method) && seg.length == 4 && route.startsWith("runtime/app/")) {
            JsonObject applet = applet(seg[2]);
            int sequence = Integer.parseInt(seg[3]);
            for (JsonElement v : applet.getAsJsonArray("versions")) {
                if (v.getAsJsonObject().get("sequence").getAsInt() == sequence) return ok(storeApp(applet, v.getAsJsonObject(), false));
            }
            return error("FS_APP_VERSION_NOT_FOUND", "no version " + sequence + " of " + seg[2]);
        }
        if (route.equals("runtime/gray-release/app")) {
            JsonObject applet = applet(body.get("appId").getAsString());
            return ok(grayVersion(applet, body.getAsJsonArray("grayAppletVersionConfigs")));
        }
        if (route.equals("runtime/gray-release/batch/app")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : body.getAsJsonArray("appIds")) {
                list.add(grayVersion(applet(id.getAsString()), body.getAsJsonArray("grayAppletVersionConfigs")));
            }
            JsonObject resp = new JsonObject();
            resp.add("appList", list);
            return ok(resp);
        }
        if (route.equals("runtime/search/app")) {
            String text = query.getOrDefault("searchText", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("applets")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("name").getAsString().contains(text) || a.get("appId").getAsString().contains(text)) {
                    list.add(listItem(a, "appName"));
                }
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("total", list.size());
            resp.add("list", list);
            return ok(resp);
        }
        if (route.equals("finclip-app-ext-svr/favorite/state")) {
            applet(query.get("appId"));
            JsonObject resp = new JsonObject();
            resp.addProperty("isFavorite", favoritesOf(query.get("currentUserId")).contains(query.get("appId")));
            return ok(resp);
        }
        if (route.equals("finclip-app-ext-svr/favorite/add") || route.equals("finclip-app-ext-svr/favorite/del")) {
            String appId = body.get("appId").getAsString();
            applet(appId);
            Set<String> set = favoritesOf(body.get("currentUserId").getAsString());
            if (route.endsWith("add")) set.add(appId); else set.remove(appId);
            return ok(new JsonObject());
        }
        if (route.equals("finclip-app-ext-svr/favorite/list")) {
            int pageNo = parseOr(query.get("pageNo"), 1);
            int pageSize = parseOr(query.get("pageSize"), 20);
            Set<String> set = favoritesOf(query.get("currentUserId"));
            JsonArray list = new JsonArray();
            int i = 0;
            for (String appId : set) {
                if (i >= (pageNo - 1) * pageSize && i < pageNo * pageSize) list.add(listItem(applet(appId), "name"));
                i++;
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("total", set.size());
            resp.add("list", list);
            return ok(resp);
        }
        if (route.equals("open-api/app/short-chain/generate")) {
            String origin = body.get("originLink").getAsString();
            String code = md5(origin.getBytes(StandardCharsets.UTF_8)).substring(0, 8);
            shortLinks.put(code, origin);
            JsonObject resp = new JsonObject();
            resp.addProperty("sUrl", PREFIX + "s/" + code);
            return ok(resp);
        }
        if (route.equals("runtime/manage/app-list")) {
            // The applets the user may manage: every applet of the store.
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("applets")) list.add(listItem(e.getAsJsonObject(), "name"));
            JsonObject resp = new JsonObject();
            resp.addProperty("total", list.size());
            resp.add("list", list);
            return ok(resp);
        }
        if (route.equals("runtime/manage/ver-list")) {
            JsonObject applet = applet(body.get("appId").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement v : applet.getAsJsonArray("versions")) list.add(storeApp(applet, v.getAsJsonObject(), false));
            JsonObject resp = new JsonObject();
            resp.add("list", list);
            return ok(resp);
        }
        if (route.equals("runtime/domain/crt")) {
            JsonObject crts = data.has("domainCrts") ? data.getAsJsonObject("domainCrts") : new JsonObject();
            String organId = body.has("organId") ? body.get("organId").getAsString() : "";
            JsonElement list = crts.has(organId) ? crts.get(organId) : new JsonArray();
            return ok(new com.google.gson.JsonPrimitive(GSON.toJson(list)));
        }
        if (route.equals("runtime/data-report/config") || route.equals("runtime/data-report/apm/private")) {
            if (route.endsWith("private")) reports.add(body);
            JsonObject resp = new JsonObject();
            resp.addProperty("reportable", true);
            resp.addProperty("interval", 60);
            return ok(resp);
        }
        return error("FS_NOT_FOUND", "no such store path: " + route);
    }

    /** The newest version whose gray rules all hold for the request, else the newest without rules. */
    private JsonObject grayVersion(JsonObject applet, JsonArray configs) {
        Map<String, String> given = new LinkedHashMap<>();
        if (configs != null) {
            for (JsonElement c : configs) {
                JsonObject o = c.getAsJsonObject();
                given.put(o.get("key").getAsString(), o.get("value").isJsonNull() ? null : o.get("value").getAsString());
            }
        }
        JsonObject best = null;
        boolean bestGray = false;
        for (JsonElement e : applet.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray rules = v.getAsJsonArray("grayRules");
            boolean gray = rules != null && rules.size() > 0;
            if (gray) {
                boolean all = true;
                for (JsonElement r : rules) {
                    JsonObject rule = r.getAsJsonObject();
                    all &= rule.get("value").getAsString().equals(given.get(rule.get("key").getAsString()));
                }
                if (!all) continue;
            }
            if (best == null || v.get("sequence").getAsInt() > best.get("sequence").getAsInt()) {
                best = v;
                bestGray = gray;
            }
        }
        if (best == null) throw new IllegalStateException("applet " + applet.get("appId").getAsString() + " has no release");
        return storeApp(applet, best, bestGray);
    }

    private JsonObject storeApp(JsonObject applet, JsonObject version, boolean gray) {
        JsonObject app = new JsonObject();
        for (String k : new String[]{"appId", "name", "icon", "description", "groupId", "groupName", "developer"}) {
            app.add(k, applet.has(k) ? applet.get(k) : JsonNull.INSTANCE);
        }
        app.add("version", version.get("version"));
        app.add("sequence", version.get("sequence"));
        app.add("versionDescription", version.get("versionDescription"));
        app.addProperty("inGrayRelease", gray);
        app.add("frameworkVersion", data.getAsJsonObject("framework").get("version"));
        String key = applet.get("appId").getAsString() + "/" + version.get("sequence").getAsInt();
        byte[] zip = packages.get(key);
        app.addProperty("url", zip == null ? "" : baseUrl + PREFIX + "runtime/app/package/" + key + ".zip");
        app.addProperty("fileMd5", zip == null ? "" : md5(zip));
        // the applet's run-time domains; its group's domains need certificates where the data file gives some
        app.add("runtimeDomain", applet.has("runtimeDomain") ? applet.get("runtimeDomain") : JsonNull.INSTANCE);
        app.addProperty("needCrt", data.has("domainCrts") && applet.has("groupId")
                && data.getAsJsonObject("domainCrts").has(applet.get("groupId").getAsString()));
        return app;
    }

    private JsonObject listItem(JsonObject applet, String nameKey) {
        JsonObject o = new JsonObject();
        o.add("appId", applet.get("appId"));
        o.add(nameKey, applet.get("name"));
        o.add("logo", applet.get("icon"));
        return o;
    }

    private JsonObject applet(String appId) {
        for (JsonElement e : data.getAsJsonArray("applets")) {
            if (e.getAsJsonObject().get("appId").getAsString().equals(appId)) return e.getAsJsonObject();
        }
        throw new java.util.NoSuchElementException("no applet " + appId);
    }

    private Set<String> favoritesOf(String userId) {
        if (userId == null || userId.isEmpty()) throw new IllegalArgumentException("currentUserId missing");
        return favorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private static int parseOr(String s, int or) {
        try {
            return s == null || s.equals("null") ? or : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return or;
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("errcode", "OK");
        o.addProperty("error", "");
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("errcode", code);
        o.addProperty("error", message);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readRaw(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(bos);
        }
        return bos.toByteArray();
    }

    /** The JSON body (gunzipped where the request says gzip). */
    private static JsonObject json(byte[] raw, String encoding) {
        if ("gzip".equalsIgnoreCase(encoding)) {
            try (InputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(raw))) {
                raw = in.readAllBytes();
            } catch (IOException e) {
                throw new IllegalArgumentException("bad gzip body");
            }
        }
        String s = new String(raw, StandardCharsets.UTF_8);
        return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }
}
