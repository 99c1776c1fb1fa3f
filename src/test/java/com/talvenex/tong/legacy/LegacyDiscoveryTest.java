/*
 * Drives the discovery tab of the main tabs screen and the category list screen it opens, under
 * Robolectric with both location permissions granted. Each test waits for a list to fill, then
 * checks row counts and the screens that category taps start. It also checks that a next-page
 * request is made once and on a thread other than the main looper's. The items helper turns a
 * ListView into a count of content rows, and the waits and asserts all use it.
 */
package com.talvenex.tong.legacy;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenex.tong.R;
import com.talvenex.tong.ui.discovery.NewsListActivity;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.talvenex.tong.legacy.LegacyTestSupport.app;
import static com.talvenex.tong.legacy.LegacyTestSupport.idle;
import static com.talvenex.tong.legacy.LegacyTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy discovery tab and its category lists. */
@RunWith(RobolectricTestRunner.class)
public class LegacyDiscoveryTest {

    @Before
    public void setUp() {
        LegacyTestSupport.backend();
        LegacyTestSupport.resetStatics();
        // Both location permissions are granted before any activity is built in a test.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        LegacyTestSupport.closeWindows();
    }

    /**
     * Counts content rows only: the adapter count minus header and footer views. For example, 8
     * entries with one header and one footer gives 6. A null list, or a list with no adapter yet,
     * counts as 0, so waits can poll before the adapter is set.
     */
    private static int items(ListView list) {
        ListAdapter a = list == null ? null : list.getAdapter();
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void discoveryTabListsNewsAndOpensACategory() {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        // The tab is opened by clicking its bar item. The idle lets the pager switch before the
        // grid is looked up.
        tabs.findViewById(R.id.alphadiscovery).performClick();
        idle(300);
        ListView grid = tabs.findViewById(R.id.discovery_index_grid_view);
        // Waits, up to its bound, for the first category to show any rows before the exact count
        // is checked.
        assertTrue(idleUntil(() -> items(grid) > 0, 15000));
        // each category lists its own items (data.json "types"): 14 has six, 13 five
        assertEquals(6, items(grid));
        // Switching category reloads the same grid, so the wait is for its count to become exactly
        // 5, not just nonzero.
        tabs.findViewById(R.id.tv_goodeat).performClick();
        assertTrue(idleUntil(() -> items(grid) == 5, 15000));
        tabs.findViewById(R.id.discovery_tools_history).performClick();
        // getNextStartedActivity takes the intent off the started queue. The history intent is
        // therefore kept in open here, before the foods click queues the next one.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), open.getComponent().getClassName());
        tabs.findViewById(R.id.discovery_tools_foods).performClick();
        // The foods intent is built into a real NewsListActivity to check that its title is the
        // food category string.
        NewsListActivity food = Robolectric.buildActivity(NewsListActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        assertEquals(tabs.getString(R.string.discovery_category_food), ((TextView) food.findViewById(R.id.news_list_title)).getText().toString());

        // The history intent captured earlier is built only now. Its title just has to be
        // nonempty, and its list must fill before back is pressed.
        NewsListActivity category = Robolectric.buildActivity(NewsListActivity.class, open).setup().get();
        assertFalse(((TextView) category.findViewById(R.id.news_list_title)).getText().toString().isEmpty());
        ListView list = category.findViewById(R.id.news_grid_view);
        assertTrue(idleUntil(() -> items(list) > 0, 15000));
        category.findViewById(R.id.news_list_back).performClick();
        // The back button should finish the category screen.
        assertTrue(category.isFinishing());
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPageOffTheMainThread() throws Exception {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        tabs.findViewById(R.id.alphadiscovery).performClick();
        idle(300);
        ListView grid = tabs.findViewById(R.id.discovery_index_grid_view);
        assertTrue(idleUntil(() -> items(grid) > 0, 15000));
        // The returned list is expected to gain one thread per next-page request the fragment
        // makes, and the asserts below inspect it.
        List<Thread> requests = LegacyTestSupport.watchNextPage(tabs.discoveryFragment);
        tabs.discoveryFragment.onLoad();
        // the second page is empty: the list ends and its footer goes
        assertTrue(idleUntil(() -> grid.getFooterViewsCount() == 0, 15000));
        // Exactly one request, and not made on the main looper's thread.
        assertEquals(1, requests.size());
        assertNotSame(Looper.getMainLooper().getThread(), requests.get(0));

        // Opens a category screen directly with typeIndex 14, the category the comment above gives
        // six items.
        Intent open = new Intent(app(), NewsListActivity.class).putExtra("typeIndex", "14");
        NewsListActivity category = Robolectric.buildActivity(NewsListActivity.class, open).setup().get();
        ListView list = category.findViewById(R.id.news_grid_view);
        assertTrue(idleUntil(() -> items(list) > 0, 15000));
        // Watching is started again for the category screen after its first page, so only its
        // next-page request is counted.
        requests = LegacyTestSupport.watchNextPage(category);
        category.onLoad();
        assertTrue(idleUntil(() -> list.getFooterViewsCount() == 0, 15000));
        assertEquals(1, requests.size());
        assertNotSame(Looper.getMainLooper().getThread(), requests.get(0));
    }
}
