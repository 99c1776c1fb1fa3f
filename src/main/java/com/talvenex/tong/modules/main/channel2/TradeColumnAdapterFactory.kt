/*
 * When invoked, returns a new RefreshListAdapter of column entries that uses the item_trade_col
 * layout.
 */
package com.talvenex.tong.modules.main.channel2

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean

object TradeColumnAdapterFactory : () -> RefreshListAdapter<ColumnTypeBean> {
    override fun invoke(): RefreshListAdapter<ColumnTypeBean> {
        return RefreshListAdapter(R.layout.item_trade_col)
    }
}
