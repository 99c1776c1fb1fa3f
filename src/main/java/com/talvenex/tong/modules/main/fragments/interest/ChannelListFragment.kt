/*
 * Shows the subscription page's channel list. The refresh view calls onRefreshData, which asks the
 * view model for a page of channels. The observed channel data then goes to bindData, which fills
 * the adapter and builds a matching ColumnTypeBean list. Tapping a row opens NewsListActivity with
 * that list and the tapped position, so both lists must keep the same order. A refresh starts on
 * every resume and on every logout event.
 */
package com.talvenex.tong.modules.main.fragments.interest

import android.os.Bundle
import android.view.View
import app.ext.createEmptyView
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.widgets.RefreshDataListener
import com.talvenex.tong.adapters.ChannelAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.FragmentInterestFollowBinding
import com.talvenex.tong.modules.news.NewsListActivity
import events.LogoutEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 栏目列表 Fragment
 * 订阅页面使用，展示栏目列表
 */
class ChannelListFragment: BaseMvvmFragment<InterestViewModel, FragmentInterestFollowBinding>(),
    RefreshDataListener {

    /**
     * Created on first use, so viewBinding.refreshView must already be available when the
     * adapter is first touched in onViewCreated.
     */
    val mAdapter by lazy {
        ChannelAdapter(viewBinding.refreshView, true)
    }

    /**
     * Built in bindData from the same result as the adapter rows, so a row position is also an
     * index here. It stays null until data first arrives, and taps before then do nothing.
     */
    private var columnTypeList: List<ColumnTypeBean>? = null

    override fun createViewBinding() = FragmentInterestFollowBinding.inflate(layoutInflater)

    override fun enableEvenBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        // Runs on the main thread so the refresh view can be driven directly. The reload then goes
        // through onRefreshData.
        viewBinding.refreshView.startRefresh()
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadChannels(page, pageSize)
    }

    /**
     * 隐藏加载
     */
    override fun hideLoading() {
        super.hideLoading()
        mAdapter.resetRefreshAgent()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every return to the foreground, including the first display, so onViewCreated
        // makes no separate first load.
        viewBinding.refreshView.startRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(requireContext().createEmptyView())
        // 在栏目列表的初始化时候添加监听
        viewModel.channelData().observe(viewLifecycleOwner) {
            bindData(it)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            // 跳转到新闻列表页面
            columnTypeList?.let {
                // An empty list leaves no entry for the position to point at, so no activity is
                // started.
                if (it.isEmpty()) return@let
                // The position is the adapter row; it is valid here only because both lists come
                // from one result in one order.
                NewsListActivity.launch(getCurContext(), 1, it, position)
            }
        }
    }

    private fun bindData(result: List<NewsChannelBean.ChannelBean>?) {
        val list = arrayListOf<MulChannelBean>()
        result?.forEach {
            list.add(MulChannelBean(it))
        }
        // A null result still yields an empty row list here and an empty columnTypeList below.
        mAdapter.notifyData(list)
        this.columnTypeList = this.toColumnTypes(list = result)
    }

    /**
     * Maps each channel one to one, keeping order; null input gives an empty list, not null.
     */
    private fun toColumnTypes(list: List<NewsChannelBean.ChannelBean>?): List<ColumnTypeBean> {
        val result = arrayListOf<ColumnTypeBean>()
        list?.forEach {
            val columnTypeBean = ColumnTypeBean()
            columnTypeBean.col_name = it.col_name
            columnTypeBean.setSYS_DOCUMENTID(it.getSYS_DOCUMENTID())
            columnTypeBean.targetType = it.targetType
            columnTypeBean.slidingMode = it.slidingMode
            columnTypeBean.colLinkUrl = it.colLinkUrl
            result.add(columnTypeBean)
        }
        return result
    }

    companion object {
        fun newInstance(): ChannelListFragment {
            val args = Bundle()
            val fragment = ChannelListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
