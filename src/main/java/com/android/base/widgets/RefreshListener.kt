package com.android.base.widgets

/**
 * Asked by [CustomRefreshView] for a page of data: on pull-to-refresh (page 1) and on load more.
 * OnRefreshDataListener, RefreshDataListener and OnRefreshListener are this interface under the
 * names their callers import.
 */
interface RefreshListener {
    fun onRefreshData(page: Int, pageSize: Int)
}
