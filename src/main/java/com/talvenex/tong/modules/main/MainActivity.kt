/*
 * Hosts four fragments in a pager that only a bottom NavigationBarView can switch, and checks for
 * app updates when the view is set up. Menu item ids map to fixed pager indices, so the order of
 * the fragment list and those indices must agree. The companion start methods launch
 * MainActivityV2, not this activity, and pass optional targetType and url extras.
 */
package com.talvenex.tong.modules.main

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.exitOnDoubleBack
import com.talvenex.tong.R
import com.talvenex.tong.adapters.MainPagerAdapter
import com.talvenex.tong.databinding.ActivityMainBinding
import com.talvenex.tong.modules.city.CityFragment
import com.talvenex.tong.modules.home.HomeFragment
import com.talvenex.tong.modules.person.PersonFragment
import com.talvenex.tong.modules.video.VideoTabsFragment
import com.talvenex.tong.utils.AppUpdater
import com.google.android.material.navigation.NavigationBarView

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    private fun checkUpdate() {
        // 检查更新
        AppUpdater.check(this, true)
    }

    private fun initBottomTabAndFragment() {
        // The pages are added in the order home, city, video, person, and the indices 0 to 3 used
        // in the selection listener refer to this order.
        val list: MutableList<Fragment?> = ArrayList<Fragment?>()
        list.add(HomeFragment.newInstance())
        list.add(CityFragment.createInstance())
        list.add(VideoTabsFragment.newInstance())
        list.add(PersonFragment.newInstance())
        // An offscreen limit equal to the page count (4) keeps each page alive once it is created,
        // so switching tabs does not rebuild its fragment.
        viewBinding.viewPager.setOffscreenPageLimit(list.size)
        val pagerAdapter = MainPagerAdapter(this, list)
        viewBinding.viewPager.setAdapter(pagerAdapter)
        // Swiping is disabled, so pages change only through the bottom navigation.
        viewBinding.viewPager.setUserInputEnabled(false)
        // The listener checks the item itself and then returns false, which tells
        // NavigationBarView not to apply its own selection. For example, tapping navigation_person
        // jumps to page 3 with no animation, and an unknown id reaches the final false without
        // moving the pager.
        viewBinding.navView.setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener { item: MenuItem ->
            item.setChecked(true)
            when (item.getItemId()) {
                R.id.navigation_city -> {
                    viewBinding.viewPager.setCurrentItem(1, false)
                    return@OnItemSelectedListener false
                }

                R.id.navigation_home -> {
                    viewBinding.viewPager.setCurrentItem(0, false)
                    return@OnItemSelectedListener false
                }

                R.id.navigation_person -> {
                    viewBinding.viewPager.setCurrentItem(3, false)
                    return@OnItemSelectedListener false
                }

                R.id.navigation_video -> {
                    viewBinding.viewPager.setCurrentItem(2, false)
                    return@OnItemSelectedListener false
                }
            }
            false
        })
    }

    override fun initViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(getLayoutInflater())
    }

    override fun initView() {
        super.initView()
        checkUpdate()
        initBottomTabAndFragment()
    }

    /**
     * Back presses go to exitOnDoubleBack instead of the default handling.
     */
    public override fun onBackPressed() {
        exitOnDoubleBack()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, targetType: String? = null, url: String? = null) {
            // Both extras are put even when they are null, and MainActivityV2 acts on them only
            // when both are non-empty.
            val intent = Intent(context, MainActivityV2::class.java)
            intent.putExtra("targetType", targetType)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start2(context: Context) {
            // With no extras, the target activity does no follow-up navigation.
            start(context)
        }
    }
}
