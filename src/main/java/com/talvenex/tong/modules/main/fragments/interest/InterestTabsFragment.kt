/*
 * Hosts the subscription page's two child pages in a ViewPager: the interest list first, the
 * channel list second. Two listeners keep the TabLayout and the pager in step. Selecting a tab
 * moves the pager, and swiping to a page selects the tab at the same index. The search icon opens
 * SearchActivity.
 */
package com.talvenex.tong.modules.main.fragments.interest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.base.ui.fragment.BaseMvvmFragment
import com.talvenex.tong.adapters.InterestPagerAdapter
import com.talvenex.tong.databinding.FragmentInterestBinding
import com.talvenex.tong.modules.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import listener.OnPageChangeAdapter
import listener.OnTabSelectedAdapter

/**
 * 订阅页面的 Fragment
 */
class InterestTabsFragment: BaseMvvmFragment<InterestViewModel, FragmentInterestBinding>() {

    override fun createViewBinding() = FragmentInterestBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.imageView.setOnClickListener(::openSearch)

        // 初始化ViewPager、TabLayout
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(InterestListFragment.newInstance())
        fragmentList.add(ChannelListFragment.newInstance())
        val pagerAdapter = InterestPagerAdapter(childFragmentManager, fragmentList)
        // Setting the limit to the page count keeps both child fragments alive off screen, so
        // swiping between them does not rebuild their views.
        viewBinding.viewPager.offscreenPageLimit = fragmentList.size
        viewBinding.viewPager.adapter = pagerAdapter

        viewBinding.tabLayout.addOnTabSelectedListener(object: OnTabSelectedAdapter {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Setting currentItem triggers onPageSelected below, which selects the same tab
                // again. Re-selecting an already selected tab does not fire onTabSelected, so the
                // two listeners do not loop.
                viewBinding.viewPager.currentItem = viewBinding.tabLayout.selectedTabPosition
            }
        })

        viewBinding.viewPager.addOnPageChangeListener(object: OnPageChangeAdapter {
            override fun onPageSelected(position: Int) {
                // Keeps the tab indicator in step when the user swipes instead of tapping a tab.
                viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(position))
            }
        })
    }

    private fun openSearch(view: View) {
        SearchActivity.start(requireContext())
    }

    companion object {
        fun newInstance(): InterestTabsFragment {
            val args = Bundle()
            val fragment = InterestTabsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
