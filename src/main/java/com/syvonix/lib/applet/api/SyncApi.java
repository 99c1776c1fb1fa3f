package com.syvonix.lib.applet.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JS API module that also answers at once: {@link #invoke(String, JSONObject)} returns the
 * result as JSON text (null for events it does not answer synchronously).
 */
public abstract class SyncApi extends BaseApi {

    public SyncApi(Context context) {
        super(context);
    }

    public abstract String invoke(String event, JSONObject param);

    protected JSONObject getSuccessRes(String event) {
        return ApiResultsKt.apiOk(event);
    }

    protected String getFailureRes(String event, String errMsg) {
        return ApiResultsKt.apiFail(event, errMsg).toString();
    }

    protected String getFailureRes(String event) {
        return getFailureRes(event, null);
    }

    static JSONObject put(JSONObject json, String key, Object value) {
        try {
            return json.put(key, value);
        } catch (JSONException e) {
            return json;
        }
    }
}
