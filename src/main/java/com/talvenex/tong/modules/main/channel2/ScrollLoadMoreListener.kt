/*
 * Drives a NestedScrollView's title bar fade and its load-more trigger. Each change adds the
 * vertical delta to a shared IntRef total. Then one of three things happens: the next page starts
 * loading when the bottom is reached, the title bar style resets to 0 at the top, or the style is
 * set from the scrolled distance in dp.
 */
package com.talvenex.tong.modules.main.channel2

import androidx.core.widget.NestedScrollView
import com.talvenex.tong.databinding.ActivityChannelStraitLinkV2Binding
import com.blankj.utilcode.util.SizeUtils
import kotlin.jvm.internal.Ref

internal class ScrollLoadMoreListener(
    private val totalDy: Ref.IntRef,
    private val activity: ChannelStraitLinkActivity
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) {
        // 根据y轴滑动距离来设置actionbar的透明度
        totalDy.element += scrollY - oldScrollY
        val canScrollVerticallyUp =
            (activity.viewBinding as ActivityChannelStraitLinkV2Binding).scrollView.canScrollVertically(
                -1
            )
        val canScrollVerticallyDown =
            (activity.viewBinding as ActivityChannelStraitLinkV2Binding).scrollView.canScrollVertically(
                1
            )
        // This is checked before the top case, so content too short to scroll either way starts
        // loading rather than resetting the style.
        if (!canScrollVerticallyDown) {
            activity.mAdapter.loadMoreModule.loadMoreToLoading()
            return
        }
        if (!canScrollVerticallyUp) {
            activity.showTitleBarStyle(0)
            return
        }
        var alpha = 255 * SizeUtils.px2dp(totalDy.element.toFloat()) / 200
        activity.showTitleBarStyle(alpha)
    }
}
