package com.android.base.ui.adapter

import androidx.databinding.ViewDataBinding
import app.refresh.PagedSectionLoader
import com.android.base.beans.BaseSection
import com.android.base.widgets.CustomRefreshView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Section databinding adapter backed by [PagedSectionLoader] for data setting and loading state management.
 */
open class BaseSectionBindingAdapter<T : BaseSection<*>>(
    /** The refresh view driving refresh and load more. */
    view: CustomRefreshView?,
    /** Whether load more is enabled. */
    enableLoadMore: Boolean = true,
    /** Header layout resource id. */
    sectionLayoutId: Int,
    /** Item layout resource id. */
    itemLayoutId: Int
) : BaseSectionQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(sectionLayoutId),
    LoadMoreModule {

    /** The refresh view. */
    protected var refreshView: CustomRefreshView? = view

    /** The refresh agent attached to the adapter. */
    var mRefreshAgent: PagedSectionLoader<T>? = null

    init {
        // The header layout goes to the superclass; item rows get their layout here.
        setNormalLayout(itemLayoutId)
        loadMoreModule.isEnableLoadMore = enableLoadMore
        // Load more is never started automatically at the list end.
        loadMoreModule.isAutoLoadMore = false
        // With a null view mRefreshAgent stays null and every notify call does nothing.
        if (view != null) {
            mRefreshAgent = PagedSectionLoader(view, this)
        }
    }

    /** Creates an adapter without a refresh view and with load more disabled. */
    constructor(resId: Int, resDataId: Int) : this(null, false, resId, resDataId)

    /**
     * @param holder The data binding view holder.
     * @param item The section entity for the header.
     */
    protected override fun convertHeader(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: T
    ) {
        val dataBinding = getViewDataBinding<ViewDataBinding>(holder)
        // Forces the header binding now so a recycled header shows no stale values.
        dataBinding?.executePendingBindings()
    }

    /**
     * @param holder The data binding view holder.
     * @param item The section entity for each item.
     */
    protected override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) {
        val dataBinding = getViewDataBinding<ViewDataBinding>(holder)
        dataBinding?.executePendingBindings()
    }

    /**
     * Ends the current loading cycle.
     */
    fun resetRefreshAgent() {
        mRefreshAgent?.finishLoading()
    }

    /**
     * Unchecked cast; the caller's VB must match the holder's binding class.
     */
    fun <VB : ViewDataBinding> getViewDataBinding(holder: BaseDataBindingHolder<ViewDataBinding>): VB? {
        return holder.dataBinding as VB?
    }

    /**
     * Replaces data; marks no more data when fewer than 15 non-header items are given.
     *
     * @param list Data source.
     */
    fun notifyDataWithLoadMoreCheck(list: MutableList<T>?) {
        // Headers are not counted and a null list counts as 0. Example: 2 headers and 10 items
        // give 10, below 15, so true is passed.
        val count = list?.count { !it.isHeader } ?: 0
        mRefreshAgent?.setData(list, count < 15)
    }

    /**
     * Replaces data with explicit control over load more state.
     *
     * @param dataList Data list.
     * @param noMoreData True when there is no more data to load.
     */
    fun notifyData(dataList: MutableList<T>?, noMoreData: Boolean) {
        mRefreshAgent?.setData(dataList, noMoreData)
    }

}
