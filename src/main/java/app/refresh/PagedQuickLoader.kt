/*
 * Drives paging for a multi-type binding adapter. Load-more calls the refresh view's listener with
 * pageNo and pageSize. The caller passes the page to setData or applyData, and the loader replaces
 * or appends it and advances pageNo. Here a page shorter than pageSize marks the end of the data.
 */
package app.refresh

import com.android.base.ui.adapter.BaseMulBindingAdapter
import com.android.base.widgets.CustomRefreshView
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 用于多类型条目适配器的分页加载器，管理刷新和加载更多状态。
 *
 * @param T 数据类型
 * @property refreshView 刷新视图控件
 * @property adapter 适配器实例
 */
class PagedQuickLoader<T : MultiItemEntity>(
    val refreshView: CustomRefreshView,
    val adapter: BaseMulBindingAdapter<T>
) {

    init {
        // The listener is registered only when load-more is enabled at construction time.
        if (adapter.loadMoreModule.isEnableLoadMore) {
            adapter.loadMoreModule.setOnLoadMoreListener { triggerRefresh() }
        }
    }

    /**
     * 触发刷新操作
     */
    private fun triggerRefresh() {
        refreshView.refreshListener?.onRefreshData(refreshView.pageNo, refreshView.pageSize)
    }

    /**
     * 结束加载状态
     */
    fun finishLoading() {
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh()
        }
        if (adapter.loadMoreModule.isLoading) {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 设置数据并处理加载状态，数据少于一页时视为没有更多数据
     *
     * @param dataList           新的数据列表
     * @param hideNoMoreDataView 是否隐藏“没有更多数据”视图
     */
    fun setData(dataList: MutableList<T>?, hideNoMoreDataView: Boolean = true) {
        // With pageSize 20, a page of 15 items ends paging, while 20 items advance pageNo. A null
        // list does not count as the end, so pageNo advances for it too.
        applyData(dataList, dataList != null && dataList.size < refreshView.pageSize, hideNoMoreDataView)
    }

    /**
     * 应用数据到适配器并管理状态
     *
     * @param dataList           新的数据列表
     * @param noMoreData         是否没有更多数据
     * @param hideNoMoreDataView 是否隐藏“没有更多数据”视图
     */
    fun applyData(dataList: MutableList<T>?, noMoreData: Boolean, hideNoMoreDataView: Boolean = true) {
        // 处理数据更新
        if (refreshView.pageNo == 1) {
            refreshView.resetPageState()
            adapter.setList(dataList)
        } else {
            // On later pages a null list appends nothing.
            dataList?.let { adapter.addData(it) }
        }

        // 处理加载更多状态
        if (noMoreData) {
            adapter.loadMoreModule.loadMoreEnd(hideNoMoreDataView)
        } else {
            // pageNo moves only when more data is expected, so the next load-more asks for the
            // following page.
            refreshView.pageNo++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
