package com.syvonix.lib.applet.api;

import android.content.Context;

/**
 * A JS API module that follows the applet screen's lifecycle (onCreate, onResume, onPause,
 * onDestroy), as the location module does.
 */
public abstract class AppletApi extends BaseApi {

    public AppletApi(Context context) {
        super(context);
    }
}
