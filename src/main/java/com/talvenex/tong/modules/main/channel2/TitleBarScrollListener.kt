/*
 * Sums each vertical scroll delta of the list into the shared counter and turns that total into a
 * title bar alpha for the activity. Once the list can no longer scroll upward, the activity gets 0
 * instead.
 */
package com.talvenex.tong.modules.main.channel2

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.talvenex.tong.databinding.ActivityChannelCommonBinding
import com.blankj.utilcode.util.SizeUtils

import kotlin.jvm.internal.Ref

/**
 * 标题滚动监听
 */
class TitleBarScrollListener(
    private val totalDy: Ref.IntRef,
    private val activity: ChannelTodayChinaActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The delta is added before the top check, so the total keeps changing even on calls that
        // return early.
        totalDy.element += dy

        if ((activity.viewBinding as ActivityChannelCommonBinding).recyclerView
                .canScrollVertically(-1)
                .not()
        ) {
            activity.showTitleBarStyle(0)
            return
        }

        Log.d(activity.TAG, "onScrolled: onScrolled：${totalDy.element}")
        // This is integer math: a total of 100dp gives 100*255/200 = 127, and a total of 200dp
        // gives 255.
        val alpha = SizeUtils.px2dp(totalDy.element.toFloat()).times(255).div(200)
        Log.d(activity.TAG, "onScrolled: alpha：${alpha}")

        activity.showTitleBarStyle(alpha)
    }
}
