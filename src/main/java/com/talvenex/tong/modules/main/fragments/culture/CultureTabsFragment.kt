/*
 * Loads the culture channels and turns each one into a tab backed by its own CultureFragment page.
 * onViewCreated asks the view model for the cached list first and then the network. Every list the
 * view model publishes rebuilds the tabs and pager in setupTabs. A skeleton placeholder covers the
 * container until a result arrives or hideLoading runs, and pull-to-refresh calls onRefreshData to
 * fetch again without the cache.
 */
package com.talvenex.tong.modules.main.fragments.culture

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ui.adapter.FragmentListPagerAdapter
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.databinding.CultureFragmentBinding
import com.talvenex.tong.utils.SkeletonHelper
import com.google.android.material.tabs.TabLayout
import listener.TabSelectedListener

class CultureTabsFragment : BaseMvvmFragment<CultureViewModel, CultureFragmentBinding>(), RefreshListener {

    companion object {
        fun newInstance(): CultureTabsFragment {
            val args = Bundle()
            val fragment = CultureTabsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewBinding(): CultureFragmentBinding {
        return CultureFragmentBinding.inflate(layoutInflater)
    }

    /**
     * page and pageSize are ignored, so a refresh always reloads the whole channel list from the
     * network and skips the cache.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.cultureData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.refreshView.setRefreshListener(this)
        viewModel.cultureData(true)
        // The observer only receives values once the view lifecycle is started, so the skeleton
        // shown below is already in place when the cached or fetched list arrives and hides it.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            skeletonHelper?.hide()
            setupTabs(result)
        }
        skeletonHelper = SkeletonHelper.create().show(viewBinding.container, null, R.layout.skeleton_culture)
    }

    private var skeletonHelper: SkeletonHelper? = null

    /**
     * Kept so setupTabs can unregister the previous listener and callback before adding new ones.
     */
    private var tabSelectedListener: TabSelectedListener? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Runs for every published list (cache, network and each refresh), so it clears the tabs,
     * builds a fresh fragment per channel and replaces the pager adapter instead of updating it.
     */
    private fun setupTabs(list: List<NewsChannelBean.ChannelBean>) {
        val fragments = ArrayList<CultureFragment>()
        val titles = ArrayList<String>()
        viewBinding.tabLayout.removeAllTabs()
        for (item in list) {
            titles.add(item.col_name)
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(item.col_name))
            fragments.add(CultureFragment.newInstance(item.news))
        }
        val pagerAdapter = FragmentListPagerAdapter(this, fragments)
        viewBinding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through tab selection, which the listener below
        // forwards to the pager.
        viewBinding.viewPager.isUserInputEnabled = false
        // Without removing the old pair, each rebuild would stack another listener and callback
        // that sync the same views.
        tabSelectedListener?.let { viewBinding.tabLayout.removeOnTabSelectedListener(it) }
        pageChangeCallback?.let { viewBinding.viewPager.unregisterOnPageChangeCallback(it) }
        val newTabListener = object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewBinding.viewPager.currentItem = viewBinding.tabLayout.selectedTabPosition
            }
        }
        tabSelectedListener = newTabListener
        viewBinding.tabLayout.addOnTabSelectedListener(newTabListener)
        val newPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(position))
            }
        }
        pageChangeCallback = newPageCallback
        viewBinding.viewPager.registerOnPageChangeCallback(newPageCallback)
    }

    override fun hideLoading() {
        super.hideLoading()
        skeletonHelper?.hide()
        viewBinding.refreshView.finishRefresh()
    }
}
