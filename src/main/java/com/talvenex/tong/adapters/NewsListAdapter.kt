/*
 * Shows a news feed in four row layouts, chosen by each item's view type: small image, big image,
 * several images and video. convert dispatches on the holder's view type to one bind method per
 * layout. Each bind method binds the wrapped NewsBean under variable id 4 and wires one image in
 * the row to open a dialog with the item's topic, abstract and url. The several-images row also
 * fills a nested image list, whose taps open the news through NewsNavigator.
 */
package com.talvenex.tong.adapters

import androidx.databinding.ViewDataBinding
import com.android.base.ui.activity.BaseActivity
import com.android.base.widgets.CustomRefreshView
import com.talvenex.tong.R
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ItemNewsBigImageBinding
import com.talvenex.tong.databinding.ItemNewsMulImageBinding
import com.talvenex.tong.databinding.ItemNewsSmallImageBinding
import com.talvenex.tong.databinding.ItemNewsVideoBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Load more defaults to off here, while BindingItemAdapter defaults it to on.
 */
class NewsListAdapter(
        view: CustomRefreshView? = null,
        enableLoadMore: Boolean = false
) : BindingItemAdapter<MulNewsBean>(view, enableLoadMore) {

    // item view types: 1 small image, 2 big image, 3 several images, 4 video
    init {
        // These numbers must match the item types the MulNewsBean entries report, since convert
        // switches on the same values through holder.itemViewType.
        addItemType(1, R.layout.item_news_small_image)
        addItemType(2, R.layout.item_news_big_image)
        addItemType(3, R.layout.item_news_mul_image)
        addItemType(4, R.layout.item_news_video)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulNewsBean) {
        // A view type outside 1 to 4 matches no branch, so that row gets no binding at all.
        when (holder.itemViewType) {
            1 -> {
                // Rows receive item.newsBean rather than the MulNewsBean wrapper, so the layouts'
                // variable holds a NewsBean.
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
        }
    }

    private fun bindSmallImage(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item)
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsSmallImageBinding?)?.secondImage?.setOnClickListener {
            openNewsDialog(item)
        }
    }

    private fun bindBigImage(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item)
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsBigImageBinding?)?.thumbImage?.setOnClickListener {
            openNewsDialog(item)
        }
    }

    private fun bindMulImage(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsBean) {
        // The cast has no null check, so this path requires the holder's binding to be an
        // ItemNewsMulImageBinding.
        val binding: ItemNewsMulImageBinding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsMulImageBinding
        // A new nested adapter is built on every bind with the layout-only constructor, so it has
        // no refresh view, and item.imgList supplies its strings.
        val imageAdapter = RefreshListAdapter<String>(R.layout.item_image_show)
        imageAdapter.setList(item.imgList)
        binding.recycler.adapter = imageAdapter
        binding.executePendingBindings()
        binding.setVariable(4, item)
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsMulImageBinding?)?.image?.setOnClickListener {
            openNewsDialog(item)
        }
        // Any nested image tap opens the whole news item, and the tapped position is ignored.
        imageAdapter.setOnItemClickListener { _, _, _ ->
            NewsNavigator.openNews(context, item)
        }
    }

    private fun bindVideo(holder: BaseDataBindingHolder<ViewDataBinding>, item: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, item)
        (getViewDataBinding<ViewDataBinding>(holder) as ItemNewsVideoBinding?)?.avatarImage?.setOnClickListener {
            openNewsDialog(item)
        }
    }

    private fun openNewsDialog(item: NewsBean) {
        // The unchecked cast requires the top activity to be a BaseActivity, whose fragment
        // manager then hosts the dialog.
        DialogHelper.newInstance(item.getsYS_TOPIC(), item.a_abstract, item.a_url).showDefault((ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }

}
