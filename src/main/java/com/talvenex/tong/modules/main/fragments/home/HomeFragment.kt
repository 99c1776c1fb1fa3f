/*
 * Hosts a ViewPager2 of child fragments under a top TabLayout and keeps the tab bar's background,
 * text colours, search icon and status bar font in step with the visible page. onViewCreated picks
 * the tabs and pages from AppConfig.getIndexTopTab(). Tab taps drive setCurrentItem, and page
 * changes drive selectTab and updateTabs, which records curPosition. While page 0 is shown,
 * ScrollAlphaEvent messages from EventBus fade in the white tab bar through applyScrollAlpha. The
 * last alpha is stored so that returning to page 0 restores it, and PreviousTabEvent moves the
 * pager back one page.
 */
package com.talvenex.tong.modules.main.fragments.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.base.ui.activity.BaseActivity
import com.android.base.ui.adapter.CultureAdapter
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.utils.AppConfig
import com.android.base.utils.StatusBarUtils
import com.talvenex.tong.R
import com.talvenex.tong.databinding.FragmentHomeBinding
import com.talvenex.tong.modules.city.CityFragment
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.modules.video.VideoListFragment
import com.google.android.material.tabs.TabLayout
import events.PreviousTabEvent
import events.ScrollAlphaEvent
import listener.SimpleTabSelectedListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseMvvmFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Page index last passed to updateTabs; scroll events are ignored unless it is 0.
     */
    private var curPosition = 0
    /**
     * Last scroll alpha applied, at most 255 after clamping, reused by updateTabs when page 0 is
     * shown again.
     */
    private var alpha = 0

    companion object {
        /**
         * The attached Bundle is empty; no arguments are read back.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()

            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun openSearch(view: View) {
        SearchActivity.start(requireContext())
    }

    override fun enableEvenBus(): Boolean {
        return true
    }

    // Set once the scroll alpha has been clamped to fully opaque
    var isWhiteBg: Boolean = false


    /**
     * Only an alpha of exactly 255 selects the dark search icon, dark status bar font and white
     * selected text; for example 254 still gets the light variants.
     */
    private fun applyScrollAlpha(alpha: Int, ivImage: ImageView?) {
        viewBinding.run {
            tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            // mutate() gives this background its own drawable state, so setting the alpha does not
            // spread to other drawables that share it.
            tabLayout.background.mutate().apply {
                setAlpha(alpha)

            }
            when (alpha) {
                255 -> {
                    imageView.setImageResource(R.drawable.ic_link_search_d)
                    ivImage?.setImageResource(R.drawable.ic_home_index_select)
                    StatusBarUtils.setStatusBarDarkFontNoFit(requireActivity(), true)
                    tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#ffffff"))
                }

                else -> {
                    imageView.setImageResource(R.drawable.ic_link_search)
                    ivImage?.setImageResource(R.drawable.ic_home_index_select)
                    StatusBarUtils.setStatusBarDarkFontNoFit(requireActivity(), false)
                    tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#535353"))
                }
            }
        }
    }

    /**
     * Page 1 gets a transparent bar with all-white text. Page 0 replays the stored alpha, so
     * leaving at alpha 120 and coming back reapplies 120. Every other page gets a transparent bar
     * with grey text.
     */
    private fun updateTabs(position: Int) {
        curPosition = position
        val tabAt = viewBinding.tabLayout.getTabAt(0)
        val ivImage = tabAt?.customView?.findViewById<ImageView>(R.id.ivImage)

        when (position) {
            1 -> {
                ivImage?.setImageResource(R.drawable.ic_home_index_select)
                viewBinding.tabLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.trans
                    )
                )
                viewBinding.tabLayout.setTabTextColors(
                    Color.parseColor("#ffffff"),
                    Color.parseColor("#ffffff"),
                )
            }

            0 -> {
                applyScrollAlpha(alpha, ivImage)
            }

            else -> {
                // Only pages 2 and 3 swap in the dark search icon; other pages past 1 keep
                // whatever icon was last set.
                if (position == 2 || position == 3) {
                    viewBinding.imageView.setImageResource(R.drawable.ic_link_search_d)
                }
                ivImage?.setImageResource(R.drawable.ic_home_index_select)
                viewBinding.tabLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.trans
                    )
                )
                viewBinding.tabLayout.setTabTextColors(
                    Color.parseColor("#999999"),
                    Color.parseColor("#535353"),
                )
            }
        }
    }

    /**
     * Example: alpha 300 sets isWhiteBg, rewrites the event's own alpha to 255 and applies it. A
     * following 320 returns early without redrawing. A later 200 clears the flag and applies 200.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeScrollEvent(event: ScrollAlphaEvent) {
        if (curPosition != 0) {
            return
        }
        val tabAt = viewBinding.tabLayout.getTabAt(0)
        val ivImage = tabAt?.customView?.findViewById<ImageView>(R.id.ivImage)
        // Clamp to opaque, applying the opaque state only once
        if (event.alpha > 255) {
            if (isWhiteBg) {
                return
            }
            isWhiteBg = true
            event.alpha = 255
        } else {
            isWhiteBg = false
        }
        alpha = event.alpha
        Log.d("onHomeScrollEvent", "onHomeScrollEvent: ${event.alpha}")
        applyScrollAlpha(event.alpha, ivImage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val fragments = arrayListOf<Fragment>()
        // The number of tabs and pages depends on this value: case 0 adds two tabs and four pages,
        // case 1 one tab and three pages, and case 2 no tabs and two pages. Any other value adds
        // no pages.
        when (AppConfig.getIndexTopTab()) {
            0 -> {
                viewBinding.tabLayout.addTab(
                    viewBinding.tabLayout.newTab().setText(getText(R.string.live))
                )
                viewBinding.tabLayout.addTab(
                    viewBinding.tabLayout.newTab().setText(getText(R.string.tabbar_tong))
                )
                fragments.add(HomeFragment2.createInstance())
                fragments.add(VideoListFragment.newInstance(1))
                fragments.add(VideoListFragment.newInstance(2))
                fragments.add(CityFragment.createInstance())
            }

            1 -> {
                viewBinding.tabLayout.addTab(
                    viewBinding.tabLayout.newTab().setText(getText(R.string.live))
                )
                fragments.add(HomeFragment2.createInstance())
                fragments.add(VideoListFragment.newInstance(1))
                fragments.add(VideoListFragment.newInstance(2))
            }

            2 -> {
                fragments.add(HomeFragment2.createInstance())
                fragments.add(VideoListFragment.newInstance(1))
            }
        }

        viewBinding.imageView.setOnClickListener {
            openSearch(it)
        }

        val adapter = CultureAdapter(requireActivity() as BaseActivity, fragments)
        viewBinding.viewPager.setAdapter(adapter)
        // The offscreen limit equals the page count, so every page stays created while the user
        // switches between them.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size)
        viewBinding.tabLayout.addOnTabSelectedListener(object : SimpleTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the position from the TabLayout rather than from the tab argument; swiping
                // is turned off while the last page is shown.
                val currentItem = viewBinding.tabLayout.getSelectedTabPosition()
                viewBinding.viewPager.setCurrentItem(currentItem)
                viewBinding.viewPager.setUserInputEnabled(currentItem != fragments.size - 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Passes resource id 0 as the indicator on page 0 and the shape drawable on every
                // other page.
                if (position == 0) {
                    viewBinding.tabLayout.setSelectedTabIndicator(0)
                } else {
                    viewBinding.tabLayout.setSelectedTabIndicator(R.drawable.shape_tab_indicator)
                }
                // Selects the matching tab so that swipes keep the tab bar in sync with the pager.
                viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(position))
                // Sets a dark status bar font only on page 2. updateTabs runs afterwards, so on
                // page 0 applyScrollAlpha's font choice wins.
                StatusBarUtils.setStatusBarDarkFontNoFit(requireActivity(), position == 2)
                updateTabs(position)
                // Same last-page swipe lock as the tab listener, applied here for changes that
                // come from swipes or code.
                viewBinding.viewPager.setUserInputEnabled(curPosition != fragments.size - 1)
            }
        })



    }

    override fun createViewBinding(): FragmentHomeBinding {
        // Inflates with the fragment's own inflater and no parent container.
        return FragmentHomeBinding.inflate(layoutInflater)
    }


    /**
     * Smoothly scrolls one page back. On page 0 the target is -1, which ViewPager2 clamps to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeScrollEvent(event: PreviousTabEvent) {
        viewBinding.viewPager.setCurrentItem(
            viewBinding.viewPager.currentItem - 1,
            true
        )
    }

}
