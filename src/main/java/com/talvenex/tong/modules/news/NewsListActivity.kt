/*
 * launch writes the column list into the intent as JSON, together with a type and a starting
 * position. onCreate parses the list back and builds one ColumnNewsFragment per column, keyed by
 * the column's document id. It then links the pager to the tab layout, using column names as tab
 * titles. Each fragment loads its column's news page by page through thirdColNews whenever its
 * refresh view asks. The results are handed to NewsListAdapter.notifyData.
 */
package com.talvenex.tong.modules.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ext.createEmptyView
import com.android.base.network.responsse.requestData
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.ui.adapter.FragmentListPagerAdapter
import com.android.base.ui.fragment.BindingFragment
import com.android.base.utils.JsonUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.adapters.NewsListAdapter
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.databinding.ActivityNewListBinding
import com.talvenex.tong.databinding.FragmentColumnNewsBinding
import com.talvenex.tong.utils.NewsNavigator
import com.google.android.material.tabs.TabLayoutMediator

/**
 * News lists of several columns, one tab each, opened on the column at the given position.
 */
class NewsListActivity : BaseBindingActivity<ActivityNewListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int, columns: List<ColumnTypeBean>, position: Int) =
            launch(context, type, columns, position)

        fun launch(context: Context, type: Int, columns: List<ColumnTypeBean>, position: Int) {
            val intent = Intent(context, NewsListActivity::class.java)
                .putExtra("type", type)
                .putExtra("columns", JsonUtils.toJson(columns))
                .putExtra("position", position)
            context.startActivityThrottled(intent)
        }
    }

    override fun initViewBinding(): ActivityNewListBinding = ActivityNewListBinding.inflateView(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val columns = JsonUtils.fromJsonList(intent.getStringExtra("columns"), ColumnTypeBean::class.java)
        // Without the extra, the first tab opens.
        val position = intent.getIntExtra("position", 0)
        viewBinding.imageLeft.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.imageRight.visibility = View.GONE
        // getOrNull means a position outside the list leaves the title empty instead of throwing.
        viewBinding.textTitle.text = columns.getOrNull(position)?.col_name
        // Fragments are built in column order, so pager page i matches columns[i], which the tab
        // mediator below relies on.
        val fragments = columns.map { ColumnNewsFragment.newInstance(it.getSYS_DOCUMENTID()) }
        viewBinding.viewPager.adapter = FragmentListPagerAdapter(this, fragments)
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, i ->
            tab.text = columns[i].col_name
        }.attach()
        // false jumps straight to the tab without a scroll animation.
        viewBinding.viewPager.setCurrentItem(position, false)
    }

    /**
     * The paged news list of one column.
     */
    class ColumnNewsFragment : BindingFragment<FragmentColumnNewsBinding>(), RefreshListener {

        companion object {
            fun newInstance(colId: Int): ColumnNewsFragment {
                val fragment = ColumnNewsFragment()
                fragment.arguments = Bundle().apply { putInt("colId", colId) }
                return fragment
            }
        }

        /**
         * Lazy because the adapter needs viewBinding.refreshView, which exists only after the view
         * is created.
         */
        private val mAdapter by lazy { NewsListAdapter(viewBinding.refreshView, true) }

        override fun createBinding(): FragmentColumnNewsBinding = FragmentColumnNewsBinding.inflate(layoutInflater)

        override fun onRefreshData(page: Int, pageSize: Int) {
            // The column id comes from the arguments set in newInstance. requireArguments throws
            // if the fragment was created without them.
            val colId = requireArguments().getInt("colId")
            requestData({ ApiProvider.createMainNewsApi().thirdColNews(colId, page, pageSize) }, {
                val list = it.responseData?.list?.map { news -> MulNewsBean(news) }?.toMutableList()
                // A missing isLastPage counts as the last page, and a missing list is passed on as
                // null.
                mAdapter.notifyData(list, it.responseData?.isLastPage ?: true)
            }, {
                // On failure only the refresh state is reset; the items already shown stay.
                mAdapter.resetRefreshAgent()
            }, isShowDialog = false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewBinding.refreshView.setRefreshListener(this)
            viewBinding.recyclerView.adapter = mAdapter
            mAdapter.setEmptyView(requireContext().createEmptyView())
            mAdapter.setOnItemClickListener { _, _, position ->
                NewsNavigator.openNews(requireContext(), mAdapter.getItem(position).newsBean)
            }
            // Starts the initial load through the refresh view instead of calling onRefreshData
            // directly.
            viewBinding.refreshView.startRefresh()
        }
    }
}
