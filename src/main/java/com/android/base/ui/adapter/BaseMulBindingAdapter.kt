/*
 * Multi-type data-binding adapter that, when given a refresh view, builds a PagedQuickLoader over
 * itself and routes every data update through it. Construction sets up load-more, and each
 * notifyData call ends the loader's current loading cycle before passing on the list. Without a
 * view, mRefreshAgent stays null and notifyData changes nothing.
 */
package com.android.base.ui.adapter

import androidx.databinding.ViewDataBinding
import app.refresh.PagedQuickLoader
import com.android.base.widgets.CustomRefreshView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Multi-type databinding adapter backed by [PagedQuickLoader] for data setting and loading state management.
 */
abstract class BaseMulBindingAdapter<T : MultiItemEntity>(
    view: CustomRefreshView?, enableLoadMore: Boolean = true
) : BaseMultiItemQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(null),
    LoadMoreModule {

    protected var refreshView: CustomRefreshView? = view

    /** The refresh agent attached to the adapter. */
    var mRefreshAgent: PagedQuickLoader<T>? = null

    init {
        loadMoreModule.isEnableLoadMore = enableLoadMore
        // Auto load-more is switched off whatever enableLoadMore says.
        loadMoreModule.isAutoLoadMore = false
        if (view != null) {
            mRefreshAgent = PagedQuickLoader(view, this)
        }
    }

    protected override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) {
        val dataBinding = getViewDataBinding<ViewDataBinding>(holder)
        // Applies pending binding changes right away, within this bind pass; a holder with no
        // binding is skipped.
        dataBinding?.executePendingBindings()
    }

    /**
     * Ends the current loading cycle.
     */
    fun resetRefreshAgent() {
        mRefreshAgent?.finishLoading()
    }

    fun <VB : ViewDataBinding> getViewDataBinding(holder: BaseDataBindingHolder<ViewDataBinding>): VB? {
        // VB is chosen by the caller, and the holder's binding is cast to that type.
        return holder.dataBinding as VB?
    }

    fun notifyData(dataList: MutableList<T>?, hideNoMoreDataView: Boolean = false) {
        // The loading cycle ends first, then setData gets the list.
        resetRefreshAgent()
        mRefreshAgent?.setData(dataList, hideNoMoreDataView)
    }

    fun notifyData(
        dataList: MutableList<T>?,
        noMoreData: Boolean,
        hideNoMoreDataView: Boolean = false
    ) {
        resetRefreshAgent()
        // Unlike the overload above, the caller states noMoreData itself.
        mRefreshAgent?.applyData(dataList, noMoreData, hideNoMoreDataView)
    }
}
