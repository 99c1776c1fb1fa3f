/*
 * Shows a list with two row layouts for news channels. Column-news rows get a nested adapter of
 * the channel's stories and three tap actions: open a story, share a channel link through a
 * dialog, or follow or unfollow the channel. Every row then gets the channel bean bound to its
 * layout. Following needs a signed-in user. The toggle flips the bean's flag, refreshes the row,
 * and then writes or deletes a local channel row keyed by the user id and the channel document id.
 */
package com.talvenex.tong.adapters

import android.content.Context
import android.net.Uri
import androidx.databinding.ViewDataBinding
import com.android.base.ui.activity.BaseActivity
import com.android.base.widgets.CustomRefreshView
import com.blankj.utilcode.util.ActivityUtils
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
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.db.DaoManager

class MulChannelAdapter(refreshView: CustomRefreshView?, enableLoadMore: Boolean = false) : BindingItemAdapter<MulChannelBean>(refreshView, enableLoadMore) {

    /**
     * Each MulChannelBean type maps to its own layout. Only CHANNEL_TYPE_COLS rows use the layout
     * whose binding convert casts to ItemNewsChannelBinding.
     */
    init {
        addItemType(MulChannelBean.CHANNEL_TYPE_COLS, R.layout.item_news_channel)
        addItemType(MulChannelBean.CHANNEL_TYPE_WEB, R.layout.item_news_channel_h5)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulChannelBean) {
        // The cast below assumes that column-news items always come from item_news_channel rows.
        // Other rows skip the nested list and the listeners.
        if (item.newsBean.isColNews) {
            val imageAdapter = TodayChinaVerticalAdapter()
            imageAdapter.setList(item.newsBean.mulTodayChinaList)
            val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsChannelBinding
            binding.recycler.adapter = imageAdapter
            // A tap opens the news bean of the tapped nested item, not the channel itself.
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                openNews(view.context, imageAdapter.getItem(position).newsBean)
            }

            // layoutPosition is read when the click happens, so notifyItemChanged targets the
            // row's current index even if rows moved after binding.
            binding.countText.setOnClickListener { toggleFocus(item.newsBean, holder.layoutPosition) }

            binding.arrowImage.setOnClickListener { showShareDialog(item.newsBean) }
        }
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        // bind the channel bean to the layout's variable
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item.newsBean)
    }

    /**
     * A null news bean is ignored. Otherwise navigation goes to NewsNavigator with the clicked
     * view's context.
     */
    private fun openNews(context: Context, data: NewsBean?) {
        val newsBean = data ?: return
        NewsNavigator.open(context, newsBean)
    }

    /**
     * The channel name is URL-encoded so that spaces or non-ASCII names stay valid in the query
     * string. The dialog needs the top activity to be a BaseActivity.
     */
    private fun showShareDialog(bean: NewsChannelBean.ChannelBean) {
        val url = "http://news.example/m/list/index.html#/list?lang=zh&colId=" + bean.getSYS_DOCUMENTID() + "&tabTitle=" + Uri.encode(bean.col_name)
        val dialog = DialogHelper.build(bean.col_name, "", url)
        val activity = ActivityUtils.getTopActivity() as BaseActivity
        dialog.showDefault(activity.supportFragmentManager)
    }

    /**
     * A signed-out user is sent to login, and the flag and the database stay unchanged.
     */
    private fun toggleFocus(bean: NewsChannelBean.ChannelBean, position: Int) {
        val userInfo = UserSession.getCurrentUserInfo()
        if (userInfo == null) {
            //未登录，请先登录
            LoginActivity.start(ActivityUtils.getTopActivity())
            return
        }

        // The in-memory flag flips and the row rebinds before the database work, so the UI shows
        // the new state at once.
        bean.isFocus = !bean.isFocus
        notifyItemChanged(position)

        // one row per user and channel
        val uniqueKey = userInfo.userId + bean.getSYS_DOCUMENTID()
        // The lookup finds the stored row for this user and channel. A null result means none was
        // stored.
        val newsChanelTable = DaoManager.getNewsChanelTableDao().queryBuilder().where(NewsChanelTableDao.Properties.UniqueKey.eq(uniqueKey)).unique()


        // Following stores a new row marked unsynced and stamped with the current time in
        // milliseconds.
        if (bean.isFocus) {
            val chanelTable = NewsChanelTable()
            chanelTable.userId = userInfo.userId
            chanelTable.channelId = bean.getSYS_DOCUMENTID()
            chanelTable.channelName = bean.col_name
            chanelTable.uniqueKey = uniqueKey
            chanelTable.setSync(false)
            chanelTable.timestamp = System.currentTimeMillis()
            DaoManager.getNewsChanelTableDao().insertOrReplace(chanelTable)
        } else {
            // Unfollowing deletes the stored row only if the lookup found one.
            newsChanelTable?.let { DaoManager.getNewsChanelTableDao().delete(it) }
        }

    }

}
