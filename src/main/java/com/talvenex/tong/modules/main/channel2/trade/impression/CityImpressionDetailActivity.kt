/*
 * Shows one city, chosen by the colId string in the intent, using ImpressionViewModel. The banner,
 * introduction and sections sit in a header inflated once and added to the news adapter, so the
 * whole screen is one list. onRefreshData loads the city detail on the first page only and a news
 * page every time. The cityDetail observer sets the title and header, and the newsPage observer
 * feeds the paged list.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.adapters.channel.ChannelCitySectionAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ActivityCityDetailBinding
import com.talvenex.tong.databinding.LayoutCityDetialBinding
import com.talvenex.tong.utils.NewsNavigator
import com.youth.banner.indicator.RectangleIndicator

/**
 * One city: banner, introduction and product sections in the header, the city's paged news below.
 */
class CityImpressionDetailActivity : BaseModelActivity<ImpressionViewModel, ActivityCityDetailBinding>(),
    RefreshListener {

    private val sectionAdapter by lazy { ChannelCitySectionAdapter() }
    private val newsAdapter by lazy {
        RefreshListAdapter<NewsBean>(viewBinding.refreshView, R.layout.item_city_section_news)
    }
    /**
     * Inflated in onCreate before any observer can run, so the detail observer can always reach
     * it.
     */
    private lateinit var headerLayout: LayoutCityDetialBinding
    /**
     * Kept as a string: the detail request takes it as it is, while the news request needs a
     * number.
     */
    private var colId: String? = null

    override fun initViewBinding(): ActivityCityDetailBinding =
        ActivityCityDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        colId = intent.getStringExtra("colId")
        initTitleBar(viewBinding.titleBar)
        headerLayout = LayoutCityDetialBinding.inflate(layoutInflater)
        headerLayout.recyclerView.adapter = sectionAdapter
        // The header scrolls with the news because it is part of the news adapter, not a separate
        // view.
        newsAdapter.addHeaderView(headerLayout.root)
        viewBinding.recycler.adapter = newsAdapter
        newsAdapter.setOnItemClickListener { _, _, position ->
            NewsNavigator.open(curContext, newsAdapter.getItem(position))
        }
        viewBinding.refreshView.setRefreshListener(this)
        viewModel.cityDetail.observe(this) { bean ->
            val intro = bean.introduction
            // The title comes from the introduction's topic, so it stays empty until the detail
            // arrives.
            viewBinding.titleBar.setTitle(intro?.getsYS_TOPIC())
            headerLayout.news = intro
            val carousels = bean.carousels
            // The banner is set up only when carousels are present; otherwise it keeps what it
            // showed before.
            if (!carousels.isNullOrEmpty()) {
                headerLayout.banner.addBannerLifecycleObserver(this)
                    .setIndicator(RectangleIndicator(this))
                    .setAdapter(BindingListAdapter<NewsBean, ViewDataBinding>(carousels.toMutableList(), R.layout.item_city_detail_top_banner))
                // The cast holds because the banner's list is made of the carousel NewsBeans.
                headerLayout.banner.setOnBannerListener { data, _ -> NewsNavigator.open(curContext, data as NewsBean) }
            }
            sectionAdapter.setList(bean.products)
        }
        viewModel.newsPage.observe(this) {
            newsAdapter.notifyDataWithNoMoreData(it.list, it.isLastPage, false)
        }
        onRefreshData(1, viewBinding.refreshView.pageSize)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        if (page == 1) viewModel.loadCityDetail(colId)
        // toIntOrNull turns "12" into 12, and a missing or non-numeric id into null, which is
        // passed on unchanged.
        viewModel.loadNews(colId?.toIntOrNull(), page, pageSize)
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends the pull or load-more state once a request finishes.
        newsAdapter.cancelRefresh()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, colId: String?) {
            context.startActivityThrottled(
                Intent(context, CityImpressionDetailActivity::class.java).putExtra("colId", colId)
            )
        }
    }
}
