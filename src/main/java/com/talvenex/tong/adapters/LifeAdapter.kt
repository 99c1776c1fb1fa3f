/*
 * Binds a two-layout list in which item type 1 uses the normal layout and type 2 uses the big one.
 * Every row just receives its minisBean as its binding variable, with no click handling.
 */
package com.talvenex.tong.adapters

import androidx.databinding.ViewDataBinding
import com.android.base.widgets.CustomRefreshView
import com.talvenex.tong.R
import com.talvenex.tong.bean.MulLifeBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/***
 * 资讯类型列表适配器
 *
 */
class LifeAdapter(view: CustomRefreshView) :
    BindingItemAdapter<MulLifeBean>(view, false) {

    init {
        addItemType(1, R.layout.item_life_normal)
        addItemType(2, R.layout.item_life_big)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulLifeBean) {
        val binding = getViewDataBinding<ViewDataBinding>(holder)
        binding?.executePendingBindings()
        // 4 is the generated data binding variable id of the item layouts
        binding?.setVariable(4, item.minisBean)
    }

}
