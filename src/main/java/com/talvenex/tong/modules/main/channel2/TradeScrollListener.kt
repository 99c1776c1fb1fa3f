/*
 * Sets the trade screen's title bar alpha from the nested scroll view's position, adding each
 * scrollY change to the shared counter. The activity gets 0 when the view is at the top.
 */
package com.talvenex.tong.modules.main.channel2

import androidx.core.widget.NestedScrollView

import com.talvenex.tong.databinding.ActivityChannelTradeBinding
import com.blankj.utilcode.util.SizeUtils

import kotlin.jvm.internal.Ref

/**
 * 滚动监听
 */
class TradeScrollListener(
    private val totalDy: Ref.IntRef,
    private val activity: ChannelTradeActivity
) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        totalDy.element += (scrollY - oldScrollY)
        val isTop =
            (activity.viewBinding as ActivityChannelTradeBinding).nestScrollView.canScrollVertically(-1)
                .not()
        val isBottom =
            (activity.viewBinding as ActivityChannelTradeBinding).nestScrollView.canScrollVertically(1)
                .not()
        // At the bottom, the bar style stays as it was, although the delta has already been added
        // to the counter.
        if (isBottom) {
            return
        } else if (isTop) {
            activity.showTitleBarStyle(0)
        } else {
            // This is integer math: a total of 40dp gives 40*255/200 = 51.
            val alpha = SizeUtils.px2dp(totalDy.element.toFloat()).times(255).div(200)
            activity.showTitleBarStyle(alpha)
        }
    }
}
