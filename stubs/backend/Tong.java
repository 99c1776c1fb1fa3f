/*
 * Part of the backend stand-in (see BackendServer): the service ("Tong") paths biz/tong/* (cities,
 * modules with their guides and news, currencies and exchange rates, search), answered from the
 * "tong" part of the data file and its news.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Req;
import static backend.BackendServer.ok;
import static backend.Content.en;
import static backend.Content.str;
import static backend.Content.text;

final class Tong {

    private final BackendServer server;

    Tong(BackendServer server) {
        this.server = server;
    }

    private JsonObject data() {
        return server.obj("tong");
    }

    private List<JsonObject> modules() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("modules")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject module(Integer id, String name) {
        for (JsonObject m : modules()) {
            if (id != null ? m.get("moduleId").getAsInt() == id
                    : name != null && (name.equals(str(m, "name", "")) || name.equalsIgnoreCase(str(m, "name_en", "")))) return m;
        }
        throw new ApiError(BackendServer.NOT_FOUND, "模块不存在: " + (id != null ? id : name));
    }

    private static Integer moduleId(Req r, boolean required) {
        String v = required ? r.need("moduleId") : r.p("moduleId");
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BackendServer.BAD_PARAMS, "模块编号无效: " + v);
        }
    }

    private List<JsonObject> childrenOf(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        int id = m.get("moduleId").getAsInt();
        for (JsonObject c : modules()) if (c.get("parent").getAsInt() == id) out.add(c);
        return out;
    }

    /** The module's news: those of its column, else those matching its keywords. */
    private List<JsonObject> newsOf(JsonObject m) {
        String col = str(m, "col", null);
        if (col != null) return server.content.news(n -> col.equals(str(n, "col", "")));
        List<JsonObject> out = new ArrayList<>();
        for (String k : str(m, "keyword", "").split("\\s+")) {
            for (JsonObject n : server.content.news(x -> true)) if (!k.isEmpty() && Content.matches(n, k) && !out.contains(n)) out.add(n);
        }
        return out;
    }

    /** One module as TongCommonBean, for the given city. */
    private JsonObject moduleJson(JsonObject m, String city, Req r) {
        boolean en = en(r);
        String name = text(m, "name", en);
        String link = str(m, "link", "");
        String linkType = str(m, "linkType", "");
        JsonObject o = new JsonObject();
        o.addProperty("moduleId", m.get("moduleId").getAsInt());
        o.addProperty("baseModId", m.get("baseModId").getAsInt());
        o.addProperty("parentTraceId", m.get("parent").getAsInt());
        o.addProperty("traceLevel", m.get("parent").getAsInt() == 0 ? 1 : 2);
        o.addProperty("displayType", m.get("displayType").getAsInt());
        o.addProperty("modCode", str(m, "code", ""));
        o.addProperty("modName", name);
        o.addProperty("subName", name);
        o.addProperty("subCodeName", str(m, "code", ""));
        o.addProperty("modPinyin", str(m, "name_en", "").toLowerCase(Locale.ROOT));
        o.addProperty("modDescription", text(m, "intro", en));
        o.addProperty("modKeyword", str(m, "keyword", ""));
        o.addProperty("modIcon", r.base() + "static/tong-" + str(m, "code", "") + ".png");
        o.addProperty("backgroundImage", r.base() + "static/tong-bg-" + str(m, "code", "") + ".png");
        o.addProperty("processImage", r.base() + "static/tong-process-" + str(m, "code", "") + ".png");
        o.addProperty("linkType", linkType);
        o.addProperty("modLinkUrl", "h5".equals(linkType) ? r.base() + link : link);
        o.addProperty("cityName", city);
        JsonElement guides = m.get("guides");
        String guide = city != null && guides != null && guides.getAsJsonObject().has(city)
                ? guides.getAsJsonObject().get(city).getAsString() : null;
        o.addProperty("introduction", guide != null ? guide : text(m, "intro", en));
        return o;
    }

    private JsonArray moduleList(List<JsonObject> ms, String city, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject m : ms) a.add(moduleJson(m, city, r));
        return a;
    }

    private JsonObject currency(String code) {
        for (JsonElement e : data().getAsJsonObject("rates").getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "currency", "").equalsIgnoreCase(code)) return c;
        }
        throw new ApiError(BackendServer.BAD_PARAMS, "不支持的货币: " + code);
    }

    private static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    void register(BackendServer s) {
        String t = "biz/tong/";
        s.on("GET", t + "cityList", r -> ok(data().getAsJsonArray("cities")));
        s.on("GET", t + "handleGuide", r -> {
            Integer id = moduleId(r, false);
            if (id == null && r.p("moduleName") == null) throw new ApiError(BackendServer.BAD_PARAMS, "缺少参数: moduleId");
            JsonObject m = module(id, r.p("moduleName"));
            JsonObject o = moduleJson(m, r.p("cityName"), r);
            o.add("itemList", moduleList(childrenOf(m), r.p("cityName"), r));
            o.add("newsList", server.content.newsList(newsOf(m), r, 10));
            return ok(o);
        });
        s.on("GET", t + "moduleDetail", r -> {
            JsonObject m = module(moduleId(r, true), null);
            JsonObject o = new JsonObject();
            o.add("baseDetail", moduleJson(m, r.p("cityName"), r));
            o.add("data", moduleList(childrenOf(m), r.p("cityName"), r));
            return ok(o);
        });
        s.on("GET", t + "moduleNews", r -> ok(server.content.page(newsOf(module(moduleId(r, true), null)), r)));
        s.on("GET", t + "rateCountries", r -> {
            boolean en = en(r);
            JsonArray a = new JsonArray();
            for (JsonElement e : data().getAsJsonObject("rates").getAsJsonArray("currencies")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("name", text(c, "name", en));
                o.addProperty("currency", str(c, "currency", ""));
                a.add(o);
            }
            return ok(a);
        });
        s.on("GET", t + "exchangeRate", r -> {
            JsonObject from = currency(r.need("from"));
            JsonObject to = currency(r.need("to"));
            BigDecimal money;
            try {
                money = new BigDecimal(r.need("money"));
            } catch (NumberFormatException e) {
                throw new ApiError(BackendServer.BAD_PARAMS, "金额无效: " + r.p("money"));
            }
            BigDecimal fromCny = from.get("cny").getAsBigDecimal();
            BigDecimal toCny = to.get("cny").getAsBigDecimal();
            JsonObject o = new JsonObject();
            o.addProperty("fromName", str(from, "currency", ""));
            o.addProperty("toName", str(to, "currency", ""));
            o.addProperty("fromRate", plain(fromCny.divide(toCny, 6, RoundingMode.HALF_UP)));
            o.addProperty("toRate", plain(toCny.divide(fromCny, 6, RoundingMode.HALF_UP)));
            o.addProperty("money", money.multiply(fromCny).divide(toCny, 2, RoundingMode.HALF_UP).toPlainString());
            o.addProperty("updateTime", str(data().getAsJsonObject("rates"), "updateTime", ""));
            return ok(o);
        });
        s.on("GET", t + "search", r -> {
            String k = r.need("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : modules()) {
                String all = str(m, "name", "") + " " + str(m, "name_en", "") + " " + str(m, "intro", "") + " "
                        + str(m, "intro_en", "") + " " + str(m, "keyword", "");
                if (all.toLowerCase(Locale.ROOT).contains(k)) hits.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("moduleList", moduleList(hits, null, r));
            o.add("newsList", server.content.page(server.content.news(n -> Content.matches(n, k)), r));
            return ok(o);
        });
    }
}
