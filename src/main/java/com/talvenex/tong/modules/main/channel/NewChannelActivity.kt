/*
 * Hosts a ChannelFragment for a single channel inside a plain container layout. launch writes the
 * channel name and id as intent extras, and onCreate reads them back under the same keys. It then
 * records an analytics event and installs the fragment.
 */
package com.talvenex.tong.modules.main.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityContainerBinding
import com.talvenex.umeng.events.AnalyticsEvents

class NewChannelActivity : BaseBindingActivity<ActivityContainerBinding>() {
    override fun initViewBinding(): ActivityContainerBinding =
        ActivityContainerBinding.inflate(layoutInflater)

    override fun enableInitStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing name becomes an empty string and a missing id becomes 0, so the fragment is
        // always created.
        val channelName = intent.getStringExtra("channelName") ?: ""
        val channelId = intent.getIntExtra("channelId", 0)
        // Runs on every onCreate, so a recreated activity records the event again.
        AnalyticsEvents.track(channelId.toString(), channelName)
        val fragmentManager = supportFragmentManager.beginTransaction()
        fragmentManager.replace(R.id.container, ChannelFragment.newInstance(channelName, channelId))
        fragmentManager.commit()
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, channelName: String, channelId: Int) {
            val intent = Intent(context, NewChannelActivity::class.java)
            intent.putExtra("channelName", channelName)
            intent.putExtra("channelId", channelId)
            context.startActivityThrottled(intent)
        }
    }
}
