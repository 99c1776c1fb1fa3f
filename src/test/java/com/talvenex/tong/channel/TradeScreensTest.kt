/*
 * Opens the trade channel's sub-screens with data from the backend: culture news, illustrated
 * book, city impression and poetry cards. Each is followed from a list row or a card to its detail
 * screen. Navigation is checked by clicking a view holder or a bound view inside started, which
 * captures the intent the click fires. The test then shows that intent's activity and compares the
 * item that came through, by document id or topic. The search tests type a keyword, fire
 * IME_ACTION_SEARCH, and compare the refreshed list with the ids the backend answers for that
 * keyword.
 */
package com.talvenex.tong.channel

import android.view.inputmethod.EditorInfo
import com.talvenex.tong.TestBackend
import com.talvenex.tong.channel.ChannelTestSupport.app
import com.talvenex.tong.channel.ChannelTestSupport.count
import com.talvenex.tong.channel.ChannelTestSupport.idle
import com.talvenex.tong.channel.ChannelTestSupport.show
import com.talvenex.tong.channel.ChannelTestSupport.started
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.channel2.MulChannelItemBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.PoetryCardBinding
import com.talvenex.tong.modules.main.channel2.trade.culture.CultureNewsActivity
import com.talvenex.tong.modules.main.channel2.trade.illustrated.IllustratedBookActivity
import com.talvenex.tong.modules.main.channel2.trade.illustrated.IllustratedBookDetail1Activity
import com.talvenex.tong.modules.main.channel2.trade.illustrated.IllustratedNewsFragment
import com.talvenex.tong.modules.main.channel2.trade.illustrated.TradeNewsDetailActivity
import com.talvenex.tong.modules.main.channel2.trade.impression.CityImpressionActivity
import com.talvenex.tong.modules.main.channel2.trade.impression.CityImpressionDetailActivity
import com.talvenex.tong.modules.main.channel2.trade.impression.NewsImpressionFragment
import com.talvenex.tong.modules.main.channel2.trade.poetry.PoetryCardActivity
import com.talvenex.tong.modules.main.channel2.trade.poetry.PoetryDetailActivity
import com.talvenex.tong.modules.main.channel2.trade.poetry.PoetryFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Culture news, illustrated book with trade news detail, city impression, poetry cards. */
@RunWith(RobolectricTestRunner::class)
class TradeScreensTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(view: androidx.recyclerview.widget.RecyclerView) = (view.adapter as BaseQuickAdapter<T, *>).data

    @Test
    fun cultureNewsSearchesTheColumnByKeyword() {
        val activity = show(CultureNewsActivity::class.java, started { CultureNewsActivity.start(app, 105) })
        // Column 105 lists four items before any search.
        assertEquals(4, items<MulChannelItemBean>(activity.viewBinding.recyclerView).size)
        activity.viewBinding.searchInput.setText("书画")
        // onEditorAction sends the search action as the keyboard would, so the screen's editor
        // action listener runs.
        activity.viewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val found = items<MulChannelItemBean>(activity.viewBinding.recyclerView)
        // Searching "书画" must narrow the same list to the single news item 1014.
        assertEquals(listOf("1014"), found.map { it.newsBean.getsYS_DOCUMENTID() })
    }

    @Test
    fun illustratedBookOpensAColumnAndItsNews() {
        val book = show(IllustratedBookActivity::class.java, started { IllustratedBookActivity.start(app) })
        val columns = items<ColumnTypeBean>(book.viewBinding.recycler)
        // The book lists exactly one column, id 108.
        assertEquals(listOf(108), columns.map { it.syS_DOCUMENTID })

        val detail = show(IllustratedBookDetail1Activity::class.java,
            started { book.viewBinding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick() })
        assertTrue(items<NewsBean>(detail.viewBinding.recycler).isNotEmpty())

        // a column section's news page opens the trade news detail
        val page = detail.supportFragmentManager.fragments.filterIsInstance<IllustratedNewsFragment>().first().requireView().firstRecycler()!!
        val first = items<NewsBean>(page)[0]
        val news = show(TradeNewsDetailActivity::class.java, started { page.findViewHolderForAdapterPosition(0)!!.itemView.performClick() })
        // The detail binding holds the news passed to it, so matching topics show that the clicked
        // item reached the screen.
        assertEquals(first.getsYS_TOPIC(), news.viewBinding.news!!.getsYS_TOPIC())
    }

    @Test
    fun cityImpressionShowsCityTabsAndFindsACity() {
        val activity = show(CityImpressionActivity::class.java, started { CityImpressionActivity.start(app) })
        // There are three city tabs, and exactly one NewsImpressionFragment exists, the one for
        // the first tab.
        assertEquals(3, count(activity.viewBinding.rvTag))
        // the first tab is the first city's places
        val places = activity.supportFragmentManager.fragments.filterIsInstance<NewsImpressionFragment>().single()
        assertTrue(count(places.requireView().firstRecycler()!!) > 0)
        activity.viewBinding.etSearch.setText("hangzhou")
        activity.viewBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val found = items<ColumnTypeBean>(activity.viewBinding.rvSearch)
        // Searching "hangzhou" must fill the separate search list, rvSearch, with the single
        // column 203.
        assertEquals(listOf(203), found.map { it.syS_DOCUMENTID })

        val city = show(CityImpressionDetailActivity::class.java, started {
            // Tapping the search hit opens that city's detail screen, which must load news.
            activity.viewBinding.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        })
        assertTrue(items<NewsBean>(city.viewBinding.recycler).isNotEmpty())
    }

    @Test
    fun poetryCardOpensThePoem() {
        val cards = show(PoetryCardActivity::class.java, started { PoetryCardActivity.start(app) })
        // The card pager is a classic ViewPager, so count gives four poem cards.
        assertEquals(4, cards.viewBinding.vpCard.adapter!!.count)
        val page = cards.supportFragmentManager.fragments.filterIsInstance<PoetryFragment>().first()
        // The card's binding is read from the first PoetryFragment's view, and its news is the
        // poem that card shows.
        val card = DataBindingUtil.getBinding<PoetryCardBinding>(page.requireView())!!
        val poem = card.news!!
        // Tapping the card content must open the detail screen with the same poem, compared by
        // topic.
        val detail = show(PoetryDetailActivity::class.java, started { card.layoutContent.performClick() })
        assertEquals(poem.getsYS_TOPIC(), detail.viewBinding.news!!.getsYS_TOPIC())
    }
}
