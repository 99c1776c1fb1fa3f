/*
 * Binds news channel rows, each either a column channel with a nested list of its news or a
 * web-style row, using one of four layouts chosen by view type. For column rows, convert builds a
 * nested ChannelMultiTypeAdapter from the channel's item list and wires three clicks: a news item
 * opens its detail, the tag toggles the user's follow state, and the icon opens the channel page
 * in a dialog. A follow toggle flips the bean's isFocus flag, redraws the row, then writes or
 * deletes that user's row in the local channel table.
 */
package com.talvenex.tong.adapters.channel

import android.content.Context
import android.net.Uri
import androidx.databinding.ViewDataBinding
import app.db.DaoManager
import com.android.base.ui.activity.BaseActivity
import com.android.base.widgets.CustomRefreshView
import com.blankj.utilcode.util.ActivityUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingItemAdapter
import com.talvenex.tong.bean.MulChannelBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ItemNewsChannel2V2Binding
import com.talvenex.tong.databinding.ItemNewsChannelH5Binding
import com.talvenex.tong.databinding.ItemNewsChannelPad0V2Binding
import com.talvenex.tong.databinding.ItemNewsChannelV2Binding
import com.talvenex.tong.db.tables.NewsChanelTable
import com.talvenex.tong.db.tables.NewsChanelTableDao
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.utils.UserSession
import com.talvenex.tong.utils.NewsNavigator
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class NewsChannelAdapter(refreshView: CustomRefreshView?, enableLoadMore: Boolean = false) : BindingItemAdapter<MulChannelBean>(refreshView, enableLoadMore) {
    init {
        // Each type constant maps to one layout, and convert casts the binding to the class
        // generated for that layout, so the two must change together.
        addItemType(MulChannelBean.CHANNEL_TYPE_COLS, R.layout.item_news_channel_v2)
        addItemType(MulChannelBean.CHANNEL_TYPE_COLS_PAD_0, R.layout.item_news_channel_pad0_v2)
        addItemType(MulChannelBean.CHANNEL_TYPE_COLS_WHITE, R.layout.item_news_channel2_v2)
        addItemType(MulChannelBean.CHANNEL_TYPE_WEB, R.layout.item_news_channel_h5)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulChannelBean) {
        if (item.newsBean.isColNews) {
            // A fresh nested adapter is made on every bind, so a recycled row never keeps the
            // previous channel's items or click listener.
            val adapter = ChannelMultiTypeAdapter()
            adapter.setList(item.newsBean.mulChannelItemBeanList)
            if (holder.itemViewType == MulChannelBean.CHANNEL_TYPE_COLS) {
                val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsChannelV2Binding?
                binding!!.position = (item.primaryColor)
                binding.recyclerView.adapter = adapter
                // The clicked news is looked up by position in the nested adapter at click time;
                // openNewsDetail ignores a null bean.
                adapter.setOnItemClickListener { _, view, position -> openNewsDetail(view.context, adapter.getItem(position).newsBean) }

                binding.tagView.setOnClickListener {
                    // holder.layoutPosition is read when the tag is clicked, not at bind time, so
                    // the refresh in toggleSubscription targets the row's current place.
                    toggleSubscription(item.newsBean, holder.layoutPosition)
                }
                binding.imageView.setOnClickListener {
                    showChannelWebDialog(item.newsBean)
                }
            } else if (holder.itemViewType == MulChannelBean.CHANNEL_TYPE_COLS_PAD_0) {
                val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsChannelPad0V2Binding?
                binding!!.index = item.primaryColor
                binding.recyclerView.adapter = adapter
                adapter.setOnItemClickListener { _, view, position -> openNewsDetail(view.context, adapter.getItem(position).newsBean) }
                binding.tag.setOnClickListener {
                    toggleSubscription(item.newsBean, holder.layoutPosition)
                }
                binding.icon.setOnClickListener {
                    showChannelWebDialog(item.newsBean)
                }
            } else {
                val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsChannel2V2Binding?
                binding!!.position = item.primaryColor
                binding.recycler.adapter = adapter
                adapter.setOnItemClickListener { _, view, position -> openNewsDetail(view.context, adapter.getItem(position).newsBean) }
                binding.moreText.setOnClickListener {
                    toggleSubscription(item.newsBean, holder.layoutPosition)
                }
                binding.icon.setOnClickListener {
                    showChannelWebDialog(item.newsBean)
                }
            }
        } else {
            // Items that are not column news take the H5 binding and only get position set before
            // the shared binding below.
            val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsChannelH5Binding?
            binding!!.position = item.primaryColor
        }

        // Every row binds its newsBean to data-binding variable id 4, and executePendingBindings
        // applies it at once so a recycled view does not briefly show the old item.
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item.newsBean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
    }

    /**
     * @param context 上下文
     * @param bean 新闻bean
     */
    private fun openNewsDetail(context: Context, bean: NewsBean?) {
        bean ?: return
        NewsNavigator.open(context, bean)
    }

    /**
     * 显示频道网页弹窗
     * @param bean 频道bean
     */
    private fun showChannelWebDialog(bean: NewsChannelBean.ChannelBean) {
        // Uri.encode escapes the channel title so spaces or symbols cannot break the query in the
        // page's fragment; the document id goes in unencoded.
        val url = "http://channel.example/m/list/index.html#/list?lang=zh&colId=${bean.syS_DOCUMENTID}&tabTitle=${Uri.encode(bean.col_name)}"
        // The dialog uses the top activity's fragment manager, so that activity must be a
        // BaseActivity or the cast throws.
        DialogHelper.newInstance(bean.col_name, "", url).showDefault(
                (ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }

    /**
     * 添加或取消关注频道
     * @param bean
     * @param position
     */
    private fun toggleSubscription(bean: NewsChannelBean.ChannelBean, position: Int) {
        // With no logged-in user the login screen opens, and neither the bean nor the table
        // changes.
        val user = UserSession.getCurrentUserInfo() ?: run {
            LoginActivity.start(ActivityUtils.getTopActivity())
            return
        }
        // The flag flips and the row redraws before the table is touched, so the view shows the
        // new state right away.
        bean.isFocus = !bean.isFocus;

        notifyItemChanged(position);

        // The key joins user id and channel id, giving each user one row per channel; it serves
        // both the lookup and the inserted row.
        val uniqueKey = user.userId + bean.syS_DOCUMENTID;
        val daoManager = DaoManager
        // The stored row is fetched before branching but only used on unfollow; unique() expects
        // at most one match.
        val table = daoManager.getNewsChanelTableDao().queryBuilder().where(NewsChanelTableDao.Properties.UniqueKey.eq(uniqueKey)).unique();

        if (bean.isFocus) {
            //添加
            val channelTable = NewsChanelTable();
            channelTable.userId = user.userId;
            channelTable.channelId = bean.syS_DOCUMENTID;
            channelTable.channelName = bean.col_name;
            channelTable.uniqueKey = uniqueKey;
            // A new follow is stored as unsynced with the current time; insertOrReplace lets a
            // clashing row be overwritten.
            channelTable.setSync(false)
            channelTable.timestamp = System.currentTimeMillis();
            daoManager.getNewsChanelTableDao().insertOrReplace(channelTable);
        } else {
            //取消
            if (table != null) daoManager.getNewsChanelTableDao().delete(table);
        }
    }

}
