/*
 * Lists child news items with item_news_h_child_v2 and registers ivShare, so the parent's
 * child-click listener can open sharing.
 */
package com.talvenex.tong.adapters.channel

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean

class ChannelNewsHChildAdapter : RefreshListAdapter<NewsBean>(R.layout.item_news_h_child_v2) {
    init {
        addChildClickViewIds(R.id.ivShare)
    }
}
