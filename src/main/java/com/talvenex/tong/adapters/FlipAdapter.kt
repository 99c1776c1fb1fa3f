/*
 * Shows pages of flip content, one page per FlipBean, and each page hosts its own FlipItemAdapter
 * over the bean's items. setData replaces the whole list, while addData appends only to a list
 * that already has pages. When a page is bound, tapping an item opens a dialog with the news
 * topic, abstract and URL, and tapping a child view opens the news itself.
 */
package com.talvenex.tong.adapters

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.ui.activity.BaseActivity
import com.talvenex.tong.R
import com.talvenex.tong.bean.FlipBean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.ActivityUtils

class FlipAdapter(private val mContext: FragmentActivity, val dataList: MutableList<FlipBean>) :
    RecyclerView.Adapter<BaseFlipHolder>() {

    fun addData(addList: MutableList<FlipBean>?) {
        // Appending works only once the list has pages: on an empty list the call is dropped, and
        // with pages present addList must not be null. For example, with 5 pages and 3 new ones,
        // the call is notifyItemRangeInserted(5, 3).
        if (dataList.isNotEmpty()) {
            dataList.addAll(addList!!)
            notifyItemRangeInserted(dataList.size - addList.size, addList.size)
        }
    }

    fun setData(newData: MutableList<FlipBean>?) {
        dataList.clear()
        // A null or empty list leaves the adapter empty, and the full refresh redraws every page.
        if (!newData.isNullOrEmpty()) newData.let { data -> dataList.addAll(data) }
        notifyDataSetChanged()
    }

    private fun showNewsDialog(newsBean: NewsBean) {
        DialogHelper.newInstance(newsBean.getsYS_TOPIC(), newsBean.a_abstract, newsBean.a_url)
            .showDefault((ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each position its own view type, so a holder is reused only
        // for the same position index.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFlipHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_flip_public, null)
        return FlipHolder(view)
    }

    override fun onBindViewHolder(baseHolder: BaseFlipHolder, position: Int) {
        val flipItemAdapter = FlipItemAdapter()
        val holder = baseHolder as FlipHolder

        // The page's look follows its first item's view type, so flipItemBeans must not be empty.
        val viewType = dataList[position].flipItemBeans[0].newsBean.viewType
        holder.binding?.contentView?.visibility =
            if (viewType == 4) View.GONE else View.VISIBLE
        flipItemAdapter.setList(dataList[position].flipItemBeans)
        holder.binding?.recyclerView?.adapter = flipItemAdapter
        holder.binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(viewType, 1000)

        flipItemAdapter.setOnItemClickListener { adapter, view, position ->
            val newsBean = flipItemAdapter.getItem(position).newsBean
            showNewsDialog(newsBean)
        }
        flipItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val newsBean = flipItemAdapter.getItem(position).newsBean
            NewsNavigator.openNews(mContext, newsBean)
        }
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


}
