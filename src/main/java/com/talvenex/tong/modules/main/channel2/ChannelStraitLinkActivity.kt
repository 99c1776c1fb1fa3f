/*
 * Shows the strait-link channel in a scroll view: a header with a banner, a column grid, hot news
 * and topics, then the paged news list. Each refresh or page request fetches header and news
 * together into liveData. The observer refills the header parts and passes the news page with its
 * last-page flag to mAdapter. ScrollLoadMoreListener gets this activity for scroll changes, and
 * every item tap goes through clickNewsItem to NewsNavigator.
 */
package com.talvenex.tong.modules.main.channel2

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.android.base.network.responsse.requestData
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.MultiNewsAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.StraitLinkBean
import com.talvenex.tong.databinding.ActivityChannelStraitLinkV2Binding
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.umeng.events.AnalyticsEvents
import com.youth.banner.indicator.RectangleIndicator
import kotlin.jvm.internal.Ref

/**
 * Strait-link channel (id 230): banner, column grid, hot-news blocks and topics in the header of a
 * scroll view, the paged news below; the next page loads when the scroll view reaches its end.
 */
class ChannelStraitLinkActivity : BaseBindingActivity<ActivityChannelStraitLinkV2Binding>(),
    RefreshListener {

    private val liveData by lazy(StraitLinkLiveDataFactory)
    private val typeAdapter by lazy(LinkTypeAdapterProvider)
    private val topicAdapter by lazy(TopicAdapterProvider)
    private val hotAdapter by lazy { HotNewsAdapter(this) }
    val mAdapter by lazy { MultiNewsAdapter(viewBinding.refreshView) }

    /**
     * The full column list; set only when a non-empty list arrives.
     */
    private var newsTypeList: List<ColumnTypeBean>? = null

    override fun initViewBinding(): ActivityChannelStraitLinkV2Binding =
        ActivityChannelStraitLinkV2Binding.inflate(layoutInflater)

    override fun enableInitStatusBar(): Boolean = false

    /**
     * The one path for taps from the banner, topics and news list; null items are ignored.
     */
    fun clickNewsItem(bean: NewsBean?) {
        if (bean == null) return
        NewsNavigator.open(curContext, bean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        AnalyticsEvents.onEvent("230", title)
        viewBinding.titleBar.setTitle(title)
        initTitleBar(viewBinding.titleBar)
        StatusBarUtils.clearStatusBarFit(this)
        showTitleBarStyle(0)

        val header = viewBinding.channelHeader
        header.recyclerView.addItemDecoration(SpacingItemDecoration(15f, 15f))
        header.recyclerView.adapter = typeAdapter
        header.recyclerViewTop.adapter = hotAdapter
        header.recyclerViewBottom.adapter = topicAdapter
        topicAdapter.setOnItemClickListener { _, _, position -> clickNewsItem(topicAdapter.getItem(position)) }

        // The list sits inside the scroll view, so its own nested scrolling is off and the scroll
        // view moves it.
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            clickNewsItem((mAdapter.getItem(position) as MulNewsBean).newsBean)
        }
        viewBinding.scrollView.setOnScrollChangeListener(ScrollLoadMoreListener(Ref.IntRef(), this))
        viewBinding.refreshView.setRefreshListener(this)

        // Empty hot-news or topic lists leave the old content in place, while the news rows are
        // always handed to notifyData.
        liveData.observe(this) { bean ->
            showTopBanner(bean.carousels)
            showTypeView(bean.cols)
            if (!bean.hotNews.isNullOrEmpty()) hotAdapter.setList(bean.hotNews)
            if (!bean.topics.isNullOrEmpty()) topicAdapter.setList(bean.topics)
            val list = mutableListOf<MulNewsBean>()
            bean.news?.list?.forEach { list.add(MulNewsBean(it)) }
            // A missing news block counts as the last page.
            mAdapter.notifyData(list, bean.news?.isLastPage ?: true)
        }
        onRefreshData(1, viewBinding.refreshView.pageSize)
    }

    /**
     * page and pageSize go straight to the fetcher, so this one call serves both the first load
     * and later pages.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        requestData({ LinkBothSidesNewsFetcher(page, pageSize)() }, {
            liveData.value = it.responseData
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * The override ties the adapter reset to every hideLoading call.
     */
    override fun hideLoading() {
        super.hideLoading()
        mAdapter.resetRefreshAgent()
    }

    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    private fun showTopBanner(list: List<NewsBean>?) {
        if (list.isNullOrEmpty()) return
        viewBinding.channelHeader.banner
            .addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(this))
            .setAdapter(BindingListAdapter<NewsBean, ViewDataBinding>(list.toMutableList(), R.layout.item_link_top_banner))
        viewBinding.channelHeader.banner.setOnBannerListener { data, _ -> clickNewsItem(data as NewsBean) }
    }

    /** More than nine columns show eight and a "see more" cell that expands the grid. */
    private fun showTypeView(typeList: List<ColumnTypeBean>?) {
        // Empty or missing columns leave the grid and newsTypeList unchanged.
        if (typeList.isNullOrEmpty()) return
        newsTypeList = typeList
        val list = mutableListOf<ColumnTypeBean?>()
        // Example: 12 columns show the first 8 plus a "see more" cell at position 8. Exactly 9
        // show all 9 with no extra cell.
        if (typeList.size > 9) {
            list.addAll(typeList.subList(0, 8))
            list.add(ColumnTypeBean().apply {
                col_name = getString(R.string.link_see_more)
                // The "local" description marks the extra cell for the click handler.
                col_description = "local"
            })
        } else {
            list.addAll(typeList)
        }
        typeAdapter.setList(list)
        // Collapsed positions 0 to 7 match the same indexes in typeList, and after expansion the
        // grid is typeList itself. So position can be passed straight to NewsListActivity.
        typeAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.equals(typeAdapter.getItem(position)?.col_description, "local")) {
                typeAdapter.setList(typeList)
            } else {
                NewsListActivity.launch(curContext, 1, typeList, position)
            }
        }
    }

    /** Above 10 the bar is filled: dark icons, title and status-bar font; white at 10 or below. */
    fun showTitleBarStyle(alpha: Int) {
        // Values above 255 are capped, e.g. 300 becomes 255. mutate() keeps this alpha change off
        // other users of the same background drawable.
        viewBinding.titleBar.background.mutate().alpha = if (alpha <= 255) alpha else 255
        StatusBarUtils.setStatusBarDarkFontNoFit(this, alpha > 10)
        viewBinding.titleBar.setLeftIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_nav_back else R.drawable.ic_nav_back_w))
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_link_search_d else R.drawable.ic_link_search))
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(this, if (alpha > 10) R.color.text_color else R.color.white))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, title: String?) {
            context.startActivityThrottled(Intent(context, ChannelStraitLinkActivity::class.java).putExtra("title", title))
        }
    }
}
