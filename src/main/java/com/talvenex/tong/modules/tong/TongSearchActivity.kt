/*
 * Builds its layout in code: a single-line search field above two vertical lists, modules first
 * and then news. The search action with a non-empty keyword calls search, which fetches page 1 of
 * 20 from TongApi and fills both adapters from that one response. A module click opens
 * HandleGuideActivity with the module's id and name. A news click hands the wrapped news to
 * NewsNavigator. Each search replaces both lists, and no further pages are loaded.
 */
package com.talvenex.tong.modules.tong

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.network.responsse.requestData
import com.android.base.ui.activity.BaseActivity
import com.android.base.utils.startActivityThrottled
import com.blankj.utilcode.util.ToastUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.NewsListAdapter
import com.talvenex.tong.bean.MulNewsBean
import com.talvenex.tong.modules.tong.fragments.TongListAdapter
import com.talvenex.tong.utils.NewsNavigator

/**
 * Search of the services: the modules and the news matching the keyword; a module opens its
 * handling guide, a news opens the news.
 */
class TongSearchActivity : BaseActivity() {

    /**
     * Created with the activity and used by both the list and the click handler, so getItem reads
     * what the last search set.
     */
    private val moduleAdapter = TongListAdapter()
    private val newsAdapter = NewsListAdapter(null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchEdit = EditText(this).apply {
            hint = getString(R.string.edittext_hint1)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            isSingleLine = true
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchEdit)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = moduleAdapter
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = newsAdapter
            })
        })
        moduleAdapter.setOnItemClickListener { _, _, position ->
            val item = moduleAdapter.getItem(position)
            HandleGuideActivity.start(this, item.moduleId, item.modName)
        }
        newsAdapter.setOnItemClickListener { _, _, position ->
            NewsNavigator.open(this, newsAdapter.getItem(position).newsBean)
        }
        // Other IME actions return false so default handling goes on. An empty keyword shows the
        // hint as a toast and also returns false.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val keyword = searchEdit.text.toString()
            if (keyword.isEmpty()) {
                ToastUtils.showShort(R.string.edittext_hint1)
                return@setOnEditorActionListener false
            }
            search(keyword)
            true
        }
    }

    private fun search(keyword: String) {
        // Called with no dialog argument, so requestData's default applies.
        requestData({ TongApi.create().search(keyword, 1, 20) }, {
            moduleAdapter.setList(it.responseData?.moduleList)
            // News arrive inside a page object and each item is wrapped in MulNewsBean for the
            // adapter; a missing list passes null to setList.
            newsAdapter.setList(it.responseData?.newsList?.list?.map { news -> MulNewsBean(news) })
        }, { ToastUtils.showShort(it.responseMsg) })
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivityThrottled(Intent(context, TongSearchActivity::class.java))
        }
    }
}
