/*
 * Part of the backend stand-in (see BackendServer): the content paths (biz/newsTong, news/newsTong,
 * biz/live, biz/launchImage, biz/feedback, biz/dataStats, ams/common/dict, the config host's
 * "parse", the news flash and the version record), answered from the data file and the
 * counters and records kept in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Req;
import static backend.BackendServer.ok;

final class Content {

    private final BackendServer server;
    private final Map<String, Integer> counters = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> lives = new ArrayList<>();
    private final Map<String, JsonArray> sensitiveWords = new LinkedHashMap<>();

    Content(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.arr("lives")) lives.add(e.getAsJsonObject().deepCopy());
    }

    synchronized int counter(String key) {
        return counters.getOrDefault(key, 0);
    }

    private synchronized int add(String key, int by) {
        int v = counters.getOrDefault(key, 0) + by;
        counters.put(key, v);
        return v;
    }

    // ---------------------------------------------------------------- data views

    static boolean en(Req r) {
        String l = r.p("lang") != null ? r.p("lang") : r.p("language");
        return l != null && l.toLowerCase(Locale.ROOT).startsWith("en");
    }

    static String str(JsonObject o, String k, String dflt) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    static String text(JsonObject o, String k, boolean en) {
        return en && o.has(k + "_en") ? str(o, k + "_en", "") : str(o, k, "");
    }

    List<JsonObject> news(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.arr("news")) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject newsItem(String id) {
        for (JsonObject n : news(x -> true)) if (str(n, "id", "").equals(id)) return n;
        return null;
    }

    private List<JsonObject> columns(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.arr("columns")) {
            JsonObject c = e.getAsJsonObject();
            if (kind == null || kind.equals(str(c, "kind", ""))) out.add(c);
        }
        return out;
    }

    JsonObject column(String id) {
        for (JsonObject c : columns(null)) if (str(c, "id", "").equals(id)) return c;
        return null;
    }

    private static boolean hasType(JsonObject n, String type) {
        if (n.has("types")) for (JsonElement t : n.getAsJsonArray("types")) if (t.getAsString().equals(type)) return true;
        return false;
    }

    private List<JsonObject> ofColumn(String colId) {
        JsonObject topic = newsItem(colId);
        if (topic != null && "topic".equals(str(topic, "kind", ""))) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement m : topic.getAsJsonArray("members")) {
                JsonObject n = newsItem(m.getAsString());
                if (n != null) out.add(n);
            }
            return out;
        }
        if (column(colId) == null) throw new ApiError(BackendServer.NOT_FOUND, "栏目不存在: " + colId);
        return news(n -> colId.equals(str(n, "col", "")));
    }

    private List<JsonObject> ofKind(String columnKind, String newsKind) {
        List<String> ids = new ArrayList<>();
        for (JsonObject c : columns(columnKind)) ids.add(str(c, "id", ""));
        return news(n -> ids.contains(str(n, "col", "")) && (newsKind == null || newsKind.equals(str(n, "kind", ""))));
    }

    static boolean matches(JsonObject n, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : new String[]{"title", "title_en", "keyword", "abstract", "abstract_en", "source"}) {
            if (str(n, f, "").toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    /** One news item in every field name the app's news beans read. */
    JsonObject newsJson(JsonObject n, Req r) {
        boolean en = en(r);
        String id = str(n, "id", "");
        String kind = str(n, "kind", "text");
        String base = r.base();
        JsonObject col = column(str(n, "col", ""));
        String colName = col == null ? "" : text(col, "name", en);
        String title = text(n, "title", en);
        String abs = text(n, "abstract", en);
        JsonArray imgs = new JsonArray();
        int pics = kind.equals("image") ? 3 : kind.equals("text") ? 0 : 1;
        for (int i = 1; i <= pics; i++) imgs.add(base + "static/news-" + id + "-" + i + ".png");
        String pic = pics > 0 ? imgs.get(0).getAsString() : "";
        JsonObject o = new JsonObject();
        o.addProperty("sYS_DOCUMENTID", id);
        o.addProperty("SYS_DOCUMENTID", Integer.parseInt(id));
        o.addProperty("id", id);
        o.addProperty("newsId", id);
        o.addProperty("sYS_TOPIC", title);
        o.addProperty("SYS_TOPIC", title);
        o.addProperty("title", title);
        o.addProperty("a_shortTitle", title);
        o.addProperty("a_leadTitle", "");
        o.addProperty("a_subTitle", "");
        o.addProperty("a_abstract", abs);
        o.addProperty("intro", abs);
        String body = "<p>" + abs + "</p><p>" + title + "</p>";
        o.addProperty("a_content", body);
        o.addProperty("content", body);
        o.addProperty("unHtmlContent", abs);
        o.addProperty("a_pubTime", str(n, "time", ""));
        o.addProperty("publishTime", str(n, "time", ""));
        o.addProperty("a_source", str(n, "source", ""));
        o.addProperty("source", str(n, "source", ""));
        o.addProperty("a_editor", str(n, "source", ""));
        o.addProperty("sys_AUTHORS", str(n, "source", ""));
        o.addProperty("author", str(n, "source", ""));
        o.addProperty("a_keyword", str(n, "keyword", ""));
        o.addProperty("keywords", str(n, "keyword", ""));
        o.addProperty("a_tag", str(n, "keyword", ""));
        o.addProperty("a_col_name", colName);
        o.addProperty("typeName", colName);
        o.addProperty("secondColName", colName);
        o.addProperty("a_column", Integer.parseInt(str(n, "col", "0")));
        o.addProperty("typeId", str(n, "col", ""));
        o.addProperty("categoryId", str(n, "col", ""));
        o.addProperty("secondColId", str(n, "col", ""));
        o.addProperty("a_type", kind.equals("text") ? 1 : kind.equals("image") ? 2 : kind.equals("video") ? 4 : 3);
        o.addProperty("viewType", kind.equals("image") ? 2 : pics == 0 ? 1 : 3);
        o.addProperty("targetType", kind.equals("topic") ? "topic" : kind.equals("video") ? "video" : "news");
        o.addProperty("isH5", false);
        o.addProperty("a_url", base + "h5/detail/" + id);
        o.addProperty("a_attr", 0);
        o.addProperty("a_copyright", 0);
        o.add("imgList", imgs);
        o.addProperty("returnPicNum", String.valueOf(pics));
        o.addProperty("pic", pic);
        o.addProperty("thumbImg", pic);
        o.addProperty("a_picSmall", pic);
        o.addProperty("a_picMiddle", pic);
        o.addProperty("a_picBig", pic);
        o.addProperty("col_icon", col == null ? "" : base + str(col, "icon", ""));
        o.addProperty("videoUrl", kind.equals("video") ? base + "static/video-" + id + ".mp4" : "");
        o.addProperty("smallLabel", kind.equals("topic") ? "专题" : "");
        o.addProperty("secondaryLabel", "");
        o.addProperty("language", en ? "en" : "zh");
        boolean top = n.has("top") && n.get("top").getAsBoolean();
        o.addProperty("istop", top);
        o.addProperty("isTop", top);
        o.addProperty("specialId", kind.equals("topic") ? id : "");
        o.addProperty("special", kind.equals("topic") ? title : "");
        JsonArray province = new JsonArray();
        province.add("1");
        o.add("provinceId", province);
        o.add("cityId", new JsonArray());
        o.addProperty("views", counter("view:" + id));
        return o;
    }

    JsonArray newsList(List<JsonObject> items, Req r, int limit) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(limit, items.size()); i++) a.add(newsJson(items.get(i), r));
        return a;
    }

    /** A page in both the current (list/total/isLastPage) and legacy (dataList/...) shapes. */
    JsonObject page(List<JsonObject> items, Req r) {
        int size = Math.max(1, r.intParam("pageSize", 10));
        int num = Math.max(1, r.intParam("pageNum", 1));
        int from = Math.min(items.size(), (num - 1) * size);
        JsonArray list = newsList(items.subList(from, items.size()), r, size);
        return pageOf(list, items.size(), num, size);
    }

    private static JsonObject pageOf(JsonArray list, int total, int num, int size) {
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.add("dataList", list);
        p.addProperty("total", total);
        p.addProperty("totalElements", total);
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("totalPages", (total + size - 1) / size);
        p.addProperty("isLastPage", num * size >= total);
        return p;
    }

    private JsonObject columnJson(JsonObject c, Req r) {
        boolean en = en(r);
        JsonObject o = new JsonObject();
        int id = Integer.parseInt(str(c, "id", "0"));
        o.addProperty("sYS_DOCUMENTID", id);
        o.addProperty("SYS_DOCUMENTID", id);
        o.addProperty("col_name", text(c, "name", en));
        o.addProperty("col_icon", r.base() + str(c, "icon", ""));
        o.addProperty("col_keyword", str(c, "keyword", ""));
        o.addProperty("col_description", text(c, "intro", en));
        o.addProperty("col_code", str(c, "kind", ""));
        o.addProperty("colLinkUrl", r.base() + "h5/column/" + id);
        o.addProperty("col_linkUrl", r.base() + "h5/column/" + id);
        o.addProperty("isH5", false);
        o.addProperty("slidingMode", c.has("slidingMode") ? c.get("slidingMode").getAsInt() : 0);
        o.addProperty("targetType", "cols");
        return o;
    }

    /** A topic news item shown as a column of its member news. */
    private JsonObject topicColumn(JsonObject n, Req r) {
        JsonObject item = newsJson(n, r);
        JsonObject o = new JsonObject();
        o.add("sYS_DOCUMENTID", item.get("SYS_DOCUMENTID"));
        o.add("SYS_DOCUMENTID", item.get("SYS_DOCUMENTID"));
        o.add("col_name", item.get("title"));
        o.add("col_icon", item.get("pic"));
        o.add("col_keyword", item.get("a_keyword"));
        o.add("col_description", item.get("a_abstract"));
        o.addProperty("col_code", "topic");
        o.add("colLinkUrl", item.get("a_url"));
        o.add("col_linkUrl", item.get("a_url"));
        o.addProperty("isH5", false);
        o.addProperty("slidingMode", 0);
        o.addProperty("targetType", "topic");
        return o;
    }

    private JsonArray columnList(List<JsonObject> cols, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cols) a.add(columnJson(c, r));
        return a;
    }

    private JsonArray topicColumns(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject n : news(x -> "topic".equals(str(x, "kind", "")))) a.add(topicColumn(n, r));
        return a;
    }

    /** A column with its news (NewsChannelBean.ChannelBean). */
    JsonObject channel(JsonObject c, Req r) {
        JsonObject o = columnJson(c, r);
        List<JsonObject> items = news(n -> str(c, "id", "").equals(str(n, "col", "")));
        JsonArray list = newsList(items, r, 6);
        o.add("news", list);
        o.add("recommendNews", newsList(items, r, 2));
        o.add("more", list.size() > 0 ? list.get(0) : JsonNull.INSTANCE);
        o.addProperty("newsNumber", items.size());
        return o;
    }

    private JsonArray channels(List<JsonObject> cols, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cols) a.add(channel(c, r));
        return a;
    }

    private JsonElement first(List<JsonObject> items, Req r) {
        return items.isEmpty() ? JsonNull.INSTANCE : newsJson(items.get(0), r);
    }

    private List<JsonObject> carouselItems(String kind) {
        return ofKind(kind, "image");
    }

    private JsonObject seaDetail(String colId, Req r) {
        List<JsonObject> items = colId == null ? ofKind("trade", null) : ofColumn(colId);
        JsonObject col = colId == null ? null : column(colId);
        JsonObject o = new JsonObject();
        o.add("introduction", first(items, r));
        o.add("map", items.size() > 1 ? newsJson(items.get(1), r) : first(items, r));
        JsonArray groups = new JsonArray();
        for (JsonObject c : col == null ? columns("trade") : List.of(col)) {
            JsonObject g = new JsonObject();
            g.addProperty("key", text(c, "name", en(r)));
            JsonArray l = new JsonArray();
            l.add(channel(c, r));
            g.add("list", l);
            groups.add(g);
        }
        o.add("items", groups);
        return o;
    }

    private JsonObject drink(String colId, Req r) {
        List<JsonObject> items = colId == null ? ofKind("life", null) : ofColumn(colId);
        JsonObject o = new JsonObject();
        o.add("introduction", first(items, r));
        o.add("cols", columnList(columns("life"), r));
        o.add("subCols", columnList(columns("culture"), r));
        return o;
    }

    private JsonObject lifeData(Req r) {
        JsonObject o = new JsonObject();
        JsonArray minis = new JsonArray();
        for (JsonElement e : server.arr("minis")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("picUrl", r.base() + str(m, "picUrl", ""));
            minis.add(m);
        }
        o.add("minis", minis);
        o.add("news", channels(columns("life"), r));
        o.add("topBanner", newsList(carouselItems("life"), r, 5));
        return o;
    }

    private String colParam(Req r) {
        String c = r.p("colId");
        return c == null || c.isEmpty() ? null : c;
    }

    private List<JsonObject> search(String colId, Req r) {
        String keyword = r.p("keyword");
        List<JsonObject> base = colId == null ? news(n -> true) : ofColumn(colId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : base) if (matches(n, keyword)) out.add(n);
        return out;
    }

    // ---------------------------------------------------------------- routes

    void register(BackendServer s) {
        String t = "biz/newsTong/";
        String tc = t + "travelChina/";
        s.on("GET", t + "index", r -> ok(index(r)));
        s.on("GET", t + "indexNew", r -> ok(index(r)));
        s.on("GET", t + "getMiniList", r -> ok(lifeData(r)));
        s.on("GET", t + "getLifeChinaData", r -> ok(lifeData(r)));
        s.on("GET", t + "artChinaNews", r -> {
            JsonObject o = new JsonObject();
            o.add("dailyWord", first(ofKind("art", "text"), r));
            o.add("carousels", newsList(carouselItems("art"), r, 5));
            o.add("exhibitions", newsList(ofKind("art", "image"), r, 4));
            o.add("news", channels(columns("art"), r));
            return ok(o);
        });
        s.on("GET", t + "chinaTodayNews", r -> {
            JsonObject o = new JsonObject();
            o.add("carousels", newsList(carouselItems("today"), r, 5));
            o.add("dailyWord", first(ofKind("today", "text"), r));
            o.add("news", channels(columns("today"), r));
            o.add("topicsColumn", topicColumns(r));
            return ok(o);
        });
        s.on("GET", t + "politicsBusinessChinaNews", r -> {
            JsonObject o = new JsonObject();
            o.add("activity", newsList(ofKind("business", "text"), r, 4));
            o.add("advertise", newsList(ofKind("business", "image"), r, 2));
            o.add("carousels", newsList(carouselItems("business"), r, 5));
            o.add("cols", columnList(columns("business"), r));
            o.add("news", channels(columns("business"), r));
            return ok(o);
        });
        s.on("GET", t + "cultureData", r -> ok(channels(columns("culture"), r)));
        s.on("GET", t + "recordChinaNews", r -> {
            JsonObject rec = server.obj("record");
            List<JsonObject> cols = new ArrayList<>();
            for (JsonElement id : rec.getAsJsonArray("cols")) {
                JsonObject c = column(id.getAsString());
                if (c != null) cols.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("news", channels(cols, r));
            JsonObject recommend = column(str(rec, "recommend", ""));
            o.add("recommend", recommend == null ? JsonNull.INSTANCE : channel(recommend, r));
            return ok(o);
        });
        s.on("GET", t + "focusedNews", r -> {
            List<JsonObject> cols = new ArrayList<>();
            for (String id : r.need("idList").split("[,;\\s]+")) {
                JsonObject c = column(id);
                if (c != null) cols.add(c);
            }
            return ok(channels(cols, r));
        });
        s.on("GET", t + "focusColumns", r -> ok(columnList(columns("focus"), r)));
        s.on("GET", t + "news", r -> {
            String colId = r.need("colId");
            JsonObject c = column(colId);
            if (c == null) throw new ApiError(BackendServer.NOT_FOUND, "栏目不存在: " + colId);
            List<JsonObject> items = ofColumn(colId);
            JsonObject o = new JsonObject();
            o.add("carousels", newsList(filter(items, "image"), r, 5));
            o.add("exhibitions", newsList(filter(items, "video"), r, 4));
            JsonArray list = new JsonArray();
            list.add(channel(c, r));
            o.add("news", list);
            return ok(o);
        });
        s.on("GET", t + "topicsListData", r -> {
            JsonArray all = topicColumns(r);
            int size = Math.max(1, r.intParam("pageSize", 10));
            int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * size);
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.add("list", list);
            return ok(o);
        });
        s.on("GET", t + "thirdColNews", r -> ok(page(search(colParam(r), r), r)));
        s.on("GET", t + "videos", r -> ok(page(news(n -> "video".equals(str(n, "kind", ""))), r)));
        s.on("GET", t + "newsDetailWithLang", r -> ok(detailV2(r.need("newsId"), r)));
        s.on("GET", t + "linkBothSidesNews", r -> {
            JsonObject o = new JsonObject();
            o.add("news", page(ofKind("strait", null), r));
            o.add("cols", columnList(columns("strait"), r));
            JsonArray hot = new JsonArray();
            for (JsonObject c : columns("strait")) {
                JsonObject h = channel(c, r);
                hot.add(h);
            }
            o.add("hotNews", hot);
            o.add("topics", newsList(news(n -> "topic".equals(str(n, "kind", ""))), r, 4));
            o.add("carousels", newsList(carouselItems("strait"), r, 5));
            return ok(o);
        });
        s.on("POST", t + "newsStatsAdd", r -> ok(newsStats(r)));
        s.on("POST", "biz/dataStats/stats", r -> {
            String key = "stats:" + (r.p("colId") == null ? "" : r.p("colId")) + ":" + (r.p("statsId") == null ? "" : r.p("statsId"));
            add("stats:all", 1);
            return ok(add(key, 1));
        });

        s.on("GET", tc + "searchCity", r -> {
            List<JsonObject> hits = new ArrayList<>();
            String k = r.p("keyword") == null ? "" : r.p("keyword").toLowerCase(Locale.ROOT);
            for (JsonObject c : columns("city")) {
                if ((str(c, "name", "") + " " + str(c, "name_en", "") + " " + str(c, "keyword", "")).toLowerCase(Locale.ROOT).contains(k)) hits.add(c);
            }
            int size = Math.max(1, r.intParam("pageSize", 10));
            int num = Math.max(1, r.intParam("pageNum", 1));
            JsonArray list = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(hits.size(), num * size); i++) list.add(columnJson(hits.get(i), r));
            JsonObject o = pageOf(list, hits.size(), num, size);
            return ok(o);
        });
        s.on("GET", tc + "cityListData", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : columns("city")) {
                JsonObject o = new JsonObject();
                o.add("mainCity", columnJson(c, r));
                o.add("subCityList", newsList(ofColumn(str(c, "id", "")), r, 6));
                a.add(o);
            }
            return ok(a);
        });
        s.on("GET", tc + "getAltelaseList", r -> ok(columnList(columns("trade"), r)));
        s.on("GET", tc + "getOtherCityListData", r -> {
            String colId = r.need("colId");
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject c : columns("city")) if (!str(c, "id", "").equals(colId)) others.add(c);
            return ok(columnList(others, r));
        });
        s.on("GET", tc + "getCityDetailData", r -> {
            String colId = r.need("colId");
            List<JsonObject> items = ofColumn(colId);
            JsonObject o = new JsonObject();
            o.add("introduction", first(filter(items, "text"), r));
            o.add("carousels", newsList(filter(items, "image"), r, 5));
            JsonArray products = new JsonArray();
            products.add(channel(column(colId), r));
            o.add("products", products);
            return ok(o);
        });
        s.on("GET", tc + "getChinaDrinkData", r -> ok(drink(null, r)));
        s.on("GET", tc + "getChinaDrinkOtherData", r -> ok(drink(colParam(r), r)));
        s.on("GET", tc + "getChinaDrinkThreeData", r -> ok(seaDetail(colParam(r), r)));
        s.on("GET", tc + "altelasesDetailData", r -> ok(seaDetail(colParam(r), r)));
        s.on("GET", tc + "travelChinaInfo", r -> ok(tradeInfo(r)));
        s.on("GET", tc + "travelChinaInfoNew", r -> ok(tradeInfo(r)));
        s.on("GET", tc + "getExtendNews", r -> ok(page(search(colParam(r), r), r)));
        s.on("GET", tc + "thirdColNews", r -> ok(page(search(colParam(r), r), r)));
        s.on("GET", tc + "getTravelWalkerData", r -> {
            JsonObject o = new JsonObject();
            o.add("subColumns", columnList(columns("trade"), r));
            o.add("newsList", page(search(colParam(r), r), r));
            return ok(o);
        });
        s.on("GET", tc + "newDetail", r -> ok(newsJson(mustNews(r.need("newsId")), r)));
        s.on("GET", tc + "getPoemsAndFarawayList", r -> {
            JsonArray poems = newsList(ofKind("culture", null), r, 20);
            // a poem card opens its detail by the id in secondaryLabel
            for (JsonElement p : poems) p.getAsJsonObject().addProperty("secondaryLabel", str(p.getAsJsonObject(), "id", ""));
            return ok(poems);
        });

        // legacy news paths
        s.on("GET", "news/newsTong/list", r -> {
            // typeId: a column, else one of the legacy categories the items list under "types"
            String type = r.p("typeId");
            List<JsonObject> items = type == null ? news(n -> true) : column(type) != null ? ofColumn(type)
                    : news(n -> hasType(n, type.trim()));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject n : items) if (matches(n, r.p("keyword"))) hits.add(n);
            return ok(page(hits, r));
        });
        s.on("GET", "news/newsTong/video/list", r -> ok(page(news(n -> "video".equals(str(n, "kind", ""))), r)));
        // The mall host: the person page's mall entries and its video list.
        s.on("GET", "api/mall/person", r -> {
            JsonArray malls = new JsonArray();
            for (JsonElement e : server.arr("minis")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("name", str(m, "name", ""));
                o.addProperty("picUrl", r.base() + str(m, "picUrl", ""));
                o.addProperty("targetType", str(m, "targetType", ""));
                o.addProperty("url", str(m, "url", ""));
                malls.add(o);
            }
            return ok(malls);
        });
        s.on("GET", "api/video/list", r -> ok(page(news(n -> "video".equals(str(n, "kind", ""))), r)));
        s.on("GET", "news/newsTong/top/{}", r -> ok(newsList(news(n -> n.has("top") && n.get("top").getAsBoolean()), r, 10)));
        s.on("GET", "news/newsTong/findSpecialByProvinceId", r -> ok(newsList(news(n -> "topic".equals(str(n, "kind", ""))), r, 20)));
        s.on("GET", "news/newsTong/info/{}", r -> ok(newsJson(mustNews(r.var(0)), r)));
        s.on("POST", "zhanyi/share", r -> {
            String id = r.p("id") != null ? r.p("id") : r.p("newsId");
            return ok(add("share:" + (id == null ? "" : id), 1));
        });
        s.on("GET", "h5/detail/{}", r -> html(newsJson(mustNews(r.var(0)), r)));
        s.on("GET", "h5/column/{}", r -> {
            JsonObject page = new JsonObject();
            StringBuilder items = new StringBuilder("<ul>");
            for (JsonElement e : newsList(ofColumn(r.var(0)), r, 50)) {
                JsonObject n = e.getAsJsonObject();
                items.append("<li><a href=\"").append(n.get("a_url").getAsString()).append("\">")
                        .append(n.get("title").getAsString()).append("</a></li>");
            }
            JsonObject c = column(r.var(0));
            page.addProperty("title", c != null ? text(c, "name", en(r)) : text(mustNews(r.var(0)), "title", en(r)));
            page.addProperty("a_content", items.append("</ul>").toString());
            return html(page);
        });
        // news flash (AI news)
        s.on("GET", "p/news/aiNews", r -> {
            List<JsonObject> flash = news(n -> n.has("flash") && n.get("flash").getAsBoolean());
            JsonObject p = page(flash, r);
            p.add("news", p.get("list"));
            return ok(p);
        });

        // lives
        s.on("GET", "biz/live/list", r -> {
            List<JsonObject> open;
            synchronized (this) {
                open = new ArrayList<>(lives);
            }
            int size = Math.max(1, r.intParam("pageSize", 10));
            int num = Math.max(1, r.intParam("pageNum", 1));
            JsonArray list = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(open.size(), num * size); i++) list.add(liveJson(open.get(i), r));
            JsonObject o = new JsonObject();
            o.add("dataList", list);
            o.addProperty("pageNum", num);
            o.addProperty("pageSize", size);
            o.addProperty("totalPages", (open.size() + size - 1) / size);
            return ok(o);
        });
        s.on("GET", "biz/live/liveRecordList/{}", r -> {
            JsonObject live = mustLive(r.var(0));
            JsonArray a = new JsonArray();
            for (JsonElement e : server.arr("liveRecords")) {
                JsonObject rec = e.getAsJsonObject();
                if (!str(rec, "liveId", "").equals(str(live, "liveId", ""))) continue;
                JsonObject o = rec.deepCopy();
                o.addProperty("cover", r.base() + str(rec, "cover", ""));
                o.addProperty("fileUrl", r.base() + str(rec, "file", ""));
                o.addProperty("filePath", str(rec, "file", ""));
                o.addProperty("deflag", 0);
                a.add(o);
            }
            return ok(a);
        });
        s.on("POST", "biz/live/add", r -> {
            Accounts.User u = server.accounts.authUser(r);
            JsonObject l = new JsonObject();
            synchronized (this) {
                String id = "L" + (100 + lives.size() + 1);
                l.addProperty("liveId", id);
                l.addProperty("roomNo", "R" + id);
                l.addProperty("title", r.need("title"));
                l.addProperty("intro", r.p("intro") == null ? "" : r.p("intro"));
                l.addProperty("liveType", r.p("liveType") == null ? "live" : r.p("liveType"));
                l.addProperty("hostName", u.nickName == null ? u.userName : u.nickName);
                l.addProperty("creater", u.userId);
                l.addProperty("status", 9); // 9 live, 8 upcoming, 7 ended
                l.addProperty("liveBeginTime", Accounts.now().replace(' ', 'T'));
                lives.add(0, l);
            }
            return ok(liveJson(l, r));
        });
        s.on("POST", "biz/live/putLiveSensitiveWords/{}", r -> {
            server.accounts.authUser(r);
            JsonObject live = mustLive(r.var(0));
            JsonArray words = r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
            if (r.json.isJsonObject() && r.body().has("sensitiveWords")) {
                for (String w : r.body().get("sensitiveWords").getAsString().split("[,，\\s]+")) if (!w.isEmpty()) words.add(w);
            }
            synchronized (this) {
                sensitiveWords.put(str(live, "liveId", ""), words);
            }
            return ok(words.size());
        });
        s.on("POST", "biz/live/close/{}", r -> {
            Accounts.User u = server.accounts.authUser(r);
            JsonObject live = mustLive(r.var(0));
            if (!u.userId.equals(str(live, "creater", ""))) throw new ApiError(BackendServer.NO_PERMISSION, "无权关闭该直播");
            synchronized (this) {
                live.addProperty("status", 7);
                live.addProperty("liveEndTime", Accounts.now().replace(' ', 'T'));
            }
            return ok(true);
        });

        // start-up data
        s.on("GET", "biz/launchImage/getLaunchImage/{}/{}", r -> {
            JsonObject img = server.obj("launchImage").deepCopy();
            boolean match = str(img, "appType", "").equals(r.var(0)) && str(img, "productId", "").equals(r.var(1));
            if (!match) return ok(JsonNull.INSTANCE);
            JsonArray list = new JsonArray();
            for (JsonElement e : img.getAsJsonArray("imgList")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("fileFullPath", r.base() + str(f, "file", ""));
                list.add(f);
            }
            img.add("imgList", list);
            return ok(img);
        });
        s.on("GET", "ams/common/dict/dataListByType/{}", r -> ok(dict(r.var(0))));
        s.on("GET", "ams/common/dict/dataListByTypeNew/{}", r -> ok(dict(r.var(0))));
        s.on("GET", "ams/common/dict/getFuncControllerFlag", r -> ok(server.obj("funcController")));
        s.on("GET", "parse", r -> config(r.need("key")));
        s.on("GET", "app_files/fullupdate/android_version.json", this::version);

        // feedback
        s.on("POST", "biz/feedback/add", r -> {
            Accounts.User u = server.accounts.optionalUser(r);
            String type = r.need("feedbackType");
            String text = r.need("problemDescribe");
            JsonObject f = new JsonObject();
            synchronized (this) {
                f.addProperty("feedbackId", feedbacks.size() + 1);
                f.addProperty("feedbackType", type);
                f.addProperty("feedbackName", r.p("feedbackName"));
                f.addProperty("problemDescribe", text);
                f.addProperty("contact", r.p("contact"));
                f.add("imgList", r.body().has("imgList") ? r.body().get("imgList") : new JsonArray());
                f.addProperty("userId", u == null ? null : u.userId);
                f.addProperty("createTime", Accounts.now());
                feedbacks.add(f);
            }
            if (u != null) add("feedback:" + u.userId, 1);
            BackendServer.log("feedback " + f);
            return ok(f.get("feedbackId").getAsInt());
        });
    }

    private static List<JsonObject> filter(List<JsonObject> items, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : items) if (kind.equals(str(n, "kind", ""))) out.add(n);
        return out;
    }

    private JsonObject mustNews(String id) {
        JsonObject n = newsItem(id);
        if (n == null) throw new ApiError(BackendServer.NOT_FOUND, "资讯不存在: " + id);
        return n;
    }

    private JsonObject index(Req r) {
        JsonObject o = new JsonObject();
        o.add("carousels", newsList(news(n -> "image".equals(str(n, "kind", ""))), r, 5));
        o.add("clos", columnList(columns("focus"), r));
        o.add("news", channels(columns("focus"), r));
        return o;
    }

    private JsonObject tradeInfo(Req r) {
        JsonObject o = new JsonObject();
        o.add("dailyShare", first(ofKind("trade", "text"), r));
        o.add("cols", columnList(columns("trade"), r));
        o.add("carousels", newsList(carouselItems("trade"), r, 5));
        o.add("topics", newsList(news(n -> "topic".equals(str(n, "kind", ""))), r, 4));
        o.add("news", channels(columns("trade"), r));
        return o;
    }

    private JsonObject detailV2(String id, Req r) {
        JsonObject n = mustNews(id);
        add("view:" + id, 1);
        JsonObject o = new JsonObject();
        o.add("news", newsJson(n, r));
        List<JsonObject> same = news(x -> str(x, "col", "").equals(str(n, "col", "")) && !str(x, "id", "").equals(id));
        o.add("recommentNews", newsList(same, r, 4));
        return o;
    }

    private JsonObject newsStats(Req r) {
        String id = r.need("newsId");
        mustNews(id);
        int views = add("view:" + id, 1);
        int shares = add("share:" + id, r.intParam("shareCount", 0));
        int stay = add("stay:" + id, r.intParam("stayDuration", 0));
        Accounts.User u = server.accounts.optionalUser(r);
        if (u != null && r.intParam("shareCount", 0) > 0) add("share:" + u.userId, r.intParam("shareCount", 0));
        JsonObject o = new JsonObject();
        o.addProperty("newsId", id);
        o.addProperty("views", views);
        o.addProperty("shareCount", shares);
        o.addProperty("stayDuration", stay);
        return o;
    }

    private JsonArray dict(String type) {
        JsonArray out = new JsonArray();
        JsonElement e = server.obj("dicts").get(type);
        if (e == null) return out;
        int sort = 1;
        for (JsonElement row : e.getAsJsonArray()) {
            JsonArray pair = row.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("dictCode", sort);
            o.addProperty("dictSort", sort);
            o.addProperty("dictLabel", pair.get(0).getAsString());
            o.addProperty("dictValue", pair.get(1).getAsString());
            o.addProperty("dictType", type);
            o.addProperty("isDefault", sort == 1 ? "Y" : "N");
            o.addProperty("status", "0");
            o.addProperty("cssClass", "");
            o.addProperty("listClass", "");
            o.addProperty("remark", "");
            o.addProperty("createBy", "admin");
            o.addProperty("createTime", "2024-01-01 00:00:00");
            sort++;
            out.add(o);
        }
        return out;
    }

    /** The config host's key/value record: {code:200, msg:{key, Value, ...}}; code 404 for an unknown key. */
    private JsonObject config(String key) {
        JsonElement v = server.obj("config").get(key);
        JsonObject o = new JsonObject();
        if (v == null) {
            o.addProperty("code", 404);
            o.add("msg", JsonNull.INSTANCE);
            return o;
        }
        String value = v.isJsonPrimitive() ? v.getAsString() : BackendServer.GSON.toJson(v);
        JsonObject kv = new JsonObject();
        kv.addProperty("key", key);
        kv.addProperty("Key", key);
        kv.addProperty("Value", value);
        kv.addProperty("value", value);
        kv.addProperty("Flags", 0);
        kv.addProperty("flags", 0);
        kv.addProperty("LockIndex", 0);
        kv.addProperty("lockIndex", 0);
        int idx = Math.abs(key.hashCode() % 1000) + 1;
        kv.addProperty("CreateIndex", idx);
        kv.addProperty("createIndex", idx);
        kv.addProperty("ModifyIndex", idx);
        kv.addProperty("modifyIndex", idx);
        if (v.isJsonArray()) kv.add("urls", v);
        o.addProperty("code", 200);
        o.add("msg", kv);
        return o;
    }

    /** The version record, with updateStatus computed against the caller's versionCode. */
    private Object version(Req r) {
        JsonObject v = server.obj("version");
        int latest = v.get("versionCode").getAsInt();
        int current = r.intParam("versionCode", 0);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "成功");
        o.addProperty("updateStatus", current < latest ? 1 : 0);
        o.addProperty("UpdateStatus", current < latest ? 1 : 0);
        o.addProperty("Msg", current < latest ? "有新版本" : "已是最新版本");
        o.addProperty("versionCode", latest);
        o.addProperty("versionName", str(v, "versionName", ""));
        o.addProperty("modifyContent", str(v, "modifyContent", ""));
        o.addProperty("downloadUrl", r.base() + str(v, "file", ""));
        o.addProperty("apkSize", v.get("apkSize").getAsInt());
        o.addProperty("apkMd5", str(v, "apkMd5", ""));
        o.addProperty("VersionCode", latest);
        o.addProperty("VersionName", str(v, "versionName", ""));
        o.addProperty("ModifyContent", str(v, "modifyContent", ""));
        o.addProperty("DownloadUrl", r.base() + str(v, "file", ""));
        o.addProperty("ApkSize", v.get("apkSize").getAsInt());
        o.addProperty("ApkMd5", str(v, "apkMd5", ""));
        return o;
    }

    private synchronized JsonObject mustLive(String idOrRoom) {
        for (JsonObject l : lives) {
            if (idOrRoom.equals(str(l, "liveId", "")) || idOrRoom.equals(str(l, "roomNo", ""))) return l;
        }
        throw new ApiError(BackendServer.NOT_FOUND, "直播不存在: " + idOrRoom);
    }

    private synchronized JsonObject liveJson(JsonObject l, Req r) {
        JsonObject o = l.deepCopy();
        String id = str(l, "liveId", "");
        String host = r.host.contains(":") ? r.host.substring(0, r.host.indexOf(':')) : r.host;
        o.addProperty("coverImgFileId", "cover-" + id);
        o.addProperty("coverImgFilePath", r.base() + "static/live-" + id + ".png");
        o.addProperty("hostFileId", "host-" + id);
        o.addProperty("hostFilePath", r.base() + "static/host-" + id + ".png");
        o.addProperty("coverVedioFileId", "");
        o.addProperty("coverVedioFilePath", "");
        o.addProperty("pullRtmpUrl", "rtmp://" + host + "/live/" + str(l, "roomNo", id));
        o.addProperty("pullM3u8Url", r.base() + "live/" + str(l, "roomNo", id) + ".m3u8");
        o.addProperty("pushRtmpUrl", "rtmp://" + host + "/push/" + str(l, "roomNo", id));
        o.addProperty("isChat", 1);
        o.addProperty("isRecord", 1);
        o.addProperty("deflag", 0);
        o.add("sensitiveWords", sensitiveWords.getOrDefault(id, new JsonArray()));
        return o;
    }

    private static BackendServer.Raw html(JsonObject n) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + n.get("title").getAsString()
                + "</title></head><body><h1>" + n.get("title").getAsString() + "</h1>" + n.get("a_content").getAsString()
                + "</body></html>";
        return new BackendServer.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
