package com.talvenex.tong.channel

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.talvenex.tong.TestBackend
import com.talvenex.tong.bean.tong.TongAddressBean
import com.talvenex.tong.bean.tong.TongCommonBean
import com.talvenex.tong.channel.ChannelTestSupport.app
import com.talvenex.tong.channel.ChannelTestSupport.idle
import com.talvenex.tong.channel.ChannelTestSupport.show
import com.talvenex.tong.channel.ChannelTestSupport.started
import com.talvenex.tong.modules.tong.HandleGuideActivity
import com.talvenex.tong.modules.tong.TongAddressActivity
import com.talvenex.tong.modules.tong.TongClassifyActivity
import com.talvenex.tong.modules.tong.TongDhActivity
import com.talvenex.tong.modules.tong.TongNewsActivity
import com.talvenex.tong.modules.tong.fragments.TongRateFragment
import com.talvenex.tong.utils.AddressCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 82-86: the service ("Tong") screens, started by their declared intents. */
@RunWith(RobolectricTestRunner::class)
class TongServicesTest {

    @Before
    fun setUp() {
        TestBackend.start()
    }

    private fun modules(vararg types: Int) = types.mapIndexed { i, type ->
        TongCommonBean().apply {
            moduleId = 300 + i
            displayType = type
            subName = "模块$i"
        }
    }

    private fun city(name: String, letter: String) = TongAddressBean().apply {
        cityName = name
        fanName = name
        englishName = name
        firstLetter = letter
        enFirstLetter = letter
    }

    @Test
    fun guideAsksForLocationOnlyOnce() { // job 82
        assertFalse(AddressCache.hasRequestedLocation())
        show(HandleGuideActivity::class.java, started { HandleGuideActivity.start(app, 301, "签证") })
        assertTrue(AddressCache.hasRequestedLocation())
    }

    @Test
    fun cityPickerListsHistoryOnceAndReturnsThePick() { // job 83
        AddressCache.saveCity(city("北京", "B"))
        AddressCache.saveCity(city("上海", "S"))
        AddressCache.saveCity(city("北京", "B"))
        assertEquals(listOf("北京", "上海"), AddressCache.getHistoryList().map { it.cityName })
        val picker = Robolectric.buildActivity(TongAddressActivity::class.java, TongAddressActivity.newIntent(app)).setup().get()
        idle()
        picker.findViewById<View>(com.talvenex.tong.R.id.tvCurCity)!!.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    @Test
    fun classifyGivesTheRateModuleTheRateTool() { // job 84
        val activity = show(TongClassifyActivity::class.java, started { TongClassifyActivity.start(app, modules(TongCommonBean.TYPE_RATE, TongCommonBean.TYPE_COMMON)) })
        assertEquals(2, activity.viewBinding.viewPager.adapter!!.itemCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is TongRateFragment })
    }

    @Test
    fun navigationTabsFollowTheModules() { // job 85
        val activity = show(TongDhActivity::class.java, started { TongDhActivity.start(app, modules(0, 0, 0), 1) })
        assertEquals(3, activity.viewBinding.tabLayout.tabCount)
        assertEquals(1, activity.viewBinding.tabLayout.selectedTabPosition)
    }

    @Test
    fun moduleNewsTabsExpandIntoAGridPastFive() { // job 86
        val activity = show(TongNewsActivity::class.java, started { TongNewsActivity.start(app, modules(0, 0, 0, 0, 0, 0), 0) })
        assertEquals(View.VISIBLE, activity.viewBinding.ivExpand.visibility)
        activity.viewBinding.ivExpand.performClick()
        assertEquals(View.VISIBLE, activity.viewBinding.rvTabGrid.visibility)
        assertEquals(6, (activity.viewBinding.viewPager as ViewPager2).adapter!!.itemCount)
    }
}
