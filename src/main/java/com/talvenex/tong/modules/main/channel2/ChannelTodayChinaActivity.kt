/*
 * Shows the Today-China channel as one list: a header with banner, daily word and topics, then one
 * row per news group. onCreate wires the adapters and listeners, registers showData on the
 * LiveData, then makes the first request. Each refresh goes through onRefreshData, whose success
 * writes the response into that LiveData, and showData rebuilds the header and rows from it.
 * showData also fills newsTypeList in the same order as the rows, and the row click handler reads
 * it to pick the starting column of NewsListActivity. Scrolling the list drives the title bar
 * through the scroll listener, which receives this activity.
 */
package com.talvenex.tong.modules.main.channel2

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.TodayChinaBean
import com.talvenex.tong.bean.channel2.TopicCombineBean
import com.talvenex.tong.databinding.ActivityChannelCommonBinding
import com.talvenex.tong.databinding.HeaderTodayChinaBinding
import com.talvenex.tong.modules.main.tc.TodayChinaListActivity
import com.talvenex.tong.modules.news.NewsListActivity
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.umeng.events.AnalyticsEvents
import com.youth.banner.indicator.RectangleIndicator
import kotlin.jvm.internal.Ref

/**
 * Today-China channel (id 228): banner, daily word and the topic strip (drag it left for the
 * topic list) in the header, then the channel groups with their follow tags.
 */
class ChannelTodayChinaActivity : BaseBindingActivity<ActivityChannelCommonBinding>(), RefreshListener {

    /**
     * Built on first use by the factory passed to lazy. onRefreshData writes each successful
     * response here, and the observer set in onCreate hands it to showData.
     */
    private val liveData by lazy(TodayChinaLiveDataFactory)
    val topicListAdapter by lazy(TopicNormalAdapterFactory)
    /**
     * Holds at most one TopicCombineBean, which showData sets.
     */
    private val topicFirstAdapter by lazy { TopicFirstAdapter(this) }
    /**
     * Gets the refresh view, so hideLoading can end its refresh state through resetRefreshAgent.
     */
    private val mAdapter by lazy { NewsChannelAdapter(viewBinding.refreshView) }
    private lateinit var headerLayout: HeaderTodayChinaBinding

    /**
     * Column types that match the rows of mAdapter index for index. It is null until the first
     * showData, and the row click handler ignores taps while it is null or empty.
     */
    private var newsTypeList: List<ColumnTypeBean>? = null

    /** Log tag the scroll listener writes under (the base class keeps its own protected). */
    val TAG: String = javaClass.simpleName

    override fun initViewBinding(): ActivityChannelCommonBinding =
        ActivityChannelCommonBinding.inflate(layoutInflater)

    /**
     * Returning false skips the base class's status-bar setup. onCreate clears the fit and styles
     * the bar itself, so the header can sit under a transparent title bar.
     */
    override fun enableInitStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        AnalyticsEvents.TODAY.onEvent("228", title)
        viewBinding.titleBar.setTitle(title)
        initTitleBar(viewBinding.titleBar)
        StatusBarUtils.clearStatusBarFit(this)
        // Starts transparent: alpha 0 gives a white back icon, search icon and title.
        showTitleBarStyle(0)

        headerLayout = HeaderTodayChinaBinding.inflate(layoutInflater)
        headerLayout.dragLayout.visibility = View.GONE
        headerLayout.recyclerView.adapter = topicFirstAdapter
        // Tapping a topic opens its list screen with the tapped item.
        topicListAdapter.setOnItemClickListener { _, _, position ->
            TodayChinaListActivity.start(curContext, topicListAdapter.getItem(position))
        }
        mAdapter.addHeaderView(headerLayout.root)
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val list = newsTypeList
            if (list.isNullOrEmpty()) return@setOnItemClickListener
            // With no matching col_name the index stays 0. With duplicate names the last match
            // wins: names [A, B, A] and a row in A give index 2.
            var index = 0
            list.forEachIndexed { i, type ->
                if (TextUtils.equals(type.col_name, mAdapter.getItem(position).newsBean.col_name)) index = i
            }
            NewsListActivity.launch(curContext, 1, list, index)
        }
        // The listener gets this activity and its own fresh Ref.IntRef, which no other listener
        // shares.
        viewBinding.recyclerView.addOnScrollListener(TitleBarScrollListener(Ref.IntRef(), this))
        viewBinding.refreshView.setRefreshListener(this)

        // Registered before the first request, so the response reaches showData through this
        // observer.
        liveData.observe(this) { bean -> showData(bean) }
        onRefreshData(1, viewBinding.refreshView.pageSize)
    }

    private fun showData(bean: TodayChinaBean) {
        val carousels = bean.carousels
        if (!carousels.isNullOrEmpty()) {
            // The banner is set up only when carousels are present; an empty or null list leaves
            // whatever the banner showed before.
            headerLayout.banner.addBannerLifecycleObserver(this)
                .setIndicator(RectangleIndicator(this))
                .setAdapter(BindingListAdapter<NewsBean, ViewDataBinding>(carousels.toMutableList(), R.layout.item_channel_top_banner))
            // The cast holds because the banner adapter's list is made of the carousel NewsBeans.
            headerLayout.banner.setOnBannerListener { data, _ -> NewsNavigator.open(curContext, data as NewsBean) }
        }
        headerLayout.bean = bean.dailyWord
        val topics = bean.topicsColumn
        if (!topics.isNullOrEmpty()) {
            // The strip gets one combined item: the first topic as the lead plus the whole list,
            // so the first topic appears in both. No topics leaves the previous list in place.
            topicFirstAdapter.setList(listOf(TopicCombineBean().apply {
                firstBean = topics[0]
                topicList = topics
            }))
        }
        val types = ArrayList<ColumnTypeBean>()
        val list = ArrayList<MulChannelBean>()
        // A null news list leaves both lists empty, so the screen shows no rows and row taps do
        // nothing.
        bean.news?.forEach {
            it.initTodayChinaChannelList(false)
            it.updateFocus()
            list.add(MulChannelBean(it))
            // Copies the fields NewsListActivity uses into a type entry at the same index as the
            // row just added.
            types.add(ColumnTypeBean().apply {
                col_name = it.col_name
                syS_DOCUMENTID = it.syS_DOCUMENTID
                targetType = it.targetType
                slidingMode = it.slidingMode
                colLinkUrl = it.colLinkUrl
            })
        }
        newsTypeList = types
        mAdapter.notifyData(list, true)
    }

    /**
     * page and pageSize are not passed on, so each refresh fetches the whole channel again.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        requestData({ TodayChinaDataFetcher()() }, {
            liveData.value = it.responseData
        }, {
            // Only the failure path hides loading here, then it shows the server's message.
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    override fun hideLoading() {
        super.hideLoading()
        // Also ends the adapter's refresh state, so the list leaves refreshing once a request is
        // done.
        mAdapter.resetRefreshAgent()
    }

    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    /** Above 10 the bar is filled: dark icons, title and status-bar font; white at 10 or below. */
    fun showTitleBarStyle(alpha: Int) {
        // mutate keeps the alpha change off other users of the same background drawable. Values
        // above 255 are capped, so 300 becomes 255; 10 still gives the white style and 11 the dark
        // one.
        viewBinding.titleBar.background.mutate().alpha = if (alpha <= 255) alpha else 255
        StatusBarUtils.setStatusBarDarkFontNoFit(this, alpha > 10)
        viewBinding.titleBar.setLeftIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_nav_back else R.drawable.ic_nav_back_w))
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(this, if (alpha > 10) R.drawable.ic_link_search_d else R.drawable.ic_link_search))
        viewBinding.titleBar.setTitleColor(ContextCompat.getColor(this, if (alpha > 10) R.color.text_color else R.color.white))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, title: String?) {
            // The title travels as an extra and may be null; onCreate reads it for analytics and
            // the title bar.
            context.startActivityThrottled(Intent(context, ChannelTodayChinaActivity::class.java).putExtra("title", title))
        }
    }
}
