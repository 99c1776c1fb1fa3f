/*
 * Shows a two-column grid of news items passed in as JSON and opens the city impression detail
 * page with a tapped item's a_url. newInstance serializes the list with JsonUtils under
 * "listData". onViewCreated decodes it with the same utility, reveals the section header, wires
 * the grid and adapter, and fills the adapter once. Unlike the column list, the data comes only
 * from the arguments bundle, not from the view model.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.utils.JsonUtils
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.LayoutRecycler1Binding
import com.chad.library.adapter.base.BaseQuickAdapter

class NewsImpressionFragment : BaseMvvmFragment<ImpressionViewModel, LayoutRecycler1Binding>() {

    /**
     * 点击资讯条目
     */
    private fun openNewsDetail(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The parameter named adapter shadows the property, so this.adapter is needed to read the
        // typed NewsBean at the clicked position.
        val bean = this.adapter.getItem(position)
        // 开启城市印象详情页面
        CityImpressionDetailActivity.start(
            getCurContext(), bean.a_url
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvSection.visibility = View.VISIBLE

        // The key and the bean class must match what newInstance wrote, or the grid is filled from
        // a different payload.
        val beanList = JsonUtils.fromJsonList(
            requireArguments().getString("listData"),
            NewsBean::class.java
        )
        viewBinding.recycler.addItemDecoration(SpacingItemDecoration(10f, 10f))
        viewBinding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.recycler.adapter = adapter
        adapter.setList(beanList)

        adapter.setOnItemClickListener { adapter1, view1, position ->
            openNewsDetail(adapter1, view1, position)
        }
    }

    /**
     * ViewBinding 实例的获取
     */
    override fun createViewBinding(): LayoutRecycler1Binding =
        LayoutRecycler1Binding.inflate(layoutInflater)

    companion object {
        // The list goes into the bundle as one JSON string, so the arguments hold only a String
        // and the list is rebuilt from it whenever the fragment is recreated.
        fun newInstance(beanList: MutableList<NewsBean>): NewsImpressionFragment {
            val args = Bundle()
            args.putString("listData", JsonUtils.toJson(beanList))
            val fragment = NewsImpressionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first use in onViewCreated and shared by the grid and openNewsDetail.
     */
    val adapter by lazy { RefreshListAdapter<NewsBean>(R.layout.item_trade_city_child2) }
}
