// Stand-in for com.umeng.message.api.UHandler (Umeng push, not usable here): handles a push message.
package com.umeng.message.api;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UHandler {

    void handleMessage(Context context, UMessage message);
}
