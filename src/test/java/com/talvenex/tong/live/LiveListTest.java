/*
 * Robolectric tests for the live list screen and its row adapter: the grid filled from the
 * backend's lives, a next page loaded when an EventBus SweepEvent arrives, a booking that stores a
 * reservation row and schedules an alarm whose intent reaches RemindReceiver, and the failure view
 * when the backend is down. Each test starts the backend in setUp; the failure test stops it and
 * restarts it in a finally block so that later tests still reach it. Waiting for background
 * responses goes through LiveTestSupport.idleUntil, with timeouts of up to 5 s.
 */
package com.talvenex.tong.live;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.etsy.android.grid.StaggeredGridView;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.model.LiveReverseDao;
import com.talvenex.tong.ui.discovery.NewsLiveListActivity;
import com.talvenex.tong.ui.live.VideoListAdapter;
import com.talvenex.tong.utils.RemindReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live list and its start-time reminders. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    private MainApplication app;

    @Before
    public void setUp() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        LiveTestSupport.backend();
    }

    /**
     * The grid can wrap its adapter in a HeaderViewListAdapter when headers or footers are added;
     * unwrapping it means the counts below are data rows only.
     */
    private static ListAdapter rows(StaggeredGridView grid) {
        ListAdapter a = grid.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void theLiveListShowsTheServersLives() {
        NewsLiveListActivity list = Robolectric.buildActivity(NewsLiveListActivity.class,
                new Intent(app, NewsLiveListActivity.class)).setup().get();
        StaggeredGridView grid = list.findViewById(R.id.news_grid_view);
        // The adapter is null until the first response has been posted back, so each part of the
        // condition is checked before the count.
        assertTrue(LiveTestSupport.idleUntil(() -> grid.getAdapter() != null && rows(grid) != null && rows(grid).getCount() > 0, 5000));
        assertEquals(list.getString(R.string.live), ((TextView) list.findViewById(R.id.news_list_title)).getText().toString());
        assertEquals(3, rows(grid).getCount());
        // Each row is built with a throwaway parent, only to read the texts that the adapter
        // binds.
        View first = rows(grid).getView(0, null, new FrameLayout(list));
        assertEquals("城市早新闻直播", ((TextView) first.findViewById(R.id.txvlivetitle)).getText().toString());
        assertEquals("主播小林", ((TextView) first.findViewById(R.id.txvpersontext)).getText().toString());
    }

    @Test
    public void aSweepPastTheLastLiveLoadsTheNextPageOffTheMainThreadThenAnswers() throws Exception {
        NewsLiveListActivity list = Robolectric.buildActivity(NewsLiveListActivity.class,
                new Intent(app, NewsLiveListActivity.class)).setup().get();
        // The returned list collects the threads that page requests run on; the last assertion
        // checks that the main thread is not among them.
        List<Thread> requests = LiveTestSupport.watchPages(list, 2);
        StaggeredGridView grid = list.findViewById(R.id.news_grid_view);
        // The first page shows two rows, so a third row can only come from the next page.
        assertTrue(LiveTestSupport.idleUntil(() -> grid.getAdapter() != null && rows(grid) != null && rows(grid).getCount() == 2, 5000));
        // A further 500 ms of looper time lets work queued by the first page settle before the
        // sweep is posted.
        LiveTestSupport.idleUntil(() -> false, 500);
        LiveTestSupport.SweepAnswers answers = new LiveTestSupport.SweepAnswers(4, () -> rows(grid).getCount());
        // The answer subscriber is unregistered in finally because the default EventBus is shared
        // by the whole JVM, and the legacy reset only removes subscribers of LocationEvent and
        // MessageEvent.
        EventBus.getDefault().register(answers);
        try {
            // the live pager (LiveViewActivity) passed its last item
            MainApplication.SweepEvent sweep = new MainApplication.SweepEvent();
            sweep.setType(3);
            EventBus.getDefault().post(sweep);
            // Passes only once the third row is shown and the answers have seen the count 3.
            assertTrue(LiveTestSupport.idleUntil(() -> rows(grid).getCount() == 3 && answers.seen.contains(3), 5000));
        } finally {
            EventBus.getDefault().unregister(answers);
        }
        // The main looper's thread must not have run any list request.
        assertFalse(requests.contains(Looper.getMainLooper().getThread()));
    }

    @Test
    public void bookingAComingLiveSetsAReminderSixMinutesBeforeTheShownStart() throws Exception {
        LiveDataItemBean.LiveDataItemBeanDetail coming = new LiveDataItemBean.LiveDataItemBeanDetail();
        coming.liveId = "L900";
        coming.title = "预告";
        coming.status = 8;
        // Server times are shifted by 8 hours for display: 02:00 is shown (and booked) as 10:00.
        coming.liveBeginTime = "2030-01-01T02:00:00";
        coming.liveEndTime = "2030-01-01T03:00:00";
        List<LiveDataItemBean.LiveDataItemBeanDetail> data = new ArrayList<>();
        data.add(coming);
        VideoListAdapter adapter = new VideoListAdapter(data, app, app, 1);
        View row = adapter.getView(0, null, new FrameLayout(app));
        // The row shows the shifted start together with the shifted end time, giving a one-hour
        // slot from 10:00 to 11:00.
        assertEquals("2030-01-01 10:00-11:00", ((TextView) row.findViewById(R.id.txvlivestarttime)).getText().toString());

        row.findViewById(R.id.relativeclick).performClick();

        // Exactly one reservation with Newid L900 is stored; a duplicate insert on one click would
        // make this 2.
        assertEquals(1, app.getDaoSession().getLiveReverseDao().queryBuilder()
                .where(LiveReverseDao.Properties.Newid.eq("L900")).list().size());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The expected time is parsed in the default time zone, the same one the shown time uses,
        // so the alarm falls at 09:54 on that day: the start at 10:00 minus 6 × 60 × 1000 ms.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-01-01 10:00").getTime();
        assertEquals(start - 6 * 60 * 1000, alarm.triggerAtTime);

        // Delivering the alarm's saved intent by hand runs what the alarm would have fired.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RemindReceiver.class.getName(), fired.getComponent().getClassName());
        new RemindReceiver().onReceive(app, fired);
        // The result of this wait is ignored; the assertion on the next line reports a missing
        // toast.
        LiveTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null, 1000);
        assertEquals(app.getString(R.string.live_time_text), LiveTestSupport.latestToastText());
    }

    @Test
    public void anUnreachableServerShowsTheNetworkFailure() throws Exception {
        LiveTestSupport.backend().stop();
        try {
            NewsLiveListActivity list = Robolectric.buildActivity(NewsLiveListActivity.class,
                    new Intent(app, NewsLiveListActivity.class)).setup().get();
            View failed = list.findViewById(R.id.news_list_empty);
            assertTrue(LiveTestSupport.idleUntil(() -> failed.getVisibility() == View.VISIBLE, 5000));
            // Only the first of the two empty views is shown for an unreachable server.
            assertEquals(View.GONE, list.findViewById(R.id.news_list_empty1).getVisibility());
        } finally {
            // The backend is shared across tests, so it is restarted even when an assertion above
            // fails.
            LiveTestSupport.backend().start();
        }
    }
}
