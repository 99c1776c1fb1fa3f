/*
 * Part of the backend stand-in (see BackendServer): the account server's paths (ams/auth,
 * ams/user, ams/account, ams/appAuth, the legacy api/user and api/mail paths). Users, codes,
 * tokens and app authorisations live in memory; the data file seeds the users.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Req;
import static backend.BackendServer.ok;

/**
 * Registers the account routes on the server and keeps users, tokens, codes and app authorisations
 * in maps shared by all handlers, most of which run through sync so they hold this instance's
 * lock. A token is a random hex string mapped to a userId; authUser strips the Bearer prefix, and
 * self also rejects a userId parameter naming someone else. Codes are six digits keyed by purpose
 * and target, expire after codeTtl and are logged, with lastCode giving the newest per target. A
 * merge lookup lets the caller read the found profile; merge, binding and splitting set
 * sensitiveAt, which the cancel-time check refuses within sensitiveWindow.
 */
final class Accounts {

    static final String TOKEN_PREFIX = "Bearer ";
    // registerType as the screens read it
    static final int REG_EMAIL = 0;
    static final int REG_PHONE = 1;
    static final int REG_WECHAT = 2;

    static final class User {
        String userId;
        String userName;
        String nickName;
        String userPhone;
        String userEmail;
        String password;
        String gender = "0";
        String signature = "";
        String iconImg = "";
        String unionId;
        String userMainId;
        int registerType;
        int userType = 1;
        String createTime = now();
        String lastLoginTime;
        String mergeTime;
        long sensitiveAt;
    }

    private static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final BackendServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<String, String> lastCodes = new LinkedHashMap<>();
    private final Map<String, JsonObject> appAuths = new LinkedHashMap<>();
    /** "caller>found" for each account a merge lookup found: the caller may read its profile. */
    private final Set<String> mergeLookups = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1;
    private int nextAuth = 1;
    long codeTtl = 5 * 60 * 1000L;
    private final long sensitiveWindow;

    Accounts(BackendServer server) {
        this.server = server;
        JsonElement w = server.data.get("sensitiveWindowSeconds");
        sensitiveWindow = (w == null ? 60 : w.getAsLong()) * 1000L;
        for (JsonElement e : server.arr("users")) {
            User u = BackendServer.GSON.fromJson(e, User.class);
            if (u.userId == null) u.userId = newUserId();
            users.put(u.userId, u);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private synchronized String newUserId() {
        String id;
        do {
            id = "U" + (10000 + nextUser++);
        } while (users.containsKey(id));
        return id;
    }

    synchronized String lastCode(String target) {
        return lastCodes.get(target);
    }

    // ---------------------------------------------------------------- lookups

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.userPhone)) return u;
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (email.equalsIgnoreCase(String.valueOf(u.userEmail))) return u;
        return null;
    }

    private User byId(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(BackendServer.USER_NOT_FOUND, "用户不存在");
        return u;
    }

    /** The user the request's token belongs to; 10020 without a token, 10023 for an unknown one. */
    synchronized User authUser(Req r) {
        String t = r.authorization == null ? "" : r.authorization.trim();
        if (t.startsWith(TOKEN_PREFIX.trim())) t = t.substring(TOKEN_PREFIX.trim().length()).trim();
        if (t.isEmpty()) throw new ApiError(401, BackendServer.TOKEN_MISSING, "未登录");
        String id = tokens.get(t);
        if (id == null || !users.containsKey(id)) throw new ApiError(401, BackendServer.TOKEN_INVALID, "token失效");
        return users.get(id);
    }

    /** authUser, or null when the request carries no usable token. */
    synchronized User optionalUser(Req r) {
        try {
            return authUser(r);
        } catch (ApiError e) {
            return null;
        }
    }

    /** The token's user, who must be the userId the request names (when it names one). */
    private User self(Req r) {
        User u = authUser(r);
        String id = r.p("userId");
        if (id != null && !id.isEmpty() && !id.equals(u.userId)) {
            throw new ApiError(BackendServer.NO_PERMISSION, "无权操作其他用户");
        }
        return u;
    }

    private JsonObject issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        u.lastLoginTime = now();
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("tokenPrefix", TOKEN_PREFIX);
        o.addProperty("userId", u.userId);
        return o;
    }

    private void revokeTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        // the numeric part of the user id is the key of the app's local user table
        String digits = u.userId.replaceAll("\\D", "");
        if (!digits.isEmpty()) o.addProperty("id", Long.parseLong(digits));
        o.addProperty("userName", u.userName);
        o.addProperty("nickName", u.nickName == null ? u.userName : u.nickName);
        o.addProperty("userPhone", u.userPhone);
        o.addProperty("userEmail", u.userEmail);
        o.addProperty("gender", u.gender);
        o.addProperty("signature", u.signature);
        o.addProperty("iconImg", u.iconImg);
        o.addProperty("registerType", u.registerType);
        o.addProperty("userType", u.userType);
        o.addProperty("userCode", u.userId);
        o.addProperty("userMainId", u.userMainId);
        o.addProperty("createTime", u.createTime);
        o.addProperty("lastLoginTime", u.lastLoginTime);
        o.addProperty("mergeTime", u.mergeTime);
        o.addProperty("equipmentType", "android");
        o.addProperty("appVersion", "");
        o.addProperty("imUserName", u.userId);
        o.addProperty("imPassword", "");
        o.addProperty("deflag", 0);
        return o;
    }

    // ---------------------------------------------------------------- codes

    private static boolean isPhone(String s) {
        return s != null && s.matches("\\+?[0-9]{5,20}");
    }

    private static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Issues a 6-digit code for purpose+target and writes it to the log. */
    private synchronized JsonObject sendCode(String purpose, String target, boolean email) {
        if (target == null || !(email ? isEmail(target) : isPhone(target))) {
            throw new ApiError(BackendServer.SEND_CODE_FAILED, email ? "邮箱格式错误" : "手机号格式错误");
        }
        String value = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + target, new Code(value, System.currentTimeMillis() + codeTtl));
        lastCodes.put(target, value);
        BackendServer.log("verification code for " + target + " (" + purpose + "): " + value);
        return ok(1);
    }

    /** Checks (and uses up) a code issued for target under one of the purposes. */
    private synchronized void checkCode(String target, String code, boolean consume, String... purposes) {
        if (code == null || code.isEmpty()) throw new ApiError(BackendServer.BAD_PARAMS, "缺少参数: code");
        for (String purpose : purposes) {
            Code c = codes.get(purpose + ":" + target);
            if (c != null && c.value.equals(code.trim())) {
                if (System.currentTimeMillis() > c.expiresAt) {
                    codes.remove(purpose + ":" + target);
                    throw new ApiError(BackendServer.CODE_EXPIRED, "验证码已过期");
                }
                if (consume) codes.remove(purpose + ":" + target);
                return;
            }
        }
        throw new ApiError(BackendServer.WRONG_CODE, "验证码错误");
    }

    private User mustExist(User u) {
        if (u == null) throw new ApiError(BackendServer.USER_NOT_FOUND, "用户不存在");
        return u;
    }

    private User mergeLookup(User caller, User found) {
        mergeLookups.add(caller.userId + ">" + found.userId);
        return found;
    }

    // ---------------------------------------------------------------- routes

    void register(BackendServer s) {
        // log in
        s.on("POST", "ams/auth/login/phone", r -> sync(() -> login(byPhone(r.need("phone")), r.need("password"))));
        s.on("POST", "ams/auth/login/email", r -> sync(() -> login(byEmail(r.need("email")), r.need("password"))));
        s.on("POST", "ams/auth/login/phoneCode", r -> sync(() -> {
            String phone = r.need("phone");
            User u = mustExist(byPhone(phone));
            checkCode(phone, r.p("code"), true, "login");
            return ok(issueToken(u));
        }));
        // One-key sign-in needs the carrier's verdict on phoneToken; none is had here.
        s.on("POST", "ams/auth/login/phoneLocal", r -> {
            r.need("phoneToken");
            throw new ApiError(BackendServer.BAD_PARAMS, "一键登录校验失败");
        });
        s.on("POST", "ams/auth/login/weChatApp", r -> sync(() -> {
            String union = r.p("unionId") != null ? r.p("unionId") : r.need("code");
            for (User u : users.values()) if (union.equals(u.unionId)) return ok(issueToken(u));
            throw new ApiError(BackendServer.USER_NOT_FOUND, "用户不存在");
        }));
        // register and reset
        s.on("POST", "ams/auth/registerByPhone", r -> sync(() -> registerUser(r, r.need("phone"), false)));
        s.on("POST", "ams/auth/registerByEmail", r -> sync(() -> registerUser(r, r.need("email"), true)));
        s.on("POST", "ams/auth/forgetPasswordByPhone", r -> sync(() -> reset(r, r.need("phone"), byPhone(r.need("phone")))));
        s.on("POST", "ams/auth/forgetPasswordByEmail", r -> sync(() -> reset(r, r.need("email"), byEmail(r.need("email")))));
        s.on("GET", "ams/auth/register/sendCodeToPhone", r -> sync(() -> {
            if (byPhone(r.need("phone")) != null) throw new ApiError(BackendServer.USER_EXISTS, "该手机号已注册");
            return sendCode("register", r.p("phone"), false);
        }));
        s.on("GET", "ams/auth/register/sendCodeToEmail", r -> sync(() -> {
            if (byEmail(r.need("email")) != null) throw new ApiError(BackendServer.USER_EXISTS, "该邮箱已注册");
            return sendCode("register", r.p("email"), true);
        }));
        s.on("GET", "ams/auth/forgetPassword/sendCodeToPhone", r -> sync(() -> {
            mustExist(byPhone(r.need("phone")));
            return sendCode("forget", r.p("phone"), false);
        }));
        s.on("GET", "ams/auth/forgetPassword/sendCodeToEmail", r -> sync(() -> {
            mustExist(byEmail(r.need("email")));
            return sendCode("forget", r.p("email"), true);
        }));
        s.on("GET", "ams/auth/login/sendCodeToPhone", r -> sync(() -> {
            mustExist(byPhone(r.need("phone")));
            return sendCode("login", r.p("phone"), false);
        }));
        s.on("POST", "ams/auth/logout", r -> sync(() -> {
            User u = self(r);
            revokeTokens(u.userId);
            return ok(r.form.isEmpty() ? (JsonElement) new com.google.gson.JsonPrimitive(true) : JsonNull.INSTANCE);
        }));
        s.on("POST", "ams/auth/bindUserPhone", r -> sync(() -> {
            User u = self(r);
            String phone = r.need("phone");
            checkCode(phone, r.p("code"), true, "bind", "login", "register");
            bindPhone(u, phone);
            return ok(true);
        }));

        // user
        s.on("GET", "ams/user/userExtendInfo/{}", r -> sync(() -> {
            User caller = authUser(r);
            User u = byId(r.var(0));
            // another user's profile only for the account a merge lookup (with its code) just found
            if (u != caller && !mergeLookups.contains(caller.userId + ">" + u.userId)) {
                throw new ApiError(BackendServer.NO_PERMISSION, "无权操作其他用户");
            }
            JsonObject env = ok(userJson(u));
            JsonArray subs = new JsonArray();
            for (User other : users.values()) if (u.userId.equals(other.userMainId)) subs.add(userJson(other));
            env.add("subUserList", subs);
            return env;
        }));
        s.on("POST", "ams/user/update/userExtend", r -> sync(() -> {
            User u = self(r);
            int changed = 0;
            if (r.p("userName") != null) { u.userName = r.p("userName"); changed++; }
            if (r.p("nickName") != null) { u.nickName = r.p("nickName"); changed++; }
            if (r.p("signature") != null) { u.signature = r.p("signature"); changed++; }
            if (r.p("iconImg") != null) { u.iconImg = r.p("iconImg"); changed++; }
            if (r.p("avatarUrl") != null) { u.iconImg = r.p("avatarUrl"); changed++; }
            if (r.p("gender") != null) { u.gender = r.p("gender"); changed++; }
            if (changed == 0) throw new ApiError(BackendServer.BAD_PARAMS, "没有要修改的内容");
            return ok(changed);
        }));
        s.on("POST", "ams/user/changePassword", r -> sync(() -> {
            User u = self(r);
            String old = r.p("oldPassword");
            if (old != null && u.password != null && !u.password.equals(old)) {
                throw new ApiError(BackendServer.WRONG_PASSWORD, "原密码错误");
            }
            String pw = r.need("password");
            if (pw.length() < 6) throw new ApiError(BackendServer.BAD_PARAMS, "密码至少6位");
            u.password = pw;
            return ok(1);
        }));
        s.on("GET", "ams/user/getUserThirdByUserId/{}", r -> sync(() -> {
            authUser(r);
            User u = byId(r.var(0));
            if (u.unionId == null) return ok(JsonNull.INSTANCE);
            JsonObject o = new JsonObject();
            o.addProperty("userThirdId", "T" + u.userId);
            o.addProperty("userId", u.userId);
            o.addProperty("unionId", u.unionId);
            o.addProperty("thirdType", "weChat");
            o.addProperty("nickName", u.nickName);
            o.addProperty("avatarUrl", u.iconImg);
            o.addProperty("gender", 0);
            o.addProperty("deflag", 0);
            o.addProperty("createTime", u.createTime);
            return ok(o);
        }));
        s.on("GET", "ams/inteVoice/getVoiceToken", r -> sync(() -> {
            User u = authUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("token", "tts-" + u.userId + "-" + System.currentTimeMillis());
            o.addProperty("appKey", "stand-in");
            o.addProperty("expireTime", System.currentTimeMillis() / 1000 + 3600);
            return ok(o);
        }));
        // legacy account-centre paths
        s.on("GET", "api/user/getUserAboutNum", r -> {
            String id = r.need("confirm_uuid");
            JsonObject d = new JsonObject();
            d.addProperty("likeNum", server.content.counter("share:" + id));
            d.addProperty("attentionNum", countAuths(id));
            d.addProperty("commentNum", server.content.counter("feedback:" + id));
            JsonObject o = new JsonObject();
            o.addProperty("status", users.containsKey(id));
            o.addProperty("message", users.containsKey(id) ? "成功" : "用户不存在");
            o.add("data", d);
            return o;
        });
        s.on("POST", "api/mail/check", r -> sync(() -> {
            JsonObject o = new JsonObject();
            try {
                checkCode(r.need("email"), r.p("code"), false, "register", "forget", "bind");
                o.addProperty("status", true);
                o.addProperty("message", "成功");
            } catch (ApiError e) {
                o.addProperty("status", false);
                o.addProperty("message", e.getMessage());
            }
            o.addProperty("data", r.p("email"));
            return o;
        }));

        // account binding, merging, splitting and cancelling
        s.on("GET", "ams/account/checkByPhone/{}", r -> sync(() -> {
            User u = authUser(r);
            User other = byPhone(r.var(0));
            return ok(other != null && !other.userId.equals(u.userId));
        }));
        s.on("GET", "ams/account/checkByEmail/{}", r -> sync(() -> {
            User u = authUser(r);
            User other = byEmail(r.var(0));
            return ok(other != null && !other.userId.equals(u.userId));
        }));
        for (String kind : new String[]{"bind", "merge", "cancel", "cancel/wechart/bind"}) {
            String purpose = kind.replace("/", "-");
            s.on("GET", "ams/account/" + kind + "/sendCodeToPhone", r -> sync(() -> sendCode(purpose, r.need("phone"), false)));
            s.on("GET", "ams/account/" + kind + "/sendCodeToEmail", r -> sync(() -> {
                String email = r.p("email") != null ? r.p("email") : r.need("phone");
                return sendCode(purpose, email, true);
            }));
        }
        s.on("POST", "ams/account/bind/phone", r -> sync(() -> {
            User u = self(r);
            String phone = r.need("phone");
            checkCode(phone, r.p("code"), true, "bind");
            bindPhone(u, phone);
            return ok(true);
        }));
        s.on("POST", "ams/account/bind/email", r -> sync(() -> {
            User u = self(r);
            String email = r.need("email");
            checkCode(email, r.p("code"), true, "bind");
            bindEmail(u, email);
            return ok(true);
        }));
        s.on("POST", "ams/account/cancel/wechart/bind/phone", r -> sync(() -> {
            User u = self(r);
            String phone = r.need("phone");
            checkCode(phone, r.p("code"), true, "cancel-wechart-bind");
            bindPhone(u, phone);
            return ok(true);
        }));
        s.on("POST", "ams/account/cancel/wechart/bind/email", r -> sync(() -> {
            User u = self(r);
            String email = r.need("email");
            checkCode(email, r.p("code"), true, "cancel-wechart-bind");
            bindEmail(u, email);
            return ok(true);
        }));
        s.on("POST", "ams/account/merge/userByPhone", r -> sync(() -> {
            User caller = self(r);
            String phone = r.need("phone");
            checkCode(phone, r.p("code"), false, "merge");
            return ok(userJson(mergeLookup(caller, mustExist(byPhone(phone)))));
        }));
        s.on("POST", "ams/account/merge/userByEmail", r -> sync(() -> {
            User caller = self(r);
            String email = r.need("email");
            checkCode(email, r.p("code"), false, "merge");
            return ok(userJson(mergeLookup(caller, mustExist(byEmail(email)))));
        }));
        s.on("POST", "ams/account/merge", r -> sync(() -> {
            User caller = authUser(r);
            User main = byId(r.need("userMainId"));
            User sub = byId(r.p("userId") == null ? caller.userId : r.p("userId"));
            if (main == sub) throw new ApiError(BackendServer.BAD_PARAMS, "不能合并同一账号");
            if (caller != main && caller != sub) throw new ApiError(BackendServer.NO_PERMISSION, "无权操作其他用户");
            // the app looks the other account up twice with one code (binding screen, merge screen); the merge uses it up
            codes.remove("merge:" + sub.userPhone);
            codes.remove("merge:" + sub.userEmail);
            codes.remove("merge:" + main.userPhone);
            codes.remove("merge:" + main.userEmail);
            if (main.userPhone == null) { main.userPhone = sub.userPhone; sub.userPhone = null; }
            if (main.userEmail == null) { main.userEmail = sub.userEmail; sub.userEmail = null; }
            if (main.unionId == null) { main.unionId = sub.unionId; sub.unionId = null; }
            sub.userMainId = main.userId;
            sub.mergeTime = now();
            main.sensitiveAt = System.currentTimeMillis();
            revokeTokens(sub.userId);
            return ok(issueToken(main));
        }));
        s.on("POST", "ams/account/split", r -> sync(() -> {
            User u = self(r);
            String type = r.need("splitType");
            boolean phone = type.equals("1") || type.equalsIgnoreCase("phone");
            int left = (u.unionId != null ? 1 : 0) + (phone ? 0 : (u.userPhone != null ? 1 : 0)) + (phone ? (u.userEmail != null ? 1 : 0) : 0);
            if (phone ? u.userPhone == null : u.userEmail == null) throw new ApiError(BackendServer.BAD_PARAMS, "未绑定");
            if (left == 0) throw new ApiError(BackendServer.NO_PERMISSION, "至少保留一种登录方式");
            if (phone) u.userPhone = null; else u.userEmail = null;
            u.sensitiveAt = System.currentTimeMillis();
            return ok(true);
        }));
        s.on("POST", "ams/account/cancel/check/sensitive/time", r -> sync(() -> {
            User u = self(r);
            if (u.userPhone == null && u.userEmail == null) {
                throw new ApiError(BackendServer.CANCEL_NEEDS_BINDING, "请先绑定手机号或邮箱");
            }
            if (System.currentTimeMillis() - u.sensitiveAt < sensitiveWindow) {
                throw new ApiError(BackendServer.CANCEL_REFUSED, "近期有账号敏感操作，暂不能注销");
            }
            return ok(userJson(u));
        }));
        s.on("POST", "ams/account/cancel/check/phone", r -> sync(() -> {
            User u = self(r);
            String phone = r.need("phone");
            checkCode(phone, r.p("code"), true, "cancel");
            return ok(phone.equals(u.userPhone));
        }));
        s.on("POST", "ams/account/cancel/check/email", r -> sync(() -> {
            User u = self(r);
            String email = r.need("email");
            checkCode(email, r.p("code"), true, "cancel");
            return ok(email.equalsIgnoreCase(String.valueOf(u.userEmail)));
        }));
        s.on("POST", "ams/account/cancel/check/weChatApp", r -> sync(() -> {
            User u = self(r);
            return ok(u.unionId != null && u.unionId.equals(r.need("unionId")));
        }));
        s.on("POST", "ams/account/cancel", r -> sync(() -> {
            User u = self(r);
            users.remove(u.userId);
            revokeTokens(u.userId);
            appAuths.values().removeIf(a -> u.userId.equals(a.get("userId").getAsString()));
            BackendServer.log("account " + u.userId + " cancelled");
            return ok(true);
        }));

        // authorisations handed to other apps
        s.on("POST", "ams/appAuth/add", r -> sync(() -> {
            User u = self(r);
            String id = "A" + (nextAuth++);
            String link = r.p("linkUrl") == null ? "" : r.p("linkUrl");
            JsonObject a = new JsonObject();
            a.addProperty("authId", id);
            a.addProperty("authTypeId", r.p("authTypeId") == null ? "1" : r.p("authTypeId"));
            a.addProperty("userId", u.userId);
            a.addProperty("linkUrl", link);
            a.addProperty("authToken", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("authTime", 7200);
            a.addProperty("status", 1);
            a.addProperty("deflag", 0);
            a.addProperty("updateTime", now());
            appAuths.put(id, a);
            JsonObject o = new JsonObject();
            o.addProperty("linkUrl", link);
            o.add("authToken", a.get("authToken"));
            o.add("authTime", a.get("authTime"));
            return ok(o);
        }));
        s.on("GET", "ams/appAuth/list", r -> sync(() -> {
            User u = self(r);
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject a : appAuths.values()) {
                if (u.userId.equals(a.get("userId").getAsString()) && a.get("status").getAsInt() == 1) mine.add(a);
            }
            int size = Math.max(1, r.intParam("pageSize", 10));
            int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * size);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(mine.size(), from + size); i++) page.add(mine.get(i));
            return ok(page);
        }));
        s.on("POST", "ams/appAuth/cancelAuth", r -> sync(() -> {
            // the app names the authorisation by its user and link
            User u = authUser(r);
            if (!u.userId.equals(r.need("userId"))) throw new ApiError(BackendServer.NO_PERMISSION, "无权操作其他用户");
            String link = r.need("linkUrl");
            boolean found = false;
            for (JsonObject a : appAuths.values()) {
                if (u.userId.equals(a.get("userId").getAsString()) && link.equals(a.get("linkUrl").getAsString())
                        && a.get("status").getAsInt() == 1) {
                    a.addProperty("status", 0);
                    a.addProperty("updateTime", now());
                    found = true;
                }
            }
            if (!found) throw new ApiError(BackendServer.NOT_FOUND, "授权不存在");
            return ok(true);
        }));
    }

    private interface Body {
        Object run();
    }

    private synchronized Object sync(Body b) {
        return b.run();
    }

    private int countAuths(String userId) {
        int n = 0;
        synchronized (this) {
            for (JsonObject a : appAuths.values()) {
                if (userId.equals(a.get("userId").getAsString()) && a.get("status").getAsInt() == 1) n++;
            }
        }
        return n;
    }

    private JsonObject login(User u, String password) {
        mustExist(u);
        if (u.password == null || !u.password.equals(password)) {
            throw new ApiError(BackendServer.WRONG_PASSWORD, "密码错误");
        }
        return ok(issueToken(u));
    }

    private JsonObject registerUser(Req r, String target, boolean email) {
        if ((email ? byEmail(target) : byPhone(target)) != null) {
            throw new ApiError(BackendServer.USER_EXISTS, email ? "该邮箱已注册" : "该手机号已注册");
        }
        checkCode(target, r.p("code"), true, "register");
        User u = new User();
        u.userId = newUserId();
        u.registerType = email ? REG_EMAIL : REG_PHONE;
        if (email) u.userEmail = target; else u.userPhone = target;
        u.userName = email ? target.substring(0, target.indexOf('@')) : "用户" + target.substring(Math.max(0, target.length() - 4));
        u.nickName = u.userName;
        u.password = r.p("password");
        users.put(u.userId, u);
        BackendServer.log("registered " + u.userId + " (" + target + ")");
        return ok(issueToken(u));
    }

    private JsonObject reset(Req r, String target, User u) {
        mustExist(u);
        checkCode(target, r.p("code"), true, "forget");
        if (r.p("password") != null) u.password = r.p("password");
        return ok(issueToken(u));
    }

    private void bindPhone(User u, String phone) {
        User other = byPhone(phone);
        if (other != null && other != u) throw new ApiError(BackendServer.USER_EXISTS, "该手机号已绑定其他账号");
        u.userPhone = phone;
        u.sensitiveAt = System.currentTimeMillis();
    }

    private void bindEmail(User u, String email) {
        User other = byEmail(email);
        if (other != null && other != u) throw new ApiError(BackendServer.USER_EXISTS, "该邮箱已绑定其他账号");
        u.userEmail = email;
        u.sensitiveAt = System.currentTimeMillis();
    }
}
