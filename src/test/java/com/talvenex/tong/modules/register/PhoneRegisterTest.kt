/*
 * Checks phone registration. A fresh number gets a code from the test backend, the countdown
 * disables tvRegister, and entering that code with the agreement ticked starts SetPasswordActivity
 * with the number in the session user. A number already known to the backend gets smsResult false,
 * no countdown and no session user.
 */
package com.talvenex.tong.modules.register

import android.view.View
import android.widget.EditText
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Phone registration, then on to setting the password. */
@RunWith(RobolectricTestRunner::class)
class PhoneRegisterTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun codeFromTheServerRegistersAndOpensSetPassword() {
        val phone = "13911112222"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        register.findViewById<EditText>(R.id.etPhone)!!.setText(phone)
        register.findViewById<View>(R.id.tvGetSms)!!.performClick()
        // Waits for both the backend to hold a code and the screen to start its countdown; reading
        // lastCode earlier could enter null.
        waitUntil { TestBackend.server.lastCode(phone) != null && !register.viewBinding.tvRegister.isEnabled }

        register.findViewById<EditText>(R.id.etSmsCode)!!.setText(TestBackend.server.lastCode(phone))
        register.viewBinding.cbAgreement.isChecked = true
        register.findViewById<View>(R.id.btnLogin)!!.performClick()

        assertEquals(SetPasswordActivity::class.java.name, nextStarted(register).component!!.className)
        assertEquals(phone, UserSession.getCurrentUserInfo()!!.userPhone)
    }

    @Test
    fun aTakenNumberGetsNoCode() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        // The legacy login tests in this suite sign in with this same number, so here it counts as
        // taken.
        register.findViewById<EditText>(R.id.etPhone)!!.setText("13800000000")
        register.findViewById<View>(R.id.tvGetSms)!!.performClick()
        waitUntil { register.viewModel.smsResult.value != null }
        assertEquals(false, register.viewModel.smsResult.value)
        // tvRegister stays enabled, so a refused number starts no countdown.
        assertFalse(!register.viewBinding.tvRegister.isEnabled)
        assertNull(UserSession.getCurrentUserInfo())
    }
}
