/*
 * Each invocation builds a fresh RefreshListAdapter of column entries that uses the
 * item_trade_worker_tab layout.
 */
package com.talvenex.tong.modules.main.channel2

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean

/**
 * 工人标签栏目适配器
 */
object TradeWorkerTabAdapterFactory : () -> RefreshListAdapter<ColumnTypeBean> {
    override fun invoke(): RefreshListAdapter<ColumnTypeBean> {
        return RefreshListAdapter(R.layout.item_trade_worker_tab)
    }
}
