package com.talvenex.tong.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.TestBackend;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.Config;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the legacy screen tests: the backend stand-in, the looper, a signed-in user. */
final class LegacyTestSupport {

    private LegacyTestSupport() {
    }

    static BackendServer backend() {
        return TestBackend.INSTANCE.start();
    }

    static MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its clock) while background requests post back to it. */
    static boolean idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    static void idle(long ms) {
        idleUntil(() -> false, ms);
    }

    /** The next activity the given one started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Signs in the seeded backend user (13800000000) and stores it the way the legacy login does. */
    static String signIn() throws Exception {
        String base = backend().baseUrl();
        RequestBody body = RequestBody.create("{\"phone\":\"13800000000\",\"password\":\"demo1234\"}",
                MediaType.get("application/json; charset=utf-8"));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + "ams/auth/login/phone").post(body).build()).execute()) {
            JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
            Config.TOKEN = data.get("token").getAsString();
        }
        Prefs.putString("token", Config.TOKEN);
        app().getDaoSession().getLocalUserDao().deleteAll();
        app().getDaoSession().getLocalUserDao().insert(new LocalUser(1L, "U10000", "old name", "", "", ""));
        return Config.TOKEN;
    }

    static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
