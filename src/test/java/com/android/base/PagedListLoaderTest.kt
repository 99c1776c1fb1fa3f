/*
 * Checks how binding list adapters page through a CustomRefreshView's pageNo. Each non-empty page
 * is appended and advances pageNo, an empty page leaves pageNo as it was and ends load-more, and a
 * null later page leaves the multi-type and section adapters' data unchanged.
 */
package com.android.base

import android.app.Application
import com.android.base.beans.BaseSection
import com.android.base.ui.adapter.BaseBindingAdapter
import com.android.base.ui.adapter.BaseMulBindingAdapter
import com.android.base.ui.adapter.BaseSectionBindingAdapter
import com.android.base.widgets.CustomRefreshView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Binding list adapter paging through the refresh view's page state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagedListLoaderTest {

    @Test
    fun pagesAppendUntilAnEmptyPageEndsLoadMore() {
        val refreshView = CustomRefreshView(RuntimeEnvironment.getApplication())
        // An anonymous subclass supplies the one abstract member with 0; the test only inspects
        // data and paging state.
        val adapter = object : BaseBindingAdapter<String>(refreshView, 0) {
            override fun getVariableId() = 0
        }

        adapter.notifyData(mutableListOf("a", "b"))
        assertEquals(listOf("a", "b"), adapter.data)
        // After the first page pageNo reads 2; the one-item page that follows is appended rather
        // than replacing the list, and moves it to 3.
        assertEquals(2, refreshView.pageNo)

        adapter.notifyData(mutableListOf("c"))
        assertEquals(listOf("a", "b", "c"), adapter.data)
        assertEquals(3, refreshView.pageNo)

        // An empty page appends nothing and leaves pageNo at 3, and load-more reports End.
        adapter.notifyData(mutableListOf())
        assertEquals(3, refreshView.pageNo)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }

    /**
     * Multi-type entity with a fixed item type, enough for the multi-type adapter.
     */
    class Row(override val itemType: Int = 0) : MultiItemEntity

    @Test
    fun aNullLaterPageLeavesTheMultiTypeAndSectionListsAsTheyWere() {
        val app = RuntimeEnvironment.getApplication()
        val quickView = CustomRefreshView(app)
        val quick = object : BaseMulBindingAdapter<Row>(quickView) {}
        // A full first page of pageSize rows moves pageNo to 2.
        quick.notifyData(MutableList(quickView.pageSize) { Row() })
        assertEquals(2, quickView.pageNo)
        quick.notifyData(null) // the request for page two failed
        // The null page keeps the earlier rows rather than clearing the list.
        assertEquals(quickView.pageSize, quick.data.size)

        val sectionView = CustomRefreshView(app)
        val section = BaseSectionBindingAdapter<BaseSection<String>>(sectionView, true, 0, 0)
        // The same check for the section adapter: a full page of sections, then null.
        section.notifyData(MutableList(sectionView.pageSize) { BaseSection(false, "s$it") }, false)
        assertEquals(2, sectionView.pageNo)
        section.notifyData(null, false)
        assertEquals(sectionView.pageSize, section.data.size)
    }
}
