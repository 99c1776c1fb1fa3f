package com.talvenex.tong.adapters

import androidx.databinding.ViewDataBinding
import com.android.base.ui.adapter.BaseBannerAdapter

open class BindingListAdapter<T, BD : ViewDataBinding>(dataList: MutableList<T>, layoutId: Int) : BaseBannerAdapter<T, BD>(dataList, layoutId) {

    // data binding variable id of the item layouts
    override fun getVariableId(): Int {
        // Must match the id 4 that BindingItemAdapter and NewsListAdapter bind items to.
        return 4
    }
}
