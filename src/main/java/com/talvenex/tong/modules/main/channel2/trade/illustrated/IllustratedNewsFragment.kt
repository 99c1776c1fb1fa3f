/*
 * Shows a list of news items in a recycler and opens a detail screen for the tapped item. The list
 * travels through the fragment arguments as a JSON string: newInstance writes it and onViewCreated
 * parses it back, so fragments should be created through newInstance.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import android.os.Bundle
import android.view.View
import com.android.base.ui.fragment.BindingFragment
import com.android.base.utils.JsonUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.TradeColumnBinding

class IllustratedNewsFragment: BindingFragment<TradeColumnBinding>() {

    companion object {
        fun newInstance(newsList: List<NewsBean>) =
            IllustratedNewsFragment().apply {
                arguments = Bundle().apply {
                    // The key "newsList" must match the key read in onViewCreated, or the lookup
                    // there finds nothing.
                    putString("newsList", JsonUtils.toJson(newsList))
                }
            }
    }

    override fun createBinding() = TradeColumnBinding.inflate(layoutInflater)

    private val adapter by lazy { BaseBindingAdapter<NewsBean>(R.layout.item_trade_column_news) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, such as through the
        // bare constructor instead of newInstance.
        val newsList = JsonUtils.jsonToList(requireArguments().getString("newsList"), NewsBean::class.java)

        viewBinding.recycler.adapter = adapter
        adapter.setList(newsList)

        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            // The item is looked up by the clicked position in the adapter's list, and only its
            // document ID is passed on.
            TradeNewsDetailActivity.start(getCurContext(), bean.getsYS_DOCUMENTID())
        }
    }
}
