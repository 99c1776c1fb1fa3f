/*
 * Covers SMS-code login from LoginActivity through VerificationCodeActivity, where the code is
 * entered by clicking keys on the page's CustomerKeyboard. The first test expects MainActivityV2
 * to start and the session to load for U10000. The second keeps a MainActivityV2 running and
 * repeats the login. Both the login and code screens must finish without starting another
 * activity.
 */
package com.talvenex.tong.modules.login

import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.TestBackend
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import com.talvenex.tong.widget.CustomerKeyboard
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SMS-code login, the code typed on the page's keypad. */
@RunWith(RobolectricTestRunner::class)
class SmsCodeLoginTest {

    @Before
    fun setUp() {
        freshSession()
    }

    /**
     * Looks two levels deep, rows and then keys, and clicks the first key whose label equals the
     * text. A child that is not a ViewGroup or TextView makes the cast throw, and no match ends in
     * AssertionError.
     */
    private fun press(keyboard: CustomerKeyboard, key: String) {
        for (r in 0 until keyboard.childCount) {
            val row = keyboard.getChildAt(r) as ViewGroup
            for (k in 0 until row.childCount) {
                val b = row.getChildAt(k) as TextView
                if (b.text.toString() == key) { b.performClick(); return }
            }
        }
        throw AssertionError("no key $key")
    }

    @Test
    fun codeTypedOnKeypadLogsInAndOpensMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        login.viewBinding.etPhone.setText("13800000000")
        login.viewBinding.cbAgree.isChecked = true
        login.viewBinding.tvLogin.performClick()

        val verify = open(nextStarted(login), VerificationCodeActivity::class.java)
        val code = TestBackend.server.lastCode("13800000000")
        // Each character is pressed as its own key, so a code such as "1234" becomes four clicks.
        // No submit key is pressed, so the assertions below depend on the last digit starting the
        // login.
        code.forEach { press(verify.viewBinding.keyboard, it.toString()) }

        val main = nextStarted(verify)
        assertEquals(MainActivityV2::class.java.name, main.component!!.className)
        waitUntil { UserSession.getCurrentUserInfo() != null }
        assertEquals("U10000", AppDataStore.getLoginToken()!!.userId)
        assertEquals("演示用户", UserSession.getCurrentUserInfo()!!.nickName)
    }

    @Test
    fun codeLoginWhileMainIsOpenClosesLoginWithoutASecondMain() {
        val running = Robolectric.buildActivity(MainActivityV2::class.java).setup()
        try {
            com.talvenex.tong.AcctTestKit.settle()
            // Each read of nextStartedActivity takes one intent off the queue, so this loop
            // empties whatever the running main activity launched before the login starts.
            while (shadowOf(running.get()).nextStartedActivity != null) Unit
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
            login.viewBinding.etPhone.setText("13800000000")
            login.viewBinding.cbAgree.isChecked = true
            login.viewBinding.tvLogin.performClick()

            val verify = open(nextStarted(login), VerificationCodeActivity::class.java)
            TestBackend.server.lastCode("13800000000").forEach { press(verify.viewBinding.keyboard, it.toString()) }

            waitUntil { verify.isFinishing }
            assertTrue(login.isFinishing)
            assertNull(shadowOf(verify).nextStartedActivity)
        } finally {
            // The finally block tears the running activity down even when an assertion fails, so
            // it does not stay alive into later tests.
            running.pause().stop().destroy()
        }
    }
}
