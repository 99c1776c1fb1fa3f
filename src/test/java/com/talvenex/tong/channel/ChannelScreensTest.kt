/*
 * Opens each channel screen the way the index feed does. It calls the screen's launch or start
 * helper from a started activity, captures the intent, and runs the activity with it. It then
 * checks that the lists filled from the backend are non-empty or have an exact size.
 * First-generation screens that are built directly by Robolectric, without an opener's intent, are
 * idled by hand after setup. The last three tests cover data shaping and layout: the trade
 * channel's pager pages, two waterfall columns lining up under a header added later, and how
 * initTradeChannelList splits a group's news into rows.
 */
package com.talvenex.tong.channel

import com.talvenex.tong.TestBackend
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.channel.ChannelTestSupport.app
import com.talvenex.tong.channel.ChannelTestSupport.count
import com.talvenex.tong.channel.ChannelTestSupport.idle
import com.talvenex.tong.channel.ChannelTestSupport.show
import com.talvenex.tong.channel.ChannelTestSupport.started
import com.talvenex.tong.modules.main.business.BusinessChinaActivity
import com.talvenex.tong.modules.main.channel.ChannelFragment
import com.talvenex.tong.modules.main.channel.NewChannelActivity
import com.talvenex.tong.modules.main.channel2.ChannelArtActivity
import com.talvenex.tong.modules.main.channel2.ChannelBusinessActivity
import com.talvenex.tong.modules.main.channel2.ChannelNewsFragment
import com.talvenex.tong.modules.main.channel2.ChannelStraitLinkActivity
import com.talvenex.tong.modules.main.channel2.ChannelTodayChinaActivity
import com.talvenex.tong.modules.main.channel2.ChannelTradeActivity
import com.talvenex.tong.modules.main.link.StraitLinkActivity
import com.talvenex.tong.modules.main.tc.TodayChinaActivity
import com.talvenex.tong.modules.main.tc.TodayChinaListActivity
import com.talvenex.tong.modules.main.tc.TopicListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The channel screens, opened as the index feed opens them, fed by the backend. */
@RunWith(RobolectricTestRunner::class)
class ChannelScreensTest {

    @Before
    fun setUp() {
        // Every test needs the app's hosts pointed at the running backend before any screen sends
        // a request.
        TestBackend.start()
    }

    @Test
    fun genericChannelShowsTheColumnItWasOpenedWith() {
        val activity = show(NewChannelActivity::class.java, started { NewChannelActivity.launch(app, "要闻", 101) })
        // There must be exactly one ChannelFragment, and its first RecyclerView (depth first) is
        // the column list.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ChannelFragment>().single()
        // the header and the column's channel group
        assertEquals(2, count(fragment.requireView().firstRecycler()!!))
    }

    @Test
    fun artChannelShowsItsChannelGroups() {
        val activity = show(ChannelArtActivity::class.java, started { ChannelArtActivity.launch(app, "艺术") })
        // The title bar must show the name that was passed to launch.
        assertEquals("艺术", activity.viewBinding.titleBar.title)
        // count includes every adapter item, headers too, so > 1 asks for more than a single item.
        assertTrue(count(activity.viewBinding.recyclerView) > 1)
    }

    @Test
    fun straitLinkChannelsShowHeaderAndNews() { // both generations
        val v2 = show(ChannelStraitLinkActivity::class.java, started { ChannelStraitLinkActivity.launch(app, "两岸") })
        // The header's top list and the news adapter of the second-generation screen must both
        // have loaded.
        assertTrue(count(v2.viewBinding.channelHeader.recyclerViewTop) > 0)
        assertTrue(v2.mAdapter.data.isNotEmpty())
        // This first-generation screen is built directly, with no extras. setup() runs it to
        // resumed, and idle() then lets its requests post back.
        val v1 = Robolectric.buildActivity(StraitLinkActivity::class.java).setup().get()
        idle()
        assertTrue(count(v1.viewBinding.recyclerView) > 1)
    }

    @Test
    fun todayChinaChannelShowsTopicsAndGroups() {
        val v2 = show(ChannelTodayChinaActivity::class.java, started { ChannelTodayChinaActivity.launch(app, "今日中国") })
        assertTrue(v2.topicListAdapter.data.isNotEmpty())
        assertTrue(count(v2.viewBinding.recyclerView) > 1)
    }

    @Test
    fun todayChinaChannelV1ShowsTopicsAndGroups() { // first generation
        // TodayChinaActivity is opened through start instead of launch, and both its topic list
        // and its group list must be filled.
        val v1 = show(TodayChinaActivity::class.java, started { TodayChinaActivity.start(app, "今日中国") })
        assertTrue(v1.topicAdapter.data.isNotEmpty())
        assertTrue(v1.mAdapter.data.isNotEmpty())
        val topic = v1.topicAdapter.data[0]
        // The list screen is opened from the first topic the v1 screen loaded, with v1 itself as
        // the opener context.
        val list = show(TodayChinaListActivity::class.java, started { TodayChinaListActivity.start(v1, topic) })
        assertTrue(list.mAdapter.data.isNotEmpty())
    }

    @Test
    fun topicListOpensTheTopicNewsList() {
        val topics = show(TopicListActivity::class.java, started { TopicListActivity.start(app) })
        assertTrue(topics.mAdapter.data.isNotEmpty())
        val topic = topics.mAdapter.data[0]
        val list = show(TodayChinaListActivity::class.java,
            started { topics.viewBinding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick() })
        // The list screen's topicItemBean must carry the clicked topic's document id, so the topic
        // reaches it through the intent.
        assertEquals(topic.syS_DOCUMENTID, list.topicItemBean!!.syS_DOCUMENTID)
        assertTrue(list.mAdapter.data.isNotEmpty())
    }

    @Test
    fun businessChannelsShowColumnsAndGroups() { // both generations
        val v2 = show(ChannelBusinessActivity::class.java, started { ChannelBusinessActivity.launch(app, "商务") })
        assertTrue(count(v2.viewBinding.recyclerView) > 1)
        // Built directly like the first-generation strait link screen; its mAdapter must fill
        // after idling.
        val v1 = Robolectric.buildActivity(BusinessChinaActivity::class.java).setup().get()
        idle()
        assertTrue(v1.mAdapter.data.isNotEmpty())
    }

    @Test
    fun tradeChannelGivesEachColumnAWaterfallPage() {
        val activity = show(ChannelTradeActivity::class.java, started { ChannelTradeActivity.launch(app, "贸易") })
        // This is a classic ViewPager adapter, so its size is read from count, with one page per
        // column the backend returned.
        val pages = activity.viewBinding.viewPager.adapter!!
        assertTrue(pages.count > 0)
        idle()
        // After another idle, the first ChannelNewsFragment among the activity's fragments must
        // have loaded its news.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ChannelNewsFragment>().first()
        assertTrue(page.mAdapter.data.isNotEmpty())
    }

    @Test
    fun waterfallUnderAHeaderStartsBothColumnsLevel() {
        val activity = show(ChannelTradeActivity::class.java, started { ChannelTradeActivity.launch(app, "贸易") })
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ChannelNewsFragment>().first()
        // The header is added after loading, so it becomes adapter position 0 and the news shift
        // down by one.
        page.mAdapter.addHeaderView(android.widget.TextView(activity).apply { text = "贸易" })
        // This idle lets the recycler lay out again with the header in place.
        idle()
        val recycler = page.requireView().firstRecycler()!!
        // Positions 1 and 2 are the first two news items after the header.
        val left = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        val right = recycler.findViewHolderForAdapterPosition(2)!!.itemView
        // They must sit side by side, with the left one left of the right one, and with equal
        // tops, so the header does not push one column lower than the other.
        assertTrue(left.left < right.left)
        assertEquals(left.top, right.top)
    }

    @Test
    fun tradeChannelThirdGroupShowsEachNewsOnce() {
        // the trade channel lays out its groups by index: the third with five news items
        val group = NewsChannelBean.ChannelBean().apply {
            // Five news beans with document ids "1" to "5".
            news = (1..5).map { i -> NewsBean().apply { setsYS_DOCUMENTID("$i") } }
        }
        // Index 2 selects the third group's layout. With five news items, the first row holds ids
        // 1 to 3 as a list. Each later row holds one news item, 4 and then 5. That makes three
        // rows, and no id repeats.
        group.initTradeChannelList(2)
        val rows = group.mulChannelItemBeanList
        assertEquals(listOf("1", "2", "3"), rows[0].newsBeans.map { it.getsYS_DOCUMENTID() })
        assertEquals(listOf("4", "5"), rows.drop(1).map { it.newsBean.getsYS_DOCUMENTID() })
    }
}
