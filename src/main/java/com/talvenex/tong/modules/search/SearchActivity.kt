/*
 * Runs the search screen, which switches between a flex-wrapped list of past keywords and a paged
 * results list. A search starts from the keyboard action, the search button, a tapped history key
 * or a page request from the refresh view. Each one reaches doSearch(keyword, pageNo, pageSize),
 * which either opens another screen or asks the view model for a page. Results arrive through the
 * newsList observer, which shows the refresh view. Clearing the text box reverses that and reloads
 * history from AppDataStore. Page number and size are kept on the refresh view and set back to 1
 * before each new query.
 */
package com.talvenex.tong.modules.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.android.base.widgets.decoration.SpacingItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.databinding.ActivitySearchBinding
import com.talvenex.tong.modules.video.VideoLiveListActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SearchActivity : BaseModelActivity<SearchColumnViewModel, ActivitySearchBinding>(), RefreshListener {
    private val mKeyAdapter by lazy { RefreshListAdapter<String>(R.layout.item_search_key) }
    /**
     * Lazy, so it is built on first use after viewBinding exists, since it needs the refresh view.
     */
    private val mNewAdapter by lazy { NewsSearchAdapter(viewBinding.refreshView) }


    private fun doSearch() {
        //重置刷新Agent,设置为第一页
        viewBinding.refreshView.pageNo = 1
        val keyword = viewBinding.etContent.text.toString()
        if (TextUtils.isEmpty(keyword)) {
            showAlerter(R.string.edittext_hint1)
            return
        }
        // History is recorded even when the keyword opens another screen instead of searching.
        doSearch(keyword, viewBinding.refreshView.pageNo, viewBinding.refreshView.pageSize)
        viewBinding.keyRecycler.visibility = View.GONE
        viewBinding.llSection.visibility = View.GONE
        AppDataStore.addHistory(keyword)
        KeyboardUtils.hideSoftInput(viewBinding.etContent)

    }

    private fun initEditView() {
        viewBinding.etContent.setOnEditorActionListener { _v: TextView, _keyCode: Int, _e: KeyEvent? ->
            if (_keyCode == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                // Returning true consumes the search action; other IME actions fall through with
                // false.
                return@setOnEditorActionListener true
            }
            false
        }
        viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            // Only a blank box restores the history view; typing non-blank text changes nothing
            // until a search runs.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    mNewAdapter.data.clear()
                    mNewAdapter.notifyDataSetChanged()
                    viewBinding.refreshView.visibility = View.GONE
                    viewBinding.keyRecycler.visibility = View.VISIBLE
                    viewBinding.llSection.visibility = View.VISIBLE
                    // This may hide llSection again when there is no history.
                    showHistoryKey()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    private fun initKeyList() {
        (viewBinding.keyRecycler.layoutManager as FlexboxLayoutManager).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        viewBinding.keyRecycler.adapter = mKeyAdapter
        showHistoryKey()
        mKeyAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, _p: Int ->
            val key = mKeyAdapter.getItem(_p)
            // setText fires afterTextChanged, but the key is non-blank, so the results are not
            // cleared. Unlike doSearch(), this path does not add the key to history again and
            // leaves the history views to the newsList observer.
            viewBinding.etContent.setText(key)
            //重置刷新Agent,设置为第一页
            viewBinding.refreshView.pageNo = 1
            doSearch(
                viewBinding.etContent.text.toString(), viewBinding.refreshView.pageNo, viewBinding.refreshView.pageSize
            )
            KeyboardUtils.hideSoftInput(viewBinding.etContent)

        }

    }

    private fun initNewsList() {
        mNewAdapter.setEmptyView(createEmptyView())
        viewBinding.recycler.addItemDecoration(
            SpacingItemDecoration(1.0f, ContextCompat.getColor(this, R.color.lineColor))
        )
        viewBinding.recycler.adapter = mNewAdapter
        // Every emission, including later pages, switches the screen to the results view.
        viewModel.newsList.observe(this) {
            mNewAdapter.notifyData(it)
            viewBinding.keyRecycler.visibility = View.GONE
            viewBinding.llSection.visibility = View.GONE
            viewBinding.refreshView.visibility = View.VISIBLE

        }
        mNewAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, _p: Int ->
            val item = mNewAdapter.getItem(_p)
            NewsNavigator.openNews(this, item)
        }
    }

    private fun doSearch(keyword: String, pageNo: Int, pageSize: Int) {
        // Exact matches of these two keywords open other screens, and the view model is never
        // called for them.
        if (keyword == "视频") {
            SearchVideoActivity.launch(this)
        } else if (keyword == "直播") {
            VideoLiveListActivity.launch(this)
        } else {
            viewModel.search(keyword, pageNo, pageSize)
        }


    }

    private fun showHistoryKey() {
        val keys = AppDataStore.historyKeys()
        mKeyAdapter.setList(keys)
        // A null or empty history hides the whole section, including the clear button's row.
        viewBinding.llSection.visibility = if (keys.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        mNewAdapter.resetRefreshAgent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initKeyList()
        initEditView()
        initNewsList()
        // Later pages arrive through onRefreshData below.
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.tvClearHistory.setOnClickListener {
            AppDataStore.clearHistory()
            // The list is reloaded from the store after clearing, rather than being emptied in
            // place.
            showHistoryKey()
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvSearch.setOnClickListener {
            doSearch()
        }
    }

    /**
     * The callback's arguments are ignored, and the page values are read from the refresh view
     * instead. For example, when the refresh view asks for page 3, its pageNo is used together
     * with whatever text is in the box at that moment.
     */
    override fun onRefreshData(_pageNo: Int, _pageSize: Int) {
        doSearch(
            viewBinding.etContent.text.toString(), viewBinding.refreshView.pageNo, viewBinding.refreshView.pageSize
        )
    }

    override fun initViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun start(_context: Context) {
            _context.startActivityThrottled(Intent(_context, SearchActivity::class.java))
        }

        /** Opened from a channel, with the channel's column id and kind. */
        @JvmStatic
        fun start(_context: Context, colId: String, type: Int) {
            _context.startActivityThrottled(Intent(_context, SearchActivity::class.java)
                .putExtra("colId", colId).putExtra("type", type))
        }
    }
}
