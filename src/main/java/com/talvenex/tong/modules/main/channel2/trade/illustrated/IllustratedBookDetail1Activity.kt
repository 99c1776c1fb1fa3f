/*
 * Shows one atlas column, chosen by the colId in the intent, using CultureViewModel's seaDetail
 * and newsPage. onCreate wires the adapters and observers, then asks for page 1. onRefreshData
 * reloads the column detail only on the first page and a news page every time. The detail observer
 * fills the introduction, map and column groups, and the share button reads the introduction back
 * from the binding.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.adapters.channel.SeaColumnAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ActivityIllustratedBookDetailBinding
import com.talvenex.tong.dialogs.DialogHelper

/**
 * One atlas column: its introduction and map, its column groups with tabbed news, and the paged
 * news of the column below.
 */
class IllustratedBookDetail1Activity :
    BaseModelActivity<CultureViewModel, ActivityIllustratedBookDetailBinding>(), RefreshListener {

    private val columnAdapter by lazy { SeaColumnAdapter() }
    private val newsAdapter by lazy {
        RefreshListAdapter<NewsBean>(viewBinding.refreshView, R.layout.item_trade_column_news)
    }
    /**
     * Read from the intent in onCreate; a missing extra leaves 0.
     */
    private var colId = 0

    override fun initViewBinding(): ActivityIllustratedBookDetailBinding =
        ActivityIllustratedBookDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        colId = intent.getIntExtra("colId", 0)
        initTitleBar(viewBinding.titleBar)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.ivShare.setOnClickListener {
            // Until the detail arrives the binding holds no news, and the tap does nothing.
            val bean = viewBinding.news ?: return@setOnClickListener
            DialogHelper.newInstance(bean.getsYS_TOPIC(), bean.a_abstract, bean.a_url)
                .showDefault(supportFragmentManager)
        }
        viewBinding.columnRecycler.adapter = columnAdapter
        viewBinding.recycler.adapter = newsAdapter
        newsAdapter.setOnItemClickListener { _, _, position ->
            TradeNewsDetailActivity.start(curContext, newsAdapter.getItem(position).getsYS_DOCUMENTID())
        }
        viewBinding.refreshView.setRefreshListener(this)
        viewModel.seaDetail.observe(this) {
            viewBinding.news = it.introduction
            viewBinding.relatedNews = it.map
            columnAdapter.setList(it.items)
        }
        viewModel.newsPage.observe(this) {
            // The adapter gets the page list and whether it was the last page, so loading more
            // stops after that page.
            newsAdapter.notifyDataWithNoMoreData(it.list, it.isLastPage, false)
        }
        onRefreshData(1, viewBinding.refreshView.pageSize)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // Only a first-page refresh reloads the introduction and groups; later pages fetch news
        // alone.
        if (page == 1) viewModel.loadSeaDetail(colId)
        viewModel.loadNewsPage(colId, page, pageSize)
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends the pull or load-more state once a request finishes.
        newsAdapter.cancelRefresh()
    }

    companion object {
        @JvmStatic
        fun open(context: Context, colId: Int) {
            context.startActivityThrottled(
                Intent(context, IllustratedBookDetail1Activity::class.java).putExtra("colId", colId)
            )
        }
    }
}
