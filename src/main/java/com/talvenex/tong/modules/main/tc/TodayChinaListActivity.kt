/*
 * Shows the news list for one topic column, with the column's header above the items and a share
 * button in the title bar. start() passes the ColumnTypeBean as a JSON extra, and onCreate parses
 * it back into topicItemBean. onCreate then sets up the header, list and refresh view, subscribes
 * the adapter to the view model's topic news, and finally starts a refresh. That refresh calls
 * onRefreshData, which asks the view model to load that page by the column's document id. So
 * topicItemBean must be set before the refresh begins.
 */
package com.talvenex.tong.modules.main.tc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.ui.activity.BaseActivity
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.AppConfig
import com.android.base.utils.JsonUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.NewsListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.databinding.HeaderChinaTopicBinding
import com.talvenex.tong.databinding.LayoutRefreshBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.ActivityUtils

class TodayChinaListActivity : BaseModelActivity<TodayChinaViewModel, LayoutRefreshBinding>(),
    RefreshListener {
    companion object {
        @JvmStatic
        fun start(context: Context, itemBean: ColumnTypeBean) {
            // The extra key has to match the one read in onCreate.
            val intent = Intent(context, TodayChinaListActivity::class.java)
                .putExtra("ColumnTypeBean", JsonUtils.moderToString(itemBean))
            context.startActivityThrottled(intent)
        }
    }

    var headerLayout: HeaderChinaTopicBinding? = null

    /**
     * Built lazily because it needs viewBinding.refreshView, which exists only once the activity's
     * binding has been created.
     */
    val mAdapter by lazy {
        NewsListAdapter(viewBinding.refreshView, true)
    }

    private fun initTitle() {
        viewBinding.titleBar.setTitle("专题")
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(this, R.drawable.ic_share))
        initTitleBar(viewBinding.titleBar)
    }

    private fun shareNews(bean: ColumnTypeBean) {
        // Only the column name is URI-encoded, because it is free text that may contain spaces or
        // other characters not allowed in a query string.
        val shareUrl =
            "http://share.example/subject/topice/topice.html?colId=${bean.syS_DOCUMENTID}&tabTitle=${Uri.encode(bean.col_name)}&lang=${AppConfig.getLanguage()}"
        val dialogBuilder =
            DialogHelper.newInstance(bean.col_name, "", shareUrl)
        val activity = ActivityUtils.getTopActivity() as BaseActivity
        dialogBuilder.showDefault(activity.supportFragmentManager)
    }

    var topicItemBean: ColumnTypeBean? = null
    /**
     * Besides the base loading state, this also resets the adapter's refresh state, so it is reset
     * whenever loading ends.
     */
    override fun hideLoading() {
        super.hideLoading()
        mAdapter.resetRefreshAgent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stringExtra = intent.getStringExtra("ColumnTypeBean")
        topicItemBean = JsonUtils.fromJson(stringExtra, ColumnTypeBean::class.java)
        // The header is inflated without a parent and bound separately, because the adapter places
        // it as a header view rather than inside this layout.
        headerLayout =
            DataBindingUtil.bind(layoutInflater.inflate(R.layout.header_china_topic, null))
        // Setting columnType lets the header layout's data binding show the topic's fields.
        headerLayout?.columnType = topicItemBean
        viewBinding.refreshView.initRefreshStyle()
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recycler.setBackgroundColor(ContextCompat.getColor(curContext, R.color.white))
        viewBinding.recycler.layoutManager = LinearLayoutManager(curContext)
        viewBinding.recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val newsListItemBean = mAdapter.getItem(position)
            NewsNavigator.openNews(curContext, newsListItemBean.newsBean)
        }
        initTitle()
        // The non-null assertion relies on the bind call above having produced a binding for
        // header_china_topic.
        mAdapter.addHeaderView(headerLayout!!.root)
        // Each page emitted by the view model is handed to the adapter, which is told which
        // refresh view it belongs to at construction.
        viewModel.topicNewsLiveData.observe(this) {
            mAdapter.notifyData(it)
        }
        // loads the first page; nothing else starts it
        viewBinding.refreshView.startRefresh()
    }

    override fun initViewBinding(): LayoutRefreshBinding {
        return LayoutRefreshBinding.inflate(layoutInflater)
    }

    /**
     * Sharing does nothing if no topic was parsed.
     */
    override fun onClickRightIcon() {
        topicItemBean?.also { shareNews(it) }
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // This is reached through startRefresh at the end of onCreate, after topicItemBean has
        // been assigned.
        viewModel.loadTopicNews(topicItemBean!!.syS_DOCUMENTID, page, pageSize)
    }
}
