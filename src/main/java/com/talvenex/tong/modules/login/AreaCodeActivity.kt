/*
 * Shows country area codes parsed from a string array resource, with a quick side bar of letters
 * for jumping through the list. initView wires the adapter and side bar, then in a lifecycle
 * coroutine parses and sorts the entries, fills the adapter and derives the side bar letters from
 * the sorted list. Touching a letter scrolls to the first entry whose pinYin matches it. Tapping
 * an entry posts an AreaCodeEvent on EventBus and closes the screen.
 */
package com.talvenex.tong.modules.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.AreaCodeBean
import com.talvenex.tong.databinding.AreaCodeActivityBinding
import com.blankj.utilcode.util.LogUtils
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener
import events.AreaCodeEvent
import events.EventBus
import kotlinx.coroutines.launch
import java.util.Collections

class AreaCodeActivity: BaseBindingActivity<AreaCodeActivityBinding>(),
    OnQuickSideBarTouchListener {

    private lateinit var  layoutManager: LinearLayoutManager

    val mAdapter: RefreshListAdapter<AreaCodeBean> by lazy {
        RefreshListAdapter(
            R.layout.item_area_code
        )
    }

    /**
     * Offset 0 puts the first entry for the touched letter at the very top of the list.
     */
    override fun onLetterChanged(letter: String?, position: Int, y: Float) {
        viewBinding.tipsView.setText(letter, position, y)
        layoutManager.scrollToPositionWithOffset(index(letter), 0)
        viewBinding.tipText.text = letter
    }

    override fun onLetterTouching(touching: Boolean) {
        viewBinding.tipText.visibility = if (touching) View.VISIBLE else View.GONE
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivityThrottled(Intent(context, AreaCodeActivity::class.java))
        }
    }

    override fun initView() {
        viewBinding.backImage.setOnClickListener {
            onBackPressed()
        }

        viewBinding.recycler.adapter = mAdapter
        viewBinding.sideBarView.setOnQuickSideBarTouchListener(this)

        // The event is posted before the screen closes, so the chosen code is delivered even
        // though this activity is about to finish.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            EventBus.post(AreaCodeEvent(item))
            onBackPressed()
        }
        // The cast needs the recycler to already have a LinearLayoutManager when initView runs.
        // onLetterChanged reads this lateinit field, so it must be set before any side bar touch
        // arrives.
        layoutManager = viewBinding.recycler.layoutManager as LinearLayoutManager
        val start = System.currentTimeMillis()
        lifecycleScope.launch {
            val data = getAreaCode()
            val letters = getLetters(data)
            mAdapter.setList(data)
            viewBinding.sideBarView.setLetters(letters)
        }
        LogUtils.eTag(TAG, System.currentTimeMillis() - start)
    }

    override fun initViewBinding(): AreaCodeActivityBinding = AreaCodeActivityBinding.inflate(layoutInflater)

    private suspend fun getAreaCode(): MutableList<AreaCodeBean> {
        val array = resources.getStringArray(R.array.country_code_list_ch)
        val result = mutableListOf<AreaCodeBean>()
        array.forEach {
            try {
                // Each entry holds two fields separated by "*"
                val splitArray = it.replace(" ", "").split("*")
                // The field after the star is passed first and the one before it second. An entry
                // without a star throws on index 1, and the catch simply skips that entry.
                val item = AreaCodeBean(splitArray[1], splitArray[0])
                result.add(item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This sort fixes the order for both the adapter and getLetters, whose letters therefore
        // follow the sorted list.
        Collections.sort(result, AreaCodeComparator())
        return result
    }

    /**
     * Keeps each distinct pinYin in first-seen order. For example, pinYin values A, A, B give [A,
     * B]. An empty list gives an empty letter list.
     */
    private fun getLetters(list: MutableList<AreaCodeBean>): MutableList<String> {
        val result = mutableListOf<String>()
        list.forEach {
            if (!result.contains(it.pinYin)) {
                result.add(it.pinYin)
            }
        }
        return result
    }

    /**
     * Scans the adapter's current data for the first matching pinYin. A null or unmatched letter
     * returns 0, so the list jumps to the top.
     */
    private fun index(string: String?): Int {
        val data = mAdapter.data
        data.forEachIndexed { index, bean ->
            if (TextUtils.equals(bean.pinYin, string)) {

                return index
            }
        }
        return 0
    }


}
