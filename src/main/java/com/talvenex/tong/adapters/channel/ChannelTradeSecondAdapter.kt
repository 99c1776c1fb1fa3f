/*
 * Child list under the banner in the second trade module; it gives each row a rank and registers
 * ivShare for child clicks. The rank is set in convert before the base conversion runs.
 */
package com.talvenex.tong.adapters.channel

import androidx.databinding.ViewDataBinding
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ItemTradeSecondChildBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 贸易投资
 * 第二个模块（banner和下面的 ）
 *
 */
class ChannelTradeSecondAdapter :
    RefreshListAdapter<NewsBean>(R.layout.item_trade_second_child) {

    init {
        addChildClickViewIds(R.id.ivShare)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsBean) {
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemTradeSecondChildBinding
        // layoutPosition is 0-based, so row 0 shows 1 and row 4 shows 5.
        binding.position = holder.layoutPosition + 1
        super.convert(holder, item)
    }
}
