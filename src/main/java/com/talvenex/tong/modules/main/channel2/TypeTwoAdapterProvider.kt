/*
 * Supplies, on each invoke, a new RefreshListAdapter for nullable ColumnTypeBean rows bound with
 * the item_business_type2 layout.
 */
package com.talvenex.tong.modules.main.channel2

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean

internal object TypeTwoAdapterProvider : Function0<RefreshListAdapter<ColumnTypeBean?>> {
    override fun invoke(): RefreshListAdapter<ColumnTypeBean?> {
        return RefreshListAdapter(R.layout.item_business_type2)
    }
}
