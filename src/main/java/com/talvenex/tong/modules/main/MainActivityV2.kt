/*
 * Main screen that holds five tab fragments in a pager that cannot be swiped, with a row of bottom
 * views switching pages through onClick and selectTab. onCreate builds the pages, selects the
 * first tab and checks for updates. It then forwards any targetType and url extras to
 * NewsNavigator after a short delay. An event bus subscription lets an AppUpdateEvent show a
 * NewsFlashDialog when pending updates are marked as required.
 */
package com.talvenex.tong.modules.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.ui.adapter.CultureAdapter
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.exitOnDoubleBack
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityMainV2Binding
import com.talvenex.tong.dialogs.NewsFlashDialog
import com.talvenex.tong.modules.main.fragments.culture.CultureTabsFragment
import com.talvenex.tong.modules.main.fragments.home.HomeTabFragment
import com.talvenex.tong.modules.main.fragments.interest.InterestTabsFragment
import com.talvenex.tong.modules.main.fragments.life.LifeFragment
import com.talvenex.tong.modules.person.PersonCenterFragment
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.AppUpdater
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import events.AppUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivityV2 : BaseModelActivity<MainViewModel, ActivityMainV2Binding>(), View.OnClickListener {
    /**
     * The bottom tab views are listed in pager order, because selectTab uses each array index as
     * the page index, so this order must match the fragment list built in onCreate. The array is
     * lazy, so viewBinding is read only on first use.
     */
    private val mBottomTabView by lazy {
        arrayOf<View>(
            viewBinding.tvHome,
            viewBinding.tvCulture,
            viewBinding.ivCenter,
            viewBinding.tvLife,
            viewBinding.tvMy,
        )
    }

    private fun checkUpdate() {
        // 检查更新
        AppUpdater.check(this, true)
    }

    private fun dealLastPageIntent(intent: Intent) {
        // Reads the extras written by MainActivity.start.
        val targetType = intent.getStringExtra("targetType")
        val url = intent.getStringExtra("url")
        Log.d("dealLastPageIntent", "initView: $targetType---$url")

        // Navigation happens only when both extras are non-empty, so the targetType!! assertion
        // holds because isEmpty also rejects null. The call runs 500 ms later on the UI thread,
        // after onCreate has returned.
        if (!TextUtils.isEmpty(targetType) && !TextUtils.isEmpty(url)) {
            ThreadUtils.runOnUiThreadDelayed(Runnable {
                NewsNavigator.navigate(
                    this,
                    targetType!!,
                    url,
                    "",
                )
            }, 500)
        }
    }

    private fun selectTab(position: Int) {
        // The dark status bar font is set for every tab after the first, and selecting tab 0 does
        // not switch it back.
        if (position > 0) {
            StatusBarUtils.setStatusBarDarkFontNoFit(this, true)
        }
        // For selectTab(3), only tvLife gets isSelected true, and the pager jumps to page 3 with
        // no animation.
        for (i in mBottomTabView.indices) {
            mBottomTabView[i].isSelected = (position == i)
        }
        viewBinding.viewPager.setCurrentItem(position, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppUpdateEvent(event: AppUpdateEvent) {
        // Ignored events return early. Otherwise the dialog appears only when updates are pending
        // and an update is required.
        if (event.shouldIgnore()) {
            return
        }
        if (AppDataStore.pendingUpdates.isNotEmpty() && AppDataStore.isUpdateRequired) {
            val dialog = NewsFlashDialog.newInstance()
            // The dialog goes on the top activity's fragment manager, and the cast throws unless
            // that activity is an AppCompatActivity. clearUpdateRequest runs only after a dialog
            // has been shown.
            dialog.showDefault((ActivityUtils.getTopActivity() as AppCompatActivity).supportFragmentManager)
            AppDataStore.clearUpdateRequest()
        }
    }

    override fun onBackPressed() {
        exitOnDoubleBack()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The centre image maps to index 2, and ids with no entry are ignored.
            R.id.ivCenter -> selectTab(2)
            R.id.tvCulture -> selectTab(1)
            R.id.tvHome -> selectTab(0)
            R.id.tvLife -> selectTab(3)
            R.id.tvMy -> selectTab(4)
            else -> {}
        }
    }

    override fun enableInitStatusBar(): Boolean {
        return false
    }

    override fun initViewBinding(): ActivityMainV2Binding {
        return ActivityMainV2Binding.inflate(layoutInflater)
    }

    override fun enableEvenBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.clearStatusBarFit(this)
        val list: MutableList<Fragment?> = ArrayList()
        list.add(HomeTabFragment.newInstance())
        list.add(CultureTabsFragment.newInstance())
        list.add(InterestTabsFragment.newInstance())
        list.add(LifeFragment.newInstance())
        list.add(PersonCenterFragment.newInstance())
        val pagerAdapter = CultureAdapter(this, list)
        // An offscreen limit of 5 keeps all pages alive, and with input disabled only the bottom
        // views change pages.
        viewBinding.viewPager.setOffscreenPageLimit(list.size)
        viewBinding.viewPager.setAdapter(pagerAdapter)
        viewBinding.viewPager.setUserInputEnabled(false)
        // The binding's click listener sends taps on the bottom views to onClick.
        viewBinding.setClickListener(this)
        // The first tab is selected after the adapter is set, so the pager has pages to move to.
        // Intent handling comes last.
        selectTab(0)
        checkUpdate()
        dealLastPageIntent(intent)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // This starts the activity with no extras, so dealLastPageIntent does nothing.
            val intent = Intent(context, MainActivityV2::class.java)
            context.startActivity(intent)
        }
    }
}
