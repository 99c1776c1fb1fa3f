/*
 * Shows the columns from InterestViewModel.columnList in a four-column grid. The first display and
 * every pull-to-refresh both call loadColumns. Each posted list replaces the adapter's data.
 * hideLoading ends the refresh animation. A tap passes the whole current list and the tapped index
 * to NewsListActivity with type 1, so the next screen gets a tab for every column.
 */
package com.talvenex.tong.modules.main.fragments.interest

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ext.createEmptyView
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.databinding.FragmentInterestFollowBinding
import com.talvenex.tong.modules.news.NewsListActivity

/**
 * First page of the subscription tab: every column, opening its news list when tapped.
 */
class InterestListFragment : BaseMvvmFragment<InterestViewModel, FragmentInterestFollowBinding>(),
    RefreshListener {

    private val mAdapter by lazy { RefreshListAdapter<ColumnTypeBean>(R.layout.item_index_column) }

    override fun createViewBinding() = FragmentInterestFollowBinding.inflate(layoutInflater)

    /**
     * page and pageSize are ignored, so every refresh reloads the whole column list instead of one
     * page.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadColumns()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Stops the pull-to-refresh spinner whenever loading is hidden.
        viewBinding.refreshView.finishRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        viewBinding.recyclerView.adapter = mAdapter
        // The empty view shows whenever the posted list is empty.
        mAdapter.setEmptyView(requireContext().createEmptyView())
        viewModel.columnList.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
        // mAdapter.data keeps grid order, so position picks the same column as the opening tab of
        // the news list.
        mAdapter.setOnItemClickListener { _, _, position ->
            NewsListActivity.launch(requireContext(), 1, mAdapter.data, position)
        }
        // Loads the first time without waiting for a pull gesture.
        viewModel.loadColumns()
    }

    companion object {
        fun newInstance(): InterestListFragment {
            val fragment = InterestListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
