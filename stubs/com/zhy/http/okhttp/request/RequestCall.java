// Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils, not on Maven Central): runs a
// built request on OkHttp's dispatcher and reports to the callback on the main thread: onBefore,
// then onResponse with the parsed result or onError, then onAfter.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        // The id is always 0 in this stub, whereas okhttputils passes on the id set on the request
        // builder.
        final int id = 0;
        // onBefore is posted to the main thread here, whereas okhttputils calls it directly on the
        // calling thread before enqueuing.
        delivery.post(() -> callback.onBefore(request, id));
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(delivery, callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response closing = response) {
                    if (call.isCanceled()) {
                        throw new IOException("Canceled!");
                    }
                    if (!closing.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + closing.code());
                    }
                    final T result = callback.parseNetworkResponse(closing, id);
                    delivery.post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(delivery, callback, call, e, id);
                }
            }
        });
    }

    private static <T> void fail(Handler delivery, Callback<T> callback, Call call, Exception e, int id) {
        delivery.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }
}
