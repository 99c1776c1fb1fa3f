/*
 * Supplies banner pages from data-binding layouts. Each holder inflates layoutId, and each item is
 * bound to the binding variable named by getVariableId.
 */
package com.android.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.youth.banner.adapter.BannerAdapter

abstract class BaseBannerAdapter<T, BD : ViewDataBinding>(
    val dataList: MutableList<T>,
    val layoutId: Int
) : BannerAdapter<T, BannerViewHolder<BD>>(dataList) {
    abstract fun getVariableId(): Int

    override fun onBindView(holder: BannerViewHolder<BD>, data: T, position: Int, size: Int) {
        // A holder whose dataBinding is null gets no data, and no exception is thrown.
        holder.dataBinding?.setVariable(getVariableId(), data)
        holder.dataBinding?.executePendingBindings()
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder<BD> {
        val view = LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)
        return BannerViewHolder(view)
    }
}
