/*
 * Drives NewsFlipViewModel against the backend and checks how it cuts a column's news into flip
 * pages of one to four items. The result is compared with a direct thirdColNews call for the same
 * column. The pages then go to a FlipAdapter on a bare RecyclerView inside a plain
 * FragmentActivity. This checks that they bind, and that appending pages reports one inserted
 * range after the pages already shown. The last test checks that items held back from a short
 * first page come out once a later request returns nothing.
 */
package com.talvenex.tong.channel

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvenex.tong.TestBackend
import com.talvenex.tong.adapters.FlipAdapter
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.channel.ChannelTestSupport.idle
import com.talvenex.tong.modules.main.flip.NewsFlipViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The column's news cut into flip pages of one to four, shown by the flip adapter (its screen is absent). */
@RunWith(RobolectricTestRunner::class)
class FlipFeedTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @Test
    fun lastPageOfNewsIsCutIntoFlipPagesWithNothingLeftOver() {
        val model = NewsFlipViewModel(RuntimeEnvironment.getApplication())
        // Page 1 with size 100 is the request the test name treats as the last page. idle lets the
        // result post to resultLiveData.
        model.fetchLinkBothSidesNews(null, 1, 100)
        idle()
        val pages = model.resultLiveData.value!!
        // No page may be empty or hold more than four items.
        assertTrue(pages.all { it.flipItemBeans.size in 1..4 })
        // The same page is fetched straight from the API, inside runBlocking, to get the reference
        // order of document ids.
        val all = kotlinx.coroutines.runBlocking { ApiProvider.createMainNewsApi().thirdColNews(null, 1, 100) }.responseData!!.list
        // every news once, in order
        assertEquals(all.map { it.getsYS_DOCUMENTID() }, pages.flatMap { p -> p.flipItemBeans.map { it.newsBean.getsYS_DOCUMENTID() } })

        // The RecyclerView is attached through a content view so that it is measured and laid out,
        // which leaves children to count.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        // FlipAdapter gets a mutable copy of the pages.
        recycler.adapter = FlipAdapter(activity, pages.toMutableList())
        idle(300)
        // There must be one adapter item per flip page, and at least one child actually laid out.
        assertEquals(pages.size, recycler.adapter!!.itemCount)
        assertTrue(recycler.childCount > 0)
    }

    @Test
    fun pagesAppendedToTheFlipListAreInsertedAfterThoseShown() {
        val model = NewsFlipViewModel(RuntimeEnvironment.getApplication())
        model.fetchLinkBothSidesNews(null, 1, 100)
        idle()
        val pages = model.resultLiveData.value!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        // Only the first page is shown at the start.
        val adapter = FlipAdapter(activity, pages.take(1).toMutableList())
        recycler.adapter = adapter
        idle(300)
        val inserted = mutableListOf<Pair<Int, Int>>()
        // The observer is registered after the first layout, so it records only the notification
        // that addData sends.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })
        adapter.addData(pages.drop(1).toMutableList())
        // With N pages, the N - 1 appended pages must be reported as a single insertion at
        // position 1. For example, 5 pages give (1, 4).
        assertEquals(listOf(1 to pages.size - 1), inserted)
    }

    @Test
    fun leftoversAreShownWhenTheLastPageComesBackEmpty() {
        val model = NewsFlipViewModel(RuntimeEnvironment.getApplication())
        // The full column is fetched first, to know both the reference ids and how large a page
        // reaches past the end.
        val all = kotlinx.coroutines.runBlocking { ApiProvider.createMainNewsApi().thirdColNews(null, 1, 100) }.responseData!!.list
        // two items are too few for a flip page, so they wait for the next page
        model.fetchLinkBothSidesNews(null, 1, 2)
        idle()
        // a page past the end: empty and the last one
        model.fetchLinkBothSidesNews(null, 2, all.size)
        idle()
        val pages = model.resultLiveData.value!!
        // The result must be exactly the first two news items in their order, the ones held back
        // from the first call.
        assertEquals(all.take(2).map { it.getsYS_DOCUMENTID() }, pages.flatMap { p -> p.flipItemBeans.map { it.newsBean.getsYS_DOCUMENTID() } })
    }
}
