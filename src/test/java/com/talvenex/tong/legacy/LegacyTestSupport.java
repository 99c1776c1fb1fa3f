package com.talvenex.tong.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pixplicity.easyprefs.library.Prefs;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.TestBackend;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.utils.Config;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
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

    /**
     * Robolectric keeps statics between the tests of one JVM while each test gets a new application
     * and a restarted clock: clears what earlier tests (of any class) leave behind and these rely on.
     */
    static void resetStatics() {
        Config.TOKEN = "";
        Config.loginBean1 = null;
        Config.activity = null;
        Config.isjumpfeedback = false;
        Config.isummessage = false;
        Config.islocationchangeflag = false;
        Config.yaoyiyaoflag = true;
        Config.number = 0;
        Config.downimgurl = "";
        // utilcode tracks activities and shows toasts through the first test's application.
        com.blankj.utilcode.util.Utils.init(app());
        try {
            // The launch throttle keeps its last time in a static, while the fake clock restarts.
            Field time = Class.forName("com.android.base.utils.ContextExtKt").getDeclaredField("time");
            time.setAccessible(true);
            time.setLong(null, 0L);
            // Location clients started by earlier tests' screens still report to their listeners.
            Field started = LocationClient.class.getDeclaredField("started");
            started.setAccessible(true);
            ((List<?>) started.get(null)).clear();
            // Subscribers of earlier tests (news tabs, location services) were never destroyed.
            Field byType = EventBus.class.getDeclaredField("subscriptionsByEventType");
            byType.setAccessible(true);
            Set<Object> stale = new HashSet<>();
            for (Class<?> type : new Class<?>[]{MainApplication.LocationEvent.class, MainApplication.MessageEvent.class}) {
                List<?> subs = (List<?>) ((Map<?, ?>) byType.get(EventBus.getDefault())).get(type);
                if (subs == null) continue;
                for (Object sub : subs) {
                    Field subscriber = sub.getClass().getDeclaredField("subscriber");
                    subscriber.setAccessible(true);
                    stale.add(subscriber.get(sub));
                }
            }
            for (Object o : stale) EventBus.getDefault().unregister(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Closes the windows of the screens this test left open: what reaches them late (image loads,
     * responses) would lay them out in the next test, against canvases Robolectric no longer knows.
     */
    static void closeWindows() {
        for (Activity screen : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            View decor = screen.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) screen.getWindowManager().removeViewImmediate(decor);
        }
    }

    /**
     * The host's part: the downloader's own service (a separate process on a device) answers the
     * bind. Here it shares the test's process, where its start took over the process-wide message
     * flow: the downloader's gate to the listeners takes it back.
     */
    static void bindDownloader() {
        Intent bind = new Intent(app(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), binder);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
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

    /**
     * A list screen whose first page said a second one follows, with a NewsApiManager that notes
     * the thread each list request runs on.
     */
    static List<Thread> watchNextPage(Object screen) throws ReflectiveOperationException {
        List<Thread> threads = new CopyOnWriteArrayList<>();
        Field pages = screen.getClass().getDeclaredField("totalPages");
        pages.setAccessible(true);
        pages.setInt(screen, 2);
        Field api = screen.getClass().getDeclaredField("apiManager");
        api.setAccessible(true);
        api.set(screen, new NewsApiManager() {
            @Override
            public String getList(String sendData) {
                threads.add(Thread.currentThread());
                return super.getList(sendData);
            }
        });
        return threads;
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
