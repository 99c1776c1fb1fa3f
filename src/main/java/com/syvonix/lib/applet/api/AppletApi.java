package com.syvonix.lib.applet.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppContextProvider;

import org.json.JSONObject;

/**
 * A JS API module that follows the applet screen's lifecycle (onCreate, onResume, onPause,
 * onDestroy), as the location module does.
 */
public abstract class AppletApi extends BaseApi {

    public AppletApi(Context context) {
        super(context);
    }

    /** Answers an API call of the applet [appId]. */
    public abstract void invoke(String appId, String event, JSONObject param, ICallback callback);

    /** Calls {@link #invoke(String, String, JSONObject, ICallback)} with the screen's applet id. */
    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        String appId = context instanceof FinAppContextProvider
                ? ((FinAppContextProvider) context).getAppContext().getAppId() : null;
        invoke(appId == null ? "" : appId, event, param, callback);
    }
}
