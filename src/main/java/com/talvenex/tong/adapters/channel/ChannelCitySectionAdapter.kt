/*
 * Renders city channel sections, each holding a nested list of news built from the channel's news.
 * The section at layout position 0 uses a separate news row layout. Tapping a news row opens
 * TradeNewsDetailActivity with that news item's document id.
 */
package com.talvenex.tong.adapters.channel

import androidx.databinding.ViewDataBinding
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ItemCitySectionBinding
import com.talvenex.tong.modules.main.channel2.trade.illustrated.TradeNewsDetailActivity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ChannelCitySectionAdapter :
    RefreshListAdapter<NewsChannelBean.ChannelBean>(null, R.layout.item_city_section) {

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: NewsChannelBean.ChannelBean
    ) {
        super.convert(holder, item)
        val binding =
            getViewDataBinding<ItemCitySectionBinding>(holder)
        // The layout is chosen from the position at bind time, so a holder rebound at position 0
        // gets the first-section layout, and at any other position gets the standard one.
        val adapter = if (holder.layoutPosition == 0) {//第一个单独拿出来用特定的布局
            RefreshListAdapter<NewsBean>(R.layout.item_city_section_news1)
        } else {
            RefreshListAdapter<NewsBean>(R.layout.item_city_section_news)
        }
        adapter.setList(item.news)
        binding?.recyclerView?.adapter = adapter
        // Reads the tapped news item from this bind's nested adapter, so the id always comes from
        // the section being shown.
        adapter.setOnItemClickListener { _, _, position ->
            val newsBean = adapter.getItem(position)
            TradeNewsDetailActivity.start(context, newsBean.getsYS_DOCUMENTID())
        }
    }
}
