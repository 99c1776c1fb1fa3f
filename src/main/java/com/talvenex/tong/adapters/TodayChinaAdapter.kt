/*
 * Binds a multi-type news feed in which each row's view type selects one of five layouts
 * registered in init, and convert sends the row to the matching bind method. Types 1 to 4 put a
 * single NewsBean into the row's data binding and make one image open a share dialog built from
 * the item's topic, abstract and URL. Type 5 fills a nested list from the item's NewsBean list.
 * Multi-image and horizontal rows build a fresh inner adapter on every bind, and taps on its items
 * open the news through NewsNavigator.
 */
package com.talvenex.tong.adapters

import androidx.databinding.ViewDataBinding
import com.android.base.ui.activity.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.talvenex.tong.R
import com.talvenex.tong.bean.MulTodayChinaBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ItemNewsBigImageBinding
import com.talvenex.tong.databinding.ItemNewsHBinding
import com.talvenex.tong.databinding.ItemNewsMulImageBinding
import com.talvenex.tong.databinding.ItemNewsSmallImageBinding
import com.talvenex.tong.databinding.ItemNewsVideoBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.NewsNavigator
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TodayChinaAdapter : BindingItemAdapter<MulTodayChinaBean>() {

    init {
        // View types: 1 small image, 2 big image, 3 multiple images, 4 video, 5 horizontal list
        addItemType(1, R.layout.item_news_small_image)
        addItemType(2, R.layout.item_news_big_image)
        addItemType(3, R.layout.item_news_mul_image)
        addItemType(4, R.layout.item_news_video)
        addItemType(5, R.layout.item_news_h)
    }

    private fun showShareDialog(bean: NewsBean) {
        // The top activity must be a BaseActivity or this cast throws; each call builds a new
        // dialog.
        DialogHelper.DialogBuilder.newInstance(bean.getsYS_TOPIC(), bean.a_abstract, bean.a_url)
            .showDefault((ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }

    private fun bindBigImage(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        // Flushing right after setting the bean applies it to the views at once, so a recycled row
        // does not briefly show the previous item.
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsBigImageBinding?)?.thumbImage?.setOnClickListener {
            showShareDialog(bean)
        }
    }

    private fun bindMulImage(
        holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean
    ) {
        // The non-null cast means this row needs its binding; a null binding throws here.
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsMulImageBinding
        // A new inner adapter on each bind replaces whatever a previous bean left in the recycled
        // row, so the images and the click listener belong to the current bean.
        val adapter = RefreshListAdapter<Any>(R.layout.item_image_show)
        adapter.setList(bean.imgList)
        binding.recycler.adapter = adapter
        binding.setVariable(4, bean)
        binding.executePendingBindings()
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsMulImageBinding?)?.image?.setOnClickListener {
            showShareDialog(bean)
        }
        // Tapping any image opens the parent article, not a target for that image.
        adapter.setOnItemClickListener { _, _, _ ->
            NewsNavigator.openNews(context, bean)
        }
    }

    private fun bindHChildren(holder: BaseDataBindingHolder<ViewDataBinding>, list: MutableList<NewsBean>) {
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsHBinding
        val adapter = RefreshListAdapter<Any>(R.layout.item_news_h_child)
        adapter.setList(list)
        binding.recyclerView.adapter = adapter
        binding.executePendingBindings()
        // The position indexes the inner list, so the lookup returns the tapped child; the cast
        // holds because the list passed in contains only NewsBean.
        adapter.setOnItemClickListener { _, _, position ->
            NewsNavigator.openNews(context, adapter.getItem(position) as NewsBean)
        }
    }

    private fun bindSmallImage(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsSmallImageBinding?)?.secondImage?.setOnClickListener {
            showShareDialog(bean)
        }
    }


    private fun bindVideo(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsVideoBinding?)?.avatarImage?.setOnClickListener {
            showShareDialog(bean)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulTodayChinaBean) {
        // Types 1 to 4 read the single newsBean and type 5 reads the newsBeans list; any other
        // type leaves the row unbound.
        when (holder.itemViewType) {
            1 -> {
                bindSmallImage(holder, item.newsBean)
            }
            2 -> {
                bindBigImage(holder, item.newsBean)
            }
            3 -> {
                bindMulImage(holder, item.newsBean)
            }
            4 -> {
                bindVideo(holder, item.newsBean)
            }
            5 -> {
                bindHChildren(holder, item.newsBeans)
            }
        }
    }
}
