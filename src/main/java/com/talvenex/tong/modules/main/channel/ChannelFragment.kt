/*
 * Shows one news channel, chosen by the id and name passed to newInstance, as a list of channel
 * groups under a header with two banners. onViewCreated reads the arguments, builds the header,
 * wires up refresh and loads once. Each refresh fetches the whole channel for channelId, and
 * showData fills both banners and the list from that one response.
 */
package com.talvenex.tong.modules.main.channel

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.android.base.network.responsse.requestData
import com.android.base.ui.fragment.BindingFragment
import com.android.base.widgets.RefreshListener
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.channel.NewsChannelAdapter
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.LayoutHeaderChannelBinding
import com.talvenex.tong.databinding.FragmentNewsChannelBinding
import com.talvenex.tong.modules.main.channel2.updateFocus
import com.talvenex.tong.utils.NewsNavigator
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

/**
 * One column of the news ("channel"): its banners and its channel groups with follow tags.
 */
class ChannelFragment : BindingFragment<FragmentNewsChannelBinding>(), RefreshListener {

    private val mAdapter by lazy { NewsChannelAdapter(viewBinding.refreshView) }
    /**
     * Kept so that showData can reach both banners after every refresh.
     */
    private var headerLayout: LayoutHeaderChannelBinding? = null
    private var channelId = 0

    override fun createBinding(): FragmentNewsChannelBinding =
        FragmentNewsChannelBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channelId = requireArguments().getInt("channelId")
        viewBinding.titleBar.setTitle(requireArguments().getString("channelName"))
        initTitleBar(viewBinding.titleBar)
        // Inflated without a parent; the adapter places it as its header view.
        headerLayout = DataBindingUtil.inflate(layoutInflater, R.layout.layout_header_channel, null, false)
        headerLayout?.let { mAdapter.addHeaderView(it.root) }
        viewBinding.recycler.adapter = mAdapter
        viewBinding.refreshView.setRefreshListener(this)
        onRefreshData(1, viewBinding.refreshView.pageSize)
    }

    /**
     * page and pageSize are not used: every refresh asks for the whole channel. On failure the
     * adapter's refresh agent is reset and the server message is toasted.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        requestData({ ApiProvider.createMainNewsApi().getNewsChannelData(channelId) }, {
            showData(it.responseData)
        }, {
            mAdapter.resetRefreshAgent()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    private fun showData(bean: NewsChannelBean?) {
        showBanner(headerLayout?.banner, bean?.carousels)
        showBanner(headerLayout?.banner2, bean?.exhibitions)
        val list = ArrayList<MulChannelBean>()
        // Each group gets its common list built and its followed flag read from the local table
        // before it is wrapped, so rows draw with the current follow state.
        bean?.news?.forEach {
            it.initCommonChannelList()
            it.updateFocus()
            list.add(MulChannelBean(it))
        }
        // true sits in the slot where ChannelStraitLinkActivity passes isLastPage, so this one
        // response counts as the full list.
        mAdapter.notifyData(list, true)
    }

    private fun showBanner(banner: Banner<*, *>?, list: List<NewsBean>?) {
        // A missing banner or empty list leaves the banner as it was, so a refresh with no banners
        // keeps the old ones.
        if (banner == null || list.isNullOrEmpty()) return
        banner.addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(requireContext()))
            .setAdapter(BindingListAdapter<NewsBean, ViewDataBinding>(list.toMutableList(), R.layout.item_channel_top_banner))
        // The banner returns the item untyped; it is cast to NewsBean, the type the adapter was
        // built with.
        banner.setOnBannerListener { data, _ -> NewsNavigator.open(requireContext(), data as NewsBean) }
    }

    companion object {
        @JvmStatic
        fun newInstance(channelName: String, channelId: Int): ChannelFragment =
            ChannelFragment().apply {
                arguments = Bundle().apply {
                    putString("channelName", channelName)
                    putInt("channelId", channelId)
                }
            }
    }
}
