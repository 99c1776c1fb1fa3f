/*
 * Builds the life tab from LifeViewModel.resultData. Each mini service becomes a MulLifeBean, and
 * big ones span both columns of a two-column grid. A non-empty topBanner list fills the banner.
 * The view is created with loadLifeData(true), and pull-to-refresh calls plain loadLifeData. Every
 * posted result is redrawn through showData. hideLoading resets the adapter's refresh agent. Taps
 * on grid items and on banner items both go through NewsNavigator.
 */
package com.talvenex.tong.modules.main.fragments.life

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.LifeAdapter
import com.talvenex.tong.bean.LifeDataBean
import com.talvenex.tong.bean.MulLifeBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.FragmentLifeBinding
import com.talvenex.tong.databinding.LifeTopBannerBinding
import com.talvenex.tong.utils.NewsNavigator
import com.youth.banner.indicator.RoundLinesIndicator

/**
 * MainActivityV2's life tab: a banner of the top news and the grid of life services, each opened
 * by its target type. The cached data shows first, then the network result.
 */
class LifeFragment : BaseMvvmFragment<LifeViewModel, FragmentLifeBinding>(), RefreshListener {

    /**
     * Lazy because it needs viewBinding.refreshView, which exists only after the view is inflated.
     */
    private val mAdapter by lazy { LifeAdapter(viewBinding.refreshView) }

    override fun createViewBinding(): FragmentLifeBinding = FragmentLifeBinding.inflate(layoutInflater)

    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadLifeData()
    }

    override fun hideLoading() {
        super.hideLoading()
        mAdapter.resetRefreshAgent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.refreshView.setRefreshListener(this)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // A big item takes the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With a span count of 2, a TYPE_BIG item returns 2 and fills a row alone, while two
            // normal items share a row.
            override fun getSpanSize(position: Int): Int =
                if (mAdapter.getItemViewType(position) == MulLifeBean.TYPE_BIG) 2 else 1
        }
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val minis = mAdapter.getItem(position).minisBean
            // A null targetType is passed as an empty string.
            NewsNavigator.navigate(requireContext(), minis.targetType ?: "", minis.url, minis.name)
        }
        // Lets the banner follow the fragment view's lifecycle instead of the fragment's own.
        viewBinding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        viewModel.resultData.observe(viewLifecycleOwner) { showData(it) }
        // Only this first load passes true; refreshes use the default argument.
        viewModel.loadLifeData(true)
    }

    private fun showData(data: LifeDataBean?) {
        // A null result keeps whatever the grid and banner already show.
        data ?: return
        val list = arrayListOf<MulLifeBean>()
        // Null minis gives an empty list, so the grid is cleared.
        data.minis?.forEach {
            list.add(MulLifeBean(if (it.isBig) MulLifeBean.TYPE_BIG else MulLifeBean.TYPE_NORMAL, it))
        }
        mAdapter.setList(list)
        val banners = data.topBanner
        // A missing or empty topBanner leaves the banner with whatever adapter it had before.
        if (!banners.isNullOrEmpty()) {
            viewBinding.banner.setIndicator(RoundLinesIndicator(requireContext()))
                .setAdapter(BindingListAdapter<NewsBean, LifeTopBannerBinding>(banners, R.layout.item_life_top_banner))
            viewBinding.banner.setOnBannerListener { item, _ ->
                NewsNavigator.navigate(requireContext(), item as NewsBean)
            }
        }
    }

    companion object {
        fun newInstance(): LifeFragment {
            val fragment = LifeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
