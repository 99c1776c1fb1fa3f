/*
 * Binds channel rows of a multi-type list. For column-news rows, convert nests a NewsListAdapter
 * over the channel's news, wires the count text to toggleFocus and wires the arrow to
 * showWebDialog; every row then receives its channel bean as its binding variable. toggleFocus
 * needs a signed-in user. It flips the bean's focus flag, redraws the row and mirrors the flag
 * into the local channel table, either inserting an unsynced row or deleting the stored one.
 */
package com.talvenex.tong.adapters

import android.content.Context
import android.net.Uri
import androidx.databinding.ViewDataBinding
import app.db.DaoManager
import com.android.base.ui.activity.BaseActivity
import com.android.base.utils.AppConfig
import com.android.base.widgets.CustomRefreshView
import com.talvenex.tong.R
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ItemNewsChannelBinding
import com.talvenex.tong.db.tables.NewsChanelTable
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ChannelAdapter(
    refreshView: CustomRefreshView?,
    enableLoadMore: Boolean = false
) : BindingItemAdapter<MulChannelBean>(refreshView, enableLoadMore) {

    /**
     * Each item type picks its layout: column rows use item_news_channel and web rows use
     * item_news_channel_h5.
     */
    init {
        addItemType(MulChannelBean.CHANNEL_TYPE_COLS, R.layout.item_news_channel)
        addItemType(MulChannelBean.CHANNEL_TYPE_WEB, R.layout.item_news_channel_h5)
    }


    private fun openNews(context: Context, newsBean: NewsBean?) {
        newsBean ?: return
        NewsNavigator.openNews(context, newsBean)
    }

    private fun showWebDialog(channelBean: NewsChannelBean.ChannelBean) {
        // The query carries the app language, the column document id and the column name as tab
        // title, URL-encoded so that a name such as "A B" is sent as "A%20B".
        val colsUrl =
            "http://portal.example/m/list/index.html#/list?lang=${AppConfig.getLanguage()}&colId=${channelBean.getSYS_DOCUMENTID()}&tabTitle=${Uri.encode(channelBean.col_name)}"
        // The dialog is shown on the top activity, which must be a BaseActivity for this cast to
        // succeed.
        DialogHelper.newInstance(channelBean.col_name, "", colsUrl)
            .showDefault((ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }

    private fun toggleFocus(channelBean: NewsChannelBean.ChannelBean, layoutPosition: Int) {
        val userInfo = UserSession.getCurrentUserInfo()
        // Without a signed-in user the login screen opens, and neither the bean nor the table
        // changes.
        if (userInfo == null) {
            LoginActivity.start(ActivityUtils.getTopActivity())
            return
        }
        channelBean.isFocus = !channelBean.isFocus
        notifyItemChanged(layoutPosition)
        // The key joins the user id and the channel id, so each user's focus on a channel is
        // looked up by one key.
        val uniqueKey = userInfo.userId + channelBean.getSYS_DOCUMENTID()
        val newsChannelTableDao = DaoManager.getNewsChanelTableDao()
        val dbChannel =
            newsChannelTableDao.queryBuilder().where(NewsChanelTableDao.Properties.UniqueKey.eq(uniqueKey)).unique()
        if (channelBean.isFocus) {
            val channelTable = NewsChanelTable()
            channelTable.userId = userInfo.userId
            channelTable.channelId = channelBean.getSYS_DOCUMENTID()
            channelTable.channelName = channelBean.col_name
            channelTable.uniqueKey = uniqueKey
            channelTable.setSync(false)
            channelTable.timestamp = System.currentTimeMillis()
            newsChannelTableDao.insertOrReplace(channelTable)
        } else {
            // Unfocusing removes the stored row only when the lookup found one; a missing row is
            // simply skipped.
            dbChannel?.let { newsChannelTableDao.delete(it) }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulChannelBean) {
        // Only column-news rows get the nested list and click handlers; other rows just receive
        // the bound bean below.
        if (item.newsBean.isColNews) {
            val newsListAdapter = NewsListAdapter()
            newsListAdapter.setList(item.newsBean.mulNewsList)
            // The cast assumes the holder was inflated from item_news_channel.
            val channelBinding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsChannelBinding
            channelBinding.recycler.adapter = newsListAdapter
            newsListAdapter.setOnItemChildClickListener { adapter, view, position ->
                openNews(
                    view.context,
                    newsListAdapter.getItem(position).newsBean
                )
            }
            channelBinding.countText.setOnClickListener { toggleFocus(item.newsBean, holder.layoutPosition) }
            channelBinding.arrowImage.setOnClickListener { showWebDialog(item.newsBean) }
        }
        val binding = getViewDataBinding<ViewDataBinding>(holder)
        binding?.executePendingBindings()
        // 4 is the generated data binding variable id of the item layouts
        binding?.setVariable(4, item.newsBean)
    }
}
