/*
 * Renders a column as a tab strip above a ViewPager2 with one IllustratedNewsFragment per channel.
 * Tapping a tab marks only that tab as selected and moves the pager to the same index. Swiping is
 * turned off, so tabs are the only way to change pages. The page callback is kept in the pager's
 * tag so the next bind can unregister it before registering a new one.
 */
package com.talvenex.tong.adapters.channel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ui.adapter.CultureAdapter
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.bean.channel2.SeaDetailBean
import com.talvenex.tong.databinding.MulItemSeaColumnBinding
import com.talvenex.tong.modules.main.channel2.trade.illustrated.IllustratedNewsFragment
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SeaColumnAdapter :
    RefreshListAdapter<SeaDetailBean.ItemBean>(R.layout.mul_item_sea_column) {

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: SeaDetailBean.ItemBean
    ) {
        val tabAdapter: RefreshListAdapter<NewsChannelBean.ChannelBean> =
            RefreshListAdapter<NewsChannelBean.ChannelBean>(R.layout.item_trade_column_tab)

        val binding: MulItemSeaColumnBinding? = getViewDataBinding(holder)
        binding?.recyclerView?.layoutManager
        val fragmentList = arrayListOf<IllustratedNewsFragment>()
        binding?.recyclerView?.adapter = tabAdapter
        // Preselects the first tab to match the pager's starting page 0. An empty list is skipped,
        // because index 0 would not exist.
        if (item.list.isNotEmpty()) {
            item.list[0].setSelect(true)
        }
        tabAdapter.setList(item.list)
        // Each tap rewrites every flag. For example, tapping position 2 of three tabs gives false,
        // false, true, and notifyDataSetChanged redraws them all.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            for ((i, bean) in tabAdapter.data.withIndex()) {
                bean.setSelect(i == position)
            }
            tabAdapter.notifyDataSetChanged()
            binding?.viewPager?.setCurrentItem(position, true)
        }

        //tab只有一个不展示。
        binding?.recyclerView?.visibility = if (item.list.size == 1) View.GONE else View.VISIBLE
        // Builds one fragment per channel in list order, so tab index i and page index i refer to
        // the same channel.
        item.list.forEach {
            fragmentList.add(IllustratedNewsFragment.newInstance(it.news))
        }

        // The cast requires the adapter's context to be an AppCompatActivity.
        binding?.viewPager?.adapter = CultureAdapter(context as AppCompatActivity, fragmentList)
        binding?.viewPager?.isUserInputEnabled = false
        (binding?.viewPager?.tag as? ViewPager2.OnPageChangeCallback)?.let {
            // Removes the callback stored by an earlier bind of this recycled holder, so callbacks
            // do not stack up on the pager.
            binding?.viewPager?.unregisterOnPageChangeCallback(it)
        }
        // The callback only calls through to the base onPageSelected.
        val pageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

        }
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        // Stores the callback so that the unregister step above can find it on the next bind.
        binding?.viewPager?.tag = pageChangeCallback
        // The base convert runs last, after the tabs and pager are set up.
        super.convert(holder, item)
    }
}
