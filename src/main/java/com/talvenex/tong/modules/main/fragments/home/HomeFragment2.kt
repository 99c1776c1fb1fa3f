/*
 * Builds the home screen as one list with a header, holding a banner carousel and a grid of
 * columns above a feed of news entries. onViewCreated inflates the header first, so that
 * setupBanner and the column grid have a target. It then starts loading and observes resultData,
 * which fills the banner, columns and news together. Clicks on columns, banner entries and news
 * items resolve channel ids to specific channel activities or to NewsNavigator. A scroll listener
 * turns the list's vertical offset into an alpha value posted on EventBus.
 */
package com.talvenex.tong.modules.main.fragments.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.widgets.RefreshListener
import com.blankj.utilcode.util.ScreenUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.MulIndexAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulIndexBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.FragmentIndexBinding
import com.talvenex.tong.databinding.HeaderIndexBinding
import com.talvenex.tong.modules.main.channel.NewChannelActivity
import com.talvenex.tong.modules.main.channel2.ChannelArtActivity
import com.talvenex.tong.modules.main.channel2.ChannelBusinessActivity
import com.talvenex.tong.modules.main.channel2.ChannelStraitLinkActivity
import com.talvenex.tong.modules.main.channel2.ChannelTodayChinaActivity
import com.talvenex.tong.modules.main.channel2.ChannelTradeActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.SkeletonHelper
import com.talvenex.umeng.events.AnalyticsEvents
import app.ext.createEmptyView
import com.youth.banner.indicator.RoundLinesIndicator
import bus.EventBus
import events.ScrollAlphaEvent

class HomeFragment2 :
    BaseMvvmFragment<HomeViewModel, FragmentIndexBinding>(), RefreshListener {
    /**
     * Lazily created. Its first access is addHeaderView in setupHeader, so refreshView must
     * already be inflated by then.
     */
    val newsAdapter by lazy { MulIndexAdapter(viewBinding.refreshView) }

    private val typeAdapter by lazy { RefreshListAdapter<ColumnTypeBean>(R.layout.item_index_column) }
    override fun createViewBinding(): FragmentIndexBinding {
        return FragmentIndexBinding.inflate(layoutInflater)
    }

    /**
     * Set in setupContent and hidden both when a result arrives and in hideLoading.
     */
    private var skeletonHelper: SkeletonHelper? = null

    companion object {
        /**
         * Always returns a fragment with an empty arguments bundle.
         */
        fun createInstance(): HomeFragment2 {
            val args = Bundle()
            val fragment = HomeFragment2()
            fragment.arguments = args
            return fragment
        }

        /**
         * Lets HomeBannerAdapter reach the private openChannel routing.
         */
        fun openColumn(fragment: HomeFragment2, id: Int, name: String) {
            fragment.openChannel(id, name)
        }

    }


    override fun hideLoading() {
        super.hideLoading()
        skeletonHelper?.hide()
        newsAdapter.resetRefreshAgent()
    }

    /**
     * page and pageSize are ignored; every pull reloads the whole index with false, while the
     * first load in setupContent passes true.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadIndexData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupContent()
        setupScrollListener()
    }

    private fun setupContent() {
        skeletonHelper =
            SkeletonHelper.create().show(viewBinding.refreshView, null, R.layout.skeleton_index)
        viewModel.loadIndexData(true)

        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recycler.adapter = newsAdapter
        viewModel.resultData.observe(viewLifecycleOwner) {
            skeletonHelper?.hide()
            // A null result only sets the empty view; banner, columns and news keep whatever they
            // showed before.
            if (it == null) {
                newsAdapter.setEmptyView(requireContext().createEmptyView())
                return@observe
            }
            setupBanner(it.carousels)
            typeAdapter.setList(it.clos)

            // Each news entry is wrapped with its own document id, keeping the order from it.news.
            val list = arrayListOf<MulIndexBean>()
            it.news.forEach { bean ->
                list.add(MulIndexBean(bean.getSYS_DOCUMENTID(), bean))
            }
            newsAdapter.setList(list)
        }
        // The third lambda parameter, named bean, is the value passed to getItem as the position.
        // The id branches mirror openChannel, plus one case for 1995, which tracks an event and
        // navigates only when `more` is non-null.
        newsAdapter.setOnItemClickListener { _, _, bean ->
            val data = newsAdapter.getItem(bean)
            var columnBean = data.channelBean
            if (columnBean.getSYS_DOCUMENTID() == 230) {
                ChannelStraitLinkActivity.launch(
                    requireContext(),
                    columnBean.col_name
                )
            } else if (columnBean.getSYS_DOCUMENTID() == 228) {
                ChannelTodayChinaActivity.launch(
                    requireContext(),
                    columnBean.col_name
                )
            } else if (columnBean.getSYS_DOCUMENTID() == 1995) {
                AnalyticsEvents.trackEvent("1995", "入华通")
                val moreBean = columnBean.more
                moreBean?.also {
                    NewsNavigator.navigate(getCurContext(), moreBean)
                }
            } else if (columnBean.getSYS_DOCUMENTID() == 1986) {
                //商务频道
                ChannelBusinessActivity.launch(
                    requireContext(),
                    columnBean.col_name
                )
            } else if (columnBean.getSYS_DOCUMENTID() == 2056 || columnBean.getSYS_DOCUMENTID() == 419) {
                //贸易频道
                ChannelTradeActivity.launch(
                    requireContext(),
                    columnBean.col_name
                )
            } else if (columnBean.getSYS_DOCUMENTID() == 226) {
                //艺术频道
                ChannelArtActivity.launch(
                    requireContext(),
                    columnBean.col_name
                )
            } else {
                NewChannelActivity.launch(
                    requireContext(),
                    columnBean.col_name,
                    columnBean.getSYS_DOCUMENTID()
                )
            }

        }
    }

    /**
     * Null until setupHeader runs; later code reaches the banner and column grid only through safe
     * calls on it.
     */
    var headerBinding: HeaderIndexBinding? = null
    private fun setupHeader() {

        // The view is inflated with no parent and then bound; the !! below relies on bind
        // returning a binding for this layout.
        headerBinding = DataBindingUtil.bind(
            layoutInflater.inflate(
                R.layout.layout_header_index,
                null
            )
        )
        newsAdapter.addHeaderView(headerBinding!!.root)
        headerBinding?.recyclerView?.adapter = typeAdapter
        // Column clicks take the same routing as banner title clicks, through openChannel.
        typeAdapter.setOnItemClickListener { _, _, position ->
            val bean = typeAdapter.getItem(position)
            openChannel(bean.getSYS_DOCUMENTID(), bean.col_name)
        }

    }

    private fun setupScrollListener() {

        // Captured by the listener and accumulated over every dy since attachment; nothing resets
        // it, even when the list returns to the top.
        var totalY = 0
        viewBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalY += dy
                // canScrollVertically(-1) is false at the very top, so 0 is posted there whatever
                // totalY holds.
                if (!viewBinding.recycler.canScrollVertically(-1)) {
                    EventBus.post(ScrollAlphaEvent(0))
                } else {
                    //计算透明度
                    val width = ScreenUtils.getAppScreenWidth()
                    // For example, totalY 300 and width 600 give 300 * 255 / 600 = 127.5, posted as
                    // 127. The result is not clamped, so it passes 255 once totalY exceeds width.
                    val alpha = totalY.toFloat() * 255 / width
                    if (!viewBinding.recycler.canScrollVertically(-1)) {
                        EventBus.post(ScrollAlphaEvent(0))
                    } else {
                        EventBus.post(ScrollAlphaEvent(alpha.toInt()))
                    }
                }
            }
        })
    }

    private fun setupBanner(newsList: List<NewsBean>?) {
        // A null or empty list returns early and leaves any earlier banner adapter in place.
        if (newsList.isNullOrEmpty()) {
            return
        }
        // A new adapter is built for every non-empty result, binding the banner to this fragment's
        // lifecycle.
        val bannerAdapter = HomeBannerAdapter(newsList, this)
        headerBinding?.bannerView?.addBannerLifecycleObserver(this)
            ?.setIndicator(RoundLinesIndicator(requireContext()))
            ?.setAdapter(bannerAdapter)
        // Whole-item clicks open the news entry itself, while the adapter's title click opens its
        // column instead.
        headerBinding?.bannerView?.setOnBannerListener { data, position ->
            openNews(data as NewsBean?)
        }


    }

    private fun openNews(news: NewsBean?) {
        // A null entry, which can come from the cast above, is ignored.
        if (news == null) {
            return
        }
        NewsNavigator.navigate(
            getCurContext(),
            news
        )
    }

    /**
     * Five ids, with 2056 and 419 sharing one branch, go to dedicated channel activities using
     * only the name. Any other id goes to NewChannelActivity with both name and id. For example,
     * id 419 with name "X" launches ChannelTradeActivity with "X".
     */
    private fun openChannel(id: Int, name: String) {
        when (id) {
            226 -> {  //艺术频道
                ChannelArtActivity.launch(
                    requireContext(),
                    name
                )
            }

            228 -> {//今日中华
                ChannelTodayChinaActivity.launch(
                    requireContext(),
                    name
                )
            }

            230 -> {//海峡连线
                ChannelStraitLinkActivity.launch(
                    requireContext(),
                    name
                )
            }

            1986 -> {  //商务频道
                ChannelBusinessActivity.launch(
                    requireContext(),
                    name
                )
            }

            2056, 419 -> {
                ChannelTradeActivity.launch(
                    requireContext(),
                    name
                )
            }

            else -> {  //其他普通频道
                NewChannelActivity.launch(
                    requireContext(),
                    name,
                    id
                )
            }
        }
    }
}
