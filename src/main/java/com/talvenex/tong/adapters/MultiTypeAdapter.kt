package com.talvenex.tong.adapters

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvenex.tong.R
import com.talvenex.tong.bean.channel2.MulLinkHotBean

/**
 * The news rows inside one hot-news block of the strait-link channel: the first as a headline,
 * the rest as plain rows; each layout binds the row's news.
 */
class MultiTypeAdapter : BindingItemAdapter<MulLinkHotBean>(null, false) {
    init {
        addItemType(MulLinkHotBean.HOT_TYPE_FIRST, R.layout.item_link_hot_news_header)
        addItemType(MulLinkHotBean.HOT_TYPE_NORMAL, R.layout.item_link_hot_news_bottom)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulLinkHotBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item.newsBean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
    }
}
