/*
 * Shows a news screen: a feed list whose header holds a top banner carousel, a horizontal topic
 * strip with drag-to-see-more, and a daily word. onCreate wires the views, shows a skeleton and
 * asks the view model for the first load. Each todayLiveData emission then rebuilds the banner,
 * feed, topics and header binding. Pull-to-refresh reloads through the same view model call, and
 * hideLoading ends both the skeleton and the refresh animation. The hasTopBanner flag links
 * showTopBanner and the scroll listener, so the title bar only fades with scrolling when a banner
 * is shown.
 */
package com.talvenex.tong.modules.main.tc

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.MulChannelAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ActivityTodayChinaBinding
import com.talvenex.tong.databinding.HeaderTodayChinaBinding
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.SkeletonHelper
import com.talvenex.tong.widget.DragToActionLayout
import com.talvenex.tong.widget.LineArrowView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.talvenex.umeng.events.AnalyticsEvents
import com.youth.banner.indicator.RectangleIndicator

class TodayChinaActivity : BaseModelActivity<TodayChinaViewModel, ActivityTodayChinaBinding>(), RefreshListener {

    /**
     * Set by showTopBanner on every emission and read by the scroll listener; while false,
     * scrolling leaves the title bar style unchanged.
     */
    private var hasTopBanner = false

    val mAdapter: MulChannelAdapter by lazy { MulChannelAdapter(viewBinding.refreshView) }

    val topicAdapter: RefreshListAdapter<ColumnTypeBean> by lazy { RefreshListAdapter(R.layout.item_new_topic) }

    // 注意：这里声明了一个 public 属性 headerBinding
    var headerBinding: HeaderTodayChinaBinding? = null

    /**
     * Column types derived from the latest news list; item clicks use it to pick the starting
     * column and do nothing while it is null or empty, as before the first emission.
     */
    private var newsTypeList: List<ColumnTypeBean>? = null
    private var skeletonHelper: SkeletonHelper? = null

    /**
     * 显示标题样式
     * @param alpha 标题的透明度
     */
    private fun showTitleBarStyle(alpha: Int) {
        Log.d(TAG, "showTitleBarStyle: $alpha")
        // mutate() keeps the alpha change from affecting other users of the same drawable; values
        // above 255 are capped, so 300 becomes 255, and any alpha above 10 switches to dark
        // status-bar font, dark icons and dark title text.
        viewBinding.titleBar.background.mutate().alpha = if (alpha <= 255) alpha else 255
        // 修改状态栏字体颜色
        StatusBarUtils.setStatusBarDarkFontNoFit(this, alpha > 10)
        viewBinding.titleBar.setLeftIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_nav_back else R.drawable.ic_nav_back_w))
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_link_search_d else R.drawable.ic_link_search))
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(this, if (alpha > 10) R.color.text_color else R.color.white))
    }

    /**
     * 显示TopBanner
     * @param list
     */
    private fun showTopBanner(list: List<NewsBean>?) {
        // Null or empty list: hide the banner, show the footer, and after 500 ms force the title
        // bar fully opaque by passing 300, which is clamped to 255.
        if (list.isNullOrEmpty()) {
            hasTopBanner = false
            headerBinding?.banner?.visibility = View.GONE // 使用 ?. 处理空安全
            headerBinding?.footerView?.visibility = View.VISIBLE
            // 修改状态为不透明
            ThreadUtils.runOnUiThreadDelayed({ showTitleBarStyle(300) }, 500)
            return
        }
        hasTopBanner = true
        headerBinding?.banner?.visibility = View.VISIBLE
        headerBinding?.footerView?.visibility = View.GONE

        // The adapter gets its own mutable copy of the banner items.
        val adapter = BindingListAdapter<NewsBean, ViewDataBinding>(list.toMutableList(), R.layout.item_link_top_banner)

        // Kotlin 链式调用
        headerBinding?.banner
            ?.addBannerLifecycleObserver(this)
            ?.setIndicator(RectangleIndicator(this))
            ?.setAdapter(adapter)

        headerBinding?.banner?.indicatorConfig?.selectedColor = ContextCompat.getColor(this, R.color.white)

        // SAM 转换 (单抽象方法接口可以使用 Lambda，简化代码)
        headerBinding?.banner?.setOnBannerListener { data, position ->
            NewsNavigator.navigate(curContext, data as NewsBean)
        }
    }

    /**
     * 显示专题
     * @param list 专题列表
     */
    private fun showTopicList(list: List<ColumnTypeBean>?) {
        topicAdapter.setList(list)
    }

    /**
     * Both the first load and pull-to-refresh end here, so the skeleton is hidden and the refresh
     * animation stopped in one place.
     */
    override fun hideLoading() {
        super.hideLoading()
        skeletonHelper?.hide()
        viewBinding.refreshView.finishRefresh()
    }

    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read from the extra that start() puts in; it is null if the activity is launched without
        // it, and is passed as is to analytics and the title bar.
        val title = intent.getStringExtra("title")
        AnalyticsEvents.TODAY.onEvent("228",title)
        viewBinding.titleBar.setTitle(title)
        initTitleBar(viewBinding.titleBar)
        StatusBarUtils.clearStatusBarFit(this)
        // 初始化头部视图
        headerBinding = DataBindingUtil.bind(layoutInflater.inflate(R.layout.layout_header_today_china, null))
        // 初始化空白页
        mAdapter.setEmptyView(createEmptyView(this))

        // 设置专题列表
        headerBinding?.recyclerView?.addItemDecoration(SpacingItemDecoration(10f, 0f))
        // 初始化
        headerBinding?.recyclerView?.adapter = topicAdapter
        // 查看更多
        val moreView = LayoutInflater.from(curContext).inflate(R.layout.item_view_drag_visibility, null)
        // The layout must contain both ids, or the !! assertions throw at creation.
        val lineArrowView = moreView.findViewById<LineArrowView>(R.id.lineArrowView)!!
        val moreTextView = moreView.findViewById<TextView>(R.id.tv_more_text)!!
        // orientation 0 adds the footer horizontally, at the end of the topic strip.
        topicAdapter.addFooterView(moreView, orientation = 0)
        // 监听
        headerBinding?.dragLayout?.setOnDragListener(object : DragToActionLayout.OnDragListener{
            override fun onDragged(dragLength: Float, maxDragLength: Float, trigLength: Float) {
                // Progress is the drag length over the trigger length: dragging 30 with a trigger
                // length of 60 gives 0.5, and dragging past the trigger gives more than 1.
                lineArrowView.setProgress(dragLength / trigLength)
            }

            override fun onTextChanged(text: String) {
                moreTextView.text = text
            }

            // Opens the full topic list, then resets the arrow so it starts from zero on the next
            // drag.
            override fun onTriggered() {
                TopicListActivity.start(curContext)
                lineArrowView.reset()
            }
        })
        // item点击
        topicAdapter.setOnItemClickListener { _, _, position ->
            TodayChinaListActivity.start(curContext, topicAdapter.getItem(position)!!)
        }
        // 设置刷新样式
        viewBinding.refreshView.setRefreshListener(this)
        // The first load passes true; onRefreshData passes false for later reloads.
        viewBinding.refreshView.initRefreshStyle()

        // 加载数据
        viewModel.loadTodayChina(true)

        viewBinding.recyclerView.adapter = mAdapter
        // The skeleton covers the refresh view until the first emission or hideLoading hides it.
        skeletonHelper = SkeletonHelper.create().show(viewBinding.refreshView, null, R.layout.skeleton_today_china)
        viewBinding.recyclerView.setItemAnimator(com.talvenex.tong.widget.CustomItemAnimator())
        // headerBinding was bound earlier in this method, so the !! holds here.
        mAdapter.addHeaderView(headerBinding!!.root)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val list = newsTypeList
            if (list.isNullOrEmpty()) return@setOnItemClickListener
            // 传递数据列表，并指定初始位置
            val data = mAdapter.getItem(position)
            // 好像复杂了点
            var tmpPos = 0;
            // tmpPos becomes the index of the column whose col_name matches the clicked news
            // item's, or stays 0 if none matches; with columns A, B, C and a click on an item from
            // B, the list opens at 1.
            list.forEachIndexed { idx, type ->
                if (TextUtils.equals(type.col_name, data.getNewsBean().getCol_name())) {
                    tmpPos = idx
                    return@forEachIndexed
                }
            };
            NewsListActivity.launch(curContext, 1, list, tmpPos)
        }

        // 监听 LiveData
        viewModel.todayLiveData.observe(this) { bean ->
            // 隐藏骨架屏
            skeletonHelper?.hide()
            // newsTypeList is refreshed before the feed, so clicks on the new items map to the new
            // columns.
            newsTypeList = viewModel.toColumnTypes(bean.news)
            // Top-Banner
            showTopBanner(bean.carousels)
            // 重要消息
            val newsList = bean.news
            // Each NewsBean is wrapped in a MulChannelBean; the capacity is preset to the news
            // count.
            val channelNewsList = ArrayList<MulChannelBean>(newsList.size)
            for (news in newsList) {
                channelNewsList.add(MulChannelBean(news))
            }

            // 显示头条
            mAdapter.setList(channelNewsList)
            // 专题列表
            showTopicList(bean.topicsColumn)
            // 当天一词
            headerBinding?.bean = bean.dailyWord
        }

        showTitleBarStyle(0)
        // Running total of vertical scroll in pixels, captured by the listener and only updated
        // while a banner is shown.
        var scrolled = 0
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 无Top-Banner，显示标题样式
                if (!hasTopBanner) return
                scrolled += dy // 累加y值
                // Back at the top, the title bar goes fully transparent no matter what the running
                // total says.
                if (!viewBinding.recyclerView.canScrollVertically(-1)) {
                    // 滑到顶部
                    showTitleBarStyle(0)
                } else {
                    Log.d(TAG, "onScrolled: onScrolled：$scrolled")

                    // 最大显示为255
                    val alpha = 255 * SizeUtils.px2dp(scrolled.toFloat()) / 200
                    Log.d(TAG, "onScrolled: alpha：$alpha")
                    showTitleBarStyle(alpha)
                }
            }
        })
    }

    override fun initViewBinding(): ActivityTodayChinaBinding {
        return ActivityTodayChinaBinding.inflate(layoutInflater)
    }

    /**
     * page and pageSize are ignored; a refresh reloads the whole screen.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadTodayChina(false)
    }

    override fun enableInitStatusBar(): Boolean = false

    companion object {
        @JvmStatic
        fun start(context: Context, title: String) {
            val intent = Intent(context, TodayChinaActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
