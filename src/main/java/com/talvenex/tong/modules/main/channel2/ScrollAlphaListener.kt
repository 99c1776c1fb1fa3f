/*
 * Fades the title bar in as a RecyclerView scrolls. Each scroll adds dy to a running total held in
 * a shared IntRef. The activity's title bar style is then set from that total, or set to 0 once
 * the list is back at its top.
 */
package com.talvenex.tong.modules.main.channel2

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.talvenex.tong.databinding.ActivityChannelCommonBinding
import com.blankj.utilcode.util.SizeUtils
import kotlin.jvm.internal.Ref

internal class ScrollAlphaListener(private val totalDy: Ref.IntRef, private val activity: ChannelBusinessActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        totalDy.element += dy
        val canUp =
            (activity.viewBinding as ActivityChannelCommonBinding).recyclerView.canScrollVertically(
                -1
            )
        if (!canUp) {
            activity.showTitleBarStyle(0)
            return
        }
        Log.d(activity.TAG, "onScrolled: onScrolled：" + totalDy.element)
        // For example, 100dp scrolled gives 255 * 100 / 200 = 127, and 200dp reaches 255.
        var alpha = 255 * SizeUtils.px2dp(totalDy.element.toFloat()) / 200
        Log.d(activity.TAG, "onScrolled: alpha：" + alpha)
        activity.showTitleBarStyle(alpha)
    }
}
