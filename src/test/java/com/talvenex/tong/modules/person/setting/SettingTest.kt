/*
 * Covers SettingActivity while signed in and signed out. The first test checks the title and
 * version text, and that the cache row deletes a file in cacheDir. It also checks that change
 * password starts SetPasswordActivity in change mode and that btnLogin signs out and starts
 * LoginActivity. The second posts an AppUpdateEvent with false on the default EventBus and waits
 * for the InfoDialog.
 */
package com.talvenex.tong.modules.person.setting

import android.view.View
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.dialogs.InfoDialog
import com.talvenex.tong.loginAs
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.modules.register.SetPasswordActivity
import com.talvenex.tong.utils.UserSession
import event.AppUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Settings (login state, cache, change password, the "latest version" dialog, log out). */
@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun clearCacheChangePasswordAndLogOut() {
        loginAs()
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        // tvTitle reads person_btn_logout here because loginAs ran before the screen was built.
        assertEquals(page.getString(R.string.person_btn_logout), page.viewBinding.tvTitle.text.toString())
        assertEquals("v1.1.0", page.viewBinding.tvItem8.text.toString())

        // A file written into cacheDir just before the click gives the cache clear something
        // observable to delete.
        val cached = File(page.cacheDir, "old.tmp").apply { writeText("x") }
        page.findViewById<View>(R.id.tvCache)!!.performClick()
        assertFalse(cached.exists())

        page.findViewById<View>(R.id.tvChangePwd)!!.performClick()
        val change = nextStarted(page)
        assertEquals(SetPasswordActivity::class.java.name, change.component!!.className)
        // isChange true puts SetPasswordActivity in change mode; the false default makes a missing
        // extra fail the check.
        assertTrue(change.getBooleanExtra("isChange", false))

        com.android.base.utils.time = 0L
        page.findViewById<View>(R.id.btnLogin)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(page).component!!.className)
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun noNewVersionShowsTheLatestVersionDialog() {
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        // The event is posted after setup, once the screen exists to receive it; false means there
        // is no newer version.
        EventBus.getDefault().post(AppUpdateEvent(false))
        waitUntil { page.supportFragmentManager.findFragmentByTag("InfoDialog") != null }
        assertNotNull(page.supportFragmentManager.findFragmentByTag("InfoDialog") as InfoDialog)
    }
}
