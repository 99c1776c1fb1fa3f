/*
 * Passes drag callbacks from a DragToActionLayout to the topic screen. The drag percent drives the
 * arrow's progress, new label text goes into the TextView, and a finished drag opens the topic
 * list and then resets the arrow.
 */
package com.talvenex.tong.modules.main.channel2

import android.widget.TextView

import com.talvenex.tong.modules.main.tc.TopicListActivity
import com.talvenex.tong.widget.DragToActionLayout
import com.talvenex.tong.widget.LineArrowView

/**
 * 话题列表拖动监听的函数
 */
class TopicDragListener(private val activity: ChannelTodayChinaActivity, private val arrowView: LineArrowView, private val moreText: TextView): DragToActionLayout.DragListener {
    override fun openTopicList() {
        TopicListActivity.start(activity.curContext)
        arrowView.reset()
    }

    override fun updateText(text: String) {
        moreText.text = text
    }

    override fun onDragProgress(distance: Float, percent: Float, offset: Float) {
        arrowView.setProgress(percent)
    }
}
