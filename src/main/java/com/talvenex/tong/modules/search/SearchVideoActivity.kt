/*
 * Hosts VideoListFragment in a title-bar screen that reuses the live-list layout. launch opens it
 * through startActivityThrottled. onCreate clears the status-bar fit, binds the title bar, sets
 * the video title and puts the fragment into the container.
 */
package com.talvenex.tong.modules.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityVideoLiveListBinding
import com.talvenex.tong.modules.video.VideoListFragment

/**
 * The video list, opened when "视频" is searched; the live list screen's counterpart for videos.
 */
class SearchVideoActivity : BaseBindingActivity<ActivityVideoLiveListBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivityThrottled(Intent(context, SearchVideoActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivityVideoLiveListBinding = ActivityVideoLiveListBinding.inflate(layoutInflater)

    /**
     * The base class's status-bar setup is turned off; onCreate clears the fit itself instead.
     */
    override fun enableInitStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.clearStatusBarFit(this)
        initTitleBar(viewBinding.titleBar)
        viewBinding.titleBar.setTitle(getString(R.string.video))
        // The replace runs on every onCreate, whether or not savedInstanceState is set.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, VideoListFragment.newInstance(1))
            .commit()
    }
}
