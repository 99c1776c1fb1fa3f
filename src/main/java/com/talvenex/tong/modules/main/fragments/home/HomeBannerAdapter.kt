/*
 * Binds the home page's top banner items from a list of news entries. On each bind, the title text
 * gets a click listener that opens that entry's second column through HomeFragment2.openColumn. An
 * entry whose second column id is empty, "0" or "1" is ignored on click.
 */
package com.talvenex.tong.modules.main.fragments.home

import android.text.TextUtils
import android.view.View
import com.android.base.ui.adapter.BindingHolder
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.IndexTopBannerItemBinding

class HomeBannerAdapter(
    private val newsList: List<NewsBean>,
    private val fragment: HomeFragment2
) :
    BindingListAdapter<NewsBean, IndexTopBannerItemBinding>(newsList.toMutableList(), R.layout.item_index_top_banner) {

    override fun onBindView(
        holder: BindingHolder<IndexTopBannerItemBinding>,
        data: NewsBean,
        position: Int,
        size: Int
    ) {
        super.onBindView(holder, data, position, size)
        // The listener captures the position from the time of binding and later indexes the
        // constructor list, not the adapter's mutable copy.
        holder.dataBinding?.titleText?.setOnClickListener {
            onBannerItemClick(newsList, position, fragment, it)
        }
    }


    private fun onBannerItemClick(
        newsList: List<NewsBean>,
        position: Int,
        fragment: HomeFragment2,
        view: View,
    ) {
        if (TextUtils.isEmpty(newsList[position].getSecondColId())
            || TextUtils.equals(newsList[position].getSecondColId(), "0")
            || TextUtils.equals(newsList[position].getSecondColId(), "1")
        ) {
            //no-op
        } else {
            // Reaching this branch requires the id to parse as an Int; toInt throws
            // NumberFormatException otherwise.
            HomeFragment2.openColumn(
                fragment,
                newsList[position].getSecondColId().toInt(),
                newsList[position].getSecondColName()
            )
        }
    }


}
