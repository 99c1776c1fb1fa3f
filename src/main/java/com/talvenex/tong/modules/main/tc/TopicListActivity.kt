/*
 * Shows topics in a two-column grid with pull-to-refresh paging. onCreate requests page 1 from the
 * view model. The refresh view then calls onRefreshData for later pages, and the topicListLiveData
 * observer pushes each result into the adapter. hideLoading stops the adapter's refresh state
 * before the base class hides loading. Tapping a topic opens TodayChinaListActivity with that
 * item's ColumnTypeBean.
 */
package com.talvenex.tong.modules.main.tc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.OnRefreshDataListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.databinding.LayoutRefreshBinding
import kotlin.jvm.JvmStatic

class TopicListActivity : BaseModelActivity<TodayChinaViewModel, LayoutRefreshBinding>(),
    OnRefreshDataListener {

    /**
     * Created on first access and tied to the refresh view, so the adapter can drive that view's
     * refresh and paging state.
     */
    val mAdapter: RefreshListAdapter<ColumnTypeBean> by lazy {
        RefreshListAdapter(viewBinding.refreshView, R.layout.item_topic_list, true)
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context
        ) {
            val intent = Intent(context, TopicListActivity::class.java)
            context.startActivityThrottled(intent)
        }
    }

    private fun initTitle() {
        viewBinding.titleBar.setTitle("专题")
        initTitleBar(viewBinding.titleBar)
    }


    override fun hideLoading() {
        // Ends the refresh state before the base class hides loading, so the pull indicator does
        // not stay visible after a load finishes.
        mAdapter.cancelRefresh()
        super.hideLoading()
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadTopicList(page, pageSize, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitle()
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recycler.layoutManager = GridLayoutManager(this, 2)
        viewBinding.recycler.addItemDecoration(SpacingItemDecoration(10f, 10f))
        viewBinding.recycler.adapter = mAdapter
        // Starts at page 1 and takes its page size from the refresh view, the same source of page
        // size as the later onRefreshData calls.
        viewModel.loadTopicList(1, viewBinding.refreshView.pageSize, true)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val columnBean = mAdapter.getItem(position) as ColumnTypeBean
            TodayChinaListActivity.start(this@TopicListActivity, columnBean)
        }
        viewModel.topicListLiveData.observe(this) {
            // A page with fewer than 15 items counts as the last one. For example, 12 items sets
            // the no-more-data flag, while 15 items leaves paging open.
            mAdapter.notifyDataWithNoMoreData(it.list, it.list.size < 15, true)
        }
    }

    override fun initViewBinding(): LayoutRefreshBinding {
        return LayoutRefreshBinding.inflate(layoutInflater)
    }
}
