/*
 * Runs the legacy SMS login. The country code shows +86, and requesting a code makes the backend
 * record a new one. Submitting that code stores a local user with uuid U10000 through the
 * application's DAO session and sets Config.TOKEN to a Bearer value. The screen then finishes, and
 * MainTabsActivity is among the activities it started.
 */
package com.talvenex.tong.ui.login

import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.MainApplication
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.ui.main.MainTabsActivity
import com.talvenex.tong.utils.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The legacy SMS-code login sends a code, signs in with it and opens the legacy main tabs. */
@RunWith(RobolectricTestRunner::class)
class LegacySmsLoginTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun smsCodeLoginStoresTheUserAndOpensMain() {
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("+86", page.findViewById<TextView>(R.id.text_quhao)!!.text.toString())
        page.findViewById<TextView>(R.id.login_uemail)!!.text = "13800000000"
        // The code from before the click is kept so the wait below can tell a newly issued code
        // from one left on this number by earlier work.
        val before = TestBackend.server.lastCode("13800000000")
        page.findViewById<TextView>(R.id.btngetcode)!!.performClick()
        // Advances the main looper 600 ms so work posted by the code request can run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitUntil { TestBackend.server.lastCode("13800000000") != before }

        page.findViewById<TextView>(R.id.login_code)!!.text = TestBackend.server.lastCode("13800000000")
        page.findViewById<TextView>(R.id.btnlogin)!!.performClick()
        // Advances 2100 ms of main-looper time so work posted by the login click runs before the
        // DAO is read.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        val users = (RuntimeEnvironment.getApplication() as MainApplication).daoSession.localUserDao
        waitUntil { users.loadAll().isNotEmpty() }
        assertEquals("U10000", users.loadAll()[0].uuid)
        assertTrue(Config.TOKEN.startsWith("Bearer "))

        // 500 ms after the success message the screen closes into the legacy main tabs
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); page.isFinishing }
        // Drains every started intent, since the main tabs need not be the first activity started.
        val started = generateSequence { shadowOf(page).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(MainTabsActivity::class.java.name))
    }

}
