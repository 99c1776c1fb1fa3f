/*
 * Runs an e-mail bind and unbind end to end against TestBackend. A new phone user gets a password
 * and signs in through legacyLogin. The test then binds an e-mail using the code the test server
 * recorded, sees it on the account hub, and unbinds it. It ends by checking that the legacy token
 * is cleared and that the address no longer logs in. Each step needs the state left by the one
 * before it. waitUntil and idleMainLooper give background requests and delayed UI posts time to
 * finish.
 */
package com.talvenex.tong.ui.person

import android.content.Intent
import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.legacyLogin
import com.talvenex.tong.modules.register.RegisterViewModel
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.ui.register.RegisterSetPwdActivity
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Bind an e-mail to a phone account on the legacy screens, then unbind it. */
@RunWith(RobolectricTestRunner::class)
class AccountBindingTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun emailIsBoundWithItsCodeThenUnbound() {
        val phone = registerNewPhoneUser()
        val vm = RegisterViewModel(RuntimeEnvironment.getApplication())
        // Gives the user just registered by registerNewPhoneUser the password that legacyLogin
        // uses below; the wait ends only when registerResult turns true.
        vm.changePassword("bind1234", "bind1234")
        waitUntil { vm.registerResult.value == true }
        // Drops the token left by registration before the legacy sign-in.
        AppDataStore.saveLoginToken(null)
        legacyLogin(phone, "bind1234")

        // The address is built from the phone number, so it follows whichever user
        // registerNewPhoneUser created.
        val email = "bound.$phone@example.com"
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonInfoAccountBindingActivity::class.java).putExtra("type", 1)
        val bind = Robolectric.buildActivity(PersonInfoAccountBindingActivity::class.java, intent).setup().get()
        bind.findViewById<TextView>(R.id.login_uemail)!!.text = email
        bind.findViewById<TextView>(R.id.btngetcode1)!!.performClick()
        // The code is taken from the test server, not from a message; the poll ends once the
        // server holds a code for this address.
        waitUntil { TestBackend.server.lastCode(email) != null }
        bind.findViewById<TextView>(R.id.login_code1)!!.text = TestBackend.server.lastCode(email)
        bind.findViewById<TextView>(R.id.btnlogin1)!!.performClick()
        // Runs 600 ms of main-looper work, so posts delayed after the bind reply have run before
        // the started activity is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        // A successful bind moves on to RegisterSetPwdActivity.
        assertEquals(RegisterSetPwdActivity::class.java.name, nextStarted(bind).component!!.className)

        val hub = Robolectric.buildActivity(PersonInfoAccountManageActivity::class.java).setup().get()
        val emailText = hub.findViewById<TextView>(R.id.text_personeditemail)!!
        // The hub fills its fields asynchronously, so the test waits until the e-mail row shows
        // the bound address.
        waitUntil { emailText.text.toString() == email }

        val unbindIntent = Intent(RuntimeEnvironment.getApplication(), PersonInfoAccountUnBindingActivity::class.java)
            .putExtra("name", email).putExtra("type", 1)
        val unbind = Robolectric.buildActivity(PersonInfoAccountUnBindingActivity::class.java, unbindIntent).setup().get()
        // The unbind screen shows the "name" extra it was opened with.
        assertEquals(email, unbind.findViewById<TextView>(R.id.textbindedtext1)!!.text.toString())
        unbind.findViewById<TextView>(R.id.btnlogin1)!!.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Each pass advances the main looper by 100 ms, until the unbind screen finishes itself.
        waitUntil {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            unbind.isFinishing
        }
        // unbinding signs the legacy session out, and the address no longer logs in
        assertEquals("", com.talvenex.tong.utils.Config.TOKEN)
        val login = com.talvenex.tong.modules.login.LoginViewModel(RuntimeEnvironment.getApplication())
        // Tries to log in with the unbound address and the same password. Once loading is hidden,
        // the stored login token is still null, so the attempt did not sign in.
        login.loginByEmail(email, "bind1234", true)
        waitUntil { login.hideLoadingLiveData.value == true }
        assertEquals(null, AppDataStore.getLoginToken())
    }
}
