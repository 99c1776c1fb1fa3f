/*
 * Binds each TongCommonBean to the platform's two-line list item. modName goes in the first line,
 * falling back to subName, and modDescription goes in the second, falling back to introduction.
 */
package com.talvenex.tong.modules.tong.fragments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvenex.tong.bean.tong.TongCommonBean

/** The entries of a service module: name and description. */
internal class TongListAdapter : BaseQuickAdapter<TongCommonBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
    override fun convert(holder: BaseViewHolder, item: TongCommonBean) {
        // The fallbacks apply only to null, not to empty strings.
        holder.setText(android.R.id.text1, item.modName ?: item.subName)
        holder.setText(android.R.id.text2, item.modDescription ?: item.introduction)
    }
}
