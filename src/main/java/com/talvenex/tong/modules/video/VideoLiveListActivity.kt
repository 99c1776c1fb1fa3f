/*
 * Hosts one VideoListFragment, built with argument 2, inside R.id.container under the activity's
 * own title bar. The right title-bar icon opens SearchActivity.
 */
package com.talvenex.tong.modules.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityVideoLiveListBinding
import com.talvenex.tong.modules.search.SearchActivity

/**
 * 直播
 */
class VideoLiveListActivity : BaseBindingActivity<ActivityVideoLiveListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) = launch(context)

        fun launch(context: Context) {
            context.startActivityThrottled(Intent(context, VideoLiveListActivity::class.java))
        }
    }

    override fun initViewBinding(): ActivityVideoLiveListBinding {
        return ActivityVideoLiveListBinding.inflate(layoutInflater)
    }

    /**
     * Tapping the title bar's right icon opens the search screen.
     */
    override fun onClickRightIcon() {
        SearchActivity.start(this)
    }

    /**
     * Returning false skips the base class's status-bar setup; onCreate then calls
     * clearStatusBarFit to manage the status bar itself.
     */
    override fun enableInitStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.android.base.utils.StatusBarUtils.clearStatusBarFit(this)
        initTitleBar(viewBinding.titleBar)
        // Argument 2 is also the one VideoTabsFragment uses for its live tab.
        val fragment = VideoListFragment.newInstance(2)
        val ft = supportFragmentManager.beginTransaction()
        // replace, rather than add, leaves R.id.container holding only this fragment.
        ft.replace(R.id.container, fragment)
        ft.commit()
    }
}
