/*
 * Shows each letter section as a row holding its own nested list of addresses, and hands the
 * tapped address back to the calling screen. On a child tap it saves the city to AddressCache,
 * puts it as JSON under "curCity" in the result Intent, sets RESULT_CANCELED as the result code
 * and finishes the owning activity.
 */
package com.talvenex.tong.modules.tong

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.android.base.utils.JsonUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.bean.tong.TongAddressBean
import com.talvenex.tong.databinding.ItemTongAddressBinding
import com.talvenex.tong.utils.AddressCache
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SectionAdapter(private val activity: TongAddressActivity) :
    BaseBindingAdapter<TongAddressBean.SectionTongAddressBean>(R.layout.item_tong_address) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: TongAddressBean.SectionTongAddressBean) {
        super.convert(holder, item)
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemTongAddressBinding?
        val childAdapter = BaseBindingAdapter<TongAddressBean>(R.layout.item_tong_address_child)
        binding?.recyclerView?.adapter = childAdapter
        childAdapter.setList(item.itemList)
        childAdapter.setOnItemClickListener { _, _, position ->
            val item = childAdapter.getItem(position)
            AddressCache.saveCity(item)
            val intent = Intent()
            intent.putExtra("curCity", JsonUtils.toJson(item))
            activity.setResult(Activity.RESULT_CANCELED, intent)
            activity.finish()
        }
    }
}
