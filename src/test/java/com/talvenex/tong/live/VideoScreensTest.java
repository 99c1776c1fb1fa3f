/*
 * Drives the video screens under Robolectric against a local backend: the stream player's
 * mobile-data reminder, the video list grids and the vertical pager they open, page loading set
 * off by SweepEvents on EventBus, the tab page's refresh and teardown, ID verification and the
 * replay picker. Grids are read through rows, which strips header wrapping, so counts are video
 * rows only. Paging tests shrink the page size to 5 with watchPages, which also records the thread
 * of each list request, then swipePastTheLastVideo posts a type 1 sweep and waits for both more
 * rows and a type 2 answer. The tab fragment is hosted in a bare FragmentActivity and laid out at
 * 1080×1920, since its pager creates the video tab only once measured.
 */
package com.talvenex.tong.live;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.LiveRecordBean;
import com.talvenex.tong.dialogs.LiveRecordDialog;
import com.talvenex.tong.ui.discovery.NewsVideoAndEventListActivity;
import com.talvenex.tong.ui.live.CreateLiveActivity;
import com.talvenex.tong.ui.live.LiveActivity;
import com.talvenex.tong.ui.live.VideoFragment;
import com.talvenex.tong.ui.video.VerifiedActivity;
import com.talvenex.tong.ui.video.VideoActivity;
import com.talvenex.tong.ui.video.VideoAndEventListActivity;
import com.talvenex.tong.ui.video.VideoIndexFragment;
import com.talvenex.tong.ui.video.VideoListFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stream player, the video pager, the grid lists, verification, replay picker. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /**
     * The Robolectric application, used for intents, strings and the signed-in user's tables.
     */
    private MainApplication app;

    @Before
    public void setUp() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // Starts the shared backend the lists, login and replay requests go to.
        LiveTestSupport.backend();
        // Players report ten seconds of media, so the stream and video screens can prepare without
        // a real source.
        LiveTestSupport.mediaPlays();
    }

    /**
     * When headers or footers are added, StaggeredGridView wraps the adapter in a
     * HeaderViewListAdapter; unwrapping keeps counts and row indexes to the videos alone.
     */
    private static ListAdapter rows(StaggeredGridView grid) {
        ListAdapter a = grid.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private void onMobileData() {
        // The active network's capabilities are replaced with one marked cellular, which is how
        // the player decides it is on mobile data.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void onMobileDataTheStreamWaitsForTheTrafficReminder() {
        onMobileData();
        // An empty value means the reminder has not been confirmed.
        Prefs.putString("novshowlocation", "");
        // The way a news article opens a stream link (NewsDetailActivity).
        Intent intent = new Intent(app, LiveActivity.class).putExtra("type", 1).putExtra("url", "http://127.0.0.1/live.m3u8");
        LiveActivity player = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // The first dialog the player shows on mobile data is the traffic reminder.
        Dialog reminder = LiveTestSupport.latestDialog();
        assertTrue(reminder.isShowing());
        assertNotNull(LiveTestSupport.viewWithText(reminder.getWindow().getDecorView(), app.getString(R.string.traffic_reminder_text)));

        // Confirming dismisses the reminder and marks the choice.
        LiveTestSupport.viewWithText(reminder.getWindow().getDecorView(), app.getString(R.string.confirm)).performClick();
        assertFalse(reminder.isShowing());
        // The confirmation is stored as the string "true" under the same key.
        assertEquals("true", Prefs.getString("novshowlocation", ""));
        // The player view is in place once the reminder is out of the way.
        assertNotNull(player.findViewById(R.id.player));

        // Confirmed today: the next stream starts without asking.
        LiveActivity again = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // The latest dialog is still the first reminder, so the second player showed none.
        assertSame(reminder, LiveTestSupport.latestDialog());
        // Built without being stored, so it is finished here.
        again.finish();
    }

    @Test
    public void theVideoListOpensTheVerticalVideoPager() {
        NewsVideoAndEventListActivity list = Robolectric.buildActivity(NewsVideoAndEventListActivity.class,
                new Intent(app, NewsVideoAndEventListActivity.class)).setup().get();
        // The list opened with no extras takes the video title.
        assertEquals(app.getString(R.string.video), ((TextView) list.findViewById(R.id.news_list_title)).getText().toString());
        StaggeredGridView grid = list.findViewById(R.id.news_grid_view);
        // Waits for the first page to arrive off the main thread and fill the grid.
        assertTrue(LiveTestSupport.idleUntil(() -> grid.getAdapter() != null && rows(grid).getCount() > 0, 5000));
        int videos = rows(grid).getCount();
        // The list keeps its last loaded page in Config.newsItemBean, so the pager's first title
        // can be compared against it.
        String firstTitle = com.talvenex.tong.utils.Config.newsItemBean.data.dataList.get(0).title;

        // A row built through the adapter opens the pager when clicked, just as a tap on the grid
        // would.
        rows(grid).getView(0, null, new FrameLayout(list)).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());

        VideoActivity pager = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        // Gives the pager 700 ms to attach its page fragments before they are searched.
        LiveTestSupport.idleUntil(() -> false, 700);
        VideoFragment page = null;
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            // Page fragments carry their position in their arguments; position 0 is the clicked
            // video.
            if (f instanceof VideoFragment && f.getArguments().getInt("position") == 0) page = (VideoFragment) f;
        }
        assertNotNull(page);
        assertEquals(firstTitle, ((TextView) page.requireView().findViewById(R.id.txvvideotitle)).getText().toString());
        assertTrue(videos > 0);

        // The older generation's list of the same videos (declared, opened by nothing).
        VideoAndEventListActivity older = Robolectric.buildActivity(VideoAndEventListActivity.class,
                new Intent(app, VideoAndEventListActivity.class)).setup().get();
        StaggeredGridView olderGrid = older.findViewById(R.id.news_grid_view);
        // The older list loads the same first page, so its count has to match exactly.
        assertTrue(LiveTestSupport.idleUntil(() -> olderGrid.getAdapter() != null && rows(olderGrid).getCount() == videos, 5000));

        // Its tab page (a fragment nothing hosts): video, event and live tabs, the video tab's grid.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoIndexFragment tabs = new VideoIndexFragment();
        // commitNow attaches the fragment and creates its view before the next line reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        assertNotNull(LiveTestSupport.viewWithText(tabs.requireView(), "活动"));
        View root = tabs.requireView();
        // Without a measure and layout the tab pager creates no pages, and the video tab's grid
        // would never appear.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The grid is looked up inside the whole tab root on every pass, because it exists only
        // once the pager has built its page.
        assertTrue(LiveTestSupport.idleUntil(() -> {
            StaggeredGridView tabGrid = root.findViewById(R.id.news_grid_view);
            return tabGrid != null && tabGrid.getAdapter() != null && rows(tabGrid).getCount() == videos;
        }, 5000));
    }

    @Test
    public void aSwipePastTheLastVideoLoadsTheNextPageOffTheMainThreadThenAnswers() throws Exception {
        NewsVideoAndEventListActivity list = Robolectric.buildActivity(NewsVideoAndEventListActivity.class,
                new Intent(app, NewsVideoAndEventListActivity.class)).setup().get();
        // Page size 5 and a record of the thread each list request runs on.
        List<Thread> requests = LiveTestSupport.watchPages(list, 5);
        StaggeredGridView grid = list.findViewById(R.id.news_grid_view);
        assertTrue(LiveTestSupport.idleUntil(() -> grid.getAdapter() != null && rows(grid).getCount() > 0, 5000));
        swipePastTheLastVideo(grid);
        // No list request ran on the main looper's thread.
        assertFalse(requests.contains(Looper.getMainLooper().getThread()));
    }

    @Test
    public void aSwipePastTheLastVideoOfTheOlderListAndOfTheVideoTabLoadsOffTheMainThreadThenAnswers() throws Exception {
        ActivityController<VideoAndEventListActivity> older = Robolectric.buildActivity(VideoAndEventListActivity.class,
                new Intent(app, VideoAndEventListActivity.class)).setup();
        List<Thread> requests = LiveTestSupport.watchPages(older.get(), 5);
        StaggeredGridView grid = older.get().findViewById(R.id.news_grid_view);
        assertTrue(LiveTestSupport.idleUntil(() -> grid.getAdapter() != null && rows(grid).getCount() > 0, 5000));
        swipePastTheLastVideo(grid);
        assertFalse(requests.contains(Looper.getMainLooper().getThread()));
        // Destroyed before the tab test below, so its grid and subscriptions are gone.
        older.destroy();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoIndexFragment tabs = new VideoIndexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        View root = tabs.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Fragment videoTab = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // The video tab is the VideoListFragment whose categoryId argument is 0.
            if (f instanceof VideoListFragment && f.getArguments().getInt("categoryId") == 0) videoTab = f;
        }
        // Page size set on the tab fragment itself, so its next page asks for 5.
        requests = LiveTestSupport.watchPages(videoTab, 5);
        StaggeredGridView tabGrid = videoTab.requireView().findViewById(R.id.news_grid_view);
        assertTrue(LiveTestSupport.idleUntil(() -> tabGrid.getAdapter() != null && rows(tabGrid).getCount() > 0, 5000));
        swipePastTheLastVideo(tabGrid);
        assertFalse(requests.contains(Looper.getMainLooper().getThread()));
    }

    /** The video pager (VideoActivity) passed its last video: the list shows more, then the pager is answered. */
    private static void swipePastTheLastVideo(StaggeredGridView grid) {
        // Lets any request already under way settle, so firstPage is the settled count.
        LiveTestSupport.idleUntil(() -> false, 500);
        int firstPage = rows(grid).getCount();
        // Listens for type 2 answers and records the number of grid rows at the moment each one
        // arrives.
        LiveTestSupport.SweepAnswers answers = new LiveTestSupport.SweepAnswers(2, () -> rows(grid).getCount());
        // Registered before the sweep is posted so the answer cannot be missed.
        EventBus.getDefault().register(answers);
        try {
            MainApplication.SweepEvent sweep = new MainApplication.SweepEvent();
            // Type 1 is the sweep the pager sends when it passes its last video.
            sweep.setType(1);
            EventBus.getDefault().post(sweep);
            // Both hold only if the answer came after the new rows were added: with 5 rows first
            // and 10 after loading, an answer seen at 10 passes, while one seen at 5 would not.
            assertTrue(LiveTestSupport.idleUntil(() -> rows(grid).getCount() > firstPage
                    && answers.seen.contains(rows(grid).getCount()), 5000));
        } finally {
            // Unregistered in all cases, so later answers do not reach a subscriber left over from
            // this grid.
            EventBus.getDefault().unregister(answers);
        }
    }

    /** The video, event and live tabs (VideoIndexFragment) on a laid-out host, and its video tab. */
    private static Fragment videoTabOf(VideoIndexFragment tabs) {
        // Laid out at 1080×1920 so the tab pager creates its child fragments.
        View root = tabs.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoListFragment && f.getArguments().getInt("categoryId") == 0) return f;
        }
        // No VideoListFragment with categoryId 0 among the children.
        return null;
    }

    private static StaggeredGridView firstPageOfTheVideoTab(VideoIndexFragment tabs) throws Exception {
        Fragment videoTab = videoTabOf(tabs);
        // Page size 5 here too; the thread list is not needed.
        LiveTestSupport.watchPages(videoTab, 5);
        StaggeredGridView grid = videoTab.requireView().findViewById(R.id.news_grid_view);
        assertTrue(LiveTestSupport.idleUntil(() -> grid.getAdapter() != null && rows(grid).getCount() > 0, 5000));
        return grid;
    }

    private static String firstTitle(StaggeredGridView grid) {
        // The first video row, built through the adapter with a throwaway parent.
        View row = rows(grid).getView(0, null, new FrameLayout(grid.getContext()));
        return ((TextView) row.findViewById(R.id.news_item_title)).getText().toString();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void inDarkModeTheVideoTabsOpenOnBlackAndShowTheVideos() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoIndexFragment tabs = new VideoIndexFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        StaggeredGridView grid = videoTabOf(tabs).requireView().findViewById(R.id.news_grid_view);
        // In the night configuration the grid's background is a plain black color.
        assertEquals(android.graphics.Color.BLACK, ((android.graphics.drawable.ColorDrawable) grid.getBackground()).getColor());
        assertTrue(LiveTestSupport.idleUntil(() -> grid.getAdapter() != null && rows(grid).getCount() > 0, 5000));
        // Tears the host down so its fragments stop loading after the test.
        host.pause().stop().destroy();
    }

    @Test
    public void pullingToRefreshAfterASecondPageShowsTheFirstPageAgain() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoIndexFragment tabs = new VideoIndexFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        StaggeredGridView grid = firstPageOfTheVideoTab(tabs);
        String pageOne = firstTitle(grid);
        // Leaves the grid with more than one page of rows.
        swipePastTheLastVideo(grid);

        ((com.scwang.smart.refresh.layout.api.RefreshLayout) tabs.requireView().findViewById(R.id.news_refresh_layout)).autoRefresh();
        // Back to a single page: 5 rows, the page size set earlier.
        assertTrue(LiveTestSupport.idleUntil(() -> rows(grid).getCount() == 5, 5000));
        // The first row is again the video that headed page one.
        assertEquals(pageOne, firstTitle(grid));
        host.pause().stop().destroy();
    }

    @Test
    public void leavingTheVideoTabsBeforeTheFirstPageArrivesIsQuiet() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoIndexFragment tabs = new VideoIndexFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        // The video tab exists but its first page has not been awaited.
        assertNotNull(videoTabOf(tabs));
        host.pause().stop().destroy();
        // The page answer arrives after the host is gone; the looper runs so that answer is
        // handled during the test.
        LiveTestSupport.idleUntil(() -> false, 1500);
        // Getting here with the host destroyed means the late answer was handled without an error.
        assertTrue(host.get().isDestroyed());
    }

    @Test
    public void leavingRightAfterScrollingToTheEndOfTheVideoTabIsQuiet() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoIndexFragment tabs = new VideoIndexFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        StaggeredGridView grid = firstPageOfTheVideoTab(tabs);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag up from y 600 to 400 followed by a release a second later scrolls the grid toward
        // its end.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 500, 600, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 500, 400, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 500, 400, 0));
        // The host goes right after the scroll, while any load it set off may still be running.
        host.pause().stop().destroy();
        // The looper runs long enough for such a load to answer against the destroyed host.
        LiveTestSupport.idleUntil(() -> false, 1500);
        assertTrue(host.get().isDestroyed());
    }

    @Test
    public void verificationChecksTheIdNumberThenLetsTheUserGoLive() throws Exception {
        LiveTestSupport.signIn(app, "演示用户", "demo@example.com");
        // An empty value marks the user as not yet verified.
        Prefs.putString("userisverified", "");
        VerifiedActivity verify = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        ((MaterialEditText) verify.findViewById(R.id.everified_name)).setText("张三");
        ((MaterialEditText) verify.findViewById(R.id.everified_idnumber)).setText("12345");
        ((MaterialEditText) verify.findViewById(R.id.everified_pnumber)).setText("13800000000");
        // The five-digit ID number is refused, and the first step stays on screen.
        verify.findViewById(R.id.btnverfiedstep1).performClick();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.relativeverifiedstep1).getVisibility());

        ((MaterialEditText) verify.findViewById(R.id.everified_idnumber)).setText("11010519491231002X");
        verify.findViewById(R.id.btnverfiedstep1).performClick();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.relativeverifiedstep3).getVisibility());
        // Verification is recorded about three seconds later, hence the 3.5 s run of the looper.
        LiveTestSupport.idleUntil(() -> false, 3500);
        // "1" is the stored mark of a verified user.
        assertEquals("1", Prefs.getString("userisverified", ""));

        verify.findViewById(R.id.btnverfiedstep3).performClick();
        // Step 3's button opens the create-live screen and finishes verification.
        assertEquals(CreateLiveActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void closingTheVerificationWhileItCountsOpensNothingLater() throws Exception {
        LiveTestSupport.signIn(app, "演示用户", "demo@example.com");
        Prefs.putString("userisverified", "");
        ActivityController<VerifiedActivity> controller = Robolectric.buildActivity(VerifiedActivity.class).setup();
        VerifiedActivity verify = controller.get();
        ((MaterialEditText) verify.findViewById(R.id.everified_name)).setText("张三");
        ((MaterialEditText) verify.findViewById(R.id.everified_idnumber)).setText("11010519491231002X");
        ((MaterialEditText) verify.findViewById(R.id.everified_pnumber)).setText("13800000000");
        verify.findViewById(R.id.btnverfiedstep1).performClick();
        // The close button is pressed right after the valid step 1, while the delayed completion
        // is still pending.
        verify.findViewById(R.id.relative_image_close).performClick();
        controller.pause().stop().destroy();
        // Runs past the point where the completion would have fired.
        LiveTestSupport.idleUntil(() -> false, 3500);
        // Nothing was started after the screen went away.
        assertNull(shadowOf(verify).getNextStartedActivity());
        // The user was not marked verified.
        assertEquals("", Prefs.getString("userisverified", ""));
    }

    @Test
    public void theReplayPickerListsTheRecordsAndHandsOnThePickedOne() throws Exception {
        // Fetches the records of live L103 from the backend on the test thread.
        String json = new NewsApiManager().getLiveview("L103");
        // The data array is parsed into record beans the way the dialog expects them.
        List<LiveRecordBean> records = new Gson().fromJson(new JSONObject(json).getJSONArray("data").toString(),
                new TypeToken<List<LiveRecordBean>>() {}.getType());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog receives its own copy of the list.
        LiveRecordDialog dialog = LiveRecordDialog.FACTORY.newInstance(new ArrayList<>(records));
        List<LiveRecordBean> picked = new ArrayList<>();
        // Each pick is collected here, so the test can see which record was handed on.
        dialog.setListener(picked::add);
        dialog.show(host.getSupportFragmentManager(), "records");
        // Lets the dialog fragment create and show its view.
        LiveTestSupport.idleUntil(() -> false, 300);

        RecyclerView list = LiveTestSupport.firstOf(dialog.requireView(), RecyclerView.class);
        // Measured and laid out by hand so the RecyclerView binds rows; without it no view holder
        // exists to click.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // The backend returns two records for this live.
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicks the second record.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        LiveTestSupport.idleUntil(() -> false, 300);
        // The listener received the second record, identified by its title.
        assertEquals("博物馆夜游（下）", picked.get(0).getTitle());
        // Picking closes the dialog: either it no longer has a dialog or that dialog is hidden.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
