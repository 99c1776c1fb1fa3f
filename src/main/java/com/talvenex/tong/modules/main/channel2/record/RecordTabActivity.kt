/*
 * Shows a tabbed pager of channel columns handed over as a JSON string. Each column becomes one
 * tab titled with its name and one fragment made by ChannelFragmentFactory, in the same order, so
 * tab and page indexes match. A page-change callback and a tab listener keep the two in step. The
 * starting position is applied to the pager at once and to the tab half a second later.
 */
package com.talvenex.tong.modules.main.channel2.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.ui.adapter.ChannelPagerAdapter
import com.android.base.utils.ActivityUtils
import com.android.base.utils.GsonUtils
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.ActivityRecordTabBinding
import com.talvenex.tong.modules.search.SearchActivity
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic

class RecordTabActivity  : BaseModelActivity<ChannelRecordViewModel, ActivityRecordTabBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val columnList=intent.getStringExtra("columnList")
        val position=intent.getIntExtra("position",0)

        // The list arrives as JSON because start serializes it into the intent.
        val columns= GsonUtils.parseList(columnList, NewsChannelBean.ChannelBean::class.java)

        val fragmentList = ArrayList<Fragment>()
        columns.forEach {
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(it.col_name))
            fragmentList.add(ChannelFragmentFactory.create(it))
        }
        val channelPagerAdapter = ChannelPagerAdapter(this, fragmentList)
        viewBinding.viewPager.adapter = channelPagerAdapter
        // All pages stay alive; with no columns the size is 0, which ViewPager2 rejects, so the
        // limit is at least 1.
        viewBinding.viewPager.offscreenPageLimit = fragmentList.size.coerceAtLeast(1)
        viewBinding.viewPager.setCurrentItem(position, true)

        // Selects the starting tab 500 ms later; the tab listener then asks the pager for the same
        // position again.
        ThreadUtils.runOnUiThreadDelayed({
            val tabAt = viewBinding.tabLayout.getTabAt(position)
            tabAt?.select()
        }, 500)
        // Swiping the pager selects the matching tab.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                val tabAt = viewBinding.tabLayout.getTabAt(position)
                tabAt?.select()
            }
        })

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab moves the pager there; an already selected tab fires no new
            // selection, so the two listeners do not loop.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewBinding.viewPager.setCurrentItem(
                    viewBinding.tabLayout.selectedTabPosition,
                    true
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.ivSearch.setOnClickListener {
            SearchActivity.start(curContext,"2504",2)
        }
    }

    override fun initViewBinding(): ActivityRecordTabBinding {
        return ActivityRecordTabBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, columnList:List<NewsChannelBean.ChannelBean>, position: Int=0){
            val intent = Intent(context, RecordTabActivity::class.java)
                .putExtra("columnList", GsonUtils.toJson(columnList))
                .putExtra("position", position)
            ActivityUtils.startActivity(context, intent)
        }
    }
}
