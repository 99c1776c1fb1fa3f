package com.android.base.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Banner page holder with the data binding of its view (null when the layout has none).
 */
class BannerViewHolder<BD : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val dataBinding: BD? = try {
        DataBindingUtil.bind<BD>(view)
    } catch (e: IllegalArgumentException) {
        null
    }
}
