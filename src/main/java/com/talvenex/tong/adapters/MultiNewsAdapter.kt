/*
 * Renders a news feed with four row layouts. The item type of each MulNewsBean selects one of the
 * layouts registered in init. convert dispatches on the holder's view type to one bind method.
 * Each bind method hands the NewsBean to the row binding and attaches a click on one view that
 * opens the share dialog. The multi-image row also builds a nested image list, and tapping any
 * image in it opens the news detail.
 */
package com.talvenex.tong.adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import com.android.base.ui.activity.BaseActivity
import com.android.base.widgets.CustomRefreshView
import com.blankj.utilcode.util.ActivityUtils
import com.talvenex.tong.R
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ItemLinkNewsSingleImageBinding
import com.talvenex.tong.databinding.ItemNewsBigImageBinding
import com.talvenex.tong.databinding.ItemNewsMulImageBinding
import com.talvenex.tong.databinding.ItemNewsVideoBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.NewsNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MultiNewsAdapter(refreshView: CustomRefreshView) :
    BindingItemAdapter<MulNewsBean>(refreshView, true) {
    init {
        // Registers ivShare with the base adapter's child-click mechanism, separate from the
        // per-view listeners set in the bind methods.
        addChildClickViewIds(R.id.ivShare)
        addItemType(1, R.layout.item_link_news_single_image)
        addItemType(2, R.layout.item_news_big_image)
        addItemType(3, R.layout.item_news_mul_image)
        addItemType(4, R.layout.item_news_video)
    }

    /**
     * 显示分享弹窗
     */
    private fun showShareDialog(bean: NewsBean) {
        // Builds the share dialog from the topic, the abstract and the URL of the bean.
        val dialog = DialogHelper.DialogBuilder.newInstance(
            bean.getsYS_TOPIC(),
            bean.a_abstract,
            bean.a_url
        )
        // Casts the current top activity to BaseActivity, so a share click only works while a
        // BaseActivity is in front.
        dialog.showDefault((ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }

    /**
     * 大图
     */
    private fun bindBigImageItem(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        // Flushes pending bindings first and then sets the bean as variable id 4. The new value is
        // applied on the binding's next pass, not at once.
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)

        // setOnClickListener replaces any listener left from a previous bind of the same recycled
        // holder, so a tap always shares the bean bound now.
        getViewDataBinding<ItemNewsBigImageBinding>(holder)?.thumbImage?.setOnClickListener {
            onBigImageShareClick(this, bean, it)
        }
    }

    // 大图分享
    private fun onBigImageShareClick(adapter: MultiNewsAdapter, item: NewsBean, view: View) {
        adapter.showShareDialog(item)
    }

    /**
     * 多图
     */
    private fun bindMultiImageItem(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        // This is a hard cast, so it relies on type 3 holders being inflated from the multi-image
        // layout registered in init.
        val binding = getViewDataBinding<ViewDataBinding>(holder) as ItemNewsMulImageBinding
        // A new nested adapter is created on every bind and filled from the bean's imgList, so no
        // image state carries over between recycled rows.
        val adapter: RefreshListAdapter<String> =
            RefreshListAdapter<String>(R.layout.item_image_show)
        adapter.setList(bean.imgList)
        binding.recycler.adapter = adapter
        binding.executePendingBindings()
        binding.setVariable(4, bean)

        getViewDataBinding<ItemNewsMulImageBinding>(holder)?.image?.setOnClickListener {
            onMultiImageShareClick(this, bean, it)
        }
        // The tapped position is ignored. Any image opens the detail of the whole news item.
        adapter.setOnItemClickListener { quickAdapter, view1, position ->
            onImageItemClick(this, bean, quickAdapter, view1, position)
        }
    }

    // 多图分享
    private fun onMultiImageShareClick(adapter: MultiNewsAdapter, item: NewsBean, view: View) {
        adapter.showShareDialog(item)
    }

    private fun onImageItemClick(
        adapter: MultiNewsAdapter,
        item: NewsBean,
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Navigates with the adapter's context, passing the whole NewsBean.
        NewsNavigator.toNewsDetail(adapter.context, item)
    }

    /**
     * 单个图片
     */
    private fun bindSingleImageItem(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        getViewDataBinding<ViewDataBinding>(holder)?.setVariable(4, bean)

        getViewDataBinding<ItemLinkNewsSingleImageBinding>(holder)?.imageRight?.setOnClickListener {
            onSingleImageShareClick(this, bean, it)
        }
    }

    // 单个图片分享
    private fun onSingleImageShareClick(adapter: MultiNewsAdapter, item: NewsBean, view: View) {
        adapter.showShareDialog(item)
    }

    /**
     * 视频
     */
    private fun bindVideoItem(holder: BaseDataBindingHolder<ViewDataBinding>, bean: NewsBean) {
        getViewDataBinding<ViewDataBinding>(holder)?.executePendingBindings()
        getViewDataBinding<ItemNewsVideoBinding>(holder)?.setVariable(4, bean)

        getViewDataBinding<ItemNewsVideoBinding>(holder)?.avatarImage?.setOnClickListener {
            onVideoShareClick(this, bean, it)
        }
    }

    // 视频分享
    private fun onVideoShareClick(adapter: MultiNewsAdapter, item: NewsBean, view: View) {
        adapter.showShareDialog(item)
    }

    /**
     * Types 1 to 4 match the types registered in init. Any other type falls back to the
     * single-image binder.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: MulNewsBean) {
        when (holder.itemViewType) {
            1 -> bindSingleImageItem(holder, item.newsBean)
            2 -> bindBigImageItem(holder, item.newsBean)
            3 -> bindMultiImageItem(holder, item.newsBean)
            4 -> bindVideoItem(holder, item.newsBean)
            else -> bindSingleImageItem(holder, item.newsBean)
        }
    }
}
