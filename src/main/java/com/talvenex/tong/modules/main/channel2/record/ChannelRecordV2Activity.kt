/*
 * Shows a pull-to-refresh list of record channels and, above it, a swipeable card stack for the
 * recommended channel that swipes by itself every five seconds. Each emission of the view model's
 * newsLiveData fills the channel list, rebuilds the card stack and its indicator dots, and
 * rebuilds columnList for the more button. A Handler on the main looper runs the auto-swipe loop,
 * and onDestroy clears it. The card listener keeps the selected dot in step with the card on
 * screen.
 */
package com.talvenex.tong.modules.main.channel2.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.ActivityUtils
import com.android.base.widgets.OnRefreshDataListener
import com.android.base.widgets.decoration.SpaceItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.adapters.NewsCardAdapter
import com.talvenex.tong.bean.IndicatorBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ActivityChannelRecordV2Binding
import com.talvenex.tong.databinding.ItemRecordChinaBinding
import com.talvenex.tong.utils.NewsListUtils
import com.talvenex.tong.widget.cardstackview.CardStackItem
import com.talvenex.tong.widget.cardstackview.CardStackLayoutManager
import com.talvenex.tong.widget.cardstackview.CardStackListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ChannelRecordV2Activity : BaseModelActivity<ChannelRecordViewModel, ActivityChannelRecordV2Binding>(),
    OnRefreshDataListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            ActivityUtils.startActivity(context, Intent(context, ChannelRecordV2Activity::class.java))
        }
    }

    private val mHandler by lazy {
        LoopHandler(mainLooper)
    }

    private val mAdapter by lazy {
        ChannelAdapter()
    }

    val columnList: MutableList<NewsChannelBean.ChannelBean> by lazy { ArrayList() }

    private val indicatorAdapter by lazy {
        BaseBindingAdapter<IndicatorBean>(R.layout.item_record_indicator)
    }

    /**
     * Becomes true when the first loop message is handled; after that, showCardView posts no new
     * message, so reloading data does not start a second loop.
     */
    private var isHandleStart = false
    /**
     * Time of the last automatic swipe, in milliseconds; zero means no swipe has happened yet, so
     * the first handled message always swipes.
     */
    private var lastLoopTime = 0L

    private val loopTime = 5000L

    override fun hideLoading() {
        super.hideLoading()
        // Ends the pull-to-refresh animation whenever loading ends, whether the load was the first
        // one or a refresh.
        viewBinding.refreshLayout.finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        viewBinding.refreshLayout.setRefreshListener(this)
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(6f, 0f))

        // The first load passes true, while onRefreshData passes false.
        viewModel.loadData(true)
        val layoutManager = CardStackLayoutManager(this, cardListener)
        viewBinding.cardStackView.layoutManager = layoutManager

        viewBinding.indicatorRecyclerView.adapter = indicatorAdapter

        viewModel.newsLiveData.observe(this) {
            NewsListUtils.prepareChannelList(it.news)
            mAdapter.setList(it.news)
            showCardView(it.recommend)

            // Rebuilt on every emission, with the recommended channel first and the news channels
            // after it; the more button hands this list to RecordTabActivity.
            columnList.clear()
            columnList.add(it.recommend)
            columnList.addAll(it.news)
        }

        viewBinding.moreButton.setOnClickListener {
            RecordTabActivity.start(curContext, columnList)
        }
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadData(false)
    }

    override fun onDestroy() {
        // Drops pending loop messages so the handler stops swiping and re-posting after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initViewBinding(): ActivityChannelRecordV2Binding =
        ActivityChannelRecordV2Binding.inflate(layoutInflater)

    private val cardListener = object : CardStackListener {
        override fun onCardDragging(direction: CardStackItem?, ratio: Float) {
        }

        override fun onCardSwiped(direction: CardStackItem?) {
        }

        override fun onCardRewound() {
        }

        override fun onCardCanceled() {
        }

        override fun onCardAppeared(view: View?, position: Int) {
            indicatorAdapter.data.forEachIndexed { index, indicatorBean ->
                indicatorBean.isSelect = index == position % indicatorAdapter.data.size
            }
            indicatorAdapter.notifyDataSetChanged()
        }

        override fun onCardDisappeared(view: View?, position: Int) {
        }
    }

    private fun showCardView(channelBean: NewsChannelBean.ChannelBean) {
        // With no cards, nothing is replaced: the previous card adapter, dots and loop state stay
        // as they were.
        if (channelBean.news.isNullOrEmpty()) {
            return
        }
        val mAdapter: NewsCardAdapter =
            NewsCardAdapter(this, channelBean.news)
        viewBinding.cardStackView.adapter = mAdapter

        // Start near the middle of the endless card list, aligned to the first card
        val position = 1073741823 % channelBean.news.size
        // For example, with 4 cards, 1073741823 % 4 = 3, so the stack scrolls to 1073741820. That
        // is a multiple of 4, so it shows card 0 and the first dot.
        viewBinding.cardStackView.layoutManager?.scrollToPosition(1073741823 - position)

        val list = ArrayList<IndicatorBean>()
        channelBean.news.forEachIndexed { index, newsBean ->
            list.add(IndicatorBean(index,index == 0))
        }
        indicatorAdapter.setList(list)

        if (isHandleStart) {
            return
        }
        mHandler.sendEmptyMessageDelayed(0, loopTime)
    }

    private inner class LoopHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            isHandleStart = true
            // Skip this round if the last automatic swipe was too recent
            if (System.currentTimeMillis() - lastLoopTime <= loopTime) {
                // The message is posted again even when the swipe is skipped, so the loop keeps
                // running.
                sendEmptyMessageDelayed(0, loopTime)
                return
            }
            lastLoopTime = System.currentTimeMillis()
            viewBinding.cardStackView.autoSwipe()
            sendEmptyMessageDelayed(0, loopTime)
        }
    }

    private class ChannelAdapter :
        BaseBindingAdapter<NewsChannelBean.ChannelBean>(R.layout.item_record_china) {
        override fun convert(
            holder: BaseDataBindingHolder<ViewDataBinding>,
            item: NewsChannelBean.ChannelBean
        ) {
            super.convert(holder, item)
            val binding = getViewDataBinding<ItemRecordChinaBinding>(holder)
            // The binding gets the row's layout position, which the item layout can use.
            binding?.position = holder.layoutPosition

            binding?.apply {
                root.setOnClickListener {
                    if (item.news.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    // A tap opens only the channel's first news item; an empty videoUrl opens the
                    // article screen, otherwise the video screen.
                    val newsBean = item.news[0]
                    if (TextUtils.isEmpty(newsBean.videoUrl)) {
                        RecordArticleNewsActivity.start(context, newsBean.getsYS_DOCUMENTID())
                    } else {
                        RecordVideoNewsActivity.launch(context, newsBean.getsYS_DOCUMENTID())
                    }
                }
                tvTime.setOnClickListener {
                    // Passes the adapter's own list, which has no recommended channel, unlike
                    // columnList; the tapped row's position goes with it.
                    RecordTabActivity.start(context, data, holder.layoutPosition)
                }
            }
        }

    }


}
