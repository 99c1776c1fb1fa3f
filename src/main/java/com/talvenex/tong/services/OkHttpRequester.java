/*
 * Adapts the HttpRequester interface to the OkHttpUtils request builders. get and post turn the
 * parameter map into request parameters or a JSON body, run the request asynchronously and pass
 * the body string or the exception to a ResultCallback. download streams the response into
 * dirPath/fileName and reports to a DownloadCallback. Cancelling works by tag, and of the three
 * requests only download tags itself with its URL, so cancel(url) reaches downloads started with
 * that same URL string.
 */
package com.talvenex.tong.services;

import androidx.annotation.NonNull;

import com.android.base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import network.HttpRequester;

/**
 * HttpRequester的okhttp实现
 */
public class OkHttpRequester implements HttpRequester {

    /**
     * Fixed at construction; only post reads it, choosing a JSON body when true and form fields
     * when false.
     */
    private boolean useJsonBody;

    /**
     * 默认使用FormBody作为请求体
     */
    public OkHttpRequester() {
        this(false);
    }

    public OkHttpRequester(boolean useJsonBody) {
        this.useJsonBody = useJsonBody;
    }

    /**
     * 将参数值转成字符串
     * @param source 原始map
     * @return map
     */
    private Map<String, String> toStringMap(Map<String, Object> source) {
        // A TreeMap, so parameters come out sorted by key; each value is turned into text with
        // toString, so every value must be non-null.
        Map<String, String> result = new TreeMap<String, String>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toString());
        }
        return result;
    }

    @Override
    public void post(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final ResultCallback callback) {
        OkHttpRequestBuilder<?> builder;
        if (useJsonBody) {
            // Serializes the original object map, so numbers and nested values keep their JSON
            // types here, unlike the form branch where everything becomes a string.
            builder = OkHttpUtils.postString().url(url).
                    content(JsonUtils.INSTANCE.toJson(params)).
                    mediaType(MediaType.parse("application/json; charset=utf-8"));
        } else {
            builder = OkHttpUtils.post().
                    url(url).
                    params(toStringMap(params));
        }

        // Both branches share this callback: the raw response body goes to onSuccess, any failure
        // goes to onError, and the request id is dropped.
        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String dirPath, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        // Tagged with the URL so that cancel(url) can find and stop this download.
        OkHttpUtils.get().
                url(url).
                tag(url).
                build().
                execute(new FileCallBack(dirPath, fileName) {
                    @Override
                    public void onResponse(File file, int id) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The library's own setup runs first, and only then is the caller told the
                        // download has started.
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }
                });
    }

    @Override
    public void get(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final ResultCallback callback) {
        OkHttpUtils.get().
                url(url).
                params(toStringMap(params)).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }
                });
    }

    @Override
    public void cancel(@NonNull String url) {
        OkHttpUtils.getInstance().cancelTag(url);
    }

}
