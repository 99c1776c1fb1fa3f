/*
 * Binds list items to a data-binding layout through the variable id from getVariableId, with
 * load-more support. Given a refresh view, the constructor creates a PagedListLoader that links
 * the view and this adapter. The notify methods end any running refresh and then pass the data to
 * that loader. Without a refresh view, refreshAgent stays null unless it is assigned later, and
 * those calls do nothing.
 */
package com.android.base.ui.adapter

import androidx.databinding.ViewDataBinding
import com.android.base.widgets.CustomRefreshView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.refresh.PagedListLoader

abstract class BaseBindingAdapter<T> :
    BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>, LoadMoreModule {

    protected var refreshView: CustomRefreshView? = null
    var refreshAgent: PagedListLoader<T>? = null

    constructor(view: CustomRefreshView?, layoutId: Int, enableLoadMore: Boolean = true) : super(
        layoutId
    ) {
        this.refreshView = view
        loadMoreModule.isEnableLoadMore = enableLoadMore
        // Load more is not triggered while the items do not fill the list.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        refreshView?.let {
            refreshAgent = PagedListLoader(it, this)
        }
    }

    /**
     * Load more stays enabled, but no PagedListLoader is created.
     */
    constructor(layoutId: Int) : this(null, layoutId)

    /**
     * 获取BindingId
     */
    abstract fun getVariableId(): Int

    /**
     * 设置数据，有下拉刷新的需要
     */
    fun notifyData(dataList: MutableList<T>?, hideNoMoreDataView: Boolean = false) {
        cancelRefresh()
        refreshAgent?.setData(dataList, hideNoMoreDataView)
    }

    /**
     * 设置数据，有下拉刷新的需要
     */
    fun notifyDataWithNoMoreData(
        dataList: MutableList<T>?,
        noMoreData: Boolean,
        hideNoMoreDataView: Boolean = true
    ) {
        cancelRefresh()
        refreshAgent?.applyData(dataList, noMoreData, hideNoMoreDataView)
    }

    /**
     * 取消刷新状态
     */
    fun cancelRefresh() {
        refreshAgent?.finishLoading()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: T
    ) {
        //限定了是ViewDataBinding类型
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(getVariableId(), item)
        // The variable is applied at once, so a reused holder shows this item's data in the
        // current pass.
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
    }

    fun <VB : ViewDataBinding> getViewDataBinding(holder: BaseDataBindingHolder<ViewDataBinding>) =
        holder.dataBinding as VB?
}
