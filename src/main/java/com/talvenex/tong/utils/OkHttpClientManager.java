/*
 * Wraps OkHttp so screens can send JSON requests to server paths and get results through
 * BaseCallback. Callers take the shared instance from getinstance, which also records the calling
 * Context. get, getParam, delete, post1 and post build a Request with buildRequest or
 * buildRequest1 and hand it to request, which enqueues it. Results arrive on the OkHttp background
 * thread: success bodies go straight to onSuccess, while error bodies are parsed for code and msg,
 * reported to analytics with the last built path, and shown as toasts through a main-looper
 * handler. Six error codes clear the saved token and local tables and open a login screen chosen
 * by the stored login type.
 */
package com.talvenex.tong.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.ui.login.LoginActivity;
import com.talvenex.tong.ui.login.PwdLoginActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp组件封装类
 *
 */

public  class OkHttpClientManager {

    /**
     * Static and overwritten on every getinstance call, so toasts, analytics events and the login
     * redirect all use the Context passed most recently.
     */
    public static  Context     contextx;

    /**
     * Static client that request sends every call through; it is replaced each time the
     * constructor runs.
     */
    private static OkHttpClient mClientInstance;

    private static OkHttpClientManager mOkHttpHelperInstance =  null;

    /**
     * Media type given to every body made by buildRequestBody and buildRequestBody1.
     */
    public static final MediaType JSON = MediaType
            .get("application/json; charset=utf-8");

    /**
     * Path of the most recently built request, reported as errurl; when calls overlap it can name
     * a later request than the one that failed.
     */
    private String nurl;

    private Gson mGson;
    /**
     * Main-looper handler that the callbackSuccess, callbackError and callbackFailure helpers post
     * to.
     */
    private Handler mHandler;

    private OkHttpClientManager(){
        mClientInstance = new OkHttpClient();
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
                .sslSocketFactory(HttpsTrustManager.createSSLSocketFactory(), new HttpsTrustManager.TrustAllManager())
                .hostnameVerifier(new HttpsTrustManager.TrustAllHostnameVerifier());
        mGson = new Gson();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking creates the instance once; contextx is assigned before the check, so
     * it is refreshed even after the instance exists.
     */
    public static  OkHttpClientManager getinstance(Context context){
        contextx = context;
        if (mOkHttpHelperInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mOkHttpHelperInstance == null) {
                    mOkHttpHelperInstance = new OkHttpClientManager();
                }
            }
        }
        return mOkHttpHelperInstance;
    }

    public void request(final Request request, final BaseCallback callback) {
        // Runs synchronously on the caller's thread before the call is enqueued.
        callback.onRequestBefore();

        Call call = mClientInstance.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // response is a local null here, so the body is never read and string becomes
                // "-1"; every transport failure takes the timeout-count branch.
                Response response = null;
                String string = "";
                try {
                    if(response!=null && response.body() != null){
                        string = response.body().string();
                    }else{
                        string = "-1";
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    string = null;
                }
                if(string.equals("-1")){//网络超时
                    // Counter shared on Config: the first and second failures stay silent, the
                    // third shows the timeout toast and resets the count to 0.
                    Config.networktimeoutnumber ++;
                    if(Config.networktimeoutnumber == 3){
                        Config.networktimeoutnumber = 0;
                        // An empty message has a null obj, which mHandler1 turns into the
                        // localized timeout text.
                        mHandler1.sendEmptyMessage(0);
                    }
                }else{
                    try {
                        JSONObject jo = new JSONObject(string);
                        int errcode =  jo.getInt("code");
                        String errmsg = jo.getString("msg");
                        Map map = new HashMap<>();
                        map.put("errcode",errcode+"");
                        map.put("errmsg",errmsg);
                        map.put("errurl",nurl);
                        MobclickAgent.onEvent(contextx,"10080",map);

                        Message message = new Message();
                        message.what = 0;
                        // The toast text comes from ErrcodeUtils for this code and server message.
                        message.obj = ErrcodeUtils.getReturnMsg(contextx,errcode,errmsg);
                        mHandler1.sendMessage(message);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // The caller always receives the error with code 1, whether or not a toast was
                // shown.
                callback.onError(string,1,e);
            }
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body can be consumed only once, so it is read before the status check and
                // both branches use result.
                final String result = response.body().string();
                if (response.isSuccessful()) {
                    // Called on the OkHttp background thread, not the main looper, so the callback
                    // must post UI work itself.
                    callback.onSuccess(result);
                }
                else
                {
                    try {
                        JSONObject jo = new JSONObject(result);
                        int errcode =  jo.getInt("code");
                        String errmsg = jo.getString("msg");
                        Map map = new HashMap<>();

                        map.put("errcode",errcode+"");
                        map.put("errmsg",errmsg);
                        map.put("errurl",nurl);
                        MobclickAgent.onEvent(contextx,"10080",map);

                        // Codes 10020 through 10025 end the login: the token is cleared, local
                        // tables are wiped, and a login screen is opened.
                        if(errcode == 10023 || errcode == 10020 || errcode == 10021 || errcode == 10022 || errcode == 10024  || errcode == 10025){

                            Config.TOKEN = "";
                            Prefs.putString("token","");
                            // This branch requires the last Context passed to getinstance to be an
                            // AppCompatActivity; any other Context throws ClassCastException here.
                            AppCompatActivity activity = (AppCompatActivity) contextx;
                            MainApplication application = (MainApplication) activity.getApplication();
                            DaoSession session;
                            session = application.getDaoSession();
                            application.getDaoMaster();
                            session.getLocalUserDao().deleteAll();
                            session.getI18nLanguageDao().deleteAll();
                            session.getChooseCityDao().deleteAll();
                            session.getHistoryDataDao().deleteAll();
                            session.getNewsReadDao().deleteAll();

                            Intent intent = null;
                            // Login type 0 or 1 opens LoginActivity; 2 opens PwdLoginActivity with
                            // type 1; 3 opens PwdLoginActivity with type 2; 4 opens LoginActivity
                            // with type 5.
                            if(Prefs.getInt("logintype",0)==1||Prefs.getInt("logintype",0)==0){
                                intent = new Intent(contextx,LoginActivity.class);
                            }else if(Prefs.getInt("logintype",0)==2){
                                intent = new Intent(contextx,PwdLoginActivity.class);
                                intent.putExtra("type",1);
                            }else if(Prefs.getInt("logintype",0)==3){
                                intent = new Intent(contextx,PwdLoginActivity.class);
                                intent.putExtra("type",2);
                            }else if(Prefs.getInt("logintype",0)==4){
                                intent = new Intent(contextx,LoginActivity.class);
                                intent.putExtra("type",5);
                            }
                            intent.putExtra("msg", ErrcodeUtils.getReturnMsg(contextx, errcode, errmsg));
                            intent.putExtra("close",1);
                            intent.putExtra("backlogin",1);
                            intent.putExtra("frommain",1);
                            // Starts the login screen first, then finishes the current activity so
                            // that back does not return to it.
                            contextx.startActivity(intent);
                            activity.finish();

                        }else{
                            // Other server codes show the generic timeout text rather than the
                            // server message.
                            mHandler1.sendEmptyMessage(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // An unparsable error body, or one without code and msg, also falls back
                        // to the timeout toast.
                        mHandler1.sendEmptyMessage(0);
                    }
                    // Reached after the redirect or toast as well, so the callback still hears
                    // about every non-2xx response.
                    callback.onError(result,1,null);

                }

            }
        });
    }

    /**
     * Shows the toasts on the main looper. A null obj shows the localized timeout text; otherwise
     * obj must be a String.
     */
    private Handler mHandler1 = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.obj == null){
                ToastUtils.showShort(contextx.getResources().getString(R.string.app_network_timeout));
            }else{
                ToastUtils.showShort((String) msg.obj);
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates this instance; obj
     * must be a String.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(contextx, (String)msg.obj,Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Posts to the main looper and reads the body there; a read failure is only printed, and
     * onSuccess is then not called.
     */
    private void callbackSuccess(final Response response, final BaseCallback callback) {
        // UI Thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * body stays null if reading fails, and the HTTP status code is passed along with the
     * exception.
     */
    private void callbackError(final Response response, final BaseCallback callback, final Exception e) {
        // UI Thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    body = response.body().string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                callback.onError(body, response.code(), e);
            }
        });
    }

    /**
     * Passes the Response object itself and a message string to the four-argument onError.
     */
    private void callbackError(final Response response, final BaseCallback callback, final Exception e,final String message) {
        // UI Thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response, response.code(), e,message);
            }
        });
    }

    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e) {
        // UI Thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
            }
        });
    }

    public void get(String url, final BaseCallback callback) {
        Request request = buildRequest(url, null, HttpMethodType.GET);
        request(request, callback);
    }

    /**
     * buildRequest attaches a body only for POST and DELETE, so for GET the map is not sent.
     */
    public void getParam(String url, Map<String, Object> params, final BaseCallback callback) {
        Request request = buildRequest(url, params, HttpMethodType.GET);
        request(request, callback);
    }

    /**
     * The params map is sent as a JSON body on the DELETE request.
     */
    public void delete(String url, Map<String, Object> params, final BaseCallback callback) {
        Request request = buildRequest(url, params, HttpMethodType.DELETE);
        request(request, callback);
    }

    /**
     * Takes Object values, so numbers stay JSON numbers; post takes String values, which are
     * always sent as JSON strings.
     */
    public void post1(String url, Map<String, Object> params, final BaseCallback callback) {
        Request request = buildRequest(url, params, HttpMethodType.POST);
        request(request, callback);
    }
    public void post(String url, Map<String, String> params, final BaseCallback callback) {
        Request request = buildRequest1(url, params, HttpMethodType.POST);
        request(request, callback);
    }

    /**
     * Both branches add the same Accept and Content-Type headers; only a non-empty Config.TOKEN
     * adds Authorization, with the token value sent as is.
     */
    private  Request buildRequest(String nurl, Map<String, Object> params, HttpMethodType type) {

        this.nurl = nurl;
        Request.Builder builder = new Request.Builder();
        // The final URL comes from HostConfig.url for the given path.
        builder.url(com.talvenex.tong.api.HostConfig.url(nurl));
        if( Config.TOKEN.equals("") ){
            builder.addHeader("Accept", "*/*");
            if (type == HttpMethodType.GET || type == HttpMethodType.POST) {
                builder.addHeader("Content-Type", "application/json");
            } else {
                // For DELETE, the Content-Type header is removed and the body's own JSON media
                // type is used.
                builder.removeHeader("Content-Type");
            }
        }else{
            builder.addHeader("Accept", "*/*");
            if (type == HttpMethodType.GET || type == HttpMethodType.POST) {
                builder.addHeader("Content-Type", "application/json");
            } else {
                builder.removeHeader("Content-Type");
            }
            builder.addHeader("Authorization", Config.TOKEN);
        }


        if (type == HttpMethodType.GET) {
            builder.get();
        } else if (type == HttpMethodType.POST) {
            // Gson turns a null map into the text null, so post1 with null params sends a body of
            // null.
            builder.post(buildRequestBody(params));
        } else if (type == HttpMethodType.DELETE) {
            builder.delete(buildRequestBody(params));
        }
        return builder.build();
    }


    /**
     * Same as buildRequest except that the map values are Strings.
     */
    private  Request buildRequest1(String nurl, Map<String, String> params, HttpMethodType type) {

        this.nurl = nurl;
        Request.Builder builder = new Request.Builder();
        builder.url(com.talvenex.tong.api.HostConfig.url(nurl));
        if( Config.TOKEN.equals("") ){
            builder.addHeader("Accept", "*/*");
            if (type == HttpMethodType.GET || type == HttpMethodType.POST) {
                builder.addHeader("Content-Type", "application/json");
            } else {
                builder.removeHeader("Content-Type");
            }
        }else{
            builder.addHeader("Accept", "*/*");
            if (type == HttpMethodType.GET || type == HttpMethodType.POST) {
                builder.addHeader("Content-Type", "application/json");
            } else {
                builder.removeHeader("Content-Type");
            }
            builder.addHeader("Authorization", Config.TOKEN);
        }


        if (type == HttpMethodType.GET) {
            builder.get();
        } else if (type == HttpMethodType.POST) {
            builder.post(buildRequestBody1(params));
        } else if (type == HttpMethodType.DELETE) {
            builder.delete(buildRequestBody1(params));
        }
        return builder.build();
    }

    private static String getUserAgent() {
        StringBuffer stringBuffer = new StringBuffer();
        String ua = System.getProperty("http.agent");
        for (int i = 0, length = ua.length(); i < length; i++) {
            char c = ua.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                stringBuffer.append(c);
            } else {
                stringBuffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return stringBuffer.toString();
    }



    /**
     * Example: a map of id to Integer 5 serializes to {"id":5}; any exception while creating the
     * body is printed and null is returned.
     */
    private  RequestBody buildRequestBody(Map<String, Object> params) {
        Gson gson = new Gson();
        String json  = gson.toJson(params);
        RequestBody body = null;
        try {

            body = RequestBody.create(JSON, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * Example: a map of id to "5" serializes to {"id":"5"}, because every value is a String.
     */
    private  RequestBody buildRequestBody1(Map<String, String> params) {
        Gson gson = new Gson();
        String json  = gson.toJson(params);
        RequestBody body = null;
        try {

            body = RequestBody.create(JSON, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }




    /**
     * These are the only verbs that buildRequest and buildRequest1 map to OkHttp builder calls.
     */
    enum HttpMethodType {
        GET,
        POST,
        DELETE
    }

}
