/*
 * Shows the trade channel as a scroll view holding a header list and a paged column area. onCreate
 * wires the adapters, the tab strip and the scroll listener, registers showData on the LiveData,
 * then makes the first request. Each successful refresh writes the response into that LiveData,
 * and showData fills the header, the two column adapters and the news groups. The ViewPager is
 * built from the columns the first time any arrive. Tab taps switch pages by position, and
 * scrolling the outer view drives the title bar.
 */
package com.talvenex.tong.modules.main.channel2

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.android.base.network.responsse.requestData
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.ui.adapter.ViewPagerAdapter
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.channel.NewsChannelAdapter
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.channel2.TradeChannelBean
import com.talvenex.tong.databinding.ActivityChannelTradeBinding
import com.talvenex.tong.databinding.TradeHeaderBinding
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.umeng.events.AnalyticsEvents
import com.youth.banner.indicator.RectangleIndicator
import kotlin.jvm.internal.Ref

/**
 * Trade channel (ids 2056, 419): banner, daily share, scenery topics and columns in the header,
 * the trade channel groups, then one waterfall news page per column behind a tab strip.
 */
class ChannelTradeActivity : BaseBindingActivity<ActivityChannelTradeBinding>(), RefreshListener {

    /**
     * Fed by onRefreshData on success; its observer in onCreate passes each value to showData.
     */
    private val liveData by lazy(TradeChannelLiveDataFactory)
    /**
     * Shares its columns with tabAdapter: showData gives both the same cols, so a column's
     * position matches its tab and its ViewPager page.
     */
    private val columnAdapter by lazy(TradeColumnAdapterFactory)
    private val sceneryAdapter by lazy(TradeSceneryAdapterFactory)
    private val tabAdapter by lazy(TradeWorkerTabAdapterFactory)
    /**
     * Gets the refresh view, so hideLoading can end its refresh state through resetRefreshAgent.
     */
    private val mAdapter by lazy { NewsChannelAdapter(viewBinding.mRefreshView) }
    private lateinit var headerLayout: TradeHeaderBinding

    override fun initViewBinding(): ActivityChannelTradeBinding =
        ActivityChannelTradeBinding.inflate(layoutInflater)

    override fun enableInitStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        AnalyticsEvents.logChannelClick("2056", title)
        viewBinding.titleBar.setTitle(title)
        // The title also goes into the channel-name view, as well as the bar.
        viewBinding.tvChannelName.text = title
        initTitleBar(viewBinding.titleBar)
        StatusBarUtils.clearStatusBarFit(this)
        showTitleBarStyle(0)

        headerLayout = TradeHeaderBinding.inflate(layoutInflater)
        headerLayout.recyclerTop.adapter = sceneryAdapter
        // Tapping a scenery topic opens that news item.
        sceneryAdapter.setOnItemClickListener { _, _, position -> NewsNavigator.open(curContext, sceneryAdapter.getItem(position)) }
        headerLayout.recyclerBottom.adapter = columnAdapter
        // Opens the news list on the tapped column and passes the adapter's whole column list, so
        // the list screen receives every column.
        columnAdapter.setOnItemClickListener { _, _, position ->
            NewsListActivity.launch(curContext, 1, columnAdapter.data, position)
        }
        mAdapter.addHeaderView(headerLayout.root)
        // The list sits inside nestScrollView, so its own nested scrolling is turned off and the
        // outer view does the scrolling.
        viewBinding.newsRecycler.isNestedScrollingEnabled = false
        viewBinding.newsRecycler.adapter = mAdapter
        viewBinding.TagRecycler.adapter = tabAdapter
        // Tab positions map straight to ViewPager pages because both come from the same cols in
        // the same order.
        tabAdapter.setOnItemClickListener { _, _, position -> viewBinding.viewPager.currentItem = position }
        // The title bar follows nestScrollView's scroll rather than a RecyclerView's, with a fresh
        // IntRef for this listener alone.
        viewBinding.nestScrollView.setOnScrollChangeListener(TradeScrollListener(Ref.IntRef(), this))
        viewBinding.mRefreshView.setRefreshListener(this)

        liveData.observe(this) { bean -> showData(bean) }
        onRefreshData(1, viewBinding.mRefreshView.pageSize)
    }

    private fun showData(bean: TradeChannelBean) {
        val carousels = bean.carousels
        // The banner is set up only when carousels are present; an empty or null list leaves the
        // previous banner.
        if (!carousels.isNullOrEmpty()) {
            headerLayout.banner.addBannerLifecycleObserver(this)
                .setIndicator(RectangleIndicator(this))
                .setAdapter(BindingListAdapter<NewsBean, ViewDataBinding>(carousels.toMutableList(), R.layout.item_trade_channel_top_banner))
            headerLayout.banner.setOnBannerListener { data, _ -> NewsNavigator.open(curContext, data as NewsBean) }
        }
        headerLayout.bean = bean.dailyShare
        sceneryAdapter.setList(bean.topics)
        // A null cols becomes an empty list, which clears both column adapters.
        val cols = bean.cols ?: emptyList()
        columnAdapter.setList(cols)
        tabAdapter.setList(cols)
        // Pages are built once. Later refreshes keep the first set of fragments even if the
        // columns change, and an empty first result waits for a refresh that brings columns.
        if (viewBinding.viewPager.adapter == null && cols.isNotEmpty()) {
            // A null col_name gives an empty tab title. Each page is a ChannelNewsFragment for the
            // column's document id, with no keyword.
            viewBinding.viewPager.adapter = ViewPagerAdapter(
                supportFragmentManager,
                cols.map { it.col_name ?: "" }.toTypedArray(),
                cols.map { ChannelNewsFragment.newInstance(it.syS_DOCUMENTID, null) })
        }
        val list = ArrayList<MulChannelBean>()
        // Each group is told its index. Only index 0 is marked as the first trade channel, and
        // every row gets the trade primary colour.
        bean.news?.forEachIndexed { index, it ->
            it.initTradeChannelList(index)
            it.updateFocus()
            list.add(MulChannelBean(ContextCompat.getColor(this, R.color.trade_primary_color), it).setTradeFirstChannel(index == 0))
        }
        mAdapter.notifyData(list, true)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // page and pageSize are not used, so each refresh reloads the whole channel. A failure
        // hides loading and toasts the server's message.
        requestData({ TradeChannelDataFetcher()() }, {
            liveData.value = it.responseData
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    override fun hideLoading() {
        super.hideLoading()
        mAdapter.resetRefreshAgent()
    }

    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    /** Above 10 the bar is filled: dark icons, title and status-bar font; white at 10 or below. */
    fun showTitleBarStyle(alpha: Int) {
        // mutate keeps the alpha change off other users of the drawable. Values above 255 are
        // capped, so 400 becomes 255; 11 or more gives the dark style.
        viewBinding.titleBar.background.mutate().alpha = if (alpha <= 255) alpha else 255
        StatusBarUtils.setStatusBarDarkFontNoFit(this, alpha > 10)
        viewBinding.titleBar.setLeftIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_nav_back else R.drawable.ic_nav_back_w))
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_link_search_d else R.drawable.ic_link_search))
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(this, if (alpha > 10) R.color.text_color else R.color.white))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, title: String?) {
            context.startActivityThrottled(Intent(context, ChannelTradeActivity::class.java).putExtra("title", title))
        }
    }
}
