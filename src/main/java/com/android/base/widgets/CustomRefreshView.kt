package com.android.base.widgets

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Pull-to-refresh layout that keeps the paging state (pageNo, pageSize) of the list inside it.
 * A pull starts again at page 1 and asks the [RefreshListener] for it; the list adapters ask for
 * the following pages. Load more is left to the adapters, so the layout's own footer is off.
 */
class CustomRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    var pageNo = 1

    var pageSize = 10

    private var listener: RefreshListener? = null

    val refreshListener: RefreshListener?
        get() = listener

    init {
        setEnableLoadMore(false)
        setOnRefreshListener {
            pageNo = 1
            listener?.onRefreshData(pageNo, pageSize)
        }
    }

    fun setRefreshListener(listener: RefreshListener?) {
        this.listener = listener
    }

    /** Shows the refresh header and loads page 1. */
    fun startRefresh() {
        pageNo = 1
        autoRefresh()
    }

    /** Clears the no-more-data state left by an earlier list. */
    fun resetPageState() {
        resetNoMoreData()
    }

    fun stopRefresh() {
        finishRefresh()
    }

    fun onRefreshComplete() {
        finishRefresh()
    }

    /** Uses the classic header (arrow and text) instead of the app-wide default. */
    fun initRefreshStyle() {
        setRefreshHeader(ClassicsHeader(context))
    }
}
