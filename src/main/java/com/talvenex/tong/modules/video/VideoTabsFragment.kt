/*
 * Pages between two VideoListFragment instances under a tab strip labelled live and video. Titles
 * and fragments are listed in matching order, and the adapter is built on the child fragment
 * manager. The status bar is set up again on every resume.
 */
package com.talvenex.tong.modules.video

import android.os.Bundle
import android.view.View
import com.android.base.ui.adapter.ViewPagerAdapter
import com.android.base.ui.fragment.BindingFragment
import com.talvenex.tong.R
import com.talvenex.tong.databinding.FragmentVideoBinding

/**
 * 直播，视频
 */
class VideoTabsFragment : BindingFragment<FragmentVideoBinding>() {

    companion object Factory {
        /**
         * Arguments are an empty Bundle; the fragment reads no parameters.
         */
        fun newInstance(): VideoTabsFragment {
            val args = Bundle()
            val fragment = VideoTabsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        val titles = arrayOf(
            this.getString(R.string.live),
            this.getString(R.string.video)
        )
        // Instances with arguments 2 and 1 follow the order of titles, live first and video
        // second.
        val fragments = ArrayList<VideoListFragment>()
        fragments.add(VideoListFragment.newInstance(2))
        fragments.add(VideoListFragment.newInstance(1))
        // childFragmentManager is used because the pages are nested inside this fragment, not the
        // activity.
        val adapter = ViewPagerAdapter(childFragmentManager, titles, fragments)
        viewBinding.viewPager.adapter = adapter
        // Creates the tabs from the adapter's page titles, so the tab count matches the two pages.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        viewBinding.tabLayout.addOnTabSelectedListener(TabChangeListener())
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the status bar is adjusted again whenever this fragment returns
        // to the foreground.
        com.android.base.utils.StatusBarUtils.setFragmentStatusBarAuto(this)
    }
}
