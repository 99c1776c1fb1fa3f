/*
 * Shows a three-page swipeable guide of drawable images and hands off to login when the last page
 * is tapped. onCreate initialises AppDataStore before building the banner. Because back presses
 * are swallowed, the banner's click listener is the only way forward.
 */
package com.talvenex.tong.modules.enter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingListAdapter
import com.talvenex.tong.databinding.ActivityGuideBinding
import com.talvenex.tong.databinding.ItemGuideBannerBinding
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.utils.AppDataStore
import com.youth.banner.indicator.RectangleIndicator

class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivityThrottled(Intent(context, GuideActivity::class.java))
        }
    }

    private fun showTopBanner(list: List<Int>) {
        // The adapter gets its own mutable copy of the image ids, so it does not share the
        // caller's list.
        val adapter = BindingListAdapter<Int, ItemGuideBannerBinding>(list.toMutableList(), R.layout.item_guide_banner)
        viewBinding.banner.setIndicator(RectangleIndicator(this))
        viewBinding.banner.addBannerLifecycleObserver(this)?.setAdapter(adapter)
        // Taps on earlier pages do nothing. With three images, only position 2 (size 3 minus 1)
        // opens login, and finish() removes the guide so returning from login does not show it
        // again.
        viewBinding.banner.setOnBannerListener { data, position ->
            if (position == list.size - 1) {
                LoginActivity.launch(this)
                finish()
            }
        }
    }

    override fun initViewBinding(): ActivityGuideBinding = ActivityGuideBinding.inflate(layoutInflater)

    // Back navigation is ignored on the guide screens.
    override fun onBackPressed() {
    }

    override fun enableInitStatusBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDataStore.init()
        showTopBanner(mutableListOf<Int>().apply {
            add(R.drawable.ic_guide1)
            add(R.drawable.ic_guide2)
            add(R.drawable.ic_guide3)
        })
    }
}
