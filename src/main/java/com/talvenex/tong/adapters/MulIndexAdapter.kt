/*
 * Renders a home feed where each MulIndexBean row becomes one of several channel layouts, chosen
 * by its view type. The init block maps type numbers to layouts, and onCreateDefViewHolder falls
 * back to the 231 layout for any type not in mTypeList. convert switches on the holder's type to a
 * bind method, which fills nested list adapters or a banner from the row's channelBean and routes
 * clicks to NewsNavigator or a channel activity. It then sets binding variable 4 and flushes
 * pending bindings. StraitLinkAdapter and ArticleListAdapter are the nested adapters used by two
 * of those layouts.
 */
package com.talvenex.tong.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.android.base.dialog.BaseDialog
import com.android.base.widgets.CustomRefreshView
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.android.base.widgets.layout.GridSpacingDecoration
import com.android.base.widgets.layout.SpanSize
import com.android.base.widgets.layout.SpannedGridLayoutManager
import com.talvenex.tong.R
import com.talvenex.tong.bean.MulIndexBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ItemIndexArtChinaBannerBinding
import com.talvenex.tong.databinding.ItemIndexArtChinaBinding
import com.talvenex.tong.databinding.ItemIndexStraitLinkBinding
import com.talvenex.tong.databinding.MulItemIndexArtChinaBinding
import com.talvenex.tong.databinding.MulItemIndexChinaCityBinding
import com.talvenex.tong.databinding.MulItemIndexNormalBinding
import com.talvenex.tong.databinding.MulItemIndexRuhuatongBinding
import com.talvenex.tong.databinding.MulItemIndexStraitLinkBinding
import com.talvenex.tong.databinding.MulItemIndexTodayChinaBinding
import com.talvenex.tong.dialogs.NewsFlashDialog
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.modules.main.channel2.ChannelArtActivity
import com.talvenex.tong.modules.main.channel2.ChannelBusinessActivity
import com.talvenex.tong.modules.main.channel2.ChannelStraitLinkActivity
import com.talvenex.tong.modules.main.channel2.ChannelTodayChinaActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.widget.CustomItemAnimator
import com.talvenex.umeng.events.AnalyticsEvents
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.RoundLinesIndicator
import app.ext.chunked
import kotlin.random.Random
import java.util.Collections
import java.util.WeakHashMap

class MulIndexAdapter(refreshView: CustomRefreshView?) :
    BindingItemAdapter<MulIndexBean>(refreshView, false) {

    /**
     * The store is queried once, on first access; every later bind reuses that same result.
     */
    val flashList by lazy {
        AppDataStore.getNewsFlashList()
    }

    //可直接创建的类型，其余类型按 231 创建
    private val mTypeList: IntArray by lazy {
        // Keep this in step with init: a type registered there but missing here is still inflated
        // with the 231 layout.
        intArrayOf(1995, 228, 1986, 230, 233, 226,419,231,2056)
    }

    // 列表新增 item 需添加在这
    init {
        // Four types share the normal layout, and convert's else branch binds all of them through
        // bindNormal.
        addItemType(1995, R.layout.mul_item_index_ruhuatong)
        addItemType(228, R.layout.mul_item_index_today_china)
        addItemType(1986, R.layout.mul_item_index_china_city)
        addItemType(230, R.layout.mul_item_index_strait_link)
        addItemType(226, R.layout.mul_item_index_art_china)
        addItemType(233,R.layout.mul_item_index_normal)
        addItemType(419,R.layout.mul_item_index_normal)
        addItemType(2056,R.layout.mul_item_index_normal)
        addItemType(231,R.layout.mul_item_index_normal)
    }

    //类型 228
    private fun bindTodayChina(binding: MulItemIndexTodayChinaBinding?, bean: NewsChannelBean.ChannelBean) {
        // A fresh nested adapter and fresh listeners are built on every bind, so a recycled row
        // never keeps the previous row's news or clicks.
        val adapter =
            RefreshListAdapter<NewsBean>(R.layout.item_index_today_china).apply {
                // The first news item goes to llThird, and the list shows the rest.
                setList(bean.news.drop(1))
            }
        binding?.recycler?.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            NewsNavigator.openNews(context,item as NewsBean)
        }
        binding?.tvThree?.setOnClickListener {
            ChannelTodayChinaActivity.launch(context, bean.col_name)
        }
        binding?.llThird?.setOnClickListener {
           NewsNavigator.openNews(context,bean.news[0])
        }
        // The flash entry shows only when the cached flash list is non-null and non-empty.
        binding?.tvTwo?.visibility = if (flashList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.tvTwo?.setOnClickListener {
            //通过快讯
            var dialog:BaseDialog<*> = NewsFlashDialog.newInstance()
            // The dialog uses the top activity's fragment manager rather than the adapter's
            // context, so that activity must be an AppCompatActivity or the cast throws.
            val supportFragmentManager = (ActivityUtils.getTopActivity() as AppCompatActivity).supportFragmentManager
            dialog.showDefault(supportFragmentManager)
        }

    }

    //类型 1986
    private fun bindChinaCity(binding: MulItemIndexChinaCityBinding?, bean: NewsChannelBean.ChannelBean) {
        binding?.titleView?.setOnClickListener {
            ChannelBusinessActivity.launch(context, bean.col_name)
        }
        val adapter =
            RefreshListAdapter<NewsBean>(R.layout.item_index_china_city).apply {
                setList(bean.news)
            }
        binding?.viewPager?.adapter = adapter
        // A recycled holder keeps its RecyclerView and decorations, so the spacing is added only
        // once; adding it on every bind would stack the gaps.
        if ((binding?.viewPager?.itemDecorationCount ?: 0) <= 0) {
            binding?.viewPager?.addItemDecoration(SpacingItemDecoration(16F, 0F))
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            NewsNavigator.openNews(context,item as NewsBean)
        }
        // The scroll bar is attached after the adapter is set, so it tracks the list that was just
        // bound.
        binding?.scrollBar?.attachRecyclerView(binding.viewPager)
    }

    //类型 230，每页两条
    private fun bindStraitLink(binding: MulItemIndexStraitLinkBinding?, bean: NewsChannelBean.ChannelBean) {
        val adapter = StraitLinkAdapter().apply {
            // Each page is one List<NewsBean>, and StraitLinkAdapter turns each page into its own
            // child list.
            setList(bean.news.chunked(2))
        }
        binding?.recycler?.adapter = adapter
        // Same once-only guard as in bindChinaCity, so rebinding does not stack spacing.
        if ((binding?.recycler?.itemDecorationCount ?: 0) <= 0) {
            binding?.recycler?.addItemDecoration(SpacingItemDecoration(16F, 0F))
        }
        binding?.tvMore?.setOnClickListener {
            ChannelStraitLinkActivity.launch(context, bean.col_name)
        }
    }

    //类型 226
    private fun bindArtChina(binding: MulItemIndexArtChinaBinding?, bean: NewsChannelBean.ChannelBean) {
        // The banner takes bean.news and the list below takes bean.recommendNews. When news is
        // null or empty, bindBanner returns without touching the banner.
        bindBanner(binding?.banner, bean.news)
        val adapter = ArticleListAdapter().apply {
            setList(bean.recommendNews)
        }
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            NewsNavigator.openNews(context, item as NewsBean)
        }
        binding?.titleText?.setOnClickListener {
            ChannelArtActivity.launch(context, bean.col_name)
        }
    }


    //入华通
    private fun bindRuhuatong(binding: MulItemIndexRuhuatongBinding?, bean: NewsChannelBean.ChannelBean) {
        binding?.title?.setOnClickListener {
            // The title acts only when bean.more is set. It opens that item and logs a channel
            // click with the document id and a fixed label.
            if (bean.more!=null){
                NewsNavigator.openNews(context,bean.more!!)
                AnalyticsEvents.logChannelClick(bean.getSYS_DOCUMENTID().toString(),"入华通")
            }
        }

        val adapter = RefreshListAdapter<NewsBean>(R.layout.item_index_ruhuatong)
        // There are 4 spans, and the lookup makes every item 2 spans wide, so two items fit side
        // by side in a row. Only the first item is also two rows tall.
        var gridLayoutManager = SpannedGridLayoutManager(
            SpannedGridLayoutManager.Orientation.VERTICAL, 4)
        gridLayoutManager.setAutoSpanEnabled(true)
        // Spacing of 5dp on each side is added once per RecyclerView for the same reason as in the
        // other binds.
        if ((binding?.recycler?.itemDecorationCount ?: 0) <= 0) {
            val space = SizeUtils.dp2px(5.0F)
            binding?.recycler?.addItemDecoration(GridSpacingDecoration(space, space, space, space))
        }
        //首项占 2x2，其余占 2x1
        gridLayoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
            when (position) {
                0 -> SpanSize(2, 2)
                else -> SpanSize(2, 1)
            }
        }

        // Animator, layout manager and adapter are set before setList, and a new layout manager
        // replaces the old one on every bind.
        binding?.recycler?.setItemAnimator(CustomItemAnimator())
        binding?.recycler?.setLayoutManager(gridLayoutManager)
        binding?.recycler?.setAdapter(adapter)
        adapter.setList(bean.news)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Items here go through openNewsDetail, while the other lists use openNews.
            NewsNavigator.openNewsDetail(context,item as NewsBean)
            AnalyticsEvents.logChannelClick(bean.getSYS_DOCUMENTID().toString(),"入华通")
        }
    }

    //其他
    private fun bindNormal(binding: MulItemIndexNormalBinding?, bean: NewsChannelBean.ChannelBean) {
        // Known ids get a fixed header. Other ids seed Random with the id's hash, so the same id
        // gets the same drawable on every bind. Draws of 1 or 2 give bg2 and a draw of 3 gives
        // bg3, so two of three outcomes are bg2.
        val res = when(bean.getSYS_DOCUMENTID()){
            233-> R.drawable.ic_index_top_bg3
            231-> R.drawable.ic_index_top_bg1
            419-> R.drawable.ic_index_top_bg2
            2056-> R.drawable.ic_index_top_bg2
            else->{
                (1..3).random(Random(bean.getSYS_DOCUMENTID().hashCode())).run {
                    if (this==1|| this ==2){
                        R.drawable.ic_index_top_bg2
                    }else{
                        R.drawable.ic_index_top_bg3
                    }
                }

            }
        }
        binding?.imageView?.setImageResource(res)
        val adapter =
            RefreshListAdapter<NewsBean>(R.layout.item_index_normal).apply {
                setList(bean.news)
            }
        binding?.recyclerView?.adapter = adapter
        if ((binding?.recyclerView?.itemDecorationCount ?: 0) <= 0) {
            binding?.recyclerView?.addItemDecoration(SpacingItemDecoration(16F, 0F))
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            NewsNavigator.openNews(context,item as NewsBean)
        }
        binding?.scrollBar?.attachRecyclerView(binding.recyclerView)
    }

    /**
     * The set has weak keys, so banners that are no longer referenced can be collected. add()
     * returns false for a banner already seen, which keeps the lifecycle observer from being
     * registered twice when a holder is rebound.
     */
    private val observedBanners: MutableSet<Banner<*, *>> = Collections.newSetFromMap(WeakHashMap())

    private fun bindBanner(
        banner: Banner<*, *>?, dataList: List<NewsBean>?
    ) {
        if (dataList.isNullOrEmpty()) return
        // The list is copied into a new mutable list for the banner adapter.
        val bannerAdapter = BindingListAdapter<NewsBean, ItemIndexArtChinaBannerBinding>(
            dataList.toMutableList(), R.layout.item_index_art_china_banner
        )
        if (banner != null && observedBanners.add(banner)) {
            // The adapter's context must be a MainActivityV2 for this cast to succeed.
            banner.addBannerLifecycleObserver(context as MainActivityV2)
        }
        // The indicator, adapter and click listener are replaced on every bind. Only the lifecycle
        // observer is guarded by the set.
        banner?.setIndicator(
            RoundLinesIndicator(context)
        )?.setAdapter(bannerAdapter)
        banner?.setOnBannerListener { data, position ->
            NewsNavigator.openNews(context, data as NewsBean)
        }
    }

    //设置不同 type 的绑定
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulIndexBean) {
        when(holder.itemViewType){
            1995->{
                bindRuhuatong(getViewDataBinding(holder), item.channelBean)
            }
            228->{
                bindTodayChina(getViewDataBinding(holder), item.channelBean)
            }
            1986->{
                bindChinaCity(getViewDataBinding(holder), item.channelBean)
            }
            230->{
                bindStraitLink(getViewDataBinding(holder), item.channelBean)
            }
            226->{
                bindArtChina(getViewDataBinding(holder), item.channelBean)
            }
            else->{
                bindNormal(getViewDataBinding(holder), item.channelBean)
            }
        }
        // After the type-specific bind, every layout gets the channel bean as binding variable 4.
        // executePendingBindings applies it at once rather than on the next frame, so the row is
        // filled before it is measured.
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item.channelBean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
    }

    //未知类型按 231 的普通样式创建
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ViewDataBinding> {
        // An unknown type such as 500 is inflated with 231's normal layout. Its holder still
        // reports type 500, so convert's else branch binds it with bindNormal, which matches that
        // layout.
        if (mTypeList.contains(viewType)) {
            return super.onCreateDefViewHolder(parent, viewType)
        }
        return super.onCreateDefViewHolder(parent, 231)
    }
}

/**
 * Each item is one page of news, shown as its own child list.
 */
class StraitLinkAdapter :
    RefreshListAdapter<List<NewsBean>>(R.layout.item_index_strait_link) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: List<NewsBean>) {
        val binding: ItemIndexStraitLinkBinding? = getViewDataBinding(holder);
        // A child adapter is created per page bind, so a recycled page never shows the previous
        // page's news.
        val adapter = RefreshListAdapter<NewsBean>(R.layout.item_index_strait_link_child)
        binding?.recyclerView?.adapter = adapter
        adapter.setList(item)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            NewsNavigator.openNews(context, item as NewsBean)
        }
        // The base class binding runs after the child list is set up.
        super.convert(holder, item)
    }
}

class ArticleListAdapter :
    RefreshListAdapter<NewsBean>(R.layout.item_index_art_china) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsBean) {
        val binding: ItemIndexArtChinaBinding? = getViewDataBinding(holder);
        // The index is 1-based from the holder's layout position: the first row shows 1, the
        // second shows 2.
        binding?.index = holder.layoutPosition + 1;
        super.convert(holder, item)
    }
}
