/*
 * Hosts the channel list screen: onCreate inflates a generic fragment-container layout, sets up
 * its title bar and puts a new ChannelListFragment into it; start opens the screen from any
 * Context.
 */
package com.talvenex.tong.modules.person.interest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseBindingActivity
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityFragmentContainerBinding
import com.talvenex.tong.modules.main.fragments.interest.ChannelListFragment

class MyInterestActivity : BaseBindingActivity<ActivityFragmentContainerBinding>() {

    override fun initViewBinding() = ActivityFragmentContainerBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyInterestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        // replace, not add, leaves this fragment as the only one in fl_container, and since
        // savedInstanceState is not checked, a recreated activity swaps a fresh
        // ChannelListFragment in over the restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, ChannelListFragment.newInstance())
            .commit()
    }
}
