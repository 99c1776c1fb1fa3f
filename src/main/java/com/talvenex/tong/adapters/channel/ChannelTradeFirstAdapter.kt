/*
 * Child list for the first trade module; registers ivShare so that taps on it reach the parent's
 * share handler.
 */
package com.talvenex.tong.adapters.channel

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean

/**
 * 贸易投资 第一个模块
 *
 */
class ChannelTradeFirstAdapter :
    RefreshListAdapter<NewsBean>(R.layout.item_trade_first_child) {

    init {
        addChildClickViewIds(R.id.ivShare)
    }
}
