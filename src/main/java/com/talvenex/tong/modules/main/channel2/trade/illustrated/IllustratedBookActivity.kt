/*
 * Shows a two-column grid of ColumnTypeBean entries inside a pull-to-refresh layout and opens a
 * detail screen for the entry that is tapped. Each refresh callback asks CultureViewModel.loadData
 * for the whole list and ignores the page arguments. The observer on viewModel.list then replaces
 * the adapter's data. Load-more is off, so refreshing is the only way data is fetched.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.databinding.LayoutRefreshBinding
import com.blankj.utilcode.util.SizeUtils

class IllustratedBookActivity : BaseModelActivity<CultureViewModel, LayoutRefreshBinding>(),
    RefreshListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, IllustratedBookActivity::class.java)
            context.startActivityThrottled(intent)
        }
    }

    /**
     * Built on first use in onCreate; with load-more disabled, the list only changes through a
     * full refresh.
     */
    private val mAdapter by lazy {
        RefreshListAdapter<ColumnTypeBean>(
            viewBinding.refreshView,
            R.layout.item_illustrated_book,
            enableLoadMore = false,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.titleBar.setTitle("四海图鉴")
        initTitleBar(viewBinding.titleBar)
        viewBinding.refreshView.setRefreshListener(this)
        // The 5dp side padding on the recycler, plus the 10-unit decoration spacing, sets the gaps
        // around and between the two grid columns.
        viewBinding.recycler.setPadding(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f), 0)
        viewBinding.recycler.addItemDecoration(SpacingItemDecoration(10.toFloat(), 10.toFloat()))
        viewBinding.recycler.layoutManager = GridLayoutManager(this, 2)

        viewBinding.recycler.adapter = mAdapter
        mAdapter.setEmptyView(createEmptyView(this))
        // Starts the initial refresh after this activity has been registered as the refresh
        // listener.
        viewBinding.refreshView.startRefresh()
        viewModel.list.observe(this) {
            // Each emission replaces the entire adapter contents with a mutable copy of the list.
            mAdapter.notifyData(it.toMutableList())
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->

            IllustratedBookDetail1Activity.open(curContext, mAdapter.getItem(position).syS_DOCUMENTID)
        }
    }

    /**
     * Page index and size are unused, so every refresh reloads the full list.
     */
    override fun onRefreshData(pageIndex: Int, pageSize: Int) {
        viewModel.loadData()
    }

    override fun initViewBinding(): LayoutRefreshBinding {
        return LayoutRefreshBinding.inflate(layoutInflater)
    }

}
