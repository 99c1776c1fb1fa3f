package com.talvenex.tong.adapters

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvenex.tong.databinding.ItemFlipPublicBinding

/** A page of the flip feed. */
open class BaseFlipHolder(view: View) : RecyclerView.ViewHolder(view)

/** A page of the flip feed laid out by item_flip_public. */
class FlipHolder(view: View) : BaseFlipHolder(view) {
    val binding: ItemFlipPublicBinding? = DataBindingUtil.bind(view)
}
