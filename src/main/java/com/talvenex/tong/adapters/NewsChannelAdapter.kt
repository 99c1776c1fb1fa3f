/*
 * Shows a single-layout list of news channels. Each row holds a nested adapter of the channel's
 * stories plus follow and share controls. On each bind, convert builds the nested adapter,
 * attaches the click listeners, and then hands off to the base convert. Following needs a
 * signed-in user. It flips the bean's flag, refreshes the row, and then stores an unsynced local
 * row keyed by the user id and the channel document id, or removes that row.
 */
package com.talvenex.tong.adapters

import android.content.Context
import android.net.Uri
import androidx.databinding.ViewDataBinding
import com.android.base.ui.activity.BaseActivity
import com.android.base.widgets.CustomRefreshView
import com.blankj.utilcode.util.ActivityUtils
import com.talvenex.tong.R
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ItemNewsChannelBinding
import com.talvenex.tong.db.tables.NewsChanelTable
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.UserSession
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.db.DaoManager

class NewsChannelAdapter(refreshView: CustomRefreshView?, enableLoadMore: Boolean = false) : RefreshListAdapter<NewsChannelBean.ChannelBean>(refreshView, R.layout.item_news_channel, enableLoadMore) {
    /**
     * A new nested adapter is built on every bind, so a recycled row never keeps the stories of
     * its previous channel.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsChannelBean.ChannelBean) {
        val imageAdapter = TodayChinaAdapter()
        imageAdapter.setList(item.mulTodayChinaList)
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsChannelBinding
        binding.recycler.adapter = imageAdapter
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            openNews(view.context, imageAdapter.getItem(position).newsBean)
        }

        // holder.layoutPosition is read at click time, so the refresh hits the row's current
        // index.
        binding.countText.setOnClickListener { toggleFocus(item, holder.layoutPosition) }

        binding.arrowImage.setOnClickListener { showShareDialog(item) }

        // Base binding runs last, after the nested list and the listeners are set.
        super.convert(holder, item)
    }

    /**
     * A missing news bean ends the call and nothing opens.
     */
    private fun openNews(context: Context, data: NewsBean?) {
        val newsBean = data ?: return
        NewsNavigator.open(context, newsBean)
    }

    /**
     * Encoding the channel name keeps the share query valid for any characters. The cast requires
     * a BaseActivity on top.
     */
    private fun showShareDialog(item: NewsChannelBean.ChannelBean) {
        val url = "http://news.example/m/list/index.html#/list?lang=zh&colId=" + item.getSYS_DOCUMENTID() + "&tabTitle=" + Uri.encode(item.col_name)
        val dialog = DialogHelper.newInstance(item.col_name, "", url)
        val activity = ActivityUtils.getTopActivity() as BaseActivity
        dialog.showDefault(activity.supportFragmentManager)
    }

    /**
     * Without a current user, this only starts login and returns.
     */
    private fun toggleFocus(item: NewsChannelBean.ChannelBean, position: Int) {
        val userInfo = UserSession.getCurrentUserInfo()
        if (userInfo == null) {
            //未登录，请先登录
            LoginActivity.start(ActivityUtils.getTopActivity())
            return
        }

        // The flag is flipped and the row redrawn first, so the UI updates before the database
        // write.
        item.isFocus = !item.isFocus
        notifyItemChanged(position)

        // one row per user and channel
        val uniqueKey = userInfo.userId + item.getSYS_DOCUMENTID()
        val newsChanelTable = DaoManager.getNewsChanelTableDao().queryBuilder().where(NewsChanelTableDao.Properties.UniqueKey.eq(uniqueKey)).unique()


        // Following inserts an unsynced, timestamped row. Unfollowing deletes the row that was
        // looked up, and does nothing when none exists.
        if (item.isFocus) {
            val chanelTable = NewsChanelTable()
            chanelTable.userId = userInfo.userId
            chanelTable.channelId = item.getSYS_DOCUMENTID()
            chanelTable.channelName = item.col_name
            chanelTable.uniqueKey = uniqueKey
            chanelTable.setSync(false)
            chanelTable.timestamp = System.currentTimeMillis()
            DaoManager.getNewsChanelTableDao().insertOrReplace(chanelTable)
        } else {
            newsChanelTable?.let { DaoManager.getNewsChanelTableDao().delete(it) }
        }

    }
}
