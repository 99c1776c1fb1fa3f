/*
 * Shows one channel's news list as a scaling, center-snapping carousel. The list arrives as JSON
 * in the fragment arguments written by newInstance and is parsed back in onViewCreated.
 * onViewCreated then wires a CultureAdapter to a ScaleLayoutManager and a CenterSnapHelper. A
 * scroll listener keeps the adapter's current position in step with the layout manager, and item
 * clicks go to NewsNavigator.
 */
package com.talvenex.tong.modules.main.fragments.culture

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.utils.JsonUtils
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.FragmentCultureChildBinding
import com.talvenex.tong.utils.NewsNavigator
import com.leochuan.ScaleLayoutManager
import com.leochuan.CenterSnapHelper

class CultureFragment : BaseMvvmFragment<CultureViewModel, FragmentCultureChildBinding>() {

    companion object {
        /**
         * Serializes the list to JSON under the "newList" key, which onViewCreated reads back, so
         * the two keys must change together.
         */
        fun newInstance(newList: List<NewsBean>): CultureFragment {
            val args = Bundle()
            args.putString("newList", JsonUtils.toJson(newList))
            val fragment = CultureFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the layout manager's position only when scrolling goes idle, so positions passed
     * during a drag or fling are never pushed to the adapter.
     */
    private class ScrollListener(
        private val adapter: CultureAdapter,
        private val manager: ScaleLayoutManager
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Hand the settled position to the adapter once scrolling stops
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val currentPosition: Int = manager.currentPosition
                adapter.setCurrentPosition(currentPosition)
            }
        }
    }

    override fun createViewBinding(): FragmentCultureChildBinding {
        return FragmentCultureChildBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val string = requireArguments().getString("newList")
        val newList = JsonUtils.fromJsonList(string, NewsBean::class.java)


        val layoutManager = ScaleLayoutManager(getCurContext(), 10)
        val adapter = CultureAdapter(newList)
        viewBinding.recycler.adapter = adapter
        layoutManager.setMinScale(0.9f)
        viewBinding.recycler.layoutManager = layoutManager
        viewBinding.recycler.addOnScrollListener(ScrollListener(adapter, layoutManager))
        CenterSnapHelper().attachToRecyclerView(viewBinding.recycler)

        adapter.setOnItemClickListener(object : CultureAdapter.OnItemClickListener {
            override fun onItemClick(newsBean: NewsBean) {
                NewsNavigator.navigate(getCurContext(), newsBean)
            }
        })

        // With more than three items, the adapter and the layout manager both start at the same
        // position 10000, so the item the adapter treats as current is the one scrolled to. With
        // three or fewer, the list starts at position 0 and the adapter's current position is left
        // unchanged.
        if (newList.size > 3) {
            adapter.setCurrentPosition(10000)
            layoutManager.scrollToPosition(10000)
        }
    }
}
