/*
 * Drives the login screen and LoginViewModel to show that one-key login leaves the app logged out.
 * With the agreement ticked, submit stores no token, sets no loginResult and opens no other
 * screen. Without it, submit posts the enable_agreement alert. fastLogin with a carrier token
 * stores no token once loading is hidden.
 */
package com.talvenex.tong.utils

import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.modules.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The one-key login page; the sign-in stand-in never grants a login by itself. */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun oneKeyLoginFromTheLoginScreenGrantsNoLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        login.viewBinding.cbAgree.isChecked = true
        login.viewBinding.tvSubmit.performClick()
        // Running the work queued on the main looper lets the checks below see what the click
        // posted, not the state before it ran.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(AppDataStore.getLoginToken())
        assertNull(login.viewModel.loginResult.value)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun withoutAgreementTheAuthPageIsNotOpened() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        login.viewBinding.tvSubmit.performClick()
        assertEquals(login.getString(R.string.enable_agreement), login.viewModel.showAlerterLiveData.value!!.text)
    }

    @Test
    fun aCarrierTokenTheServerCannotCheckLogsNobodyIn() {
        val vm = LoginViewModel(RuntimeEnvironment.getApplication())
        vm.fastLogin("token-from-auth-page")
        // Waiting for hideLoadingLiveData to turn true puts the token check after the request has
        // finished.
        waitUntil { vm.hideLoadingLiveData.value == true }
        assertNull(AppDataStore.getLoginToken())
    }
}
