/*
 * Shows sibling modules as tabs over a pager, with one TongDhFragment for each entry of the JSON
 * list passed by start. Two listeners keep the TabLayout and the ViewPager2 in step: a page change
 * selects the matching tab, and a tab selection moves the pager. curTongCommonBean follows the
 * visible page, so the title bar's right icon opens a dialog with that module's processImage.
 */
package com.talvenex.tong.modules.tong

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.ui.adapter.FragmentAdapter
import com.android.base.utils.JsonUtils
import com.android.base.utils.StatusBarUtils
import com.talvenex.tong.bean.tong.TongCommonBean
import com.talvenex.tong.databinding.TongDhBinding
import com.talvenex.tong.dialogs.ProcessImageDialog
import com.talvenex.tong.modules.tong.fragments.TongDhFragment
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic

class TongDhActivity : BaseModelActivity<HandleGuideViewModel, TongDhBinding>() {


    /**
     * This is filled in onCreate from the intent JSON; a tab, its page and its bean share the same
     * index.
     */
    private lateinit var moduleList: List<TongCommonBean>

    /**
     * This stays null until onCreate picks the starting bean and is read by onClickRightIcon.
     */
    private var curTongCommonBean: TongCommonBean? = null


    companion object {

        @JvmStatic
        fun start(context: Context, moduleList: List<TongCommonBean>, position: Int) {
            val intent = Intent(context, TongDhActivity::class.java)
            intent.putExtra("moduleList", JsonUtils.toJson(moduleList))
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun onClickRightIcon() {
        // Nothing happens before a bean has been chosen.
        curTongCommonBean ?: return
        val title = curTongCommonBean?.modName
        val processImage = curTongCommonBean?.processImage
        ProcessImageDialog.newInstance("", "", "", processImage).showDefault(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarAuto(this)
        val moduleJson = intent.getStringExtra("moduleList")
        moduleList = JsonUtils.toList(moduleJson, TongCommonBean::class.java)
        val curItem = intent.getIntExtra("position", 0)

        val fragments: ArrayList<Fragment> = arrayListOf()

        initTitleBar(viewBinding.titleBar)
        moduleList.forEach { tongCommonBean ->
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(tongCommonBean.subName))
            fragments.add(TongDhFragment.newInstance(tongCommonBean.moduleId))
        }
        val adapter = FragmentAdapter(this, fragments)
        viewBinding.viewPager.adapter = adapter
        // This is set by hand because the page callback is registered only after the starting page
        // is chosen. A position outside the list makes get throw IndexOutOfBoundsException.
        curTongCommonBean = moduleList.get(curItem)
        viewBinding.viewPager.setCurrentItem(curItem)
        viewBinding.tabLayout.getTabAt(curItem)?.select()
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting a tab that is already selected fires onTabReselected rather than
                // onTabSelected, so this does not loop back through the tab listener.
                viewBinding.tabLayout.getTabAt(position)?.select()
                curTongCommonBean = moduleList[position]
                Log.d("onPageSelected", "onPageSelected: ${curTongCommonBean?.baseModId}}")
            }
        })
        viewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Setting the pager to the page it already shows changes nothing, which ends the
                // round trip started by onPageSelected.
                viewBinding.viewPager.currentItem = viewBinding.tabLayout.selectedTabPosition
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }

    /**
     * The status bar is set up instead by the StatusBarUtils.setStatusBarAuto call in onCreate.
     */
    override fun enableInitStatusBar(): Boolean {
        return false
    }

    override fun initViewBinding(): TongDhBinding {
        return TongDhBinding.inflate(layoutInflater)
    }
}
