/*
 * Wraps blocking OkHttp calls to the app's backend and returns every reply as a raw JSON string,
 * or a small {"code":-1,"msg":...} object when the call throws IOException. Most methods build the
 * URL by prefixing the static API_DOMAIN or by taking the caller's full URL, add Config.TOKEN as
 * an Authorization header when it is non-empty, then parse the reply's "code" and "msg". Nonzero
 * codes are reported to Umeng analytics, and a set of session codes forces a logout: the token is
 * wiped from memory and Prefs, a login screen picked by the stored "logintype" is started, local
 * database tables are cleared and the current activity is finished. init must run first so that
 * mCtxt holds the activity used for those steps.
 */
package com.talvenex.tong.api;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.ErrcodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Api基类
 */

public abstract class BaseApi {
    /**
     * Log tag passed to CommonUtils.tongLog by every request method; it is public and non-final,
     * so any holder may replace it.
     */
    public String tag = "BaseApi";

    /**
     * Content type for the JSON bodies built by sendPost, sendPostRL and sendPostNoUserBaseUrl;
     * the explicit charset makes OkHttp encode the Gson output as UTF-8.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Static and mutable, so one assignment changes the base for every instance; relative paths
     * are joined by plain string concatenation, so the separating slash must come from one side
     * only, e.g. a base ending in "/" plus "user/info".
     */
    public static String API_DOMAIN = HostConfig.url("https://api.service.example/");

    /**
     * When a session code arrives, this must be an AppCompatActivity whose application is
     * MainApplication, because the logout branches cast it to both; it is also the context for
     * analytics events and startActivity.
     */
    Context mCtxt;

    /**
     * Stores the context and creates apiGet and apiPost; each is a fresh BaseApi with its own
     * OkHttpClient, and this method does not set their mCtxt.
     */
    public void init(Context mCtxt) {
        this.mCtxt = mCtxt;
        // BaseApi is abstract and cannot be created directly; the override only calls super, so
        // this instance behaves exactly like BaseApi.sendGet.
        apiGet = new BaseApi() {
            @Override
            public String sendGet(String url) {
                return super.sendGet(url);
            }
        };
        apiPost = new BaseApi() {
            @Override
            public String sendPost(String url, Object object) {
                return super.sendPost(url, object);
            }
        };
    }

    /**
     * Does the same as the single-argument init; the debug string is not read here.
     */
    public void init(Context mCtxt, String debug) {
        this.mCtxt = mCtxt;
        apiGet = new BaseApi() {
            @Override
            public String sendGet(String url) {
                return super.sendGet(url);
            }
        };
        apiPost = new BaseApi() {
            @Override
            public String sendPost(String url, Object object) {
                return super.sendPost(url, object);
            }
        };
    }

    /**
     * Set only by init, so it stays null until init has run.
     */
    public BaseApi apiGet;

    public BaseApi apiPost;

    /**
     * Built per instance, so apiGet, apiPost and the outer object each hold a separate client; the
     * 10-second connect and read limits raise a SocketTimeoutException, which is an IOException,
     * so the send methods return the code -1 reply.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    //get请求(使用默认api)
    public String sendGet(String url) {
        // GET to API_DOMAIN + url; Config.TOKEN must be non-null, and the empty string means no
        // session, so no Authorization header is added.
        Request request;
        if (Config.TOKEN.equals("")) {
            request = new Request.Builder()
                    .url(API_DOMAIN + url)
                    .build();
        } else {
            request = new Request.Builder()
                    .url(API_DOMAIN + url)
                    .addHeader("Authorization", Config.TOKEN)
                    .build();
        }

        // The full URL is logged before the call, so it appears in the log even when execute
        // throws.
        CommonUtils.tongLog(tag, API_DOMAIN + url);
        Response responses;
        try {
            // execute() is synchronous and blocks for up to the timeouts; Android forbids network
            // calls on the main thread, so callers must run this on a worker thread.
            responses = client.newCall(request).execute();
            // string() reads the whole body into memory and closes it; the HTTP status is not
            // checked, so a 4xx or 5xx body goes through the same parsing as a success.
            String result = responses.body().string();
            try {
                // A reply that is not a JSON object, or that lacks an int "code" or a "msg",
                // throws JSONException, which is printed, and the raw text is returned unchanged
                // below.
                JSONObject jsonObject = new JSONObject(result);
                int type = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                // Only nonzero codes are reported; e.g. {"code":0,"msg":"ok"} sends no event,
                // while {"code":500,"msg":"x"} sends event "10080" with errcode "500", errmsg "x"
                // and the full URL.
                if (type != 0) {//错误提示
                    Map<String, String> ERRCODE = new HashMap<>();
                    ERRCODE.put("errcode", "" + type);
                    ERRCODE.put("errmsg", msg);
                    ERRCODE.put("errurl", API_DOMAIN + url);
                    MobclickAgent.onEvent(mCtxt, "10080", ERRCODE);
                }
                // The six codes 10020 through 10025 end the session; any other nonzero code, such
                // as 10019, is only reported and the reply is returned as is.
                if (type == 10023 || type == 10020 || type == 10021 || type == 10022 || type == 10024 || type == 10025) {
                    // The token is cleared both in memory and in Prefs before the screen switch,
                    // so any later request built by these methods goes out without the
                    // Authorization header.
                    Config.TOKEN = "";
                    Prefs.putString("token", "");

                    // The stored "logintype" picks the screen: 1 opens LoginActivity with no type
                    // extra, 2 and 3 open PwdLoginActivity with type 1 and 2, and 4 opens
                    // LoginActivity with type 5.
                    Intent intent = null;
                    if (Prefs.getInt("logintype", 0) == 1) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                    } else if (Prefs.getInt("logintype", 0) == 2) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    } else if (Prefs.getInt("logintype", 0) == 3) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    } else if (Prefs.getInt("logintype", 0) == 4) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    // The text shown on the login screen comes from ErrcodeUtils.getReturnMsg for
                    // the code and server message, whereas sendGet(url, NoApi) passes the server
                    // msg directly.
                    intent.putExtra("msg", ErrcodeUtils.getReturnMsg(mCtxt, type, msg));
                    intent.putExtra("close", 1);
                    intent.putExtra("backlogin", 1);
                    intent.putExtra("personinfo", 1);
                    mCtxt.startActivity(intent);
                    // The cast requires mCtxt to be an AppCompatActivity whose application is
                    // MainApplication; the DaoSession it yields is used for the table wipes that
                    // follow.
                    AppCompatActivity activity = (AppCompatActivity) mCtxt;
                    MainApplication app = (MainApplication) activity.getApplication();
                    DaoSession session = app.getDaoSession();
                    app.getDaoMaster();
                    // This GET path clears five tables: local user, language, chosen city, history
                    // and news read; sendPost and sendPostNoUserBaseUrl clear only the first two.
                    session.getLocalUserDao().deleteAll();
                    session.getI18nLanguageDao().deleteAll();
                    session.getChooseCityDao().deleteAll();
                    session.getHistoryDataDao().deleteAll();
                    session.getNewsReadDao().deleteAll();
                    activity.finish();
                    // After a logout the caller gets code -1 with the error_network_request string
                    // instead of the server's reply, so it sees a generic failure while the login
                    // screen takes over.
                    Map map = new HashMap();
                    map.put("code", -1);
                    map.put("msg", CommonUtils.getStr(mCtxt, R.string.error_network_request));
                    LogUtils.e(map);
                    LogUtils.e(new Gson().toJson(map));
                    return new Gson().toJson(map);
                }
            } catch (JSONException e) {
                // Parse failures are only printed; the caller still receives the raw body as if
                // nothing went wrong.
                e.printStackTrace();
            }

            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            map.put("msg", "网络请求出错");
            return new Gson().toJson(map);
        }
    }

    /**
     * Fetches url exactly as given, with no base prefix, no Authorization header and no check of
     * "code"; the body is returned whatever its format.
     */
    public String sendGetRL(String url) {
        Request request;
        request = new Request.Builder()
                .url(url)
                .build();

        CommonUtils.tongLog(tag, url);
        Response responses;
        try {
            responses = client.newCall(request).execute();
            String result = responses.body().string();
            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            // The message is read through the static Config.activity instead of mCtxt, so that
            // field must hold a live activity whenever this call fails.
            map.put("msg", Config.activity.getResources().getString(R.string.error_network_request));
            return new Gson().toJson(map);
        }
    }

    //get请求(自定义api)
    public String sendGet(String url, boolean NoApi) {
        // True prefixes API_DOMAIN and false uses url as the complete address; e.g. ("user/info",
        // true) requests API_DOMAIN + "user/info", while ("user/info", false) requests "user/info"
        // as is. Neither branch sends Authorization.
        Request request;
        if (NoApi) {
            request = new Request.Builder()
                    .url(API_DOMAIN + url)
                    .build();
        } else {
            request = new Request.Builder()
                    .url(url)
                    .build();
        }

        CommonUtils.tongLog(tag, API_DOMAIN + url);
        Response responses;
        try {
            responses = client.newCall(request).execute();
            String result = responses.body().string();
            try {
                JSONObject jsonObject = new JSONObject(result);
                int type = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                // A logout here needs both code 10023 and the exact msg "token失效"; other session
                // codes and nonzero codes in general are neither reported to analytics nor acted
                // on.
                if (type == 10023 && msg.equals("token失效")) {
                    Config.TOKEN = "";
                    Prefs.putString("token", "");

                    Intent intent = null;
                    if (Prefs.getInt("logintype", 0) == 1) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                    } else if (Prefs.getInt("logintype", 0) == 2) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    } else if (Prefs.getInt("logintype", 0) == 3) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    } else if (Prefs.getInt("logintype", 0) == 4) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    // The server's msg goes to the login screen unchanged, without ErrcodeUtils.
                    intent.putExtra("msg", msg);
                    intent.putExtra("close", 1);
                    intent.putExtra("backlogin", 1);
                    intent.putExtra("personinfo", 1);
                    mCtxt.startActivity(intent);
                    AppCompatActivity activity = (AppCompatActivity) mCtxt;
                    MainApplication app = (MainApplication) activity.getApplication();
                    DaoSession session = app.getDaoSession();
                    // Only the local user and language tables are cleared on this path.
                    session.getLocalUserDao().deleteAll();
                    session.getI18nLanguageDao().deleteAll();
                    activity.finish();
                    Map map = new HashMap();
                    map.put("code", -1);
                    map.put("msg", CommonUtils.getStr(mCtxt, R.string.error_network_request));
                    LogUtils.e(map);
                    LogUtils.e(new Gson().toJson(map));
                    return new Gson().toJson(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            // The fallback matches sendGet, but here it is also logged through LogUtils, once as a
            // map and once as JSON.
            map.put("msg", "网络请求出错");
            LogUtils.e(map);
            LogUtils.e(new Gson().toJson(map));
            return new Gson().toJson(map);
        }
    }

    //post请求(使用默认api)
    public String sendPost(String url, Object object) {
        // Gson serializes the object by its fields; a null object becomes the JSON literal null,
        // which is still sent as the body.
        String json = new Gson().toJson(object);
        String repo_url = API_DOMAIN + url;
        Request request;
        try {
            // The body is POSTed to API_DOMAIN + url, with Authorization added only when
            // Config.TOKEN is non-empty, the same rule as in sendGet.
            RequestBody requestBody = RequestBody.create(JSON, json);
            if (Config.TOKEN.equals("")) {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(requestBody)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(requestBody)
                        .addHeader("Authorization", Config.TOKEN)
                        .build();
            }
            Response responses = null;
            // A blocking call, as in sendGet; the whole reply is read into result before parsing.
            responses = client.newCall(request).execute();
            String result = responses.body().string();
            try {
                JSONObject jsonObject = new JSONObject(result);
                int type = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                // Analytics reporting matches sendGet, with errurl built from the relative url.
                if (type != 0) {//错误提示
                    Map<String, String> ERRCODE = new HashMap<>();
                    ERRCODE.put("errcode", "" + type);
                    ERRCODE.put("errmsg", msg);
                    ERRCODE.put("errurl", API_DOMAIN + url);
                    MobclickAgent.onEvent(mCtxt, "10080", ERRCODE);
                }
                // The same six session codes and the same login-screen choice as sendGet.
                if (type == 10023 || type == 10020 || type == 10021 || type == 10022 || type == 10024 || type == 10025) {
                    Config.TOKEN = "";
                    Prefs.putString("token", "");

                    Intent intent = null;
                    if (Prefs.getInt("logintype", 0) == 1) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                    } else if (Prefs.getInt("logintype", 0) == 2) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    } else if (Prefs.getInt("logintype", 0) == 3) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    } else if (Prefs.getInt("logintype", 0) == 4) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    intent.putExtra("msg", ErrcodeUtils.getReturnMsg(mCtxt, type, msg));
                    intent.putExtra("close", 1);
                    intent.putExtra("backlogin", 1);
                    intent.putExtra("personinfo", 1);
                    mCtxt.startActivity(intent);
                    AppCompatActivity activity = (AppCompatActivity) mCtxt;
                    MainApplication app = (MainApplication) activity.getApplication();
                    DaoSession session = app.getDaoSession();
                    // Only the local user and language tables are wiped here, fewer than in
                    // sendGet.
                    session.getLocalUserDao().deleteAll();
                    session.getI18nLanguageDao().deleteAll();
                    activity.finish();
                    Map map = new HashMap();
                    map.put("code", -1);
                    // The -1 message is read via Config.activity rather than mCtxt, so
                    // Config.activity must be set as well.
                    map.put("msg", Config.activity.getResources().getString(R.string.error_network_request));
                    LogUtils.e(map);
                    LogUtils.e(new Gson().toJson(map));
                    return new Gson().toJson(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            map.put("msg", "网络请求出错");
            return new Gson().toJson(map);
        }
    }

    //post请求(使用默认api)
    public String sendPostFile(String url, File file) {
        // Uploads one file as the multipart form field "file", named after file.getName(), to
        // API_DOMAIN + url, adding the token header when one is set.
        String repo_url = API_DOMAIN + url;
        try {
            // Every part is labelled image/png whatever the file holds; the bytes are sent as they
            // are.
            MediaType fileType = MediaType.parse("image/png");
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // A null file adds no part to the form.
            if (file != null) {
                //把文件与路径拼接到表单中
                builder.addFormDataPart("file", file.getName(), RequestBody.create(fileType, file));
            }
            MultipartBody body = builder.build();
            Request request;
            if (Config.TOKEN.equals("")) {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(body)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(body)
                        .addHeader("Authorization", Config.TOKEN)
                        .build();
            }
            Response responses = null;
            // The file is read from disk while the request is written, so it must exist and stay
            // readable until execute returns; a read failure raises an IOException.
            responses = client.newCall(request).execute();
            String result = responses.body().string();

            try {
                JSONObject jsonObject = new JSONObject(result);
                int type = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                // Failed uploads are reported like other requests, but no session code triggers a
                // logout on this path.
                if (type != 0) {//错误提示
                    Map<String, String> ERRCODE = new HashMap<>();
                    ERRCODE.put("errcode", "" + type);
                    ERRCODE.put("errmsg", msg);
                    ERRCODE.put("errurl", API_DOMAIN + url);
                    MobclickAgent.onEvent(mCtxt, "10080", ERRCODE);
                }
            } catch (Exception e) {
            }

            // The empty catch above swallows any parse problem silently, and the raw result is
            // still returned.
            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            map.put("msg", "网络请求出错");
            return new Gson().toJson(map);
        }
    }

    //post请求(使用默认api)
    public String sendPostFile(String url, List<File> file) {
        // Works like the single-file upload, but each file becomes its own part under the repeated
        // field name "files"; e.g. files a.png and b.png yield two "files" parts in list order.
        String repo_url = API_DOMAIN + url;
        try {
            MediaType fileType = MediaType.parse("image/png");
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // A null list adds no parts.
            if (file != null) {
                for(int i=0;i<file.size();i++) {
                    //把文件与路径拼接到表单中
                    builder.addFormDataPart("files", file.get(i).getName(), RequestBody.create(fileType, file.get(i)));
                }
            }
            MultipartBody body = builder.build();
            Request request;
            if (Config.TOKEN.equals("")) {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(body)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(body)
                        .addHeader("Authorization", Config.TOKEN)
                        .build();
            }
            Response responses = null;
            responses = client.newCall(request).execute();
            String result = responses.body().string();

            try {
                JSONObject jsonObject = new JSONObject(result);
                int type = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                // Reported to analytics, but never logs out, as with the single-file upload.
                if (type != 0) {//错误提示
                    Map<String, String> ERRCODE = new HashMap<>();
                    ERRCODE.put("errcode", "" + type);
                    ERRCODE.put("errmsg", msg);
                    ERRCODE.put("errurl", API_DOMAIN + url);
                    MobclickAgent.onEvent(mCtxt, "10080", ERRCODE);
                }
            } catch (Exception e) {
            }

            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            map.put("msg", "网络请求出错");
            return new Gson().toJson(map);
        }
    }

    //post请求(使用默认api)
    public String sendPostN(String url) {
        // Posts to API_DOMAIN + url with no Authorization header and returns the raw reply without
        // reading "code".
        String repo_url = API_DOMAIN + url;

        Request request;
        try {
            request = new Request.Builder()
                    .url(repo_url)
                    .post(null)
                    .build();
            Response responses = null;
            responses = client.newCall(request).execute();
            String result = responses.body().string();

            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            map.put("msg", "网络请求出错");
            return new Gson().toJson(map);
        }
    }

    //post请求(使用自定义url)
    public String sendPostRL(String url, Object object) {
        // Posts the Gson JSON of object to url exactly as given, without the base prefix or the
        // token, and returns the reply unparsed.
        String json = new Gson().toJson(object);
        String repo_url = url;
        Request request;
        try {
            RequestBody requestBody = RequestBody.create(JSON, json);
            request = new Request.Builder()
                    .url(repo_url)
                    .post(requestBody)
                    .build();
            Response responses = null;
            responses = client.newCall(request).execute();
            String result = responses.body().string();

            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            map.put("msg", "网络请求出错");
            return new Gson().toJson(map);
        }
    }

    //post请求(自定义api)
    public String sendPostNoUserBaseUrl(String url, Object object) {
        // Works like sendPost, with the token header, analytics and logout handling, except that
        // url is the complete address and is not appended to API_DOMAIN.
        String json = new Gson().toJson(object);
        String repo_url = url;
        Request request;
        try {
            RequestBody requestBody = RequestBody.create(JSON, json);
            if (Config.TOKEN.equals("")) {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(requestBody)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(repo_url)
                        .post(requestBody)
                        .addHeader("Authorization", Config.TOKEN)
                        .build();
            }
            Response responses = null;
            responses = client.newCall(request).execute();
            String result = responses.body().string();

            try {
                JSONObject jsonObject = new JSONObject(result);
                int type = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (type != 0) {//错误提示
                    Map<String, String> ERRCODE = new HashMap<>();
                    ERRCODE.put("errcode", "" + type);
                    ERRCODE.put("errmsg", msg);
                    ERRCODE.put("errurl", API_DOMAIN + url);
                    MobclickAgent.onEvent(mCtxt, "10080", ERRCODE);
                }
                // Session codes trigger the same logout as sendPost, clearing the local user and
                // language tables.
                if (type == 10023 || type == 10020 || type == 10021 || type == 10022 || type == 10024 || type == 10025) {
                    Config.TOKEN = "";
                    Prefs.putString("token", "");

                    Intent intent = null;
                    if (Prefs.getInt("logintype", 0) == 1) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                    } else if (Prefs.getInt("logintype", 0) == 2) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 1);
                    } else if (Prefs.getInt("logintype", 0) == 3) {
                        intent = new Intent(mCtxt, PwdLoginActivity.class);
                        intent.putExtra("type", 2);
                    } else if (Prefs.getInt("logintype", 0) == 4) {
                        intent = new Intent(mCtxt, LoginActivity.class);
                        intent.putExtra("type", 5);
                    }
                    intent.putExtra("msg", ErrcodeUtils.getReturnMsg(mCtxt, type, msg));
                    intent.putExtra("close", 1);
                    intent.putExtra("backlogin", 1);
                    intent.putExtra("personinfo", 1);
                    mCtxt.startActivity(intent);
                    AppCompatActivity activity = (AppCompatActivity) mCtxt;
                    MainApplication app = (MainApplication) activity.getApplication();
                    DaoSession session = app.getDaoSession();
                    session.getLocalUserDao().deleteAll();
                    session.getI18nLanguageDao().deleteAll();
                    activity.finish();
                    Map map = new HashMap();
                    map.put("code", -1);
                    map.put("msg", Config.activity.getResources().getString(R.string.error_network_request));
                    LogUtils.e(map);
                    LogUtils.e(new Gson().toJson(map));
                    return new Gson().toJson(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CommonUtils.tongLog(tag, result);
            return result;
        } catch (IOException e) {
            CommonUtils.tongLog(tag, "网络请求出错:" + e.getMessage());
            Map map = new HashMap();
            map.put("code", -1);
            map.put("msg", "网络请求出错");
            return new Gson().toJson(map);
        }
    }

    /**
     * Callback shape that mirrors sendGet's argument but returns nothing.
     */
    public interface HandleGet {
        void sendGet(String url);
    }

    /**
     * Callback shape that mirrors sendPost's arguments but returns nothing.
     */
    public interface HandlePost {
        void sendPost(String url, Object object);
    }

    /**
     * Plain holder for a status flag, a message text and untyped data.
     */
    public static class ApiResponse {
        public boolean status;
        public String message;
        public Object data;
    }

}
