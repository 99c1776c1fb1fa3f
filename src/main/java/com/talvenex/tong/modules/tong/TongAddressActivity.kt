/*
 * City picker screen whose single RecyclerView lists letter sections through SectionAdapter, under
 * a header showing the current city and the pick history from AddressCache. Each addressList value
 * from the view model rebuilds both the sections and the side bar letters, and typing in the
 * search box calls viewModel.search. Touching a side bar letter scrolls to that section. Picking a
 * city from the history or a section saves it, returns it as JSON under "curCity" and finishes.
 * Tapping the current city finishes with an Intent that has no extras.
 */
package com.talvenex.tong.modules.tong

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.JsonUtils
import com.android.base.widgets.decoration.SpaceItemDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.bean.tong.TongAddressBean
import com.talvenex.tong.databinding.ActivityTongAddressBinding
import com.talvenex.tong.databinding.HeaderTongAddressBinding
import com.talvenex.tong.utils.AddressCache
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener

class TongAddressActivity : BaseModelActivity<HandleGuideViewModel, ActivityTongAddressBinding>(), OnQuickSideBarTouchListener {
    /**
     * Grid of previously picked cities shown inside the list header.
     */
    private val historyAdapter by lazy { BaseBindingAdapter<TongAddressBean>(R.layout.item_address_header_grid) }
    /**
     * Receives this activity so that its child rows can set the result and finish.
     */
    private val mAdapter by lazy { SectionAdapter(this) }

    /**
     * Inflated in onCreate before any use, then added to mAdapter as a header view rather than to
     * the activity layout.
     */
    private lateinit var headerLayout: HeaderTongAddressBinding

    /**
     * Assigned in onCreate; onLetterChanged reads it through a safe call.
     */
    private var layoutManager: LinearLayoutManager? = null
    override fun initViewBinding(): ActivityTongAddressBinding {
        return ActivityTongAddressBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, TongAddressActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        headerLayout = HeaderTongAddressBinding.inflate(layoutInflater)
        viewBinding.recyclerView.adapter = mAdapter
        // The cast throws if the layout gives the RecyclerView any other layout manager type.
        layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager

        viewBinding.quickSideBar.setOnQuickSideBarTouchListener(this)
        headerLayout.rvHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position ->
            val item = historyAdapter.getItem(position)
            AddressCache.saveCity(item)
            val intent = Intent()
            intent.putExtra("curCity", JsonUtils.toJson(item))
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
        // Keeping the current city returns no "curCity" extra.
        headerLayout.tvCurCity.setOnClickListener {
            val intent = Intent()
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
        val historyList = AddressCache.getHistoryList()
        historyAdapter.setList(historyList)
        headerLayout.rvHistory.addItemDecoration(SpaceItemDecoration(10f, 10f))
        // The title and the grid are hidden together, so an empty history leaves no bare heading.
        if (historyList.isEmpty()) {
            headerLayout.tvHistoryTitle.visibility = View.GONE
            headerLayout.rvHistory.visibility = View.GONE
        } else {
            headerLayout.tvHistoryTitle.visibility = View.VISIBLE
            headerLayout.rvHistory.visibility = View.VISIBLE
        }

        val curCity = AddressCache.getCurCity()
        // A null value means no city is saved, and then neither the label nor the value is shown.
        if (curCity == null) {
            headerLayout.tvCurCityTitle.visibility = View.GONE
            headerLayout.tvCurCity.visibility = View.GONE
        } else {
            headerLayout.tvCurCityTitle.visibility = View.VISIBLE
            headerLayout.tvCurCity.visibility = View.VISIBLE
            headerLayout.tvCurCity.text = curCity.showName()
        }

        // After this call headerLayoutCount is 1, and index() adds it to section positions.
        mAdapter.addHeaderView(headerLayout.root)
        viewModel.loadData()
        // The search results arrive here as well, so the side bar letters always match the
        // sections on screen.
        viewModel.addressList.observe(this) {
            val sectionList = TongAddressBean.getSectionList(it)
            viewBinding.quickSideBar.setLetters(sectionList.map { it.section })
            mAdapter.setList(sectionList)
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.search(s.toString())
            }

        })
    }

    override fun onLetterChanged(letter: String?, position: Int, y: Float) {
        // An offset of 0 puts the section at the top edge. With one header and "B" as the second
        // section (i = 1), the list scrolls to position 2.
        layoutManager?.scrollToPositionWithOffset(index(letter), 0);
        viewBinding.tvLetter.text = letter
    }

    override fun onLetterTouching(touching: Boolean) {
        // The large letter overlay is visible only while a finger is on the side bar.
        viewBinding.tvLetter.visibility = if (touching) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns the adapter position of the first item whose section equals the letter, counting any
     * header. It returns 0 for a null or
     * unknown letter, so such a touch scrolls to the top.
     */
    private fun index(letter: String?): Int {
        val dataList = mAdapter.data
        var i = 0
        val size = dataList.size
        while (i < size) {
            if (TextUtils.equals(dataList[i].section, letter)) {
                return i + mAdapter.headerLayoutCount
            }
            i++
        }
        return 0
    }
}
