/*
 * Walks e-mail registration from the phone registration screen: the mail icon starts
 * EmailRegisterActivity and a code is requested. The countdown text is checked after two seconds
 * of main-looper time; then the code the test backend recorded is entered with the agreement
 * ticked, which leads to SetPasswordActivity with the address stored in the session. The second
 * test shows that an address without an at sign raises error_format_email_tips and starts no
 * countdown.
 */
package com.talvenex.tong.modules.register

import android.view.View
import android.widget.EditText
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** E-mail registration with its code countdown, opened from phone registration. */
@RunWith(RobolectricTestRunner::class)
class EmailRegisterTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun emailCodeRegistersAndOpensSetPassword() {
        val email = "new.user@example.com"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        register.findViewById<View>(R.id.ivMailRegister)!!.performClick()
        // open turns the intent that the register screen started into a live
        // EmailRegisterActivity, so the flow continues from the real intent.
        val page = open(nextStarted(register), EmailRegisterActivity::class.java)

        page.findViewById<EditText>(R.id.etPhone)!!.setText(email)
        page.findViewById<View>(R.id.tvGetSms)!!.performClick()
        // tvRegister is disabled once a code has been sent, and it doubles as the countdown label.
        waitUntil { !page.viewBinding.tvRegister.isEnabled }
        // Advancing the main looper two seconds lets the countdown tick, so the label carries the
        // suffix asserted below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(page.viewBinding.tvRegister.text.toString().endsWith("秒后可发送"))

        // lastCode gives the code the backend issued for this address, so the test never types a
        // fixed value.
        page.findViewById<EditText>(R.id.etSmsCode)!!.setText(TestBackend.server.lastCode(email))
        page.viewBinding.cbAgreement.isChecked = true
        page.findViewById<View>(R.id.btnLogin)!!.performClick()
        assertEquals(SetPasswordActivity::class.java.name, nextStarted(page).component!!.className)
        assertEquals(email, UserSession.getCurrentUserInfo()!!.userEmail)
    }

    @Test
    fun aMalformedAddressIsRefusedBeforeSending() {
        val page = Robolectric.buildActivity(EmailRegisterActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.findViewById<EditText>(R.id.etPhone)!!.setText("no-at-sign")
        page.findViewById<View>(R.id.tvGetSms)!!.performClick()
        assertEquals(page.getString(R.string.error_format_email_tips), page.viewModel.showAlerterLiveData.value!!.text)
        // The button is still enabled, so no countdown started for the refused address.
        assertFalse(!page.viewBinding.tvRegister.isEnabled)
    }
}
