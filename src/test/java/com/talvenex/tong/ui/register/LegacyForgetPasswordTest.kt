/*
 * Tests the legacy forgotten-password flow by phone code. A freshly registered user is signed out,
 * and a new code is requested and read from the test server. Submitting it must start
 * RegisterSetPwdActivity with that user's id as "uuid".
 */
package com.talvenex.tong.ui.register

import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The legacy forgotten password by phone code hands the account to set-password. */
@RunWith(RobolectricTestRunner::class)
class LegacyForgetPasswordTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun phoneCodeOpensSetPasswordForThatAccount() {
        val phone = registerNewPhoneUser()
        // The user id is read while the registration token is still stored, because the next line
        // clears it.
        val userId = AppDataStore.getLoginToken()!!.userId
        AppDataStore.saveLoginToken(null)
        // Baseline of the registration code, so the wait below ends only when a new code is
        // issued.
        val registerCode = TestBackend.server.lastCode(phone)
        val page = Robolectric.buildActivity(RegisterForgetPwdActivity::class.java).setup().get()
        page.findViewById<TextView>(R.id.login_phone)!!.text = phone
        page.findViewById<TextView>(R.id.btngetcode)!!.performClick()
        // Runs 600 ms of main-looper work after the code request.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitUntil { TestBackend.server.lastCode(phone) != registerCode }
        page.findViewById<TextView>(R.id.login_code)!!.text = TestBackend.server.lastCode(phone)
        page.findViewById<TextView>(R.id.btnlogin)!!.performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

        val next = nextStarted(page)
        assertEquals(RegisterSetPwdActivity::class.java.name, next.component!!.className)
        // The set-password screen receives the account's user id as "uuid".
        assertEquals(userId, next.getStringExtra("uuid"))
    }
}
