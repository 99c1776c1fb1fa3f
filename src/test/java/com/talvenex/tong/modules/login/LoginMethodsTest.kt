/*
 * Exercises LoginViewModel's login paths against TestBackend and checks what each leaves in
 * AppDataStore and UserSession. One test logs in by phone and password through LoginActivity and
 * expects MainActivityV2. The rest call the view model directly and watch its LiveData fields:
 * loginResult for success, hideLoadingLiveData for a request that has finished, and
 * showAlerterLiveData for input rejected before any request.
 */
package com.talvenex.tong.modules.login

import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.TestBackend
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login methods of LoginViewModel and the logout. */
@RunWith(RobolectricTestRunner::class)
class LoginMethodsTest {

    @Before
    fun setUp() {
        freshSession()
    }

    @Test
    fun phonePasswordLoginFromTheScreenOpensMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        login.viewBinding.tvTitle.performClick() // to password mode
        login.viewBinding.etPhone.setText("13800000000")
        login.viewBinding.etCode.setText("demo1234")
        login.viewBinding.cbAgree.isChecked = true
        login.viewBinding.tvLogin.performClick()
        // The intent that nextStarted yields names the activity the login screen launched, so its
        // class shows which screen followed the login.
        assertEquals(MainActivityV2::class.java.name, nextStarted(login).component!!.className)
        assertEquals("U10000", UserSession.getCurrentUserInfo()!!.userId)
    }

    @Test
    fun emailLoginThenLogoutClearsTheToken() {
        val vm = LoginViewModel(RuntimeEnvironment.getApplication())
        vm.loginByEmail("demo@example.com", "demo1234", true)
        waitUntil { vm.loginResult.value != null }
        assertEquals(true, vm.loginResult.value)
        // Logout is given U10000, the id the screen test expects for the demo account, and is
        // judged only by the stored token becoming null.
        vm.logout("U10000")
        waitUntil { AppDataStore.getLoginToken() == null }
        assertTrue(vm.hideLoadingLiveData.value == true)
    }

    @Test
    fun wrongPasswordStoresNothing() {
        val vm = LoginViewModel(RuntimeEnvironment.getApplication())
        vm.loginByPassword("86", "13800000000", "wrong-pw", true)
        waitUntil { vm.hideLoadingLiveData.value == true }
        assertNull(AppDataStore.getLoginToken())
        // A rejected password leaves loginResult null rather than false, so the failure is seen
        // only through hideLoadingLiveData and the missing token.
        assertNull(vm.loginResult.value)
    }

    @Test
    fun inputIsCheckedBeforeAnyRequest() {
        val app = RuntimeEnvironment.getApplication()
        val vm = LoginViewModel(app)
        vm.loginByEmail("not-an-email", "x", true)
        // No wait precedes these checks, so each alert must be set before the call returns. The
        // false fourth argument on the next call brings the agreement alert, though the phone and
        // password match the ones that log in on the screen.
        assertEquals(app.getString(R.string.error_length_email_tips), vm.showAlerterLiveData.value!!.text)
        vm.loginByPassword("86", "13800000000", "demo1234", false)
        assertEquals(app.getString(R.string.enable_agreement), vm.showAlerterLiveData.value!!.text)
        assertNull(AppDataStore.getLoginToken())
    }

    @Test
    fun weChatAccountKnownToTheServerLogsIn() {
        val vm = LoginViewModel(RuntimeEnvironment.getApplication())
        vm.loginByWeiXin(null, null, "微信用户", "wx-union-1")
        waitUntil { vm.loginResult.value != null }
        assertEquals("U10001", UserSession.getCurrentUserInfo()!!.userId)
    }
}
