package com.syvonix.lib.applet.api;

import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

/**
 * A JS API module whose calls run guarded: an exception thrown while a call runs fails the call
 * instead of the screen, and each call answers at most once.
 */
public abstract class SafetyApi extends BaseApi {

    public SafetyApi(Context context) {
        super(context);
    }

    public abstract void onInvokeAsync(String event, JSONObject param, SafeCallback callback);

    @Override
    public final void invoke(String event, JSONObject param, ICallback callback) {
        SafeCallback safeCallback = new SafeCallback(event, callback);
        try {
            onInvokeAsync(event, param, safeCallback);
        } catch (Exception e) {
            safeCallback.onFail(ApiResultsKt.apiFail(event, e.getMessage()));
        }
    }

    /** Passes on the first answer of a call and drops any later one. */
    public static class SafeCallback implements ICallback {
        private final String event;
        private final ICallback callback;
        private boolean answered;

        public SafeCallback(String event, ICallback callback) {
            this.event = event;
            this.callback = callback;
        }

        private synchronized boolean answer() {
            if (answered || callback == null) {
                return false;
            }
            answered = true;
            return true;
        }

        @Override
        public void onSuccess(JSONObject result) {
            if (answer()) callback.onSuccess(result);
        }

        @Override
        public void onFail(JSONObject result) {
            if (answer()) callback.onFail(result);
        }

        @Override
        public void onFail() {
            if (answer()) callback.onFail();
        }

        @Override
        public void onCancel() {
            if (answer()) callback.onCancel();
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            if (callback != null) callback.startActivityForResult(intent, requestCode);
        }
    }
}
