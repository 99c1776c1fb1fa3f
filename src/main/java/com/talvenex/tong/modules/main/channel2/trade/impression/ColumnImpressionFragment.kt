/*
 * Shows a vertical list of column entries for one column id and opens the city impression detail
 * screen for a tapped row. newInstance stores the id in the arguments under "colId". onViewCreated
 * reads it back, attaches the lazily built adapter to the recycler and asks ImpressionViewModel to
 * load that column. Each list the columnList LiveData then emits replaces the adapter's contents.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.databinding.LayoutRecycler1Binding

class ColumnImpressionFragment : BaseMvvmFragment<ImpressionViewModel, LayoutRecycler1Binding>() {

    private var colId: Int = 0

    private fun submitList(list: List<ColumnTypeBean>?) {
        adapter.setList(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recycler.addItemDecoration(SpacingItemDecoration(10f, 0f))
        viewBinding.recycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewBinding.recycler.adapter = adapter
        // requireArguments throws if the fragment was built without arguments, and getInt yields 0
        // when "colId" is absent.
        colId = requireArguments().getInt("colId")

        viewModel.loadColumns(colId)
        // The observer is added after loadColumns is called, but LiveData hands its latest value
        // to a newly active observer, so an early result is still shown.
        viewModel.columnList.observe(this) { bean: List<ColumnTypeBean> -> submitList(bean) }
        adapter.setOnItemClickListener { adapter1, _, position ->
            val bean = adapter.getItem(position)
            CityImpressionDetailActivity.start( getCurContext(), bean.syS_DOCUMENTID.toString())
        }
    }

    /**
     * ViewBinding 实例的获取
     */
    override fun createViewBinding(): LayoutRecycler1Binding =
        LayoutRecycler1Binding.inflate(layoutInflater)

    companion object {
        fun newInstance(colId: Int): ColumnImpressionFragment {
            val args = Bundle()
            args.putInt("colId", colId)
            val fragment = ColumnImpressionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first access, so the recycler and the click handler share this one instance.
     */
    val adapter by lazy { RefreshListAdapter<ColumnTypeBean>(R.layout.item_trade_city_child1) }
}
