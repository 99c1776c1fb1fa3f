/*
 * Sets or changes the password through SetPasswordActivity after registerNewPhoneUser. A first
 * password leads to MainActivityV2, and a fresh LoginViewModel can then sign in with it once the
 * stored token is cleared. If a MainActivityV2 is already running, the screen finishes without
 * starting another; in change mode it simply finishes. The last test calls
 * RegisterViewModel.changePassword directly for the length and match checks.
 */
package com.talvenex.tong.modules.register

import android.content.Intent
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.modules.login.LoginViewModel
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Set the password after registering, or change it (change mode from the settings). */
@RunWith(RobolectricTestRunner::class)
class SetPasswordTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun newPasswordIsSetThenMainOpensAndTheNewPasswordLogsIn() {
        val phone = registerNewPhoneUser()
        val page = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.viewBinding.passwordInput.setText("secret88")
        page.viewBinding.confirmInput.setText("secret88")
        // hintView is the control that submits the two fields on this screen.
        page.viewBinding.hintView.performClick()
        assertEquals(MainActivityV2::class.java.name, nextStarted(page).component!!.className)

        // Clearing the saved token means the login below succeeds on the password alone, not on
        // the session registration left behind.
        AppDataStore.saveLoginToken(null)
        val vm = LoginViewModel(RuntimeEnvironment.getApplication())
        // The country code 86 is passed separately from the number that registerNewPhoneUser
        // returned.
        vm.loginByPassword("86", phone, "secret88", true)
        waitUntil { vm.loginResult.value != null }
        assertEquals(true, vm.loginResult.value)
    }

    @Test
    fun newPasswordSetWhileMainIsOpenOpensNoSecondMain() {
        registerNewPhoneUser()
        // A MainActivityV2 is kept alive during the submit; the finally tears it down so it does
        // not outlive the test.
        val running = Robolectric.buildActivity(MainActivityV2::class.java).setup()
        try {
            com.talvenex.tong.AcctTestKit.settle()
            val page = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
            page.viewBinding.passwordInput.setText("secret88")
            page.viewBinding.confirmInput.setText("secret88")
            page.viewBinding.hintView.performClick()
            waitUntil { page.isFinishing }
            // nextStartedActivity is null, so nothing at all was started, including a second main
            // screen.
            assertNull(shadowOf(page).nextStartedActivity)
        } finally {
            running.pause().stop().destroy()
        }
    }

    @Test
    fun changeModeGoesBack() {
        registerNewPhoneUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity::class.java).putExtra("isChange", true)
        val page = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.viewBinding.passwordInput.setText("another1")
        page.viewBinding.confirmInput.setText("another1")
        page.viewBinding.hintView.performClick()
        waitUntil { page.isFinishing }
    }

    @Test
    fun lengthAndSamenessAreChecked() {
        val app = RuntimeEnvironment.getApplication()
        val vm = RegisterViewModel(app)
        // Five characters fail the length check. The next call passes six and seven, gets the
        // mismatch message instead, and so shows that six passes the length check.
        vm.changePassword("12345", "12345")
        assertEquals(app.getString(R.string.error_length_email_tips), vm.showAlerterLiveData.value!!.text)
        vm.changePassword("123456", "1234567")
        assertEquals(app.getString(R.string.register_input_keep_pwd_same), vm.showAlerterLiveData.value!!.text)
        // Neither rejected call reaches registration, so registerResult stays null.
        assertTrue(vm.registerResult.value == null)
    }
}
