/*
 * Starts the service screens through their start helpers and checks their state: the handling
 * guide, the city picker, classify, navigation and module news. The guide tests depend on state
 * that lasts between screens. That state is AddressCache's location-requested flag and the city
 * that was located or picked, which chooses the city-specific guide text. Device location is faked
 * through Robolectric's shadows: granted permissions, LocationManager, and the Geocoder that
 * LocationUtils holds. The module tests build TongCommonBean lists in code to check that pagers
 * and tabs follow the number and type of modules.
 */
package com.talvenex.tong.channel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.LocationUtils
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The service ("Tong") screens, started by their declared intents. */
@RunWith(RobolectricTestRunner::class)
class TongServicesTest {

    @Before
    fun setUp() {
        TestBackend.start()
        // AddressCache reads utilcode's application, which an earlier test may have left behind
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Collects every TextView under the view, depth first, so a text can be found wherever the
     * layout puts it.
     */
    private fun texts(v: View): List<View> = when (v) {
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the last matching TextView in traversal order that is shown, which means it and all
     * its ancestors are visible. It returns null if none matches.
     */
    private fun shown(a: Activity, text: String) = texts(a.window.decorView).lastOrNull { it.isShown && (it as TextView).text.toString() == text }

    /**
     * Builds one module per display type, with ids counting up from 300 and names "模块0", "模块1" and
     * so on. For example, two types give ids 300 and 301. modules() with no types gives an empty
     * list.
     */
    private fun modules(vararg types: Int) = types.mapIndexed { i, type ->
        TongCommonBean().apply {
            moduleId = 300 + i
            displayType = type
            subName = "模块$i"
        }
    }

    /**
     * Every name field gets the same name, and both first-letter fields get the same letter.
     */
    private fun city(name: String, letter: String) = TongAddressBean().apply {
        cityName = name
        fanName = name
        englishName = name
        firstLetter = letter
        enFirstLetter = letter
    }

    @Test
    fun guideAsksForLocationOnlyOnce() {
        // The flag is false before the guide opens and true after, so opening the guide is what
        // records the location request.
        assertFalse(AddressCache.hasRequestedLocation())
        show(HandleGuideActivity::class.java, started { HandleGuideActivity.start(app, 301, "签证") })
        assertTrue(AddressCache.hasRequestedLocation())
    }

    @Test
    fun guideMatchesTheLocatedCityThenThePickedOne() {
        val context = RuntimeEnvironment.getApplication()
        // The guide texts and city names checked below are the Chinese ones, so the app language
        // is set to Chinese first.
        com.android.base.utils.AppConfig.setLanguageChinese()
        // Granted permissions, an enabled GPS provider and a last known GPS fix let LocationUtils
        // get a location.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 })
        // the device's geocoder (LocationUtils keeps one) names the city as devices do: "北京市"
        val locations = LocationUtils.getInstance(context)
        // The geocoder field is private, so it is read by reflection. This way the shadow
        // configures the same instance LocationUtils calls.
        val geocoder = LocationUtils::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(locations) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "北京市" }))
        val guide = show(HandleGuideActivity::class.java, started { HandleGuideActivity.start(app, 11, "工作签证") })
        // Module 11's guide must show the 北京 text, so the geocoder's locality "北京市" was matched to
        // the city "北京".
        assertTrue(shown(guide, "北京：向市出入境管理局提交工作许可与护照。") != null)

        val picker = Robolectric.buildActivity(TongAddressActivity::class.java, TongAddressActivity.newIntent(app)).setup().get()
        idle()
        // The picker's current city shows the located city as "北京", without the 市 suffix.
        assertEquals("北京", picker.findViewById<TextView>(com.talvenex.tong.R.id.tvCurCity)!!.text.toString())
        picker.viewBinding.etSearch.setText("上海")
        idle(300)
        // The text that matches may not be clickable itself, so the loop below climbs its parents
        // until one has a click listener.
        var row: View? = shown(picker, "上海")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        val again = show(HandleGuideActivity::class.java, started { HandleGuideActivity.start(app, 11, "工作签证") })
        // Reopening the same guide must now show the 上海 text, so the picked city takes the place
        // of the located one.
        assertTrue(shown(again, "上海：在浦东出入境服务大厅办理居留许可。") != null)
        locations.release()
    }

    @Test
    fun cityPickerListsHistoryOnceAndReturnsThePick() {
        AddressCache.saveCity(city("北京", "B"))
        AddressCache.saveCity(city("上海", "S"))
        // Three saves with 北京 repeated must leave two history entries, 北京 before 上海.
        AddressCache.saveCity(city("北京", "B"))
        assertEquals(listOf("北京", "上海"), AddressCache.getHistoryList().map { it.cityName })
        val picker = Robolectric.buildActivity(TongAddressActivity::class.java, TongAddressActivity.newIntent(app)).setup().get()
        idle()
        picker.findViewById<View>(com.talvenex.tong.R.id.tvCurCity)!!.performClick()
        // Tapping the current city finishes the picker, and the result code is RESULT_CANCELED,
        // not RESULT_OK.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    @Test
    fun classifyGivesTheRateModuleTheRateTool() {
        val activity = show(TongClassifyActivity::class.java, started { TongClassifyActivity.start(app, modules(TongCommonBean.TYPE_RATE, TongCommonBean.TYPE_COMMON)) })
        // Two modules give two pager pages. The TYPE_RATE module's page must be a TongRateFragment
        // among the activity's fragments.
        assertEquals(2, activity.viewBinding.viewPager.adapter!!.itemCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is TongRateFragment })
    }

    @Test
    fun classifyAndNewsScreensOpenWithNoModules() {
        val classify = show(TongClassifyActivity::class.java, started { TongClassifyActivity.start(app, modules()) })
        // An empty module list must still open both screens, each with a pager of zero pages.
        assertEquals(0, classify.viewBinding.viewPager.adapter!!.itemCount)
        val news = show(TongNewsActivity::class.java, started { TongNewsActivity.start(app, modules(), 0) })
        assertEquals(0, news.viewBinding.viewPager.adapter!!.itemCount)
    }

    @Test
    fun navigationTabsFollowTheModules() {
        val activity = show(TongDhActivity::class.java, started { TongDhActivity.start(app, modules(0, 0, 0), 1) })
        // Three modules give three tabs, and the last start argument, 1, must leave the second tab
        // selected.
        assertEquals(3, activity.viewBinding.tabLayout.tabCount)
        assertEquals(1, activity.viewBinding.tabLayout.selectedTabPosition)
    }

    @Test
    fun moduleNewsTabsExpandIntoAGridPastFive() {
        val activity = show(TongNewsActivity::class.java, started { TongNewsActivity.start(app, modules(0, 0, 0, 0, 0, 0), 0) })
        // Six modules, one more than five, must show the expand button. Clicking it shows the tab
        // grid, and the pager keeps one page per module.
        assertEquals(View.VISIBLE, activity.viewBinding.ivExpand.visibility)
        activity.viewBinding.ivExpand.performClick()
        assertEquals(View.VISIBLE, activity.viewBinding.rvTabGrid.visibility)
        assertEquals(6, (activity.viewBinding.viewPager as ViewPager2).adapter!!.itemCount)
    }
}
