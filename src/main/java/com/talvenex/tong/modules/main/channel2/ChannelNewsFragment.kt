/*
 * Shows a two-column staggered grid of news for one column id and an optional keyword, paged
 * through a pull-to-refresh adapter. onViewCreated reads the arguments, registers the fragment as
 * the refresh listener, asks for page 1 of 15 and wires the grid. Every page request goes to the
 * view model, and pages come back only through newsLiveData, which feeds the adapter along with an
 * end-of-list flag. hideLoading also ends the adapter's refresh state.
 */
package com.talvenex.tong.modules.main.channel2

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ext.createEmptyView
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.channel2.TradeChannelPageBean
import com.talvenex.tong.databinding.FragmentTradeWorkerBinding
import com.talvenex.tong.databinding.ItemTradeWorkerBinding
import com.talvenex.tong.utils.NewsNavigator
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ChannelNewsFragment : BaseMvvmFragment<ChannelArtViewModel, FragmentTradeWorkerBinding>(),
    RefreshListener {

    companion object {
        /**
         * Arguments go in a Bundle so they survive fragment recreation; onViewCreated reads them
         * back.
         */
        fun newInstance(colId: Int, keyword: String?): ChannelNewsFragment {
            val bundle = Bundle()
            bundle.putInt("colId", colId)
            bundle.putString("keyword", keyword)
            val fragment = ChannelNewsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(): FragmentTradeWorkerBinding {
        return FragmentTradeWorkerBinding.inflate(layoutInflater)
    }

    override fun hideLoading() {
        mAdapter.cancelRefresh()
        super.hideLoading()
    }

    /**
     * The -1 and null defaults hold only until onViewCreated copies the arguments in.
     */
    var colId: Int = -1
    var keyword :String?=null

    /**
     * The refresh widget calls this for later pages; nothing is returned here, and the data
     * arrives through newsLiveData.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadNews(colId,keyword, page, pageSize)
    }

    /**
     * Lazy because it reads refreshView from hideLoading(), so it must first be touched after the
     * view is created.
     */
    val mAdapter: RefreshListAdapter<NewsBean> by lazy {
        object : RefreshListAdapter<NewsBean>(
            viewBinding.refreshView,
            R.layout.item_trade_worker,
            true
        ) {
            override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsBean) {
                val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemTradeWorkerBinding?
                val layoutParams = binding?.avatar?.layoutParams
                // alternate image heights to give the staggered grid its uneven look
                layoutParams?.height = SizeUtils.dp2px(if(item.getsYS_TOPIC().length%2==0)220f else 184f)
                // The params must be set back on the view for the new height to apply; for
                // example, a topic of 6 characters gives 220dp and one of 5 gives 184dp.
                binding?.avatar?.layoutParams = layoutParams
                super.convert(holder, item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colId = requireArguments().getInt("colId")
        keyword = requireArguments().getString("keyword")
        viewBinding.refreshView.setRefreshListener(this)
        // LiveData hands the latest value to a new observer, so a page that loads before the
        // observer below is registered still reaches the adapter.
        onRefreshData(1, 15)
        mAdapter.setEmptyView(requireContext().createEmptyView())
        val laymanager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        laymanager.gapStrategy = 0 //设置item上下间隔不动,防止左右交叉
        viewBinding.recycler.layoutManager = laymanager
        viewBinding.recycler.adapter = mAdapter
        viewBinding.recycler.addItemDecoration(SpacingItemDecoration(13f, 10f))
        // The item comes from the adapter's current list, so the position must match what is
        // displayed.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            NewsNavigator.navigate(getCurContext(), mAdapter.getItem(position))
        }
        viewModel.newsLiveData.observe(viewLifecycleOwner, Observer<TradeChannelPageBean?> {
            // A null page or list passes null, and noMoreData stays false unless isLastPage is
            // exactly true.
            val newsList = it?.newsList?.list
            val noMoreData = it?.newsList?.isLastPage == true
            mAdapter.notifyDataWithNoMoreData(newsList, noMoreData, false)
        })
    }

}
