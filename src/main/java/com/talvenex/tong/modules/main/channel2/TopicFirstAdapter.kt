/*
 * Binds the first topic row. It puts the activity's shared topic list adapter into the row's inner
 * list and fills it with the row's topics. It then replaces any footer with a freshly inflated
 * drag hint and wires the row's drag layout to a TopicDragListener built from that footer's arrow
 * and label.
 */
package com.talvenex.tong.modules.main.channel2

import android.view.LayoutInflater
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.channel2.TopicCombineBean
import com.talvenex.tong.databinding.ItemTopicFirstBinding
import com.talvenex.tong.widget.LineArrowView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TopicFirstAdapter(private val activity: ChannelTodayChinaActivity) :
    RefreshListAdapter<TopicCombineBean>(R.layout.item_topic_first) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: TopicCombineBean) {
        val recycler = getViewDataBinding<ItemTopicFirstBinding>(holder)?.recycler
        val dragLayout = getViewDataBinding<ItemTopicFirstBinding>(holder)?.dragLayout

        recycler?.adapter = activity.topicListAdapter
        // The adapter belongs to the activity, so every bind overwrites the same list, and other
        // holders that use this adapter see the new topics too.
        activity.topicListAdapter.setList(item.topicList)

        // Old footers are cleared first, so repeated convert calls leave one hint view on the
        // shared adapter rather than piling them up.
        if (activity.topicListAdapter.footerLayoutCount > 0) {
            activity.topicListAdapter.removeAllFooterView()
        }

        val headerViewBinding =
            LayoutInflater
                .from(activity.curContext)
                .inflate(R.layout.item_view_drag_visibility, null)

        // The non-null assertions throw if the inflated layout lacks either id.
        val arrowView = headerViewBinding.findViewById<LineArrowView>(R.id.lineArrowView)!!
        val moreText: TextView = headerViewBinding.findViewById<TextView>(R.id.tv_more_text)!!
        // Orientation 0 matches LinearLayout.HORIZONTAL, so the footer is laid out alongside the
        // items.
        activity.topicListAdapter.addFooterView(headerViewBinding, orientation = 0)

        dragLayout?.setOnDragListener(
            TopicDragListener(activity, arrowView, moreText)
        )
        super.convert(holder, item)
    }
}
