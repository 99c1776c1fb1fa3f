/*
 * Shows the business channel as one list: a header with a top banner, two rows of column icons, an
 * activity marquee and an ad banner, then the channel groups. onRefreshData fetches everything in
 * one request into liveData, and the observer calls showData to fill header and list. Column taps
 * and group taps all open NewsListActivity with the full column list and an index, so they do
 * nothing until showData has set newsTypeList. Scroll changes go to ScrollAlphaListener with this
 * activity, and showTitleBarStyle restyles the bar for a given alpha.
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
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.channel.NewsChannelAdapter
import com.talvenex.tong.bean.BusinessChinaBean
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ActivityChannelCommonBinding
import com.talvenex.tong.databinding.HeaderBusinessBinding
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.umeng.events.AnalyticsEvents
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlin.jvm.internal.Ref

/**
 * Business channel (id 1986): top banner, column icons and names, activity marquee and ad banner
 * in the header, then the channel groups with their follow tags.
 */
class ChannelBusinessActivity : BaseBindingActivity<ActivityChannelCommonBinding>(), RefreshListener {

    private val liveData by lazy(BusinessChinaLiveDataFactory)
    private val typeOneAdapter by lazy(TypeOneAdapterProvider)
    private val typeTwoAdapter by lazy(TypeTwoAdapterProvider)
    private val mAdapter by lazy { NewsChannelAdapter(viewBinding.refreshView) }
    /**
     * Set in onCreate before any adapter or observer uses it.
     */
    private lateinit var headerLayout: HeaderBusinessBinding

    /**
     * The full column list from the last response; null until data arrives, and the click handlers
     * return early while it is null.
     */
    private var newsTypeList: List<ColumnTypeBean>? = null

    /** Log tag the scroll listener writes under (the base class keeps its own protected). */
    val TAG: String = javaClass.simpleName

    override fun initViewBinding(): ActivityChannelCommonBinding =
        ActivityChannelCommonBinding.inflate(layoutInflater)

    override fun enableInitStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        AnalyticsEvents.trackEvent("1986", title)
        viewBinding.titleBar.setTitle(title)
        initTitleBar(viewBinding.titleBar)
        // The bar starts fully transparent over the banner, with white icons and title.
        StatusBarUtils.clearStatusBarFit(this)
        showTitleBarStyle(0)

        headerLayout = HeaderBusinessBinding.inflate(layoutInflater)
        headerLayout.firstRecycler.adapter = typeOneAdapter
        headerLayout.secondRecycler.adapter = typeTwoAdapter
        typeOneAdapter.setOnItemClickListener { _, _, position -> openColumn(position) }
        // The second row holds the columns after the first row's, so its position is offset by the
        // first row's size. With 6 columns, 4 sit in row one, and tapping row two at position 1
        // opens index 5.
        typeTwoAdapter.setOnItemClickListener { _, _, position -> openColumn(typeOneAdapter.data.size + position) }
        mAdapter.addHeaderView(headerLayout.root)
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val list = newsTypeList
            // Taps before data arrives are ignored.
            if (list.isNullOrEmpty()) return@setOnItemClickListener
            // Picks the column whose name equals the tapped group's. With several matches the last
            // one wins, and with none index 0 opens.
            var index = 0
            list.forEachIndexed { i, type ->
                if (TextUtils.equals(type.col_name, mAdapter.getItem(position).newsBean.col_name)) index = i
            }
            NewsListActivity.launch(curContext, 1, list, index)
        }
        viewBinding.recyclerView.addOnScrollListener(ScrollAlphaListener(Ref.IntRef(), this))
        viewBinding.refreshView.setRefreshListener(this)

        liveData.observe(this) { bean -> showData(bean) }
        onRefreshData(1, viewBinding.refreshView.pageSize)
    }

    private fun showData(bean: BusinessChinaBean) {
        showBanner(headerLayout.topBanner, bean.carousels)
        showBanner(headerLayout.bottomBanner, bean.advertise)
        bean.cols?.let { cols ->
            newsTypeList = cols
            // The first four columns go to the top row and the rest to the second; with four or
            // fewer the second row is empty.
            typeOneAdapter.setList(cols.take(4))
            typeTwoAdapter.setList(cols.drop(4))
        }
        // A null activity list starts the marquee with no items; the click lookup indexes this
        // same list.
        val activities = bean.activity ?: emptyList()
        headerLayout.marqueeView.startWithList(activities.map { it.getsYS_TOPIC() })
        headerLayout.marqueeView.setOnItemClickListener { position, _ ->
            NewsNavigator.open(curContext, activities[position])
        }
        val list = ArrayList<MulChannelBean>()
        // Each group gets its common list and followed flag before it is wrapped, so rows draw
        // with the current follow state.
        bean.news?.forEach {
            it.initCommonChannelList()
            it.updateFocus()
            list.add(MulChannelBean(it))
        }
        // true marks the list as complete, since this channel comes in one response.
        mAdapter.notifyData(list, true)
    }

    private fun openColumn(index: Int) {
        // Ignored until the columns are known.
        val list = newsTypeList ?: return
        NewsListActivity.launch(curContext, 1, list, index)
    }

    private fun showBanner(banner: Banner<*, *>, list: List<NewsBean>?) {
        if (list.isNullOrEmpty()) return
        banner.addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(this))
            .setAdapter(BindingListAdapter<NewsBean, ViewDataBinding>(list.toMutableList(), R.layout.item_channel_top_banner))
        banner.setOnBannerListener { data, _ -> NewsNavigator.open(curContext, data as NewsBean) }
    }

    /**
     * page and pageSize are not used. The error path hides loading, which here also resets the
     * adapter's refresh agent.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        requestData({ PoliticsBusinessChinaFetcher()() }, {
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
            context.startActivityThrottled(Intent(context, ChannelBusinessActivity::class.java).putExtra("title", title))
        }
    }
}
