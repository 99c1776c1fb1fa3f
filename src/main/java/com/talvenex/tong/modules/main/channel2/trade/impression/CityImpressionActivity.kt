/*
 * Shows a strip of city tags above a pager of fragments, plus a keyword search that swaps the
 * pager for a paged result list. On create, initView asks the view model for data; the observed
 * city list is turned by showView into one tag and one fragment per city. Tag taps and pager
 * swipes both go through selectTab, which records curPosition and highlights the tag. Submitting a
 * keyword calls onRefreshData, whose observed results hide the pager and clear the tag highlight.
 * Emptying the search field shows the pager again and re-highlights the tag at curPosition.
 */
package com.talvenex.tong.modules.main.channel2.trade.impression

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.ui.adapter.CultureAdapter
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.channel2.CityHomeBean
import com.talvenex.tong.databinding.CityImpressionBinding
import com.talvenex.tong.utils.TextWatcherAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils

class CityImpressionActivity :
    BaseModelActivity<ImpressionViewModel, CityImpressionBinding>(),
    RefreshListener {

    /**
     * Re-read from the search field on every refresh, so it holds the text of the latest query.
     */
    private var keyword: String? = null
    /**
     * Index of the last selected tab; restoreTabStyle re-highlights it when a search is cleared.
     */
    private var curPosition = 0
    private val mSearchAdapter by lazy { RefreshListAdapter<ColumnTypeBean>(viewBinding.refreshLayout, R.layout.item_trade_city_child1, true) }
    private val mTagAdapter by lazy { RefreshListAdapter<ColumnTypeBean>(R.layout.item_trade_cicy) }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CityImpressionActivity::class.java)
            context.startActivityThrottled(intent)
        }
    }

    override fun initViewBinding(): CityImpressionBinding {
        return CityImpressionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initSearch()
    }

    private fun initSearch() {
        viewBinding.refreshLayout.setRefreshListener(this)
        viewBinding.rvSearch.adapter = mSearchAdapter
        viewBinding.rvSearch.addItemDecoration(SpacingItemDecoration(10f, 0F))
        //设置空视图
        mSearchAdapter.setEmptyView(createEmptyView(this))
        // Each result batch goes to the adapter with its isLastPage flag, and the result list then
        // replaces the pager on screen.
        viewModel.searchResult().observe(this, Observer {
            mSearchAdapter.notifyDataWithNoMoreData(
                it.list as MutableList<ColumnTypeBean>,
                it.isLastPage,
                false
            )
            viewBinding.refreshLayout.visibility = View.VISIBLE
            viewBinding.viewPager.visibility = View.GONE
        })
        viewBinding.ivClear.setOnClickListener { viewBinding.etSearch.setText("") }

        mSearchAdapter.setOnItemClickListener { _, _, position ->
            mSearchAdapter.getItem(position).run {
                CityImpressionDetailActivity.start(curContext, syS_DOCUMENTID.toString())
            }
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                // The field also empties through ivClear and through selectTab, so both lead back
                // to the pager with the tag at curPosition highlighted again.
                if (editable.isNullOrEmpty()) {
                    viewBinding.refreshLayout.visibility = View.GONE
                    viewBinding.viewPager.visibility = View.VISIBLE
                    viewBinding.ivClear.visibility = View.GONE
                    restoreTabStyle()
                } else {
                    viewBinding.ivClear.visibility = View.VISIBLE
                }

            }
        })
        viewBinding.etSearch
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // On an empty keyword, a hint toast is shown and false is returned, leaving
                    // the editor's default action handling in place.
                    keyword = viewBinding.etSearch.text.toString()
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showShort(R.string.edittext_hint1)
                        return@setOnEditorActionListener false
                    }
                    // A new search starts at page 1 with 15 items per page, and no tag stays
                    // highlighted while results are shown.
                    onRefreshData(1, 15)
                    KeyboardUtils.hideSoftInput(this)
                    clearTabStyle()
                    return@setOnEditorActionListener true
                }
                false
            }

    }

    private fun initView() {
        viewModel.loadData()
        viewBinding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewModel.cityList().observe(this, Observer {
            showView(it)
        })

        viewBinding.rvTag.adapter = mTagAdapter
        // Captured once here and used by the page callback below; it may be null if the layout
        // sets no manager.
        val layoutManager = viewBinding.rvTag.layoutManager
        mTagAdapter.setOnItemClickListener { _, _, position ->
            selectTab(position)
            // Jumps without animation; onPageSelected then calls selectTab again for the same
            // position, which sets the same flags.
            viewBinding.viewPager.setCurrentItem(position, false)
        }

        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tag strip scrolled so the tag of a swiped-to page stays visible.
                layoutManager?.scrollToPosition(position)
                selectTab(position)
            }
        })
    }


    private fun showView(list: List<CityHomeBean>) {
        val mTagList =
            ArrayList<ColumnTypeBean>()

        list.forEach {
            mTagList.add(it.mainCity)
        }

        val mFragmentList = mutableListOf<Fragment>()
        // Example: cities A, B, C give tags A, B, C. Page 0 is a NewsImpressionFragment built from
        // list[0].subCityList, and pages 1 and 2 are ColumnImpressionFragments built from B's and
        // C's document ids. Tags and pages are therefore equal in number, so a tag index is also a
        // page index.
        mTagList.forEachIndexed{index, data ->
            if (index == 0) {
                mFragmentList.add(
                    NewsImpressionFragment.newInstance(list[0].subCityList)
                )
            } else {
                mFragmentList.add(ColumnImpressionFragment.newInstance(data.syS_DOCUMENTID))
            }
        }

        mTagAdapter.setList(mTagList)
        val pagerAdapter = CultureAdapter(this, mFragmentList)
        viewBinding.viewPager.adapter = pagerAdapter
    }

    /**
     * Called with (1, 15) from the search action and also through the refresh listener. An empty
     * keyword only ends the loading state and never reaches the view model.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        keyword = viewBinding.etSearch.text.toString()
        if (TextUtils.isEmpty(keyword)) {
            hideLoading()
            return
        }
        viewModel.search(keyword!!, page, pageSize)
    }

    override fun hideLoading() {
        super.hideLoading()
        // Also stops the search list's refresh indicator, which covers the empty-keyword return in
        // onRefreshData.
        mSearchAdapter.cancelRefresh()
    }

    /**
     * 选中Tab
     */
    private fun selectTab(position: Int) {
        curPosition = position
        // Every tag is flagged, and only the one at position is set to true.
        mTagAdapter.data.forEachIndexed{ index, data ->
            data.isSelect = index == position
        }
        mTagAdapter.notifyDataSetChanged()
        // Clearing the field fires afterTextChanged, which returns the screen to the pager, so
        // choosing a tab always leaves search mode.
        viewBinding.etSearch.setText("")
    }

    /***
     * 还原Tab颜色样式
     */
    private fun restoreTabStyle() {
        // Before the tags load, curPosition 0 is not a valid index into an empty list, so the
        // method returns without doing anything.
        if (curPosition >= mTagAdapter.data.size) return
        mTagAdapter.data[curPosition].apply {
            isSelect = true
        }
        mTagAdapter.notifyItemChanged(curPosition)
    }

    /***
     * 清除Tab颜色样式
     */
    private fun clearTabStyle() {
        mTagAdapter.data.forEach {
            it.isSelect = false
        }
        mTagAdapter.notifyDataSetChanged()
    }
}
