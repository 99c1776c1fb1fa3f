/*
 * Binds each hot-news group row: the row's inner list gets its own adapter holding that group's
 * news, child taps go to the activity's ClickNewsItem, and the row's tvMore view is registered as
 * a child-click target that the activity handles.
 */
package com.talvenex.tong.modules.main.link

import androidx.databinding.ViewDataBinding
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.StraitLinkBean
import com.talvenex.tong.databinding.ItemLinkHotNewsBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class HotNewsAdapter(private val activity: StraitLinkActivity) :
        RefreshListAdapter<StraitLinkBean.HotNewsBean>(R.layout.item_link_hot_news) {
    override fun convert(
            holder: BaseDataBindingHolder<ViewDataBinding>,
            item: StraitLinkBean.HotNewsBean
    ) {
        super.convert(holder, item)
        // Rebuilt on every bind, so a recycled row never keeps another group's news or click
        // listener.
        val adapter = RefreshListAdapter<NewsBean>(R.layout.item_hot_news_child)
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemLinkHotNewsBinding?
        binding?.recyclerView?.adapter = adapter
        adapter.setNewData(item.news)
        adapter.setOnItemClickListener { _, view, position ->
            activity.ClickNewsItem(adapter.getItem(position) as NewsBean?)
        }
    }

    init {
        addChildClickViewIds(R.id.tvMore)
    }
}
