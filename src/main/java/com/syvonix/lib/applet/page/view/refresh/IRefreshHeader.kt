/*
 * Callbacks a RefreshLayout uses to drive its header. Progress comes through onScroll, and state
 * changes come through onPrepare, onRefresh, onComplete and onReset. The header supplies the
 * maximum stretch, the height it holds while refreshing, and the retention times after success or
 * failure.
 */
package com.syvonix.lib.applet.page.view.refresh

interface IRefreshHeader {
    fun onPrepare(refreshLayout: RefreshLayout)

    fun onComplete(refreshLayout: RefreshLayout, isSuccess: Boolean)

    /**
     * 移动过程中的回调
     * @param distance 位移距离
     * @param percent 进度百分比，可以大于1
     * @param refreshing 是否是刷新状态
     */
    fun onScroll(refreshLayout: RefreshLayout, distance: Int, percent: Float, refreshing: Boolean)

    /**
     * 开始刷新
     */
    fun onRefresh(refreshLayout: RefreshLayout)

    /**
     * 重置状态
     */
    fun onReset(refreshLayout: RefreshLayout)

    /**
     * 最大伸展的位移高度
     */
    fun maxOffsetHeight(): Int

    /**
     * 刷新状态停留头部的位移高度
     */
    fun refreshHeight(): Int

    fun succeedRetentionTime(): Long

    fun failRetentionTime(): Long
}
