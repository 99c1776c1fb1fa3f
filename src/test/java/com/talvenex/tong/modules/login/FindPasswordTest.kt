/*
 * Covers password recovery from the login screen along two paths. The first registers a phone user
 * and drops the stored login token. It reaches FindPasswordActivity through the forget-password
 * link, requests a code, reads it back from TestBackend and submits it. SetPasswordActivity must
 * come next, with the session holding that phone. The second types an email into the phone field
 * and expects smsResult false with no code recorded for it.
 */
package com.talvenex.tong.modules.login

import android.view.View
import android.widget.EditText
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.modules.register.SetPasswordActivity
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Forgotten password by phone code, from the login screen. */
@RunWith(RobolectricTestRunner::class)
class FindPasswordTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun phoneCodeResetsAndOpensSetPassword() {
        val phone = registerNewPhoneUser()
        // The token is set to null so the reset flow starts from a screen with no stored login,
        // though the user just registered.
        AppDataStore.saveLoginToken(null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        login.viewBinding.tvForgetPassword.performClick()
        val page = open(nextStarted(login), FindPasswordActivity::class.java)

        page.findViewById<EditText>(R.id.etPhone)!!.setText(phone)
        page.findViewById<View>(R.id.tvGetSms)!!.performClick()
        // The code is read back only after nextView turns disabled, which the test takes as the
        // sign that the send request has been handled.
        waitUntil { !page.viewBinding.nextView.isEnabled }
        page.findViewById<EditText>(R.id.etSmsCode)!!.setText(TestBackend.server.lastCode(phone))
        page.findViewById<View>(R.id.btnLogin)!!.performClick()

        assertEquals(SetPasswordActivity::class.java.name, nextStarted(page).component!!.className)
        assertEquals(phone, UserSession.getCurrentUserInfo()!!.userPhone)
    }

    @Test
    fun anUnknownAddressGetsNoCode() {
        val page = Robolectric.buildActivity(FindPasswordActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.findViewById<EditText>(R.id.etPhone)!!.setText("nobody@example.com")
        page.findViewById<View>(R.id.tvGetSms)!!.performClick()
        // The wait ends on any value, so a false reply is told apart from no reply at all before
        // the assertion below.
        waitUntil { page.viewModel.smsResult.value != null }
        assertEquals(false, page.viewModel.smsResult.value)
        assertNull(TestBackend.server.lastCode("nobody@example.com"))
    }
}
