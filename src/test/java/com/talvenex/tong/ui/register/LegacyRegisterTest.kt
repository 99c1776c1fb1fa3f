/*
 * Tests legacy registration end to end against TestBackend. The first test registers a phone by
 * code, sets a password on the next screen, and then logs in with it through LoginViewModel. The
 * second checks that a code request for an address with "+" reaches the server under that exact
 * address. The third checks that the set-password button is enabled whichever field is filled
 * last.
 */
package com.talvenex.tong.ui.register

import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.modules.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Legacy phone registration, then its set-password screen. */
@RunWith(RobolectricTestRunner::class)
class LegacyRegisterTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun phoneRegistrationThenPasswordLetsTheUserLogIn() {
        // The number is fixed, so this test registers the same phone on every run.
        val phone = "13722223333"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<TextView>(R.id.login_phone)!!.text = phone
        register.findViewById<TextView>(R.id.btngetcode)!!.performClick()
        // Runs 2100 ms of main-looper work, so posts delayed after the code request can run.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        waitUntil { TestBackend.server.lastCode(phone) != null }
        register.findViewById<TextView>(R.id.login_code)!!.text = TestBackend.server.lastCode(phone)
        register.findViewById<TextView>(R.id.btnlogin)!!.performClick()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)

        // The registration screen starts RegisterSetPwdActivity, which open builds and runs.
        val setPwd = open(nextStarted(register), RegisterSetPwdActivity::class.java)
        // Despite the ids, both fields take the new password and must match.
        setPwd.findViewById<TextView>(R.id.register_step_three_email_code)!!.text = "legacy88"
        setPwd.findViewById<TextView>(R.id.register_step_three_email_code_again)!!.text = "legacy88"
        setPwd.findViewById<TextView>(R.id.btnlogin)!!.performClick()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        // "registered" toast, then the screen closes a second later
        waitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            setPwd.isFinishing
        }

        val vm = LoginViewModel(RuntimeEnvironment.getApplication())
        // Logs in with "86" as the area code, the number and the new password; the wait ends on
        // any result, and the assert needs true.
        vm.loginByPassword("86", phone, "legacy88", true)
        waitUntil { vm.loginResult.value != null }
        assertEquals(true, vm.loginResult.value)
    }

    @Test
    fun theEmailCodeGoesToAnAddressWithAPlus() {
        // The plus in the local part must survive the request; the server keys codes by the exact
        // address.
        val email = "reg+${System.nanoTime() % 100000}@example.com"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Switches the screen to e-mail registration before the address is typed.
        register.findViewById<android.view.View>(R.id.lienaremaillogin)!!.performClick()
        register.findViewById<TextView>(R.id.login_uemail)!!.text = email
        register.findViewById<TextView>(R.id.btngetcode1)!!.performClick()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        waitUntil { TestBackend.server.lastCode(email) != null }
    }

    @Test
    fun setPasswordOpensWhicheverFieldIsFilledLast() {
        val setPwd = Robolectric.buildActivity(RegisterSetPwdActivity::class.java).setup().get()
        // The confirm field is filled before the first field; the button must still end up
        // enabled.
        setPwd.findViewById<TextView>(R.id.register_step_three_email_code_again)!!.text = "legacy88"
        setPwd.findViewById<TextView>(R.id.register_step_three_email_code)!!.text = "legacy88"
        assertEquals(true, setPwd.findViewById<TextView>(R.id.btnlogin)!!.isEnabled)
    }
}
