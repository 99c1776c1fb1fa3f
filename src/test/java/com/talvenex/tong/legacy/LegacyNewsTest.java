/*
 * Walks the news screens under Robolectric: the channel tabs and their lists, the article screen
 * and its page-script hooks, keyword search with paging, the topic pages, the web page with its
 * city picker, and the image viewer. Tests reach into screens through their WebView JavaScript
 * interfaces, called by reflection as a page's script would call them. They also set private
 * fields by reflection. SearchRequests replaces the search screen's API manager to record each
 * list query and its thread, and can feed page two one bad reply. A shared helper checks, on each
 * web screen, that same-site links load in place and other links go to the browser.
 */
package com.talvenex.tong.legacy;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pixplicity.easyprefs.library.Prefs;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.model.HistoryData;
import com.talvenex.tong.ui.discovery.NewsVideoAndEventListActivity;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.ui.news.FullScreenVideo;
import com.talvenex.tong.ui.news.NewsListFragment;
import com.talvenex.tong.ui.news.NewsDetailActivity;
import com.talvenex.tong.ui.news.SearchNewsActivity;
import com.talvenex.tong.ui.news.ShowWebImageActivity;
import com.talvenex.tong.ui.news.SpecialActivity;
import com.talvenex.tong.ui.news.SpecialMoreActivity;
import com.talvenex.tong.ui.news.SpecialSearchActivity;
import com.talvenex.tong.ui.news.bigImages.BigImgActivity;
import com.talvenex.tong.utils.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.talvenex.tong.legacy.LegacyTestSupport.app;
import static com.talvenex.tong.legacy.LegacyTestSupport.idle;
import static com.talvenex.tong.legacy.LegacyTestSupport.idleUntil;
import static com.talvenex.tong.legacy.LegacyTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy news home, detail, search, topic pages, web page, image viewer. */
@RunWith(RobolectricTestRunner.class)
public class LegacyNewsTest {

    /**
     * Counts MessageEvent posts on the default EventBus. The city picker test registers it only
     * while it runs.
     */
    public static class CityChosen {
        int count;

        @Subscribe
        public void on(MainApplication.MessageEvent e) {
            count++;
        }
    }

    @Before
    public void setUp() {
        LegacyTestSupport.backend();
        LegacyTestSupport.resetStatics();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        LegacyTestSupport.closeWindows();
    }

    private static ListView firstNewsList(MainTabsActivity tabs) {
        // findViewById returns the first match in the tree, so with several channel pages this is
        // the first such list found.
        return tabs.findViewById(R.id.newsListViewFragment);
    }

    @Test
    public void newsTabListsTheChannelAndMarksReadNews() {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        ViewPager channels = tabs.findViewById(R.id.viewpager);
        // The news pager holds eight channels.
        assertEquals(8, channels.getAdapter().getCount());
        // Waits until the first channel's adapter holds more than two entries.
        assertTrue(idleUntil(() -> firstNewsList(tabs) != null && firstNewsList(tabs).getAdapter() != null
                && firstNewsList(tabs).getAdapter().getCount() > 2, 15000));
        ListView list = firstNewsList(tabs);
        // With no window attached the list has no child rows, so it is measured and laid out at
        // 1080 by 1920 by hand to create them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Takes the first row after the header views.
        View row = list.getChildAt(list.getHeaderViewsCount());
        TextView title = row.findViewById(R.id.news_item_title);
        row.performClick();
        assertEquals(NewsDetailActivity.class.getName(), nextStarted(tabs));
        // Opening an item stores one read record and turns its title to the read grey.
        assertEquals(1, app().getDaoSession().getNewsReadDao().queryBuilder().list().size());
        assertEquals(Color.parseColor("#9c9c9c"), title.getCurrentTextColor());
    }

    @Test
    public void scrollingToTheEndOfAChannelAsksForTheNextPageOffTheMainThread() throws Exception {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
        assertTrue(idleUntil(() -> firstNewsList(tabs) != null && firstNewsList(tabs).getAdapter() != null
                && firstNewsList(tabs).getAdapter().getCount() > 2, 15000));
        ListView list = firstNewsList(tabs);
        NewsListFragment channel = null;
        // Several channel fragments use the same list id, so the channel is the child fragment
        // whose view holds this exact list.
        for (Fragment f : tabs.newsFragment.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.newsListViewFragment) == list) channel = (NewsListFragment) f;
        }
        // The watch starts only after the first page, so only the next-page request is counted.
        List<Thread> requests = LegacyTestSupport.watchNextPage(channel);
        channel.onLoad();
        // the second page is empty: the list ends and its footer goes
        assertTrue(idleUntil(() -> list.getFooterViewsCount() == 0, 15000));
        assertEquals(1, requests.size());
        assertNotSame(Looper.getMainLooper().getThread(), requests.get(0));
    }

    @Test
    public void newsDetailShowsTheArticle() {
        Intent open = new Intent(app(), NewsDetailActivity.class).putExtra("id", "1001");
        // Article 1001 is looked up by id, and its title appears once it loads.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.news_detail_title);
        assertTrue(idleUntil(() -> title.getText().length() > 0, 10000));
        assertEquals("城市公园新增步道", title.getText().toString());
    }

    @Test
    public void articleImageAndVideoHooksOpenTheViewers() throws Exception {
        Intent open = new Intent(app(), NewsDetailActivity.class).putExtra("id", "1001");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.news_detail_webview));
        // imgbug is the hook the page script calls with a picture URL.
        Object images = web.getJavascriptInterface("imgbug");
        images.getClass().getMethod("getimgbug", String.class).invoke(images, "https://static-assets.example/a.png");
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        BigImgActivity viewer = Robolectric.buildActivity(BigImgActivity.class, big).setup().get();
        // The viewer built from that intent pages through a single image.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.big_img_pager)).getAdapter().getCount());
        Object video = web.getJavascriptInterface("app");
        // The video hook takes a URL and a play position; 12.5 reaches FullScreenVideo as the
        // nowTime string 12.5.
        video.getClass().getMethod("toggleFullScreen", String.class, float.class).invoke(video, "https://static-assets.example/v.mp4", 12.5f);
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenVideo.class.getName(), full.getComponent().getClassName());
        assertEquals("12.5", full.getStringExtra("nowTime"));
    }

    @Test
    public void newsDetailOfAMissingArticleShowsTheEmptyState() {
        // Uses an id that has no article behind it.
        Intent open = new Intent(app(), NewsDetailActivity.class).putExtra("id", "no-such-news");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // The screen finishes and shows its empty view.
        assertTrue(idleUntil(detail::isFinishing, 10000));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.news_list_empty1).getVisibility());
    }

    @Test
    public void searchListsHitsAndKeepsTheKeyword() {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        EditText box = search.findViewById(R.id.etsearchkeyword);
        // Typing alone starts the search; nothing is submitted.
        box.setText("博物馆");
        ListView hits = search.findViewById(R.id.searchNewsListViewFragment);
        assertTrue(idleUntil(() -> hits.getVisibility() == View.VISIBLE && hits.getAdapter() != null, 10000));
        List<HistoryData> history = app().getDaoSession().getHistoryDataDao().queryBuilder().list();
        // The keyword is saved as the first history entry.
        assertEquals("博物馆", history.get(0).getHistoryname());
    }

    @Test
    public void searchForAFixedKeywordOpensItsList() {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etsearchkeyword)).setText("视频");
        // This keyword opens the video and event list instead of listing hits.
        assertTrue(idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null, 10000));
        assertEquals(NewsVideoAndEventListActivity.class.getName(), nextStarted(search));
    }

    /** The search screen's NewsApiManager swapped for one that notes each list request's query and thread. */
    private static final class SearchRequests extends NewsApiManager {
        /**
         * Copy-on-write lists are used because getList runs on request threads while the test
         * thread reads the lists.
         */
        final List<String> queries = new CopyOnWriteArrayList<>();
        final List<Thread> threads = new CopyOnWriteArrayList<>();
        /** What the server sends once for the second page instead of the list, or null. */
        String secondPageOnce;

        /**
         * Swaps itself into the private manager field. This must happen before the keyword is
         * typed for the first query to be recorded.
         */
        SearchRequests(SearchNewsActivity search) throws ReflectiveOperationException {
            Field manager = SearchNewsActivity.class.getDeclaredField("manager");
            manager.setAccessible(true);
            manager.set(search, this);
        }

        /**
         * Records the query and its thread. If a bad reply is armed and the query asks for
         * pageNum=2, it returns that reply once and disarms it; any other query goes to the real
         * manager.
         */
        @Override
        public String getList(String sendData) {
            queries.add(sendData);
            threads.add(Thread.currentThread());
            // The field is read once, so the check and the return use the same value.
            String reply = secondPageOnce;
            if (reply != null && sendData.contains("pageNum=2")) {
                secondPageOnce = null;
                return reply;
            }
            return super.getList(sendData);
        }
    }

    /** Searches for the keyword and, once the hits show, lets the first page say a second one follows. */
    private static ListView searchWithTwoPages(SearchNewsActivity search, String keyword) throws ReflectiveOperationException {
        ((EditText) search.findViewById(R.id.etsearchkeyword)).setText(keyword);
        ListView hits = search.findViewById(R.id.searchNewsListViewFragment);
        assertTrue(idleUntil(() -> hits.getVisibility() == View.VISIBLE && hits.getAdapter() != null, 10000));
        // totalPages is set to 2 after the first page shows, so onLoad has a second page to ask
        // for.
        Field pages = SearchNewsActivity.class.getDeclaredField("totalPages");
        pages.setAccessible(true);
        pages.setInt(search, 2);
        return hits;
    }

    @Test
    public void searchingAndScrollingToTheEndOfTheHitsAskOffTheMainThread() throws Exception {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        SearchRequests requests = new SearchRequests(search);
        ListView hits = searchWithTwoPages(search, "博物馆");
        search.onLoad();
        // the second page is empty: the list ends and its footer goes
        assertTrue(idleUntil(() -> hits.getFooterViewsCount() == 0, 10000));
        // Two requests, the first page and the second, and neither is on the main looper's thread.
        assertEquals(2, requests.threads.size());
        assertFalse(requests.threads.contains(Looper.getMainLooper().getThread()));
    }

    @Test
    public void aNextPageOfHitsThatComesBackGarbledIsAskedForAgain() throws Exception {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        SearchRequests requests = new SearchRequests(search);
        ListView hits = searchWithTwoPages(search, "博物馆");
        // Arms a one-time HTML error reply for the second page.
        requests.secondPageOnce = "<html>502 Bad Gateway</html>";
        search.onLoad();
        // Waits until the page-2 request that gets the garbled reply has been made.
        assertTrue(idleUntil(() -> requests.queries.size() == 2, 10000));
        idle(300);
        // A second onLoad must ask for page 2 again, as the third query, which now gets the real
        // empty page.
        search.onLoad();
        assertTrue(idleUntil(() -> hits.getFooterViewsCount() == 0, 10000));
        assertEquals(3, requests.queries.size());
        assertTrue(requests.queries.get(2).contains("pageNum=2"));
    }

    @Test
    public void topicPageLoadsItsAddressAndOpensMoreAndSearch() throws Exception {
        Intent open = new Intent(app(), SpecialActivity.class)
                .putExtra("url", "https://portal.example/zgtZt/subject.html?北京").putExtra("typename", "专题").putExtra("type", 1);
        // Only create runs at first, so the URL loaded during create is checked before start and
        // resume.
        org.robolectric.android.controller.ActivityController<SpecialActivity> controller = Robolectric.buildActivity(SpecialActivity.class, open).create();
        SpecialActivity topic = controller.get();
        ShadowWebView web = shadowOf((android.webkit.WebView) topic.findViewById(R.id.special_tools_webview));
        assertTrue(web.getLastLoadedUrl().contains("subject.html"));
        controller.start().resume();
        assertEquals("专题", ((TextView) topic.findViewById(R.id.text_specialtext)).getText().toString());
        Object bridge = web.getJavascriptInterface("app");
        // Calling getSpecialId with a topic name opens the more page.
        bridge.getClass().getMethod("getSpecialId", String.class).invoke(bridge, "春日");
        Intent more = shadowOf(topic).getNextStartedActivity();
        assertEquals(SpecialMoreActivity.class.getName(), more.getComponent().getClassName());
        SpecialMoreActivity moreScreen = Robolectric.buildActivity(SpecialMoreActivity.class, more).create().get();
        assertTrue(shadowOf((android.webkit.WebView) moreScreen.findViewById(R.id.special_tools_webview)).getLastLoadedUrl().contains("navmore.html"));
        Object moreBridge = shadowOf((android.webkit.WebView) moreScreen.findViewById(R.id.special_tools_webview)).getJavascriptInterface("app");
        // On the more page, a numeric id opens the topic search.
        moreBridge.getClass().getMethod("getSpecialId", String.class).invoke(moreBridge, "3");
        Intent search = shadowOf(moreScreen).getNextStartedActivity();
        assertEquals(SpecialSearchActivity.class.getName(), search.getComponent().getClassName());
        SpecialSearchActivity searchScreen = Robolectric.buildActivity(SpecialSearchActivity.class, search).create().get();
        Object searchBridge = shadowOf((android.webkit.WebView) searchScreen.findViewById(R.id.special_tools_webview)).getJavascriptInterface("app");
        // On the search page, the part after & becomes the new topic page's typename: 北京&春日 gives
        // 春日.
        searchBridge.getClass().getMethod("getSpecialId", String.class).invoke(searchBridge, "北京&春日");
        Intent found = shadowOf(searchScreen).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("春日", found.getStringExtra("typename"));
    }

    /** A link on the page's own site loads in place; a link to another site opens in the browser and the page stays. */
    private static void linksToOtherSitesOpenInTheBrowser(android.app.Activity page, int webView, String ownSiteLink) {
        android.webkit.WebView wv = page.findViewById(webView);
        ShadowWebView web = shadowOf(wv);
        // The client claims both links; the same-site one is loaded into the same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(wv, ownSiteLink));
        assertEquals(ownSiteLink, web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(wv, "https://outside.example/c.html"));
        // The outside link leaves the last loaded URL on the same-site page and starts an
        // ACTION_VIEW for itself instead.
        assertEquals(ownSiteLink, web.getLastLoadedUrl());
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://outside.example/c.html", outside.getDataString());
    }

    @Test
    public void topicPageOpensLinksToOtherSitesInTheBrowser() {
        Intent open = new Intent(app(), SpecialActivity.class)
                .putExtra("url", "https://portal.example/zgtZt/subject.html?北京").putExtra("typename", "专题").putExtra("type", 1);
        SpecialActivity topic = Robolectric.buildActivity(SpecialActivity.class, open).setup().get();
        // The same-site link shares its host and path prefix with the topic page URL.
        linksToOtherSitesOpenInTheBrowser(topic, R.id.special_tools_webview, "https://portal.example/zgtZt/b.html");
    }

    @Test
    public void topicMorePageOpensLinksToOtherSitesInTheBrowser() {
        Intent open = new Intent(app(), SpecialMoreActivity.class)
                .putExtra("url", "https://topics.example/special/navmore.html?春日").putExtra("name", "春日");
        SpecialMoreActivity more = Robolectric.buildActivity(SpecialMoreActivity.class, open).setup().get();
        linksToOtherSitesOpenInTheBrowser(more, R.id.special_tools_webview, "https://topics.example/special/b.html");
    }

    @Test
    public void topicSearchPageOpensLinksToOtherSitesInTheBrowser() {
        Intent open = new Intent(app(), SpecialSearchActivity.class)
                .putExtra("url", "https://search.example/special/subSearch.html");
        SpecialSearchActivity search = Robolectric.buildActivity(SpecialSearchActivity.class, open).setup().get();
        linksToOtherSitesOpenInTheBrowser(search, R.id.special_tools_webview, "https://search.example/special/b.html");
    }

    @Test
    public void articleLinksToOtherSitesOpenInTheBrowser() {
        Intent open = new Intent(app(), NewsDetailActivity.class).putExtra("id", "1001")
                .putExtra("url", "http://portal.example/2024-05/19/content_1001.html");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.news_detail_title);
        // Waits for the article to load before any links are tried.
        assertTrue(idleUntil(() -> title.getText().length() > 0, 10000));
        linksToOtherSitesOpenInTheBrowser(detail, R.id.news_detail_webview, "http://portal.example/2024-05/19/content_1002.html");
    }

    @Test
    public void webPageOpensLinksToOtherSitesInTheBrowser() {
        Intent open = new Intent(app(), ForeignToolsShowWeb.class).putExtra("url", "https://portal.example/newCity/index.html");
        ForeignToolsShowWeb page = Robolectric.buildActivity(ForeignToolsShowWeb.class, open).setup().get();
        linksToOtherSitesOpenInTheBrowser(page, R.id.foreign_tools_webview, "https://portal.example/newCity/index2.html");
    }

    @Test
    public void cityPickerPageSavesTheChosenCity() throws Exception {
        CityChosen chosen = new CityChosen();
        // Registered only for this test and unregistered in finally, so a failed assert cannot
        // leave it on the shared bus.
        EventBus.getDefault().register(chosen);
        try {
            Intent open = new Intent(app(), ForeignToolsShowWeb.class).putExtra("url", "https://portal.example/newCity/index.html");
            ForeignToolsShowWeb page = Robolectric.buildActivity(ForeignToolsShowWeb.class, open).setup().get();
            Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.foreign_tools_webview)).getJavascriptInterface("app");
            Method saveCity = bridge.getClass().getMethod("saveCity", String.class);
            // Picking a city saves its name and two ids, posts one MessageEvent and finishes the
            // page.
            saveCity.invoke(bridge, "杭州");
            assertEquals("杭州", Prefs.getString("city_name", ""));
            assertEquals(11L, Prefs.getLong("province_id", 0));
            assertEquals(87L, Prefs.getLong("city_id", 0));
            assertEquals(1, chosen.count);
            assertTrue(page.isFinishing());
        } finally {
            EventBus.getDefault().unregister(chosen);
        }
    }

    @Test
    public void cityPickerKeepsAnUnknownCityWithTheUnknownMark() throws Exception {
        Intent open = new Intent(app(), ForeignToolsShowWeb.class).putExtra("url", "https://portal.example/newCity/index.html");
        ForeignToolsShowWeb page = Robolectric.buildActivity(ForeignToolsShowWeb.class, open).setup().get();
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.foreign_tools_webview)).getJavascriptInterface("app");
        // An unlisted name is still saved, with the city id set to 66666.
        bridge.getClass().getMethod("saveCity", String.class).invoke(bridge, "亚特兰蒂斯");
        assertEquals(66666L, Prefs.getLong("city_id", 0));
    }

    @Test
    public void imageViewerShowsTheImageAndClosesOnTap() {
        // The image source is protocol-relative, with no scheme.
        Intent open = new Intent(app(), ShowWebImageActivity.class).putExtra("imgsrc", "//static-assets.example/logo1.png");
        ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, open).setup().get();
        View image = viewer.findViewById(R.id.detail_image_bug);
        // The image has a drawable once the screen is set up.
        assertNotNull(((android.widget.ImageView) image).getDrawable());
        image.performClick();
        // A tap on the image finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
