/*
 * Supplies, on each invoke, a new RefreshListAdapter for nullable ColumnTypeBean rows bound with
 * the item_link_type layout.
 */
package com.talvenex.tong.modules.main.channel2

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean

internal object LinkTypeAdapterProvider : Function0<RefreshListAdapter<ColumnTypeBean?>> {
    override fun invoke(): RefreshListAdapter<ColumnTypeBean?> {
        return RefreshListAdapter(R.layout.item_link_type)
    }
}
