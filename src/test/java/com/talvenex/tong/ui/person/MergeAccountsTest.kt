/*
 * Tests the merge flow against TestBackend. An e-mail account is registered first, then a separate
 * phone account with a password signs in the legacy way. Binding the taken address from that
 * session opens the merge screen. There the signed-in account is kept and the merge confirmed.
 * Afterwards, logging in with the e-mail and the phone account's password must land on the phone
 * user.
 */
package com.talvenex.tong.ui.person

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.TestBackend
import com.talvenex.tong.legacyLogin
import com.talvenex.tong.modules.login.LoginViewModel
import com.talvenex.tong.modules.register.RegisterViewModel
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Binding an e-mail another account holds leads to merging the two accounts. */
@RunWith(RobolectricTestRunner::class)
class MergeAccountsTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun takenEmailMergesIntoTheSignedInAccount() {
        val app = RuntimeEnvironment.getApplication()
        // the other account: registered by e-mail
        val email = "other.${System.nanoTime() % 100000}@example.com"
        val other = RegisterViewModel(app)
        other.sendCodeToEmail(email)
        waitUntil { other.smsResult.value == true }
        // The code comes from the test server; registerByEmail with it creates the other account.
        other.registerByEmail(email, TestBackend.server.lastCode(email), true)
        waitUntil { other.registerResult.value == true }
        // the signed-in account: a phone account with a password
        AppDataStore.saveLoginToken(null)
        val phone = registerNewPhoneUser()
        val vm = RegisterViewModel(app)
        vm.changePassword("main1234", "main1234")
        waitUntil { vm.registerResult.value == true }
        AppDataStore.saveLoginToken(null)
        legacyLogin(phone, "main1234")

        val bind = Robolectric.buildActivity(PersonInfoAccountBindingActivity::class.java,
            Intent(app, PersonInfoAccountBindingActivity::class.java).putExtra("type", 1)).setup().get()
        bind.findViewById<TextView>(R.id.login_uemail)!!.text = email
        // Baseline of the address's registration code, so the wait below ends only on the new bind
        // code.
        val registerCode = TestBackend.server.lastCode(email)
        bind.findViewById<View>(R.id.btngetcode1)!!.performClick()
        waitUntil { TestBackend.server.lastCode(email) != registerCode }
        bind.findViewById<TextView>(R.id.login_code1)!!.text = TestBackend.server.lastCode(email)
        // A bind with an address another account holds leads to the merge screen instead of
        // set-password.
        bind.findViewById<View>(R.id.btnlogin1)!!.performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

        val merge = open(nextStarted(bind), PersonInfoConsolidatedAccountActivity::class.java)
        val otherName = merge.findViewById<TextView>(R.id.text_conaccountnickname1)!!
        // The other account's nickname loads asynchronously; the wait ends once it is shown.
        waitUntil { otherName.text.isNotEmpty() }
        merge.findViewById<View>(R.id.relativeconaccount)!!.performClick() // keep the signed-in account
        merge.findViewById<View>(R.id.btnlogin)!!.performClick()
        // The conregistemail view turning visible marks the merge as done.
        waitUntil { merge.findViewById<View>(R.id.conregistemail)!!.visibility == View.VISIBLE }

        // the e-mail now signs in to the signed-in (main) account
        val login = LoginViewModel(app)
        AppDataStore.saveLoginToken(null)
        // The phone account's password, not the e-mail account's, is used with the e-mail.
        login.loginByEmail(email, "main1234", true)
        // Ends on either a login result or loading being hidden, so a failed login cannot hang the
        // test.
        waitUntil { login.loginResult.value != null || login.hideLoadingLiveData.value == true }
        // The current user's phone is the main account's.
        assertEquals(phone, com.talvenex.tong.utils.UserSession.getCurrentUserInfo()?.userPhone)
    }
}
