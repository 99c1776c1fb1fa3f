/*
 * Shows a list of categories beside a pager with one page per category, both built from the JSON
 * list passed in by start. The caller turns the list into a string extra, and onCreate parses it
 * back. onCreate then fills the category adapter and builds a TongRateFragment or
 * TongModuleFragment for each entry. Tapping a category moves the pager. Each page change scrolls
 * the list to that entry and marks it through selectClassify, which rewrites isSelect on the beans
 * the adapter shows.
 */
package com.talvenex.tong.modules.tong

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.ui.adapter.FragmentAdapter
import com.android.base.utils.JsonUtils
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.bean.tong.TongCommonBean
import com.talvenex.tong.databinding.TongClassifyBinding
import com.talvenex.tong.modules.tong.fragments.TongModuleFragment
import com.talvenex.tong.modules.tong.fragments.TongRateFragment
import kotlin.jvm.JvmStatic

class TongClassifyActivity : BaseModelActivity<HandleGuideViewModel, TongClassifyBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context, moduleList: List<TongCommonBean>?, position: Int = 0) {
            val intent = Intent(context, TongClassifyActivity::class.java)
            intent.putExtra("moduleList", JsonUtils.toJson(moduleList));
            intent.putExtra("position", position);
            context.startActivity(intent);
        }
    }

    private var moduleList: List<TongCommonBean>? = null

    private val classifyAdapter by lazy { BaseBindingAdapter<TongCommonBean>(R.layout.item_tong_classify) }


    // Marks only the entry at the given position as selected
    private fun selectClassify(position: Int) {
        moduleList?.forEachIndexed { item, bean ->
            bean.isSelect = item == position
        }
        // The whole list is refreshed because two rows change at once: moving from 2 to 5 clears
        // row 2 and sets row 5.
        classifyAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { onBackPressed() }

        val moduleJson = intent.getStringExtra("moduleList")
        val curItem = intent.getIntExtra("position", 0)

        moduleList = JsonUtils.toList(moduleJson, TongCommonBean::class.java)
        // This is read once here so that page changes can scroll the list; if the layout sets no
        // layout manager it is null and scrolling is skipped.
        val layoutManager = viewBinding.rvClassify.layoutManager
        viewBinding.rvClassify.adapter = classifyAdapter
        classifyAdapter.setList(moduleList)
        classifyAdapter.setOnItemClickListener { _, _, position ->
            selectClassify(position)
        }

        val fragments = mutableListOf<Fragment>()
        // Pages are added in list order, so list position and pager index match. Entries with
        // displayType TYPE_RATE get the rate fragment, and every other entry gets the module
        // fragment.
        moduleList?.forEach {
            if (it.displayType == TongCommonBean.TYPE_RATE) {
                val tongRateFragment = TongRateFragment.newInstance(it.moduleId)
                fragments.add(tongRateFragment)
            } else {
                fragments.add(TongModuleFragment.newInstance(it.moduleId))
            }
        }
        val adapter = FragmentAdapter(this, fragments);
        viewBinding.viewPager.adapter = adapter
        // The limit equals the page count, but never below 1, so pages once created are kept rather
        // than rebuilt when switching categories.
        viewBinding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        viewBinding.searchBar.setOnClickListener {
            TongSearchActivity.launch(this)
        }
        // A tap jumps the pager without animation; the highlight and the list scroll then follow
        // from onPageSelected.
        classifyAdapter.setOnItemClickListener { _, _, position ->
            viewBinding.viewPager.setCurrentItem(position, false)
        }
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                layoutManager?.scrollToPosition(position)
                selectClassify(position)
            }
        })
        // selectClassify is called directly after the jump so the starting entry is marked even if
        // the pager reports no page change, as when curItem is 0.
        viewBinding.viewPager.setCurrentItem(curItem, false)
        selectClassify(curItem)
    }


    override fun initViewBinding(): TongClassifyBinding {
        return TongClassifyBinding.inflate(layoutInflater)
    }
}
