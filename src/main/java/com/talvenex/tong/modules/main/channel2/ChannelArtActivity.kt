/*
 * Displays a channel page whose header holds a carousel banner, a horizontal topic list and a
 * daily word, above a list of channel news sections, with a title bar that fades in as the list
 * scrolls. onCreate builds the views and a skeleton placeholder first, then asks the view model to
 * load and observes its channel data. Each emission refills the banner, topics, column types, news
 * list and daily word. Pull-to-refresh reloads through onRefreshData, and hideLoading clears the
 * skeleton and the refresh state.
 */
package com.talvenex.tong.modules.main.channel2

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshDataListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.adapters.channel.NewsChannelAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ActivityChannelCommonBinding
import com.talvenex.tong.databinding.HeaderArtBinding
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.SkeletonHelper
import com.talvenex.umeng.events.AnalyticsEvents
import com.youth.banner.indicator.RoundLinesIndicator
import kotlin.math.min

class ChannelArtActivity : BaseModelActivity<ChannelArtViewModel, ActivityChannelCommonBinding>(),
    RefreshDataListener {

    /**
     * Column types built from the latest news data; null until the first emission, so item clicks
     * before then do nothing.
     */
    private var newsTypeList: List<ColumnTypeBean>? = null
    private lateinit var headerLayout: HeaderArtBinding
    /**
     * Created on first access in initView and bound to the refresh view so it can reset that
     * view's refresh state in hideLoading.
     */
    private val mAdapter by lazy {
        NewsChannelAdapter(viewBinding.refreshView)
    }
    private var skeletonHelper: SkeletonHelper? = null
    /**
     * Feeds the horizontal topic list inside the header, not the main list.
     */
    private val mTopicAdapter by lazy {
        RefreshListAdapter<NewsBean>(R.layout.item_art_topic)
    }

    override fun initViewBinding(): ActivityChannelCommonBinding =
        ActivityChannelCommonBinding.inflate(layoutInflater)

    /**
     * Returning false keeps status bar styling here, in clearStatusBarFit and showTitleBarStyle.
     */
    override fun enableInitStatusBar(): Boolean {
        return false
    }

    /**
     * initView must run before initQueryData because the observer writes to the lateinit
     * headerLayout, and showTitleBarStyle(0) starts the title bar transparent with white icons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initTitleAndStatusBar()
        showTitleBarStyle(0)
        gradientTitle()
        initQueryData()
    }

    /**
     * Besides the base behaviour, hides the skeleton and ends the adapter's refresh state so a
     * pull-to-refresh finishes even when loading stops.
     */
    override fun hideLoading() {
        skeletonHelper?.hide()
        mAdapter.resetRefreshAgent()
        super.hideLoading()
    }

    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    private fun initTitleAndStatusBar() {
        // Null when the activity is started without launch, and passed unchanged to the tracker
        // and the title bar.
        val stringExtra = intent.getStringExtra("title")
        AnalyticsEvents.tracker.onEvent("226", stringExtra)
        viewBinding.titleBar.setTitle(stringExtra)
        initTitleBar(viewBinding.titleBar)
        StatusBarUtils.clearStatusBarFit(this)
    }

    private fun initView() {
        skeletonHelper = SkeletonHelper.create().show(
            viewBinding.refreshView,
            null,
            R.layout.skeleton_link
        )

        headerLayout = HeaderArtBinding.inflate(layoutInflater)
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setHeaderView(headerLayout.root)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val columnTypeBeans: List<ColumnTypeBean>? = newsTypeList
            if (columnTypeBeans.isNullOrEmpty()) return@setOnItemClickListener
            //查找索引
            var index: Int = 0
            val bean: MulChannelBean = mAdapter.getItem(position)
            // The last match wins: with columns [A, B, A] and an item in column A, index ends as
            // 2.
            for ((i, value) in columnTypeBeans.withIndex()) {
                if (TextUtils.equals(value.col_name, bean.newsBean.col_name)) {
                    index = i
                }
            }
            NewsListActivity.launch(
                curContext,
                1,
                columnTypeBeans,
                index
            )
        }
        headerLayout.recycler.addItemDecoration(SpacingItemDecoration(16f, 0f))
        headerLayout.recycler.adapter = mTopicAdapter
        mTopicAdapter.setOnItemClickListener { adapter, view, position ->
            NewsNavigator.openNews(
                curContext,
                mTopicAdapter.getItem(position)
            )
        }
    }

    private fun initQueryData() {
        viewModel.loadData(true)
        // Every emission rebuilds all header sections and the list from scratch.
        viewModel.artChannelData().observe(this, {
            skeletonHelper?.hide()

            showTopBanner(it.carousels)
            showTopic(it.exhibitions)
            // Set before showNewList so clicks on the new rows map against the matching column
            // types.
            newsTypeList = viewModel.buildColumnTypes(it.news)
            showNewList(it.news)
            headerLayout.news = (it.dailyWord)
        })
    }

    private fun showNewList(list: List<NewsChannelBean.ChannelBean>) {
        // Wraps each channel bean with the view model's channel type.
        val mullList = ArrayList<MulChannelBean>()
        list.forEach {
            mullList.add(MulChannelBean(viewModel.channelType(), it))
        }
        mAdapter.setList(mullList)
    }

    private fun gradientTitle() {
        // Pixel distance captured by the listener below, summed from each dy.
        var scrolledDistance: Int = 0
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledDistance += dy
                // Once the list is back at the top, the bar is forced fully transparent whatever
                // the running sum says.
                if (!viewBinding.recyclerView.canScrollVertically(-1)) {
                    showTitleBarStyle(0)
                    return
                }
                Log.d(TAG, "onScrolled: onScrolled：$scrolledDistance")
                // px2dp gives whole dp, so alpha grows in steps: 100 dp scrolled gives 100 * 255 /
                // 200 = 127, and 200 dp reaches 255.
                val i: Int = SizeUtils.px2dp(scrolledDistance.toFloat()) * 255
                val alpha: Int = i / 200
                Log.d(TAG, "onScrolled: alpha：$alpha")
                showTitleBarStyle(alpha)
            }
        })
    }

    fun showTitleBarStyle(alpha: Int) {

        Log.d(TAG, "showTitleBarStyle: $alpha")

        // mutate keeps this alpha change from reaching other users of the same drawable, and min
        // caps alpha at 255 once scrolling passes 200 dp.
        viewBinding.titleBar.background
            .mutate()
            .alpha = min(alpha, 255)
        // Above an alpha of 10 the bar counts as opaque, so status bar text, icons and title
        // switch to dark; at 10 or below they stay light over the banner.
        StatusBarUtils.setStatusBarDarkFontNoFit(
            this@ChannelArtActivity,
            alpha > 10
        )
        //设置图标
        viewBinding.titleBar.setLeftIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_nav_back else R.drawable.ic_nav_back_w))
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_link_search_d else R.drawable.ic_link_search))
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(this, if (alpha > 10) R.color.text_color else R.color.white))

    }

    private fun showTopBanner(carouselList: List<NewsBean>?) {
        // A null or empty carousel leaves the banner as it was.
        if (carouselList.isNullOrEmpty()) return
        //创建适配器
        val bannerAdapter = BindingListAdapter<NewsBean, ViewDataBinding>(
            carouselList.toMutableList(),
            R.layout.item_art_channel_top_banner
        )
        // Safe calls guard against addBannerLifecycleObserver returning null.
        headerLayout.banner.addBannerLifecycleObserver(this)
            ?.setIndicator(RoundLinesIndicator(this))
            ?.setAdapter(bannerAdapter)
        // Position indexes the carouselList captured here, the same list given to the adapter.
        headerLayout.banner.setOnBannerListener { data: Any?, position: Int ->
            NewsNavigator.openNews(
                curContext,
                carouselList[position]
            )
        }
    }

    private fun showTopic(newsChannelData: List<NewsBean>?) {
        // Replaces the topics on every emission, passing the list on even when it is null.
        mTopicAdapter.setList(newsChannelData)
    }

    /**
     * Page and pageSize are ignored; the whole channel reloads with loadData(false).
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadData(false)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, title: String) {
            // Goes through startActivityThrottled rather than startActivity, with the title
            // travelling as the "title" extra read in initTitleAndStatusBar.
            context.startActivityThrottled(
                Intent(context, ChannelArtActivity::class.java)
                    .putExtra("title", title)
            )
        }
    }
}
