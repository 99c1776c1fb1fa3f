/*
 * Shows the app version under the title bar and counts taps on that version text; once the count
 * reaches ten, each tap flips AppDataStore.isEnabled and schedules a full app relaunch half a
 * second later.
 */
package com.talvenex.tong.modules.person.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseBindingActivity
import com.talvenex.tong.databinding.ActivityAboutUsBinding
import com.talvenex.tong.utils.AppDataStore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>() {

    override fun initViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    /**
     * Tap counter for the version text; it only grows and is never reset while this activity
     * lives.
     */
    private var self_count = 0

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        viewBinding.footerText.text = "v${AppUtils.getAppVersionName()}"
        // From the tenth tap on the version text on, each tap toggles the flag and restarts the app
        viewBinding.footerText.setOnClickListener {
            self_count++
            if (self_count >= 10) {
                AppDataStore.isEnabled = !AppDataStore.isEnabled
                // The 500 ms delay means a quick tap 11 flips the flag back before the first
                // relaunch runs: tap 10 sets it, tap 11 reverts it, and two relaunches are queued.
                ThreadUtils.runOnUiThreadDelayed({
                    AppUtils.relaunchApp(true)
                }, 500)
            }
        }
    }
}
