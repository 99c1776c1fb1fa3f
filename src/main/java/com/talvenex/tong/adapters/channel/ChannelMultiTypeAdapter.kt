/*
 * Renders a channel feed with eleven view types, and the init block registers a layout for each
 * one. convert dispatches on the holder's view type to one bind method. Types 1–4 and 6–8 bind the
 * item's single newsBean. Types 5 and 9–11 hand the item's newsBeans list to a nested adapter. On
 * every path, taps open the article through NewsNavigator and share taps go through
 * showShareDialog. observedBanners is the only state this class keeps from one bind to the next.
 */
package com.talvenex.tong.adapters.channel

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.android.base.ui.activity.BaseActivity
import com.android.base.widgets.CustomRefreshView
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingItemAdapter
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.channel2.MulChannelItemBean
import com.talvenex.tong.databinding.ItemArtChannelMulImageBinding
import com.talvenex.tong.databinding.ItemChannelBigImageBinding
import com.talvenex.tong.databinding.ItemChannelFirstBigImageBinding
import com.talvenex.tong.databinding.ItemChannelMulImageBinding
import com.talvenex.tong.databinding.ItemChannelNoImageBinding
import com.talvenex.tong.databinding.ItemChannelSmallImageBinding
import com.talvenex.tong.databinding.ItemChannelVideoBinding
import com.talvenex.tong.databinding.ItemNewsHBinding
import com.talvenex.tong.databinding.ItemTradeChinaLastBinding
import com.talvenex.tong.databinding.ItemTradeFirstLayoutBinding
import com.talvenex.tong.databinding.ItemTradeSecondLayoutBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.RoundLinesIndicator
import java.util.Collections
import java.util.WeakHashMap

/**
 * 频道
 *
 *
 */
class ChannelMultiTypeAdapter(
    refreshView: CustomRefreshView? = null,
    enableLoadMore: Boolean = false
) : BindingItemAdapter<MulChannelItemBean>(refreshView, enableLoadMore) {
    /**
     * The type numbers here are the ones convert switches on, so adding a type needs both a layout
     * entry here and a matching case there.
     */
    init {
        addItemType(1, R.layout.item_channel_small_image)
        addItemType(2, R.layout.item_channel_big_image)
        addItemType(7, R.layout.item_channel_first_big_image)

        addItemType(6, R.layout.item_channel_no_image)
        addItemType(3, R.layout.item_channel_mul_image)
        addItemType(4, R.layout.item_channel_video)
        addItemType(5, R.layout.item_news_h)
        addItemType(8, R.layout.item_art_channel_mul_image)
        addItemType(9, R.layout.item_trade_first_layout)
        addItemType(10, R.layout.item_trade_second_layout)

        addItemType(11, R.layout.item_trade_china_last)
    }

    /**
     * Holds the banners that already have a lifecycle observer. Because add() returns false for a
     * banner already in the set, a rebound banner is not registered twice. WeakHashMap backing
     * lets an entry drop once its banner view is garbage collected.
     */
    private val observedBanners: MutableSet<Banner<*, *>> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Fills a banner with one page per NewsBean, built from a copy of the list, and opens the
     * tapped article. A null or empty list returns before anything on the banner is changed.
     */
    private fun bindBanner(banner: Banner<*, *>?, dataList: List<NewsBean>?) {
        if (dataList == null || dataList.isEmpty()) return
        val adapter = BindingListAdapter<NewsBean, ViewDataBinding>(dataList.toMutableList(), R.layout.item_index_art_china_banner)
        // This cast throws unless context returns an AppCompatActivity. A null banner skips the whole
        // setup chain through the safe calls.
        if (banner != null && observedBanners.add(banner)) {
            banner.addBannerLifecycleObserver(context as AppCompatActivity)
        }
        // The indicator and adapter are set again on every bind, so a recycled banner shows the
        // current row's pages.
        banner?.setIndicator(
            RoundLinesIndicator(
                context
            )
        )?.setAdapter(adapter)
        // Banner data items can be cast to NewsBean because the banner adapter was built from a
        // NewsBean list.
        banner?.setOnBannerListener { data, _ ->
            NewsNavigator.navigate(
                context,
                data as NewsBean
            )
        }
    }


    /**
     * 第一个模块
     */
    private fun bindTradeFirst(holder: BaseDataBindingHolder<ViewDataBinding>, list: List<NewsBean>) {
        // Builds a new ChannelTradeFirstAdapter on each bind, so a recycled row never keeps the
        // previous list. Row taps open the article, and the registered share icon opens the share
        // dialog.
        val binding: ItemTradeFirstLayoutBinding = getViewDataBinding<ViewDataBinding>(holder) as ItemTradeFirstLayoutBinding
        val firstAdapter = ChannelTradeFirstAdapter()
        firstAdapter.setList(list)
        binding.recyclerView.adapter = firstAdapter
        binding.executePendingBindings()
        firstAdapter.setOnItemClickListener { _, _, i ->
            NewsNavigator.navigate(
                context,
                firstAdapter.getItem(i)
            )
        }
        firstAdapter.setOnItemChildClickListener { _, _, i ->
            showShareDialog(
                firstAdapter.getItem(i)
            )
        }
    }

    /**
     * 第二个模块（banner 和列表）
     */
    private fun bindTradeSecond(holder: BaseDataBindingHolder<ViewDataBinding>, dataList: List<NewsBean>) {
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemTradeSecondLayoutBinding
        var listBanner: List<NewsBean> = ArrayList()
        var listNews: List<NewsBean> = ArrayList()
        // The first three items feed the banner and the rest feed the list below it. With five
        // items, the banner gets indices 0–2 and the list gets 3–4. With three or fewer, the
        // banner gets them all and the list stays empty. subList returns views backed by dataList,
        // not copies.
        if (dataList.size > 3) {
            listBanner = dataList.subList(0, 3)
            listNews = dataList.subList(3, dataList.size)
        } else {
            listBanner = dataList
        }
        // If dataList is empty, the banner is left as it was, because bindBanner returns early.
        bindBanner(binding.banner, listBanner)
        // As in bindTradeFirst, a new child adapter is built per bind, taps open the article, and
        // the share icon opens the share dialog.
        val secondAdapter = ChannelTradeSecondAdapter()
        secondAdapter.setList(listNews)
        binding.recycler.adapter = secondAdapter
        binding.executePendingBindings()
        secondAdapter.setOnItemClickListener { _, _, i ->
            NewsNavigator.navigate(
                context,
                secondAdapter.getItem(i)
            )
        }
        secondAdapter.setOnItemChildClickListener { _, _, i ->
            showShareDialog(
                secondAdapter.getItem(i)
            )
        }
    }

    /**
     * //视频模块
     */
    private fun bindVideo(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        // Sets binding variable 4 to the bean and flushes it at once, then attaches sharing to
        // imageView2. A null binding skips the listener through the safe calls.
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemChannelVideoBinding?
        binding?.imageView2?.setOnClickListener { showShareDialog(bean) }
    }

    /**
     * 分享Dialog
     */
    private fun showShareDialog(bean: NewsBean) {
        // Passes bean.getsYS_TOPIC(), a_abstract and a_url to the dialog builder.
        val builder = DialogHelper.DialogBuilder.newInstance(
            bean.getsYS_TOPIC(),
            bean.a_abstract,
            bean.a_url
        )
        // This uses the top activity rather than context. The cast throws if there is no top activity
        // or if it is not a BaseActivity.
        builder.showDefault((ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }

    /**
     * 专栏Mul模块
     */
    private fun bindArtMulImage(
        holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean
    ) {
        // Shows the article's imgList in a nested image grid. Tapping any image opens the whole
        // article, since the listener ignores the index.
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemArtChannelMulImageBinding
        val adapter = RefreshListAdapter<String>(R.layout.item_image_show2_v2)
        adapter.setList(bean.imgList)
        binding.recycler.adapter = adapter
        binding.setVariable(4, bean)
        binding.executePendingBindings()
        binding.imageView.setOnClickListener { showShareDialog(bean) }
        adapter.setOnItemClickListener { _, _, i -> NewsNavigator.navigate(context, bean) }
    }

    /**
     * 中国新闻
     */
    private fun bindChinaNews(
        holder: BaseDataBindingHolder<ViewDataBinding>, list: List<NewsBean>
    ) {
        val binding: ItemTradeChinaLastBinding =
            getViewDataBinding<ViewDataBinding>(holder) as ItemTradeChinaLastBinding

        // A new RefreshListAdapter over item_china_news_h_child is built per bind and given the
        // whole list. Row taps navigate to the tapped item, and child clicks share it.
        val adapter = RefreshListAdapter<NewsBean>(R.layout.item_china_news_h_child)

        adapter.setList(list)

        binding.recycler.adapter = adapter

        binding.executePendingBindings()

        adapter.setOnItemClickListener { _, _, i ->
            NewsNavigator.navigate(
                context,
                adapter.getItem(i) as NewsBean
            )
        }

        adapter.setOnItemChildClickListener { _, _, i ->
            showShareDialog(
                adapter.getItem(i) as NewsBean
            )
        }
    }

    /**
     * 多图模块
     */
    private fun bindMulImage(
        holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean
    ) {
        // Follows the same steps as bindArtMulImage, but uses the item_image_show_v2 cell and puts
        // the share listener on image.
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemChannelMulImageBinding
        val adapter = RefreshListAdapter<String>(R.layout.item_image_show_v2)
        adapter.setList(bean.imgList)
        binding.recycler.adapter = adapter
        binding.executePendingBindings()

        binding.setVariable(4, bean)

        (getViewDataBinding<ViewDataBinding>(holder) as ItemChannelMulImageBinding?)?.image?.setOnClickListener {
            showShareDialog(bean)
        }

        adapter.setOnItemClickListener { _, _, i -> NewsNavigator.navigate(context, bean) }
    }

    /**
     * 快讯
     */
    private fun bindNewsH(holder: BaseDataBindingHolder<ViewDataBinding>, list: List<NewsBean>) {
        // ChannelNewsHChildAdapter registers its share icon as a child click view, which is what
        // lets the child-click listener below fire.
        val binding: ItemNewsHBinding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsHBinding

        val adapter = ChannelNewsHChildAdapter()

        adapter.setList(list)

        binding.recyclerView.adapter = adapter

        binding.executePendingBindings()

        adapter.setOnItemClickListener { _, _, i ->
            NewsNavigator.navigate(
                context,
                adapter.getItem(i)
            )
        }

        adapter.setOnItemChildClickListener { _, _, i ->
            showShareDialog(
                adapter.getItem(i)
            )
        }
    }

    /**
     * 没有图片的
     */
    private fun bindNoImage(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        // Binds variable 4 and routes taps on image to sharing. A null binding skips the listener
        // through the safe calls.
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemChannelNoImageBinding?
        binding?.image?.setOnClickListener { showShareDialog(bean) }
    }

    /**
     * Follows the same steps as bindNoImage, with the share listener on imageSecond.
     */
    private fun bindBigImage(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemChannelBigImageBinding?
        binding?.imageSecond?.setOnClickListener { showShareDialog(bean) }
    }

    /**
     * 第一条大图
     */
    private fun bindFirstBigImage(
        holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean
    ) {
        // Follows the same steps as bindNoImage, with the share listener on badge.
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemChannelFirstBigImageBinding?
        binding?.badge?.setOnClickListener { showShareDialog(bean) }
    }

    /**
     * Follows the same steps as bindNoImage, with the share listener on iconImage.
     */
    private fun bindSmallImage(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemChannelSmallImageBinding?
        binding?.iconImage?.setOnClickListener { showShareDialog(bean) }
    }

    /**
     * The holder's itemViewType, not the item's own fields, decides whether newsBean or newsBeans
     * is read. A type outside 1–11 matches no branch and binds nothing.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulChannelItemBean) {
        when (holder.itemViewType) {
            1 -> {
                bindSmallImage(
                    holder,
                    item.newsBean
                )
            }
            2 -> {
                bindBigImage(
                    holder,
                    item.newsBean
                )
            }
            3 -> {
                bindMulImage(
                    holder,
                    item.newsBean
                )
            }
            4 -> {
                bindVideo(
                    holder,
                    item.newsBean
                )
            }
            // Types 5 and 9–11 pass the item's whole newsBeans list to a nested adapter.
            5 -> {
                bindNewsH(
                    holder,
                    item.newsBeans
                )
            }
            6 -> {
                bindNoImage(
                    holder,
                    item.newsBean
                )
            }
            7 -> {
                bindFirstBigImage(
                    holder,
                    item.newsBean
                )
            }
            8 -> {
                bindArtMulImage(
                    holder,
                    item.newsBean
                )
            }
            9 -> {
                bindTradeFirst(
                    holder,
                    item.newsBeans
                )
            }
            10 -> {
                bindTradeSecond(
                    holder,
                    item.newsBeans
                )
            }

            11 -> {
                bindChinaNews(
                    holder, item.newsBeans
                )
            }
        }
    }
}
