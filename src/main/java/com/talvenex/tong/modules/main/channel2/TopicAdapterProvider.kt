/*
 * Supplies, on each invoke, a new RefreshListAdapter for nullable NewsBean rows bound with the
 * item_link_topic layout.
 */
package com.talvenex.tong.modules.main.channel2

import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean

internal object TopicAdapterProvider : Function0<RefreshListAdapter<NewsBean?>> {
    override fun invoke(): RefreshListAdapter<NewsBean?> {
        return RefreshListAdapter(R.layout.item_link_topic)
    }
}
