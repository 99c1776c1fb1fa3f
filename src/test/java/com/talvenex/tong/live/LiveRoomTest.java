/*
 * Drives the app's live screens under Robolectric against a local backend and one shared chat
 * relay, checking what the room chat shows, sends and refuses. setUp starts the backend, makes
 * players report ten-second media, fetches the class-wide relay and resets the user to a guest;
 * tests that need an account call signIn. Rooms open the way the live list opens them (openRoom),
 * host screens through the goLive helpers, and a Viewer WebSocket client plays a second member,
 * sending join frames (action 1) and message frames (action 2). The fields viewer and opened hold
 * what tearDown must close, so any helper that destroys its own screen sets opened back to null.
 */
package com.talvenex.tong.live;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.bean.LiveGetBean;
import com.talvenex.tong.ui.live.CameraActivity;
import com.talvenex.tong.ui.live.CreateLiveActivity;
import com.talvenex.tong.ui.live.LiveFragment;
import com.talvenex.tong.ui.live.LiveRActivity;
import com.talvenex.tong.ui.live.LiveRUActivity;
import com.talvenex.tong.ui.live.LiveViewActivity;
import com.talvenex.tong.utils.Config;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.java_websocket.WebSocket;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import livechat.LiveChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room viewer with its chat, the host's live screen, the replay viewers. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * The Robolectric application; its DAO session holds the local user that signIn writes and
     * setUp clears.
     */
    private MainApplication app;
    /**
     * The relay shared by every test in the class; members(roomNo) gives the user ids it has let
     * into a room, which the tests poll to know when a screen's socket has joined or left.
     */
    private LiveChatServer chat;
    /**
     * Set only by tests that add a second member; tearDown closes it so its socket does not stay
     * in a room for the next test.
     */
    private LiveTestSupport.Viewer viewer;
    /**
     * The last screen a test built, typed with a wildcard so both LiveViewActivity and
     * CameraActivity fit; tearDown takes it through pause, stop and destroy so its chat socket and
     * timers end with the test.
     */
    private ActivityController<?> opened;

    @Before
    public void setUp() throws Exception {
        // The application Robolectric created for this test.
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // Starts the shared backend that answers the live list, login and create requests the
        // screens make.
        LiveTestSupport.backend();
        LiveTestSupport.mediaPlays();
        // Creates and starts the relay only when none is running, so tests share it; after a test
        // stops it, the next setUp gets a fresh one.
        chat = LiveTestSupport.chat();
        // An empty token together with the emptied user tables leaves every test starting as a
        // guest until it calls signIn.
        Config.TOKEN = "";
        app.getDaoSession().getLocalUserDao().deleteAll();
        app.getDaoSession().getUserinfoDao().deleteAll();
    }

    @After
    public void tearDown() {
        // Closing the viewer first drops its membership before the screen it was talking to goes
        // away.
        if (viewer != null) viewer.close();
        // Destroying the screen runs its own cleanup, which for the live screens includes leaving
        // the room chat.
        if (opened != null) opened.pause().stop().destroy();
        // The condition never holds, so this simply runs the main looper for 300 ms, letting close
        // frames and posted callbacks finish before the next test's setUp.
        LiveTestSupport.idleUntil(() -> false, 300);
    }

    @AfterClass
    public static void stopChat() throws Exception {
        // Runs once after the whole class, so the relay outlives each single test.
        LiveTestSupport.stopChat();
    }

    /** A live of the server's list, parsed by the app's own request. */
    private LiveDataItemBean.LiveDataItemBeanDetail live(int index) {
        // Uses the app's own request on the test thread, asking the first page of 15 entries from
        // the backend, so the bean passed to a screen is exactly what the live list would hand
        // over.
        String json = new NewsApiManager().getLiveList("?pageNum=1&pageSize=15");
        // An index past the page's entries throws IndexOutOfBoundsException; tests use 0, 1 and 2.
        return new Gson().fromJson(json, LiveDataItemBean.class).data.dataList.get(index);
    }

    /**
     * Returns the LiveFragment the pager attached, or fails with an AssertionError when the
     * activity shows none.
     */
    private LiveFragment openRoom(LiveDataItemBean.LiveDataItemBeanDetail live) {
        // The way the live list opens one room (VideoListAdapter).
        Intent intent = new Intent(app, LiveViewActivity.class);
        intent.putExtra("page", 1);
        intent.putExtra("lilltype", 1);
        intent.putExtra("data", live);
        intent.putExtra("position", 0);
        // setup() runs create, start and resume, so the room's views and its delayed chat
        // connection are already under way when this returns.
        ActivityController<LiveViewActivity> c = Robolectric.buildActivity(LiveViewActivity.class, intent).setup();
        // Stored before any waiting, so tearDown destroys the screen even when a later assertion
        // fails.
        opened = c;
        // Gives the pager 200 ms of looper time to attach its page fragment before the fragment
        // list is searched.
        LiveTestSupport.idleUntil(() -> false, 200);
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) return (LiveFragment) f;
        }
        throw new AssertionError("no live room page");
    }

    /**
     * Reads the newest chat row by building it through the adapter with a throwaway parent, so it
     * works without layout; an empty list gives "". On a viewer's room the row holds just the
     * message, while on the host screen it reads name, a colon, four spaces and then the message.
     */
    private static String lastLine(ListView list) {
        int n = list.getAdapter().getCount();
        if (n == 0) return "";
        View row = list.getAdapter().getView(n - 1, null, new FrameLayout(list.getContext()));
        return ((TextView) row.findViewById(R.id.txvnickname)).getText().toString();
    }

    @Test
    public void aViewerJoinsTheRoomChatAndSeesWhatOthersSay() throws Exception {
        // The first live of the list, opened as a guest.
        LiveDataItemBean.LiveDataItemBeanDetail live = live(0);
        LiveFragment room = openRoom(live);
        View page = room.requireView();
        ListView lines = page.findViewById(R.id.listviewcommet);
        // Waits up to 8 s because the room connects its chat a couple of seconds after opening;
        // one member means this screen is in, and a non-null adapter means a row has arrived.
        assertTrue(LiveTestSupport.idleUntil(() -> chat.members(live.roomNo).size() == 1
                && lines.getAdapter() != null, 8000));
        // The room's own entry line is the first thing the list shows once the socket has joined.
        assertTrue(lastLine(lines).contains("进入该直播间"));

        viewer = new LiveTestSupport.Viewer();
        // A join frame: user id V1, an empty message and no extra fields.
        viewer.sendFrame(1, live.roomNo, "V1", "路人", "", null);
        // A message frame with an empty user id; the relay passes it to the other members, this
        // room among them.
        viewer.sendFrame(2, live.roomNo, "", "路人", "大家好", null);
        TextView count = page.findViewById(R.id.txvliveviewnumber);
        assertTrue(LiveTestSupport.idleUntil(() -> "大家好".equals(lastLine(lines)), 5000));
        // The count reads "2人" for two members, this screen and V1.
        assertEquals("2人", count.getText().toString());
    }

    @Test
    public void aSignedInViewersMessageGoesOutUnderTheMaskedEmail() throws Exception {
        // An empty display name makes the room send under the email, masked.
        LiveTestSupport.signIn(app, "", "alice@example.com");
        LiveDataItemBean.LiveDataItemBeanDetail live = live(1);
        LiveFragment room = openRoom(live);
        // U10000 is the user id signIn stores, so its presence shows the signed-in room has joined
        // under that id.
        assertTrue(LiveTestSupport.idleUntil(() -> chat.members(live.roomNo).contains("U10000"), 8000));
        viewer = new LiveTestSupport.Viewer();
        viewer.sendFrame(1, live.roomNo, "V2", "路人", "", null);
        // the room's message goes out only to members the relay has let in
        assertTrue(LiveTestSupport.idleUntil(() -> chat.members(live.roomNo).contains("V2"), 5000));

        EditText input = room.requireView().findViewById(R.id.edtinputmsg);
        input.setText("hello");
        // Fires the keyboard's send action, the same path a user pressing send takes.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        assertTrue(LiveTestSupport.idleUntil(() -> viewer.received.stream()
                .anyMatch(f -> "hello".equals(f.get("message").getAsString())), 5000));
        JsonObject sent = viewer.received.stream().filter(f -> "hello".equals(f.get("message").getAsString())).findFirst().get();
        // Here the five-letter local part keeps its first three letters and shows "**" for the
        // other two, while the domain stays whole.
        assertEquals("ali**@example.com", sent.get("userName").getAsString());
        // The field empties only after a message has gone out.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aMessageWithABlockedWordOfTheRoomIsNotSent() throws Exception {
        LiveTestSupport.signIn(app, "演示用户", "demo@example.com");
        LiveDataItemBean.LiveDataItemBeanDetail live = live(1);
        LiveFragment room = openRoom(live);
        assertTrue(LiveTestSupport.idleUntil(() -> chat.members(live.roomNo).contains("U10000"), 8000));
        viewer = new LiveTestSupport.Viewer();
        // The join frame carries a sensitiveWords array, which sendFrame copies to the top level
        // of the frame; the room takes its blocked words from it.
        viewer.sendFrame(1, live.roomNo, "V3", "管理员", "", "{\"sensitiveWords\":[\"禁词\"]}");
        ListView lines = room.requireView().findViewById(R.id.listviewcommet);
        // The join line naming this viewer shows the frame, and so the word list, has reached the
        // room.
        assertTrue(LiveTestSupport.idleUntil(() -> lines.getAdapter() != null && lastLine(lines).contains("管理员"), 5000));

        EditText input = room.requireView().findViewById(R.id.edtinputmsg);
        input.setText("这里有禁词");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Nothing positive marks a refused send, so the looper runs a full second before the
        // checks.
        LiveTestSupport.idleUntil(() -> false, 1000);

        // The refusal is shown as a toast with the app's block-word message.
        assertEquals(app.getString(R.string.live_send_text_error_by_blockword), LiveTestSupport.latestToastText());
        // No frame the viewer received carries the blocked word, so the check happens before
        // anything is sent.
        assertTrue(viewer.received.stream().noneMatch(f -> f.get("message").getAsString().contains("禁词")));
        // The text stays in the field so the user can edit it.
        assertEquals("这里有禁词", input.getText().toString());
    }

    @Test
    public void theHostCreatesALiveAndTalksWithTheRoom() throws Exception {
        LiveTestSupport.signIn(app, "演示用户", "demo@example.com");
        ActivityController<CreateLiveActivity> create = Robolectric.buildActivity(CreateLiveActivity.class).setup();
        ((EditText) create.get().findViewById(R.id.edt_live_title_text)).setText("我的直播");
        // The title field shows white text on the create screen.
        assertEquals(Color.WHITE, ((EditText) create.get().findViewById(R.id.edt_live_title_text)).getCurrentTextColor());
        // The counter shows the typed length out of 30: the four-character title gives "4/30".
        assertEquals("4/30", ((TextView) create.get().findViewById(R.id.text_editlivetextlength)).getText().toString());
        create.get().findViewById(R.id.btncreatelive).performClick();
        // The create request runs off the main thread; the screen opens CameraActivity only once
        // the backend has answered.
        assertTrue(LiveTestSupport.idleUntil(() -> shadowOf(create.get()).peekNextStartedActivity() != null, 5000));
        Intent host = shadowOf(create.get()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), host.getComponent().getClassName());
        // The newly created live now heads the server's first page, so its title and push address
        // come from the backend.
        LiveDataItemBean.LiveDataItemBeanDetail created = live(0);
        assertEquals("我的直播", created.title);

        // Granting both permissions before the screen starts means it asks for nothing and goes
        // straight to publishing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The host screen is built from the very intent the create screen started.
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, host).setup();
        opened = camera;
        // The RTMP stand-in can't publish: the host is told why.
        assertTrue(LiveTestSupport.idleUntil(() -> LiveTestSupport.latestToastText() != null
                && LiveTestSupport.latestToastText().contains(created.pushRtmpUrl), 3000));
        // The host's own screen joins the room chat under the signed-in id.
        assertTrue(LiveTestSupport.idleUntil(() -> chat.members(created.roomNo).contains("U10000"), 8000));

        viewer = new LiveTestSupport.Viewer();
        viewer.sendFrame(1, created.roomNo, "V4", "路人", "", null);
        viewer.sendFrame(2, created.roomNo, "", "路人", "主播好", null);
        ListView lines = camera.get().findViewById(R.id.listviewcommet);
        // The host screen formats rows as name, colon, four spaces, message.
        assertTrue(LiveTestSupport.idleUntil(() -> lines.getAdapter() != null && lastLine(lines).equals("路人:    主播好"), 5000));
        // Two members: the host and V4.
        assertEquals("2人", ((TextView) camera.get().findViewById(R.id.txvliveviewnumber)).getText().toString());
    }

    /** Opens the host's live screen with only granted already, then grants asked in its dialog. */
    private void goLiveGrantingInTheDialog(String roomNo, String granted, String asked, int requestCode) {
        // A hand-made bean for a room that exists only here, so the test needs nothing from the
        // live list.
        LiveGetBean.LiveDataItemBeanDetail live = new LiveGetBean.LiveDataItemBeanDetail();
        live.liveId = roomNo;
        live.roomNo = roomNo;
        live.hostName = "演示用户";
        // A local address nothing listens on, so publishing fails and the toast names this URL.
        live.pushRtmpUrl = "rtmp://127.0.0.1/push/" + roomNo;
        // Both are denied first so that state left by an earlier call in the same test does not
        // carry over.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app).grantPermissions(granted);
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra("data", live)).setup();
        opened = camera;
        // The screen asked for the missing permission at once, with the request code the caller
        // expects for that case.
        assertEquals(requestCode, shadowOf(camera.get()).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(asked);
        // Robolectric shows no system dialog, so the grant is recorded and the result is delivered
        // to the screen by hand.
        camera.get().onRequestPermissionsResult(requestCode, new String[]{asked}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The RTMP stand-in can't publish: the host is told why.
        assertTrue(LiveTestSupport.idleUntil(() -> LiveTestSupport.latestToastText() != null
                && LiveTestSupport.latestToastText().contains(live.pushRtmpUrl), 3000));
        // The screen is destroyed here and opened cleared, so a second call can build its own and
        // tearDown does not destroy it twice.
        opened.pause().stop().destroy();
        opened = null;
    }

    @Test
    public void theHostWhoGrantsCameraOrMicrophoneInTheDialogGoesLive() throws Exception {
        LiveTestSupport.signIn(app, "演示用户", "demo@example.com");
        // Microphone already allowed, camera asked, with request code 7110.
        goLiveGrantingInTheDialog("R901", Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, 7110);
        // Camera already allowed, microphone asked, with request code 8110.
        goLiveGrantingInTheDialog("R902", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, 8110);
    }

    /** The host's live screen for a room of its own; camera and microphone as allowed before. */
    private ActivityController<CameraActivity> goLive(String roomNo) {
        // Same hand-made bean as above; permissions are left as they stand, so the caller decides
        // whether the screen must ask.
        LiveGetBean.LiveDataItemBeanDetail live = new LiveGetBean.LiveDataItemBeanDetail();
        live.liveId = roomNo;
        live.roomNo = roomNo;
        live.hostName = "演示用户";
        live.pushRtmpUrl = "rtmp://127.0.0.1/push/" + roomNo;
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra("data", live)).setup();
        // Tracked so tearDown destroys it when the test does not.
        opened = camera;
        return camera;
    }

    /** A signed-in host with camera and microphone allowed goes live and joins the room's chat. */
    private ActivityController<CameraActivity> goLiveInTheRoomChat(String roomNo) throws Exception {
        LiveTestSupport.signIn(app, "演示用户", "demo@example.com");
        // Granted before building so the screen starts publishing and connects its chat without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<CameraActivity> camera = goLive(roomNo);
        // Returns only once the relay lists the host in the room.
        assertTrue(LiveTestSupport.idleUntil(() -> chat.members(roomNo).contains("U10000"), 8000));
        return camera;
    }

    /** The host ends the live with the close button and confirms. */
    private void endLive(CameraActivity host) {
        // The close button opens a confirmation dialog rather than ending at once.
        host.findViewById(R.id.btnliveuserclose).performClick();
        // Finds the confirm button by its text in the latest dialog's view tree; if the text is
        // absent the lookup gives null and the click throws.
        LiveTestSupport.viewWithText(LiveTestSupport.latestDialog().getWindow().getDecorView(),
                app.getString(R.string.confirm1)).performClick();
    }

    @Test
    public void theHostEndsTheLiveBeforeTheChatOpensOrTheCameraIsAllowed() throws Exception {
        LiveTestSupport.signIn(app, "演示用户", "demo@example.com");
        // No permissions granted and no wait, so the chat has not connected yet when the host ends
        // the live.
        ActivityController<CameraActivity> camera = goLive("R903");
        endLive(camera.get());
        // Ending still finishes the screen in this early state.
        assertTrue(camera.get().isFinishing());
    }

    @Test
    public void theHostWhoEndsTheLiveLeavesTheRoomChatForGood() throws Exception {
        ActivityController<CameraActivity> camera = goLiveInTheRoomChat("R904");
        endLive(camera.get());
        // Two seconds give any reconnect the chance to put the host back; none should.
        LiveTestSupport.idleUntil(() -> false, 2000);
        assertFalse(chat.members("R904").contains("U10000"));
    }

    @Test
    public void aHostScreenThatGoesAwayLeavesTheRoomChat() throws Exception {
        goLiveInTheRoomChat("R905");
        // Destroying the screen without the close button still has to take it out of the room.
        opened.pause().stop().destroy();
        opened = null;
        // Waits for the leave to reach the relay.
        assertTrue(LiveTestSupport.idleUntil(() -> !chat.members("R905").contains("U10000"), 3000));
        // A further second, then the check again, shows no reconnect brings the host back.
        LiveTestSupport.idleUntil(() -> false, 1000);
        assertFalse(chat.members("R905").contains("U10000"));

        // gone before its chat connects (2 s after opening): it never joins
        goLive("R906");
        // Destroyed well before its delayed chat connection would open.
        opened.pause().stop().destroy();
        opened = null;
        // Four seconds cover the point where the connection would have been made.
        LiveTestSupport.idleUntil(() -> false, 4000);
        assertFalse(chat.members("R906").contains("U10000"));
    }

    @Test
    public void theHostWhoseChatDropsJoinsTheRoomAgain() throws Exception {
        goLiveInTheRoomChat("R907");
        // The relay drops every open socket, the host's included.
        for (WebSocket c : chat.getConnections()) c.close();
        // First the host leaves the member list, then it must come back within 5 s on its own.
        assertTrue(LiveTestSupport.idleUntil(() -> !chat.members("R907").contains("U10000"), 3000));
        assertTrue(LiveTestSupport.idleUntil(() -> chat.members("R907").contains("U10000"), 5000));
    }

    @Test
    public void aMessageTheHostSendsWhileTheChatIsDownStaysInTheFieldAndTheHeartbeatGoesOnOnceItIsBack() throws Exception {
        ActivityController<CameraActivity> camera = goLiveInTheRoomChat("R908");
        // the chat goes down: the host's socket closes and its one retry finds nobody
        LiveTestSupport.stopChat();
        // Gives the host's socket time to see the close and spend its retry against the stopped
        // relay.
        LiveTestSupport.idleUntil(() -> false, 1000);
        // A thread-safe list, since the relay adds frames on its own thread while the test reads
        // them.
        List<JsonObject> frames = new CopyOnWriteArrayList<>();
        // A fresh relay of the same class, recording every frame it receives before handling it
        // normally.
        LiveChatServer back = new LiveChatServer() {
            @Override
            public void onMessage(WebSocket conn, String message) {
                frames.add(JsonParser.parseString(message).getAsJsonObject());
                super.onMessage(conn, message);
            }
        };
        // It listens where the app's chat address points, so the host's next connection reaches
        // it.
        back.startAndWait();
        try {
            EditText input = camera.get().findViewById(R.id.edtinputmsg);
            input.setText("还在吗");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // The send failed, so the field keeps the text.
            assertEquals("还在吗", input.getText().toString());
            // the failed send connects again, and the heartbeat goes out on the new socket
            assertTrue(LiveTestSupport.idleUntil(() -> frames.stream()
                    .anyMatch(f -> f.get("action").getAsInt() == 9 && "R908".equals(f.get("roomNo").getAsString())), 5000));
        } finally {
            // The screen is destroyed before the relay it is connected to stops.
            opened.pause().stop().destroy();
            opened = null;
            // The class-wide relay is already gone, so the next setUp starts a new one.
            back.stop(1000);
        }
    }

    /** Shares through the system chooser ("更多") of the screen's share dialog; gives the text sent. */
    private String sharedText(android.app.Activity screen) {
        // Granted before the share button so the share dialog opens without a storage permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.btnliveusershare).performClick();
        // "更多" is the dialog's option that hands the text to the system chooser.
        LiveTestSupport.viewWithText(LiveTestSupport.latestDialog().getWindow().getDecorView(), "更多").performClick();
        // The chooser intent wraps the real send intent under EXTRA_INTENT, as
        // Intent.createChooser does.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theReplayViewersShareTheLivesWebAddress() {
        LiveDataItemBean.LiveDataItemBeanDetail live = live(2);
        ActivityController<LiveRActivity> replay = Robolectric.buildActivity(LiveRActivity.class,
                new Intent(app, LiveRActivity.class).putExtra("data", live).putExtra("type", 1)).setup();
        opened = replay;
        // The replay screen (type 1) shares the live.html address ending in the live's id, after
        // three spaces.
        assertTrue(sharedText(replay.get()).endsWith("   https://share.example/parse?targetzgt=http://live.example/live/live.html?" + live.liveId));

        ActivityController<LiveRUActivity> pull = Robolectric.buildActivity(LiveRUActivity.class,
                new Intent(app, LiveRUActivity.class).putExtra("data", live)).setup();
        // The pull screen shares the user_live.html address instead; it is not stored in opened,
        // so it is finished by hand below.
        assertTrue(sharedText(pull.get()).endsWith("   https://share.example/parse?targetzgt=http://live.example/live/user_live.html?" + live.liveId));
        pull.get().finish();
    }

    @Test
    public void theReplayViewersShowTheLiveAndSendGuestsToSignInBeforeGoingLive() {
        LiveDataItemBean.LiveDataItemBeanDetail live = live(2);
        Intent intent = new Intent(app, LiveRActivity.class).putExtra("data", live).putExtra("type", 1);
        ActivityController<LiveRActivity> replay = Robolectric.buildActivity(LiveRActivity.class, intent).setup();
        opened = replay;
        // The title comes straight from the bean passed in the intent.
        assertEquals(live.title, ((TextView) replay.get().findViewById(R.id.txvlivetitle)).getText().toString());
        // A guest pressing the go-live button is sent to log in rather than to create a live.
        replay.get().findViewById(R.id.btnlivetostartlive).performClick();
        Intent login = shadowOf(replay.get()).getNextStartedActivity();
        assertEquals("com.talvenex.tong.ui.login.LoginActivity", login.getComponent().getClassName());
        // livetype 1 travels with the login intent.
        assertEquals(1, login.getIntExtra("livetype", 0));

        LiveRUActivity pull = Robolectric.buildActivity(LiveRUActivity.class,
                new Intent(app, LiveRUActivity.class).putExtra("data", live)).setup().get();
        // The pull screen shows the host's name from the same bean.
        assertEquals(live.hostName, ((TextView) pull.findViewById(R.id.txvpersonnickname)).getText().toString());
        pull.finish();
    }
}
