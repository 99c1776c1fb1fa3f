// Stand-in for com.umeng.message.PushAgent (Umeng push; the served AAR needs many absent vendor
// classes and registers with the vendor's servers): there is no push channel, so the device has no
// registration id (empty, as before registration) and no notification ever reaches the click
// handler.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UHandler;

public final class PushAgent {

    private static PushAgent instance;

    private UHandler notificationClickHandler;

    private PushAgent() {}

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public String getRegistrationId() {
        return "";
    }

    public void setNotificationClickHandler(UHandler handler) {
        this.notificationClickHandler = handler;
    }
}
