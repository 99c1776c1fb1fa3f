/*
 * Drives both main shells through Robolectric: MainActivity, whose home and city tabs are web
 * pages, and MainActivityV2, whose home, culture, interest and life tabs are native. The tests
 * check what each tab shows and which screen it opens. Activities are built with
 * HomeNewsKit.start, fragments are found by type across nested child managers, and data loaded off
 * the main thread is awaited with waitUntil instead of a single settle. Navigation is read back as
 * the next started Intent, comparing its component class and extras. Web pages are reached through
 * the shadow of the system WebView inside homeWebView. Its JavaScript interface registered as
 * "zgt" is called directly in place of page script.
 */
package com.talvenex.tong.homenews

import androidx.databinding.DataBindingUtil
import com.android.base.beans.FuncControllerBean
import com.android.base.utils.AppConfig
import com.android.base.utils.JsonUtils
import com.talvenex.tong.AcctTestKit
import com.talvenex.tong.homenews.HomeNewsKit.waitUntil
import com.talvenex.tong.databinding.CultureFragmentBinding
import com.talvenex.tong.databinding.FragmentHomeBinding
import com.talvenex.tong.databinding.FragmentInterestBinding
import com.talvenex.tong.databinding.FragmentInterestFollowBinding
import com.talvenex.tong.databinding.FragmentLifeBinding
import com.talvenex.tong.databinding.HomeFragmentBinding
import com.talvenex.tong.databinding.ItemNewsChannelBinding
import com.talvenex.tong.db.tables.NewsChanelTable
import com.talvenex.tong.homenews.HomeNewsKit.failLoad
import com.talvenex.tong.homenews.HomeNewsKit.find
import com.talvenex.tong.homenews.HomeNewsKit.next
import com.talvenex.tong.homenews.HomeNewsKit.start
import com.talvenex.tong.homenews.HomeNewsKit.web
import com.talvenex.tong.loginAs
import com.talvenex.tong.modules.city.CityFragment
import com.talvenex.tong.modules.enter.AppConfigRequest
import com.talvenex.tong.modules.enter.AppConfigSuccessHandler
import com.talvenex.tong.modules.home.HomeFragment
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.modules.main.channel.NewChannelActivity
import com.talvenex.tong.modules.main.channel2.ChannelArtActivity
import com.talvenex.tong.modules.main.fragments.culture.CultureFragment
import com.talvenex.tong.modules.main.fragments.culture.CultureTabsFragment
import com.talvenex.tong.modules.main.fragments.home.HomeFragment2
import com.talvenex.tong.modules.main.fragments.home.HomeTabFragment
import com.talvenex.tong.modules.main.fragments.interest.ChannelListFragment
import com.talvenex.tong.modules.main.fragments.interest.InterestTabsFragment
import com.talvenex.tong.modules.main.fragments.life.LifeFragment
import com.talvenex.tong.modules.news.NewsActivity
import com.talvenex.tong.modules.special.SpecialActivity
import com.talvenex.tong.modules.video.VideoLiveListActivity
import app.db.DaoManager
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import kotlinx.coroutines.runBlocking
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tabs of both main shells, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @Before
    fun setUp() {
        // Each test begins from a fresh session, so logins, stored flags and follows from other
        // tests do not carry over.
        AcctTestKit.freshSession()
    }

    @Test
    fun h5HomeShowsTheConfiguredPageAndOpensWhatItsBridgeAsks() {
        // the splash stores the main config; the H5 home reads its index page from it
        runBlocking { AppConfigSuccessHandler.handle(AppConfigRequest().fetch()) }
        // The config must be fetched and stored before start, because the home tab reads its index
        // page from it when the activity is built.
        val main = start(MainActivity::class.java)
        val home = main.find<HomeFragment>()
        val binding = DataBindingUtil.findBinding<HomeFragmentBinding>(home.requireView())!!
        assertEquals("https://portal.example/index.html", web(binding.homeWebView).lastLoadedUrl)
        val bridge = web(binding.homeWebView).getJavascriptInterface("zgt") as com.talvenex.tong.modules.home.HomeJavaScriptInterface
        // Arguments are comma-separated as type, id and title. Here type news with id 1001 opens
        // NewsActivity with newsId "1001" as a String extra.
        bridge.handleH5ClickArgs("news,1001,城市公园新增步道")
        val intent = next(main)
        assertEquals(NewsActivity::class.java.name, intent.component?.className)
        assertEquals("1001", intent.getStringExtra("newsId"))
        // Reset to 0L, as start does, before the next tap that opens a screen in the same test.
        com.android.base.utils.time = 0L
        binding.moreIcon.performClick()
        assertEquals(VideoLiveListActivity::class.java.name, next(main).component?.className)
    }

    @Test
    fun h5HomeBridgeOpensATargetGivenWithoutArguments() {
        runBlocking { AppConfigSuccessHandler.handle(AppConfigRequest().fetch()) }
        val main = start(MainActivity::class.java)
        val binding = DataBindingUtil.findBinding<HomeFragmentBinding>(main.find<HomeFragment>().requireView())!!
        val bridge = web(binding.homeWebView).getJavascriptInterface("zgt") as com.talvenex.tong.modules.home.HomeJavaScriptInterface
        com.android.base.utils.time = 0L
        // Only a target type is given, with no id or title, and the live list must still open.
        bridge.handleH5ClickArgs("live")
        assertEquals(VideoLiveListActivity::class.java.name, next(main).component?.className)
    }

    @Test
    fun cityPageRoutesH5ItemsToTheSpecialPage() {
        // No config is fetched in this test, yet the city tab must still load its own newCity
        // index page.
        val main = start(MainActivity::class.java)
        val city = main.find<CityFragment>()
        val binding = DataBindingUtil.findBinding<HomeFragmentBinding>(city.requireView())!!
        assertEquals("https://portal.example/newCity/index.html", web(binding.homeWebView).lastLoadedUrl)
        val bridge = web(binding.homeWebView).getJavascriptInterface("zgt") as com.talvenex.tong.modules.city.CityJavaScriptInterface
        // The first field becomes the targetType extra and the second the url extra of
        // SpecialActivity, so an "h6" item with the weather URL opens the special page on that
        // URL.
        bridge.openFromArgs("h6,https://portal.example/weather,天气")
        val intent = next(main)
        assertEquals(SpecialActivity::class.java.name, intent.component?.className)
        assertEquals("https://portal.example/weather", intent.getStringExtra("url"))
        assertEquals("h6", intent.getStringExtra("targetType"))
    }

    @Test
    fun cityPageOpensLinksToOtherSitesInTheBrowser() {
        val main = start(MainActivity::class.java)
        val binding = DataBindingUtil.findBinding<HomeFragmentBinding>(main.find<CityFragment>().requireView())!!
        val inner = binding.homeWebView.view as android.webkit.WebView
        com.android.base.utils.time = 0L
        // Returning true means the web view does not load the link itself. The loaded URL stays
        // the city index page, and an ACTION_VIEW intent carrying the outside URL is started
        // instead.
        assertTrue(web(binding.homeWebView).webViewClient.shouldOverrideUrlLoading(inner, "https://outside.example/c.html"))
        assertEquals("https://portal.example/newCity/index.html", web(binding.homeWebView).lastLoadedUrl)
        val outside = next(main)
        assertEquals(android.content.Intent.ACTION_VIEW, outside.action)
        assertEquals("https://outside.example/c.html", outside.dataString)
    }

    @Test
    fun h5HomeAndCityPagesStayShownWhenOnlyAnImageOfThemFails() {
        val main = start(MainActivity::class.java)
        val pages = listOf(main.find<CityFragment>(), main.find<HomeFragment>())
            .map { DataBindingUtil.findBinding<HomeFragmentBinding>(it.requireView())!!.homeWebView }
        // A failed sub-resource such as an image (mainFrame false) must leave both web views
        // VISIBLE. Only a main-frame failure, sent afterwards, hides them with GONE.
        pages.forEach { failLoad(it, "https://portal.example/img/a.png", mainFrame = false) }
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.VISIBLE), pages.map { it.visibility })
        pages.forEach { failLoad(it, "https://portal.example/index.html", mainFrame = true) }
        assertEquals(listOf(android.view.View.GONE, android.view.View.GONE), pages.map { it.visibility })
    }

    /**
     * With a null flag, whatever function controller the fresh session has stays in place.
     * Otherwise JSON with indexTopTabNum set to flag is parsed into a FuncControllerBean and saved
     * before start, so the activity is built with it in place. The result is the item count of the
     * home pager's adapter.
     */
    private fun topTabs(flag: String?): Int {
        if (flag != null) AppConfig.saveFuncController(JsonUtils.fromJson("{\"indexTopTabNum\":\"$flag\"}", FuncControllerBean::class.java))
        val main = start(MainActivityV2::class.java)
        val tabs = main.find<HomeTabFragment>()
        return DataBindingUtil.findBinding<FragmentHomeBinding>(tabs.requireView())!!.viewPager.adapter!!.itemCount
    }

    @Test
    fun homeTopTabsFollowTheFunctionFlag() {
        // Flag "1" yields three pages.
        assertEquals(3, topTabs("1"))
    }

    @Test
    fun withoutAStoredFlagTheHomeHasFeedAndVideoOnly() { // fallback
        // No stored flag yields two pages.
        assertEquals(2, topTabs(null))
    }

    @Test
    fun indexFeedShowsColumnsAndChannelCardsAndOpensChannelsById() {
        val main = start(MainActivityV2::class.java)
        val feed = main.find<HomeFragment2>()
        // The feed loads asynchronously, so the test waits until the adapter holds two items
        // before reading the header, which must then have two channel cards.
        waitUntil { feed.newsAdapter.data.size == 2 }
        assertEquals(2, feed.headerBinding!!.recyclerView.adapter!!.itemCount)
        // Column id 226 routes to the dedicated art channel screen. Any other id, such as 1995,
        // goes to the generic NewChannelActivity with channelId as an Int extra; the 0 default
        // would show a missing extra.
        HomeFragment2.openColumn(feed, 226, "艺术")
        assertEquals(ChannelArtActivity::class.java.name, next(main).component?.className)
        com.android.base.utils.time = 0L
        HomeFragment2.openColumn(feed, 1995, "入华通")
        val generic = next(main)
        assertEquals(NewChannelActivity::class.java.name, generic.component?.className)
        assertEquals(1995, generic.getIntExtra("channelId", 0))
    }

    @Test
    fun cultureTabHasOneTabPerCultureChannel() {
        val main = start(MainActivityV2::class.java)
        // Tapping the culture entry switches the shell to the culture tab before the fragment is
        // looked up.
        main.viewBinding.tvCulture.performClick()
        val culture = main.find<CultureTabsFragment>()
        val binding = DataBindingUtil.findBinding<CultureFragmentBinding>(culture.requireView())!!
        // One culture channel yields one tab, labelled with that channel's name.
        waitUntil { binding.tabLayout.tabCount == 1 }
        assertEquals("文化", binding.tabLayout.getTabAt(0)!!.text)
        // Waits until the tab's child CultureFragment has created its view, not only until it is
        // added.
        waitUntil { HomeNewsKit.all(culture.childFragmentManager).any { it is CultureFragment && it.view != null } }
    }

    @Test
    fun followedChannelsAreKeptPerUser() {
        // Two follows are inserted directly into the table: channel 105 for the logged-in user and
        // channel 106 for another user. uniqueKey is the user id with the channel id appended, so
        // user id "u1" gives "u1105".
        loginAs()
        val user = UserSession.getCurrentUserInfo()!!
        DaoManager.getNewsChanelTableDao().insertOrReplace(NewsChanelTable().apply {
            userId = user.userId; channelId = 105; channelName = "文化"; uniqueKey = user.userId + 105
            setSync(false); timestamp = 1L
        })
        DaoManager.getNewsChanelTableDao().insertOrReplace(NewsChanelTable().apply {
            userId = "someone-else"; channelId = 106; channelName = "艺术"; uniqueKey = "someone-else106"
            setSync(false); timestamp = 2L
        })
        val main = start(MainActivityV2::class.java)
        // ivCenter opens the interest tab. Its pager page 1 holds the followed-channel list, and
        // settle lets that page be created before it is looked up.
        main.viewBinding.ivCenter.performClick()
        val tabs = main.find<InterestTabsFragment>()
        DataBindingUtil.findBinding<FragmentInterestBinding>(tabs.requireView())!!.viewPager.currentItem = 1
        AcctTestKit.settle()
        val followed = main.find<ChannelListFragment>()
        // Only the logged-in user's row may appear: exactly one entry, carrying document id 105.
        waitUntil { followed.mAdapter.data.size == 1 }
        assertEquals(105, followed.mAdapter.data[0].newsBean.getSYS_DOCUMENTID())
        // the other user's follow is not shown
        assertEquals(1, DaoManager.getNewsChanelTableDao().queryBuilder().list().count { it.userId != user.userId })
    }

    @Test
    fun lifeTabShowsTheServicesAndOpensThemByTargetType() {
        val main = start(MainActivityV2::class.java)
        // The life tab loads four services asynchronously, and the test waits for all of them
        // before tapping.
        main.viewBinding.tvLife.performClick()
        val life = main.find<LifeFragment>()
        val list = DataBindingUtil.findBinding<FragmentLifeBinding>(life.requireView())!!.recyclerView
        waitUntil { (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 4 }
        val services = list.adapter as BaseQuickAdapter<*, *>
        com.android.base.utils.time = 0L
        waitUntil { list.childCount > 0 } // laid out below the banner, not squeezed to no height
        // The first service opens SpecialActivity with its title as the title extra.
        list.getChildAt(0).performClick()
        val intent = next(main)
        assertEquals(SpecialActivity::class.java.name, intent.component?.className)
        assertEquals("天气", intent.getStringExtra("title"))
        // 汇率 is an applet: its entry opens nothing while the store refuses the licence; 翻译 is an H5 page
        com.android.base.utils.time = 0L
        // Position 2 is the applet entry; after settling, no activity may have been started.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AcctTestKit.settle()
        assertEquals(null, shadowOf(main).nextStartedActivity)
        // A view holder exists only for a laid-out position, so the list is scrolled and the test
        // waits before tapping position 3, whose H5 URL goes out as the url extra.
        list.scrollToPosition(3)
        waitUntil { list.findViewHolderForAdapterPosition(3) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals("https://portal.example/translate", next(main).getStringExtra("url"))
    }

    @Test
    fun newsFlashIconShowsOnlyWhenFlashesAreStored() {
        // Clearing the stored flashes before start means the home tab must hide scanIcon, and the
        // stored list reads back null or empty.
        AppDataStore.saveNewsFlash(null)
        val main = start(MainActivity::class.java)
        val home = main.find<HomeFragment>()
        val binding = DataBindingUtil.findBinding<HomeFragmentBinding>(home.requireView())!!
        assertEquals(android.view.View.GONE, binding.scanIcon.visibility)
        assertTrue(AppDataStore.getNewsFlashList().isNullOrEmpty())
    }
}
