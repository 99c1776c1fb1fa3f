/*
 * A news screen with a header above a news list: two banners, a grid of column types and a
 * scrolling marquee. onCreate binds the header, asks the view model to load, starts
 * pull-to-refresh and then observes resultLiveData. Each result hides the skeleton, ends the
 * refresh and refills every header part and the list. Scrolling the list fades the title bar from
 * transparent to filled, and a refresh resets it before reloading. initRecyclerView must run after
 * headerBinding is bound, because it adds the header root with a non-null assertion.
 */
package com.talvenex.tong.modules.main.business

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.NewsChannelAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.BusinessChinaBean
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.LayoutHeaderBusinessChinaBinding
import com.talvenex.tong.databinding.StraitLinkActivityBinding
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.SkeletonHelper
import com.talvenex.umeng.events.AnalyticsEvents
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.youth.banner.indicator.RectangleIndicator

//商务中国活动
class BusinessChinaActivity : BaseModelActivity<BusinessChinaViewModel, StraitLinkActivityBinding>(),
    RefreshListener {
    /**
     * Bound in onCreate before initRecyclerView; its root becomes the news adapter's header view.
     */
    var headerBinding: LayoutHeaderBusinessChinaBinding? = null
    /**
     * Full column list from the latest result, kept so list item clicks can map a channel name to
     * its index in that list.
     */
    private var newsTypeList: List<ColumnTypeBean>? = null
    private var skeletonHelper: SkeletonHelper? = null

    /**
     * Lazily built on first use in initRecyclerView, after viewBinding exists, because it needs
     * the refresh view.
     */
    val mAdapter: NewsChannelAdapter by lazy {
        NewsChannelAdapter(viewBinding.refreshView)
    }

    private val mTypeAdapter: RefreshListAdapter<ColumnTypeBean> by lazy {
        RefreshListAdapter<ColumnTypeBean>(R.layout.item_business_types)
    }

    /**
     * Banner click data arrives untyped and is cast to a nullable NewsBean, so a null item is
     * ignored here.
     */
    private fun ClickNewsItem(bean: NewsBean?) {
        if (bean == null) {
            return
        }
        NewsNavigator.open(curContext, bean)
    }

    override fun initViewBinding(): StraitLinkActivityBinding {
        return StraitLinkActivityBinding.inflate(layoutInflater)
    }

    private fun initRecyclerView() {
        headerBinding?.typeRecycler?.addItemDecoration(SpacingItemDecoration(10f, 10f))
        headerBinding?.typeRecycler?.adapter = mTypeAdapter

        //骨架屏
        skeletonHelper = SkeletonHelper.create()
            .show(viewBinding.refreshView, null, R.layout.skeleton_link)

        // The list starts at the top, so the title bar starts fully transparent.
        showTitleBarStyle(0)
        mAdapter.addHeaderView(headerBinding!!.root)
        mAdapter.setEmptyView(createEmptyView(this))
        viewBinding.recyclerView.adapter = mAdapter
        // Clicking a news item opens the full column list at the column whose col_name matches the
        // item's. The last match wins, and index stays 0 when none matches. Example: columns [A,
        // B, C] and an item named B open at index 1.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (newsTypeList.isNullOrEmpty()) {
                return@setOnItemClickListener
            }
            val channelBean = mAdapter.getItem(position)
            var index = 0
            newsTypeList?.forEachIndexed { i, bean ->
                if (TextUtils.equals(bean.col_name, channelBean.col_name)) {
                    index = i
                }
            }
            NewsListActivity.start(curContext, 1, newsTypeList!!, index)
        }
        // Running total of vertical scroll in pixels, summed from every dy this listener receives;
        // calling showTitleBarStyle(0) does not reset it.
        var sumY = 0
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                sumY += dy

                // Once the list cannot scroll further up it is at the top, so the bar is shown
                // transparent whatever sumY holds.
                if (!viewBinding.recyclerView.canScrollVertically(-1)) {
                    showTitleBarStyle(0)
                    return
                }

                // Maps scrolled distance to opacity, reaching 255 at 200 dp. Example: 100 dp gives
                // 100 * 255 / 200 = 127 with integer division. Larger values are clamped to 255 in
                // showTitleBarStyle.
                val alpha = SizeUtils.px2dp(sumY.toFloat()) * 255 / 200
                if (!viewBinding.recyclerView.canScrollVertically(-1)) {
                    showTitleBarStyle(0)
                } else {
                    showTitleBarStyle(alpha)
                }
            }
        })
    }

    private fun showAddBanner(adList: List<NewsBean>?) {
        if (adList.isNullOrEmpty()) {
            return
        }
        // Each banner gets its own adapter over a mutable copy of the given list.
        val adapter = BindingListAdapter<NewsBean, ViewDataBinding>(adList.toMutableList(), R.layout.item_link_ad_banner)
        headerBinding?.banner2
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(RectangleIndicator(this))
            ?.setAdapter(adapter)
        headerBinding?.banner2?.setOnBannerListener { data: Any?, position: Int ->
            ClickNewsItem(data as NewsBean?)
        }
    }

    /**
     * 完全漂浮 ，alpha 0-255
     * 半透明@ 0~200
     * 完全填充 255
     */
    private fun showTitleBarStyle(alpha: Int) {
        Log.d(TAG, "showTitleBarStyle: $alpha")
        // mutate() keeps this alpha change from reaching other views that share the same
        // background drawable; values above 255 are capped.
        viewBinding.titleBar.background.mutate().alpha = if (alpha > 255) 255 else alpha
        // Past an alpha of 10 the bar counts as filled, so dark status-bar text, dark icons and
        // the normal text colour are used; at 10 or below, light variants are used.
        StatusBarUtils.setStatusBarDarkFontNoFit(this, alpha > 10)

        viewBinding.titleBar.setLeftIcon(
            ContextCompat.getDrawable(
                this,
                if (alpha > 10) R.drawable.ic_nav_back else R.drawable.ic_nav_back_w
            )
        )
        viewBinding.titleBar.setRightIcon(
            ContextCompat.getDrawable(
                this,
                if (alpha > 10) R.drawable.ic_link_search_d else R.drawable.ic_link_search
            )
        )
        viewBinding.titleBar.setTitleColor(
            ContextCompat.getColor(
                this,
                if (alpha > 10) R.color.text_color else R.color.white
            )
        )
    }

    private fun showTopBanner(topList: List<NewsBean>?) {
        if (topList.isNullOrEmpty()) {
            return
        }
        val adapter = BindingListAdapter<NewsBean, ViewDataBinding>(topList.toMutableList(), R.layout.item_link_top_banner)
        headerBinding?.banner
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(RectangleIndicator(this))
            ?.setAdapter(adapter)
        headerBinding?.banner?.setOnBannerListener { data: Any?, position: Int ->
            ClickNewsItem(data as NewsBean?)
        }
    }

    private fun showTypeView(typeList: List<ColumnTypeBean>?) {
        if (typeList.isNullOrEmpty()) {
            return
        }
        newsTypeList = typeList
        val list: MutableList<ColumnTypeBean> = ArrayList()
        // With more than 9 columns, the first 8 are shown plus a placeholder cell marked by
        // col_description "local", 9 cells in all. Example: 12 columns show 8 + 1, and exactly 9
        // show all 9.
        if (typeList.size > 9) {
            list.addAll(typeList.subList(0, 8))
            val bean = ColumnTypeBean()
            bean.col_name = "查看更多"
            bean.col_description = "local"
            list.add(bean)
        } else {
            list.addAll(typeList)
        }
        mTypeAdapter.setList(list)
        // The placeholder expands the grid to the full list. Any other cell opens the list at its
        // position, which equals its index in typeList because the shown items keep the same
        // order.
        mTypeAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val typeBean = mTypeAdapter.getItem(position)
            if (TextUtils.equals(typeBean.col_description, "local")) {
                mTypeAdapter.setList(typeList)
            } else {
                NewsListActivity.start(curContext, 1, typeList, position)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title may be null; it is sent with the analytics event and shown in the title bar.
        val title = intent.getStringExtra("title")
        AnalyticsEvents.trackEvent("1986", title)

        viewBinding.titleBar.setTitle(title)
        initTitleBar(viewBinding.titleBar)
        StatusBarUtils.setStatusBarDarkFontNoFit(this, false)
        // The header is inflated without a parent and bound through data binding so its views are
        // reachable.
        headerBinding =
            DataBindingUtil.bind(layoutInflater.inflate(R.layout.layout_header_business_china, null))

        // The first load passes true, while pull-to-refresh passes false.
        viewModel.loadNews(true)
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.refreshView.startRefresh()

        initRecyclerView()

        // Every result rebuilds the whole header and replaces the news list.
        viewModel.resultLiveData.observe(this) { newsBean: BusinessChinaBean ->
            skeletonHelper?.hide()
            viewBinding.refreshView.finishRefresh()
            showTopBanner(newsBean.carousels)
            showTypeView(newsBean.cols)
            showAddBanner(newsBean.advertise)
            mAdapter.setList(newsBean.news)

            // Titles are built in the same order as newsBean.activity, so a marquee position
            // indexes straight into that list.
            val titles: MutableList<String> = ArrayList()
            for (activityBean in newsBean.activity) {
                titles.add(activityBean.getsYS_TOPIC())
            }
            headerBinding?.marqueeView?.startWithList(titles)
            headerBinding?.marqueeView?.setOnItemClickListener { position: Int, textView: TextView? ->
                NewsNavigator.open(this, newsBean.activity[position])
            }
        }
    }

    /**
     * Cancels the adapter's refresh state and removes the skeleton.
     */
    override fun hideLoading() {
        mAdapter.cancelRefresh()
        skeletonHelper?.hide()
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // Reloading puts the list back at the top, so the title bar is reset to transparent first.
        showTitleBarStyle(0)
        viewModel.loadNews(false)
    }

    /**
     * Returns false so the base class does not set up the status bar; this activity sets it itself
     * through StatusBarUtils.
     */
    override fun enableInitStatusBar(): Boolean {
        return false
    }

    /**
     * The title bar's right icon opens search.
     */
    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String?) {
            val intent = Intent(context, BusinessChinaActivity::class.java)
            intent.putExtra("title", title)
            context.startActivityThrottled(intent)
        }
    }
}
