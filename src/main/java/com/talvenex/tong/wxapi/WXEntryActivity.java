package com.talvenex.tong.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen the WeChat app returns to after a sign-in or share ("<package>.wxapi.WXEntryActivity").
 * The legacy login screens note in nnnumber where a WeChat sign-in started. No WeChat app answers
 * here, so nothing reaches this screen with a result; opened, it closes at once.
 */
public class WXEntryActivity extends Activity {

    /** Set by the legacy login screens before a WeChat sign-in: -1 from a live page, 1 from a closing login. */
    public static int nnnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
