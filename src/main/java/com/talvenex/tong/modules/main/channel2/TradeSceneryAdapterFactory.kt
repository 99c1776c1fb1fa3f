/*
 * When invoked, creates a new RefreshListAdapter of news entries that uses the item_trade_scenery
 * layout and returns it.
 */
package com.talvenex.tong.modules.main.channel2

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean

object TradeSceneryAdapterFactory :  () -> RefreshListAdapter<NewsBean> {
    override fun invoke(): RefreshListAdapter<NewsBean> {
        val adapter = RefreshListAdapter<NewsBean>(R.layout.item_trade_scenery)
        return adapter
    }
}
