package com.talvenex.tong.adapters

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvenex.tong.R
import com.talvenex.tong.bean.MulFlipItemBean

/**
 * The news of one flip page; FlipBean gives each its view type: 1 text and image, 2 several
 * images, 3 big image, 4 image page.
 */
class FlipItemAdapter : BindingItemAdapter<MulFlipItemBean>(null, false) {
    init {
        addItemType(1, R.layout.item_flip_child_text_image)
        addItemType(2, R.layout.item_flip_child_mul_image)
        addItemType(3, R.layout.item_flip_child_big_image)
        addItemType(4, R.layout.item_flip_child_image)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulFlipItemBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item.newsBean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
    }
}
