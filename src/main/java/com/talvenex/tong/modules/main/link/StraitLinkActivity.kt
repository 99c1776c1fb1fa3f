/*
 * Builds a news screen whose single vertical list carries a large header (top banner, column-type
 * grid, a snapping row of hot-news groups, a bottom banner of topics) above paged news items.
 * onCreate binds the header, starts a cache-allowed first load and wires the lists; one LiveData
 * observer then fills every section from each StraitLinkBean result. Later refreshes and pages
 * arrive through onRefreshData and load from the server. Scrolling fades the title bar from
 * transparent to opaque.
 */
package com.talvenex.tong.modules.main.link

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.MultiNewsAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.StraitLinkBean
import com.talvenex.tong.databinding.LayoutHeaderStraitLinkBinding
import com.talvenex.tong.databinding.StraitLinkActivityBinding
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.SkeletonHelper
import com.talvenex.umeng.events.AnalyticsEvents
import com.blankj.utilcode.util.SizeUtils
import com.youth.banner.indicator.RectangleIndicator

class StraitLinkActivity : BaseModelActivity<StraitLinkViewModel, StraitLinkActivityBinding>(),
    RefreshListener {
    private val mTypeAdapter by lazy { RefreshListAdapter<ColumnTypeBean>(R.layout.item_link_types) }
    private val mNewAdapter by lazy { MultiNewsAdapter(viewBinding.refreshView) }
    private val mHotAdapter by lazy { HotNewsAdapter(this) }

    var headerBinding: LayoutHeaderStraitLinkBinding? = null

    /**
     * Full, uncollapsed column list from the latest result; shared by the type grid's expand
     * action and the hot-news "more" lookup, and null until a non-empty list arrives.
     */
    private var newsTypeList: List<ColumnTypeBean>? = null

    /**
     * Banner, hot-news child and list item clicks all funnel here; null beans, such as a
     * MulNewsBean without a newsBean, are ignored.
     */
    internal fun ClickNewsItem(bean: NewsBean?) {
        if (bean == null) return
        NewsNavigator.open(curContext, bean)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String) {
            val intent = Intent(context, StraitLinkActivity::class.java)
            intent.putExtra("title", title)
            context.startActivityThrottled(intent)
        }
    }

    private fun initRecyclerView() {
        headerBinding?.recyclerBottom?.addItemDecoration(SpacingItemDecoration(15f, 15f))
        headerBinding?.recyclerBottom?.adapter = mTypeAdapter

        showTitleBarStyle(0)
        headerBinding?.recyclerTop?.adapter = mHotAdapter
        // Only tvMore is registered for child clicks. The group's col_name is matched against the
        // full column list to open NewsListActivity on that tab; the last match wins and index
        // stays 0 when nothing matches. Nothing happens before types have loaded.
        mHotAdapter.setOnItemChildClickListener { adapter, view, position ->
            newsTypeList?.takeIf { it.isNotEmpty() }?.let { list ->
                val bean = mHotAdapter.getItem(position) as StraitLinkBean.HotNewsBean
                var index = 0
                list.forEachIndexed { i, type ->
                    if (TextUtils.equals(type.col_name, bean.col_name)) index = i
                }
                NewsListActivity.start(curContext, 1, list, index)
            }
        }

        mNewAdapter.run {
            setEmptyView(createEmptyView(this@StraitLinkActivity))
            // headerBinding must already be bound, which onCreate ensures by binding it before
            // calling this method; otherwise this throws.
            addHeaderView(headerBinding!!.root)
            viewBinding.recyclerView.adapter = this
            setOnItemClickListener { adapter, view, position ->
                val newsBean = (mNewAdapter.getItem(position) as MulNewsBean).newsBean
                ClickNewsItem(newsBean)
            }
        }

        var scrolledY = 0
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledY += dy
                // When the list cannot scroll further up it is at the top, so the bar is made
                // fully transparent without using the accumulated scrolledY.
                if (!viewBinding.recyclerView.canScrollVertically(-1)) {
                    showTitleBarStyle(0)
                    return
                }
                Log.d(TAG, "onScrolled: onScrolled：$scrolledY")
                Log.d(TAG, "onScrolled: dy：$dy")
                // Fades in over the first 200 dp: for 100 dp scrolled, 100 * 255 / 200 = 127 in
                // integer math; 300 dp gives 382, which showTitleBarStyle clamps to 255.
                val alpha = (SizeUtils.px2dp(scrolledY.toFloat()) * 255) / 200
                Log.d(TAG, "onScrolled: alpha：$alpha")
                val canScrollVertically = viewBinding.recyclerView.canScrollVertically(-1)
                Log.d(TAG, "onScrolled: alpha：$canScrollVertically")
                if (!canScrollVertically) {
                    showTitleBarStyle(0)
                } else {
                    showTitleBarStyle(alpha)
                }
            }
        })
    }

    /**
     * A null or empty topic list returns early and leaves any banner from an earlier result in
     * place.
     */
    private fun showAddBanner(list: List<NewsBean>?) {
        if (list == null || list.isEmpty()) return
        val adapter = BindingListAdapter<NewsBean, ViewDataBinding>(list.toMutableList(), R.layout.item_link_ad_banner)
        headerBinding?.bottomBanner
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(RectangleIndicator(this))
            ?.setAdapter(adapter)
        headerBinding?.bottomBanner?.setOnBannerListener { data, _ ->
            ClickNewsItem(data as NewsBean)
        }
    }

    /**
     * Hands the mapped page to the news adapter together with the last-page flag from the
     * response.
     */
    private fun showBottomNews(list: List<MulNewsBean>, isLastPage: Boolean) {
        mNewAdapter.notifyData(list.toMutableList(), isLastPage, true)
    }

    /**
     * Attached to the hot-news row in onCreate so that row settles on one group at a time.
     */
    private val snapHelper by lazy { PagerSnapHelper() }
    private fun showHotNewsList(list: List<StraitLinkBean.HotNewsBean>?) {
        if (list == null || list.isEmpty()) return
        mHotAdapter.setNewData(list.toMutableList())

    }

    /**
     * Values above 255 are clamped. mutate() keeps the alpha change on this title bar's background
     * instead of any drawable sharing its state. Above 10 the bar counts as opaque: dark
     * status-bar font, dark back and search icons, text-colored title; at 10 or below, white title
     * and light icons.
     */
    internal fun showTitleBarStyle(alpha: Int) {
        Log.d(TAG, "showTitleBarStyle: $alpha")
        viewBinding.titleBar.background.mutate().alpha = if (alpha <= 255) alpha else 255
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

    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    /**
     * Carousel items for the top header banner; same early return on null or empty as
     * showAddBanner.
     */
    private fun showTopBanner(list: List<NewsBean>?) {
        if (list == null || list.isEmpty()) return
        val adapter = BindingListAdapter<NewsBean, ViewDataBinding>(list.toMutableList(), R.layout.item_link_top_banner)
        headerBinding?.topBanner
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(RectangleIndicator(this))
            ?.setAdapter(adapter)
        headerBinding?.topBanner?.setOnBannerListener { data, _ ->
            ClickNewsItem(data as NewsBean)
        }
    }

    /**
     * Example: 12 types show entries 0–7 plus a "see more" entry marked by col_description
     * "local"; tapping it replaces the grid with all 12. Exactly 9 types show all nine. Because
     * the first eight positions match the full list, position can be passed straight to
     * NewsListActivity before and after expanding.
     */
    private fun showTypeView(newsTypeList: List<ColumnTypeBean>?) {
        if (newsTypeList == null || newsTypeList.isEmpty()) return
        this.newsTypeList = newsTypeList
        val list = mutableListOf<ColumnTypeBean>()
        // Long lists are collapsed to eight entries plus a "see more" entry that expands them
        if (newsTypeList.size > 9) {
            list.addAll(newsTypeList.subList(0, 8))
            val bean = ColumnTypeBean().apply {
                col_name = getString(R.string.link_see_more)
                col_description = "local"
            }
            list.add(bean)
        } else {
            list.addAll(newsTypeList)
        }

        mTypeAdapter.setNewData(list)
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val it = mTypeAdapter.getItem(position) as ColumnTypeBean
            if (TextUtils.equals(it.col_description, "local")) {
                mTypeAdapter.setNewData(newsTypeList.toMutableList())
            } else {
                NewsListActivity.start(curContext, 1, newsTypeList, position)
            }
        }
    }

    /**
     * Removes the skeleton placeholder and resets the news adapter's refresh agent.
     */
    override fun hideLoading() {
        skeletonHelper?.hide()
        mNewAdapter.resetRefreshAgent()
    }

    private var skeletonHelper: SkeletonHelper? = null
    /**
     * Order matters: the header is bound before initRecyclerView, which needs headerBinding, and
     * the snap helper attaches after the hot-news adapter is set. The request starts before the
     * observer is added; LiveData still delivers its latest value once the observer becomes
     * active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stringExtra = intent.getStringExtra("title")
        AnalyticsEvents.onEvent("230", stringExtra)
        viewBinding.titleBar.setTitle(stringExtra)
        initTitleBar(viewBinding.titleBar)
        StatusBarUtils.setStatusBarDarkFontNoFit(this, false)
        headerBinding = DataBindingUtil.bind(
            layoutInflater.inflate(
                R.layout.layout_header_strait_link,
                null
            )
        )
        // The first load may show the cached first page; later pages from onRefreshData ask the server.
        viewModel.getLinkBothSidesNews(1, 15, loadCache = true)
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.refreshView.startRefresh()
        initRecyclerView()
        skeletonHelper =
            SkeletonHelper.create().show(viewBinding.refreshView, null, R.layout.skeleton_link)
        snapHelper.attachToRecyclerView(headerBinding?.recyclerTop)
        // Each result redraws every header section and the news page; sections missing from the
        // result keep their previous content, and missing news is treated as the last page.
        viewModel.resultLiveData.observe(this) { bean ->
            skeletonHelper?.hide()
            viewBinding.refreshView.finishRefresh()
            showTopBanner(bean.carousels)
            showTypeView(bean.cols)
            showHotNewsList(bean.hotNews)
            showAddBanner(bean.topics)
            val list = mutableListOf<MulNewsBean>()
            bean.news?.list?.run {
                forEach {
                    list.add(MulNewsBean(it))
                }
            }
            showBottomNews(list, bean.news?.isLastPage ?: true)
        }
    }

    /**
     * Called by the refresh view with the page and size to load; the title bar is reset to
     * transparent and data comes from the server, never the cache.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        showTitleBarStyle(0)
        viewModel.getLinkBothSidesNews(page, pageSize, loadCache = false)
    }

    /**
     * Status-bar font color is set by this class's own StatusBarUtils calls in onCreate and
     * showTitleBarStyle.
     */
    override fun enableInitStatusBar(): Boolean {
        return false
    }

    override fun initViewBinding(): StraitLinkActivityBinding {
        return StraitLinkActivityBinding.inflate(layoutInflater)
    }
}
