/*
 * Walks the record channel from its V2 screen. It checks the column list, the stack of recommend
 * cards and its indicator row, opening an article or a video from the top card, and the "more"
 * button opening a tabbed screen. The counts and ids asserted (3 columns, 5 cards, 4 tabs, news
 * 1015 and 1023, column 106) are the values this channel gets from the backend. The second test
 * gives the tabs screen an empty JSON column list directly.
 */
package com.talvenex.tong.channel

import android.content.Intent
import com.talvenex.tong.TestBackend
import com.talvenex.tong.bean.IndicatorBean
import com.talvenex.tong.channel.ChannelTestSupport.app
import com.talvenex.tong.channel.ChannelTestSupport.count
import com.talvenex.tong.channel.ChannelTestSupport.idle
import com.talvenex.tong.channel.ChannelTestSupport.show
import com.talvenex.tong.channel.ChannelTestSupport.started
import com.talvenex.tong.modules.main.channel2.record.ChannelRecordV2Activity
import com.talvenex.tong.modules.main.channel2.record.RecordArticleNewsActivity
import com.talvenex.tong.modules.main.channel2.record.RecordTabActivity
import com.talvenex.tong.modules.main.channel2.record.RecordVideoNewsActivity
import com.talvenex.tong.widget.cardstackview.CardStackLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The record channel, its tabbed columns and its article with the image banner. */
@RunWith(RobolectricTestRunner::class)
class RecordChannelTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @Test
    fun recordChannelStacksTheRecommendCardsAndOpensColumnsAndArticles() {
        val activity = show(ChannelRecordV2Activity::class.java, started { ChannelRecordV2Activity.start(app) })
        val binding = activity.viewBinding
        // count includes every adapter item, so exactly three items are expected.
        assertEquals(3, count(binding.recyclerView)) // the record columns
        @Suppress("UNCHECKED_CAST")
        val indicators = binding.indicatorRecyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<IndicatorBean, *>
        assertEquals(5, indicators.data.size) // one per recommend card
        // Before any swipe, the first card's indicator is the selected one.
        assertTrue(indicators.data[0].isSelect)

        binding.cardStackView.autoSwipe()
        idle(600)
        val stack = binding.cardStackView.layoutManager as CardStackLayoutManager
        // autoSwipe takes off the top card. After idling for the swipe, topPosition modulo 5 must
        // be 1, the second card, even if the stack has come round the five cards more than once.
        // The indicator selection must follow it to index 1.
        assertEquals(1, stack.topPosition % 5)
        assertTrue(indicators.data[1].isSelect)

        // the top card opens its news; this one has three pictures for the banner
        val article = show(RecordArticleNewsActivity::class.java,
            started { stack.findViewByPosition(stack.topPosition)!!.performClick() })
        // The card's news id arrives as the "newsId" extra, and "1/3" is the banner's index text
        // for the first of three images.
        assertEquals("1015", article.intent.getStringExtra("newsId"))
        assertEquals("1/3", article.viewBinding.tvImageIndex.text.toString())
        // the next card carries a video and opens the video screen
        binding.cardStackView.autoSwipe()
        idle(600)
        // This intent is only captured and never launched, so the target class and extra are
        // checked on the intent itself.
        val video = started { stack.findViewByPosition(stack.topPosition)!!.performClick() }
        assertEquals(RecordVideoNewsActivity::class.java.name, video.component!!.className)
        assertEquals("1023", video.getStringExtra("newsId"))

        // "more": one tab per column, the recommend column first
        val tabs = show(RecordTabActivity::class.java, started { binding.moreButton.performClick() })
        // The tabs screen gets four tabs for this channel.
        assertEquals(4, tabs.viewBinding.tabLayout.tabCount)
        assertEquals(activity.columnList[0].col_name, tabs.viewBinding.tabLayout.getTabAt(0)!!.text)
        assertEquals(106, activity.columnList[0].syS_DOCUMENTID)
    }

    @Test
    fun tabsScreenOpensWithAnEmptyColumnList() {
        // The columnList extra is a JSON string. "[]" must open the screen with zero tabs.
        val tabs = show(RecordTabActivity::class.java, Intent(app, RecordTabActivity::class.java).putExtra("columnList", "[]"))
        assertEquals(0, tabs.viewBinding.tabLayout.tabCount)
    }
}
