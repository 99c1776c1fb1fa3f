/*
 * Renders a hot-news card whose inner list is rebuilt on every bind. convert tags each news entry
 * of the bound HotNewsBean with a view type, hands the list to a fresh MultiTypeAdapter and
 * attaches it to the card's nested RecyclerView. Taps on inner rows go back to the owning
 * ChannelStraitLinkActivity through onHotNewsItemClick.
 */
package com.talvenex.tong.modules.main.channel2

import android.view.View
import androidx.databinding.ViewDataBinding
import com.talvenex.tong.R
import com.talvenex.tong.adapters.MultiTypeAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.StraitLinkBean.HotNewsBean
import com.talvenex.tong.bean.channel2.MulLinkHotBean
import com.talvenex.tong.databinding.ItemLinkHotNewsV2Binding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

internal class HotNewsAdapter(private val activity: ChannelStraitLinkActivity) :
    RefreshListAdapter<HotNewsBean>(R.layout.item_link_hot_news_v2) {
    private fun onHotNewsItemClick(
        activity: ChannelStraitLinkActivity,
        mulAdapter: MultiTypeAdapter, adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ) {
        // Looks the row up in the inner adapter by position, so the news opened is the one shown
        // at that row.
        activity.clickNewsItem(mulAdapter.getItem(position).newsBean);
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: HotNewsBean
    ) {
        super.convert(holder, item)
        var mData: MutableList<MulLinkHotBean> = ArrayList()
        // The first news item uses the headline layout, the rest the regular one
        for ((i, newsBean) in item.news.withIndex()) {
            if (i == 0) {
                // For three news entries the view types come out 1, 2, 2; an empty news list
                // leaves the inner list empty.
                mData.add(MulLinkHotBean(newsBean, 1))
            } else {
                mData.add(MulLinkHotBean(newsBean, 2))
            }
        }
        // A new inner adapter is built per bind, so a recycled card view does not keep rows from
        // the item it showed before.
        val mulAdapter = MultiTypeAdapter()
        mulAdapter.setList(mData)
        getViewDataBinding<ViewDataBinding>(holder)?.let {
            (it as ItemLinkHotNewsV2Binding).recyclerView?.adapter = mulAdapter
        }
        mulAdapter.setOnItemClickListener { adapter, view, position ->
            onHotNewsItemClick(
                activity,
                mulAdapter,
                adapter,
                view,
                position
            )
        }
    }
}
