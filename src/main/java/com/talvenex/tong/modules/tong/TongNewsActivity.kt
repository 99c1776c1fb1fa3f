/*
 * Shows a list of modules as swipeable pages under a tab strip, with an optional grid that lists
 * every tab at once. The launching Intent carries the modules as JSON plus a start index, and
 * onCreate builds one tab and one ModuleFragment per module in the same order, so tab i and page i
 * always match. A page swipe selects the tab, a tab selection moves the pager, and a tap in the
 * grid hides the grid and selects its tab.
 */
package com.talvenex.tong.modules.tong

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.ui.adapter.ModulePagerAdapter
import com.android.base.utils.JsonUtils
import com.android.base.widgets.decoration.SpaceDecoration
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BaseBindingAdapter
import com.talvenex.tong.bean.tong.TongCommonBean
import com.talvenex.tong.databinding.ActivityTongNewsBinding
import com.talvenex.tong.modules.tong.fragments.ModuleFragment
import com.google.android.material.tabs.TabLayout

class TongNewsActivity : BaseModelActivity<HandleGuideViewModel, ActivityTongNewsBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, moduleList: List<TongCommonBean>, position: Int) {
            // Writes the list under "moduleList" and the index under "position"; onCreate reads
            // these same keys, so they must change together.
            context.startActivity(Intent(context, TongNewsActivity::class.java)
                    .putExtra("moduleList", JsonUtils.toJson(moduleList))
                    .putExtra("position", position)
            )
        }
    }

    private val tabAdapter by lazy { BaseBindingAdapter<TongCommonBean>(R.layout.item_news_tab_grid) }

    override fun initViewBinding() = ActivityTongNewsBinding.inflate(layoutInflater)

    override fun onClickRightIcon() {
        TongSearchActivity.launch(this@TongNewsActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)

        val moduleListJson = intent.getStringExtra("moduleList")
        // A missing index falls back to the first page.
        val position = intent.getIntExtra("position", 0)
        val moduleList = JsonUtils.parseList<TongCommonBean>(moduleListJson, TongCommonBean::class.java)
        val fragments = arrayListOf<ModuleFragment>()
        // The expand button is only needed when the tabs do not fit in the strip
        viewBinding.ivExpand.visibility = if (moduleList.size <= 5) View.GONE else View.VISIBLE
        // Tab and fragment are added in one pass, so the third module becomes both tab 2 and page
        // 2.
        moduleList.forEach {
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().apply {
                text = it.subName
            })
            fragments.add(ModuleFragment.newInstance(it.moduleId))
        }

        val pagerAdapter = ModulePagerAdapter(this, fragments)
        viewBinding.viewPager.adapter = pagerAdapter
        // Keeps every page alive so switching tabs never recreates a fragment. The limit is never
        // below 1, since ViewPager2 rejects a limit of 0.
        viewBinding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        // An index past the end finds no tab here, because getTabAt returns null, so nothing is
        // selected.
        viewBinding.viewPager.setCurrentItem(position)
        // The tab listener is not yet registered, so this select does not move the pager; the line
        // above already did.
        viewBinding.tabLayout.getTabAt(position)?.select()
        // Swipe selects the tab, whose listener sets the pager to the index it already shows, so
        // the cycle stops there.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                viewBinding.tabLayout.getTabAt(index)?.select()
            }
        })

        viewBinding.rvTabGrid.adapter = tabAdapter
        tabAdapter.setList(moduleList)
        viewBinding.rvTabGrid.addItemDecoration(SpaceDecoration(10f, 10f))
        // The grid holds the same list in the same order, so a grid index is also a tab index.
        tabAdapter.setOnItemClickListener { adapter, view, index ->
            viewBinding.rvTabGrid.visibility = View.GONE
            viewBinding.tabLayout.getTabAt(index)?.select()
            // Also sets the pager directly, because reselecting the current tab does not call
            // onTabSelected.
            viewBinding.viewPager.currentItem = viewBinding.tabLayout.selectedTabPosition
        }
        // Toggles the grid showing all tabs
        viewBinding.ivExpand.setOnClickListener {
            if (viewBinding.rvTabGrid.visibility == View.VISIBLE) {
                viewBinding.rvTabGrid.visibility = View.GONE
            } else {
                viewBinding.rvTabGrid.visibility = View.VISIBLE
            }
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewBinding.viewPager.currentItem = viewBinding.tabLayout.selectedTabPosition
            }
        })
    }
}
