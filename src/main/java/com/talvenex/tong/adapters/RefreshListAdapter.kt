/*
 * Single-layout binding adapter that hands each item to its row under variable id 4, with or
 * without an attached refresh view.
 */
package com.talvenex.tong.adapters

import com.android.base.ui.adapter.BaseBindingAdapter
import com.android.base.widgets.CustomRefreshView

open class RefreshListAdapter<T> : BaseBindingAdapter<T> {

    constructor(
            view: CustomRefreshView?,
            layoutId: Int,
            enableLoadMore: Boolean = true
    ) : super(view, layoutId, enableLoadMore)

    constructor(layoutId: Int) : super(layoutId)

    // data binding variable id of the item layouts
    override fun getVariableId(): Int {
        return 4
    }
}
