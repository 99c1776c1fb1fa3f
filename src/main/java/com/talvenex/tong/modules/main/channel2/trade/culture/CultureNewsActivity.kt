/*
 * Shows a searchable, paged list of news for one culture id passed in the launch intent. onCreate
 * wires the list and starts a refresh. The refresh widget then calls onRefreshData with a page and
 * size, which reads the search text and asks the view model to load that page. The view model
 * posts the page to cultureLiveData, and the observer recolors each item and hands the list to the
 * adapter along with the last-page flag. A search action on the keyboard restarts the refresh, and
 * the clear button is shown only while the input holds text.
 */
package com.talvenex.tong.modules.main.channel2.trade.culture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ext.createEmptyView
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.adapters.channel.ChannelMultiTypeAdapter
import com.talvenex.tong.bean.channel2.MulChannelItemBean
import com.talvenex.tong.databinding.CultureNewsActivityBinding
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.TextWatcherAdapter
import com.blankj.utilcode.util.KeyboardUtils

class CultureNewsActivity : BaseModelActivity<CultureNewsViewModel, CultureNewsActivityBinding>(),
    RefreshListener {

    /**
     * Becomes 0 when the activity is launched without a "cultureId" extra, because getIntExtra
     * falls back to that default.
     */
    var cultureId: Int? = null

    private val mAdapter by lazy { ChannelMultiTypeAdapter(viewBinding.refreshView, true) }

    private var keyword: String? = null

    override fun hideLoading() {
        // Runs before the base class hides loading, so the adapter's refresh state is reset every
        // time loading ends.
        mAdapter.resetRefreshAgent()
        super.hideLoading()
    }

    override fun initViewBinding(): CultureNewsActivityBinding {
        return CultureNewsActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        cultureId = intent.getIntExtra("cultureId", 0)
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(createEmptyView())
        // The first load also goes through onRefreshData, so it uses whatever text is in the
        // search box, normally empty.
        viewBinding.refreshView.startRefresh()

        //监听数据
        viewModel.cultureLiveData.observe(this) {
            // If the page's list is null, an empty list is still sent to the adapter together with
            // that page's isLastPage.
            val list = ArrayList<MulChannelItemBean>()
            it.list?.mapTo(list) {
                // Each item gets the view model's sea green color as its primary color before it
                // is wrapped for the multi-type adapter.
                val setPrimaryColor = it.setPrimaryColor(viewModel.getSeaGreenColor())
                MulChannelItemBean(setPrimaryColor)
            }
            mAdapter.notifyData(list, it.isLastPage, false)
        }

        //item jump
        mAdapter.setOnItemClickListener { _, _, position: Int ->
            NewsNavigator.openNews(curContext, mAdapter.getItem(position).newsBean)
        }


        //input search
        viewBinding.searchInput.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Restarting the refresh makes onRefreshData read the new keyword and request
                    // from the refresh widget's page.
                    viewBinding.refreshView.startRefresh()
                    KeyboardUtils.hideSoftInput(this@CultureNewsActivity)
                    return true
                }
                return false
            }
        })
        // Clearing fires afterTextChanged, which hides the button, but it does not reload the
        // list.
        viewBinding.clearButton.setOnClickListener { viewBinding.searchInput.setText("") }
        viewBinding.searchInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    viewBinding.clearButton.visibility = View.GONE
                } else {
                    viewBinding.clearButton.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // The keyword is read again for every page request, so loading more pages uses the current
        // text even if it was edited after the last search.
        keyword = viewBinding.searchInput.text.toString()
        KeyboardUtils.hideSoftInput(this)
        viewModel.loadCultureNews(cultureId, keyword, page, pageSize)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, cultureId: Int) {
            // Uses the same "cultureId" key that onCreate reads.
            val putExtra = Intent(context, CultureNewsActivity::class.java)
                .putExtra("cultureId", cultureId)
            context.startActivityThrottled(putExtra)
        }
    }
}
