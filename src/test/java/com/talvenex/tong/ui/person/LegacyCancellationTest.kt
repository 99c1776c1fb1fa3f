/*
 * Cancels a freshly registered phone account through the legacy screens against TestBackend. A
 * first screen shows a confirmation dialog, which leads to a code screen opened with the phone as
 * "name". Submitting a new phone code must finish that screen, empty the local user table and
 * clear Config.TOKEN.
 */
package com.talvenex.tong.ui.person

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.MainApplication
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.legacyLogin
import com.talvenex.tong.modules.register.RegisterViewModel
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The legacy account cancellation (sensitive-time check, then the phone code). */
@RunWith(RobolectricTestRunner::class)
class LegacyCancellationTest {

    @Before
    fun setUp() = freshSession()

    /**
     * Depth-first search of a view tree; returns the first TextView whose text equals text, or
     * null. Used to press a dialog button by its label.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun confirmedCancellationWithThePhoneCodeRemovesTheAccount() {
        // Setup as in the other legacy tests: register, set a password, drop the registration
        // token, sign in the legacy way.
        val phone = registerNewPhoneUser()
        val vm = RegisterViewModel(RuntimeEnvironment.getApplication())
        vm.changePassword("gone1234", "gone1234")
        waitUntil { vm.registerResult.value == true }
        AppDataStore.saveLoginToken(null)
        legacyLogin(phone, "gone1234")

        val start = Robolectric.buildActivity(PersonInfoAccountLogoutActivity::class.java).setup().get()
        start.findViewById<View>(R.id.btnaccountlogout)!!.performClick()
        // The latest dialog is the confirmation raised by the cancel button.
        val dialog = ShadowDialog.getLatestDialog()
        findText(dialog.window!!.decorView, start.getString(R.string.confirm))!!.performClick()
        // open turns the started intent into a running activity of the given class.
        val codePage = open(nextStarted(start), PersonInfoAccountLogoutAccountActivity::class.java)
        assertEquals(phone, codePage.intent.getStringExtra("name"))

        // Keeps the registration code as a baseline, because the server still holds it for this
        // number. Without it, the wait below could pass on that old code instead of the new one.
        val registerCode = TestBackend.server.lastCode(phone)
        codePage.findViewById<View>(R.id.btngetcode)!!.performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitUntil { TestBackend.server.lastCode(phone) != registerCode }
        codePage.findViewById<TextView>(R.id.login_code)!!.text = TestBackend.server.lastCode(phone)
        codePage.findViewById<View>(R.id.btnlogin)!!.performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Advances the main looper 100 ms per pass until the code screen finishes.
        waitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            codePage.isFinishing
        }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // After cancellation the local user table holds no rows.
        assertTrue((RuntimeEnvironment.getApplication() as MainApplication).daoSession.localUserDao.loadAll().isEmpty())
        assertEquals("", Config.TOKEN)
    }
}
