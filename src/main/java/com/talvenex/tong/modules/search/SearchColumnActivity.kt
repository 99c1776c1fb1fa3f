/*
 * Shows a two-column grid of column entries fetched page by page through SearchColumnViewModel and
 * opens the tapped entry's video URL in NewsActivity. The refresh view drives loading: each
 * refresh or load-more calls onRefreshData, which asks the view model for a page. When that page
 * arrives through the columnList LiveData, it is handed to the adapter. The listener must be
 * registered before startRefresh, so the refresh it starts can reach onRefreshData.
 */
package com.talvenex.tong.modules.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.VideoBean
import com.talvenex.tong.databinding.LayoutRefreshBinding
import com.talvenex.tong.modules.news.NewsActivity
import com.blankj.utilcode.util.ToastUtils

/**
 * 搜索栏目
 */
@Deprecated("不再使用了，内容已经没有维护")
class SearchColumnActivity : BaseModelActivity<SearchColumnViewModel, LayoutRefreshBinding>(),
    RefreshListener {

    companion object {
        /**
         * Lets Java callers write SearchColumnActivity.start(context) without going through the
         * Companion instance.
         */
        @JvmStatic
        fun start(context: Context) = launch(context)

        fun launch(context: Context) {
            context.startActivityThrottled(Intent(context, SearchColumnActivity::class.java))
        }
    }

    /**
     * Built on first access, which happens in onCreate, so viewBinding already exists and the
     * adapter can attach to refreshView.
     */
    val mAdapter by lazy {
        RefreshListAdapter<VideoBean.VideoItemBean>(
            viewBinding.refreshView,
            R.layout.item_search_column
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.refreshView.startRefresh()
        viewBinding.titleBar.title = getString(R.string.event)
        initTitleBar(viewBinding.titleBar)
        viewBinding.recycler.addItemDecoration(SpacingItemDecoration(10f, 10f))
        viewBinding.recycler.layoutManager = GridLayoutManager(this, 2)
        viewBinding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            itemClick(mAdapter.getItem(position))
        }
        viewModel.columnList.observe(this) {
            // A page shorter than 15 items marks the end of the list: 12 items stops further
            // loading, while exactly 15 leaves load-more enabled.
            mAdapter.notifyDataWithNoMoreData(it, it.size < 15, false)
        }
    }

    /**
     * A blank or missing video URL shows a short toast and opens nothing; otherwise the short
     * title becomes the NewsActivity title.
     */
    private fun itemClick(bean: VideoBean.VideoItemBean) {
        val isBackPlay = TextUtils.equals(bean.getA_keyword(), "true")
        val videoUrl = bean.getVideoUrl()
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort("活动正在更新中，请耐心等待")
            return
        }
        NewsActivity.start(this, newsTitle = bean.getA_shortTitle(), url = videoUrl)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadColumnList(page, pageSize)
    }

    override fun initViewBinding(): LayoutRefreshBinding {
        return LayoutRefreshBinding.inflate(layoutInflater)
    }
}
