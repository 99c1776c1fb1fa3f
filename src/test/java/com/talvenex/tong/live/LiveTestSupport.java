package com.talvenex.tong.live;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.TestBackend;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.Userinfo;
import com.talvenex.tong.utils.Config;

import org.java_websocket.client.WebSocketClient;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import backend.BackendServer;
import livechat.LiveChatServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the live and video tests: the stand-ins, the looper, a signed-in user. */
final class LiveTestSupport {

    private static LiveChatServer chat;

    private LiveTestSupport() {
    }

    /** Streams the players open are 10 s of media to Robolectric's MediaPlayer. */
    static void mediaPlays() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    static BackendServer backend() {
        return TestBackend.INSTANCE.start();
    }

    /** The chat stand-in on the port of the app's chat address (ws://...:8009/ws). */
    static synchronized LiveChatServer chat() throws Exception {
        if (chat == null) {
            chat = new LiveChatServer();
            chat.startAndWait();
        }
        return chat;
    }

    static synchronized void stopChat() throws Exception {
        if (chat != null) {
            chat.stop(1000);
            chat = null;
        }
    }

    /** Runs the main looper while background work (requests, sockets) posts back to it. */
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

    /**
     * A list screen asking pages of the given size (set before its first page loads), with a
     * NewsApiManager that notes the thread each list request runs on.
     */
    static List<Thread> watchPages(Object screen, int pageSize) throws ReflectiveOperationException {
        List<Thread> threads = new CopyOnWriteArrayList<>();
        Field size = screen.getClass().getDeclaredField("pageSize");
        size.setAccessible(true);
        size.setInt(screen, pageSize);
        Field api = screen.getClass().getDeclaredField("apiManager");
        api.setAccessible(true);
        api.set(screen, new NewsApiManager() {
            @Override
            public String getLiveList(String sendData) {
                threads.add(Thread.currentThread());
                return super.getLiveList(sendData);
            }

            @Override
            public String getVideoList(String sendData) {
                threads.add(Thread.currentThread());
                return super.getVideoList(sendData);
            }
        });
        return threads;
    }

    /** A pager's side of a sweep: what the list shows when each answer of the given type arrives. */
    public static final class SweepAnswers {
        final int type;
        final IntSupplier rows;
        final List<Integer> seen = new CopyOnWriteArrayList<>();

        SweepAnswers(int type, IntSupplier rows) {
            this.type = type;
            this.rows = rows;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(MainApplication.SweepEvent e) {
            if (e.getType() == type) seen.add(rows.getAsInt());
        }
    }

    /** Signs in a seeded backend user and stores it the way the legacy login does. */
    static String signIn(MainApplication app, String name, String email) throws Exception {
        String base = backend().baseUrl();
        RequestBody body = RequestBody.create("{\"phone\":\"13800000000\",\"password\":\"demo1234\"}",
                MediaType.get("application/json; charset=utf-8"));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + "ams/auth/login/phone").post(body).build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            JsonObject data = o.getAsJsonObject("data");
            Config.TOKEN = data.get("token").getAsString();
        }
        app.getDaoSession().getLocalUserDao().deleteAll();
        app.getDaoSession().getUserinfoDao().deleteAll();
        app.getDaoSession().getLocalUserDao().insert(new LocalUser(1L, "U10000", name, "", "", email));
        app.getDaoSession().getUserinfoDao().insert(new Userinfo(1L, email, ""));
        return Config.TOKEN;
    }

    /** A second member of a live room: a plain WebSocket client that keeps what it receives. */
    static final class Viewer extends WebSocketClient {
        final List<JsonObject> received = new CopyOnWriteArrayList<>();

        Viewer() throws Exception {
            super(new URI("ws://127.0.0.1:" + LiveChatServer.DEFAULT_PORT + "/ws"));
            connectBlocking();
        }

        void sendFrame(int action, String roomNo, String userId, String userName, String message, String extraJson) {
            JsonObject o = new JsonObject();
            o.addProperty("action", action);
            o.addProperty("roomNo", roomNo);
            o.addProperty("userId", userId);
            o.addProperty("userName", userName);
            o.addProperty("message", message);
            if (extraJson != null) {
                JsonObject extra = JsonParser.parseString(extraJson).getAsJsonObject();
                for (String k : extra.keySet()) o.add(k, extra.get(k));
            }
            send(o.toString());
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
        }

        @Override
        public void onMessage(String message) {
            received.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** The first view under root whose text is text. */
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

    /** The first view under root of the given class. */
    static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T v = firstOf(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The text of the latest toast, also when it shows a view of its own (as ToastUtils does). */
    static String latestToastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        TextView v = t.getView() == null ? null : firstOf(t.getView(), TextView.class);
        return v == null ? null : v.getText().toString();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
