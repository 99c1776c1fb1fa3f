/*
 * Binds every item of a multi-type list by handing the whole item to its row's data binding under
 * variable id 4, which NewsListAdapter builds on with its own row types.
 */
package com.talvenex.tong.adapters

import androidx.databinding.ViewDataBinding
import com.android.base.ui.adapter.BaseMulBindingAdapter
import com.android.base.widgets.CustomRefreshView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

open class BindingItemAdapter<T : MultiItemEntity>(
        view: CustomRefreshView? = null,
        enableLoadMore: Boolean = true
) : BaseMulBindingAdapter<T>(view, enableLoadMore) {

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) {
        // Both calls use safe calls, so a holder without a binding is skipped silently instead of
        // failing.
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        // 4 is the data binding variable id of the item
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item)
    }
}
