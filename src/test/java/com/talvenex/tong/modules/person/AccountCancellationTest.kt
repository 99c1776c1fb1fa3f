/*
 * Walks account cancellation from AccountCancellationActivity. A tap on the tip shows a
 * ConfirmDialog, and confirming it starts MobileEmailDestroyActivity showing the user's phone. A
 * code sent there and typed back must clear the stored token and the session. LoginViewModel is
 * then asked to send a code to the same phone and must answer false. A second test sends a code
 * but submits a different one through the view model, and the user must stay logged in.
 */
package com.talvenex.tong.modules.person

import com.talvenex.tong.AcctTestKit.dialogBinding
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.TestBackend
import com.talvenex.tong.dialogs.ConfirmDialog
import com.talvenex.tong.modules.login.LoginViewModel
import com.talvenex.tong.registerNewPhoneUser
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

/** Account cancellation (sensitive-time check, then the phone code). */
@RunWith(RobolectricTestRunner::class)
class AccountCancellationTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun phoneCodeCancelsTheAccount() {
        val phone = registerNewPhoneUser()
        val page = Robolectric.buildActivity(AccountCancellationActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.viewBinding.tip.performClick()
        // The DialogFragment is only added once the pending transaction runs; without this the
        // lookup by tag gives null and the cast throws.
        page.supportFragmentManager.executePendingTransactions()
        val confirm = page.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        val title = dialogBinding<com.talvenex.tong.databinding.NoticeDialogBinding>(confirm).root.findViewById<android.widget.TextView>(com.talvenex.tong.R.id.tvTitle)!!
        assertEquals(confirm.requireArguments().getString("title"), title.text.toString()) // the words stand where a person reads them
        dialogBinding<com.talvenex.tong.databinding.NoticeDialogBinding>(confirm).tvConfirm.performClick()
        val codePage = open(nextStarted(page), MobileEmailDestroyActivity::class.java)
        assertEquals(phone, codePage.viewBinding.tipText.text.toString())

        codePage.viewBinding.titleText.performClick()
        // Both conditions are awaited: the code must exist on the server and the send button must
        // be disabled before the code is typed.
        waitUntil { TestBackend.server.lastCode(phone) != null && !codePage.viewBinding.titleText.isEnabled }
        codePage.viewBinding.inputEdit.setText(TestBackend.server.lastCode(phone))
        codePage.viewBinding.confirmText.performClick()
        waitUntil { AppDataStore.getLoginToken() == null }
        assertNull(UserSession.getCurrentUserInfo())

        val vm = LoginViewModel(RuntimeEnvironment.getApplication())
        vm.sendCodeToPhone("86", phone)
        waitUntil { vm.smsResult.value != null }
        assertEquals(false, vm.smsResult.value) // the number no longer has an account
    }

    @Test
    fun aWrongCodeKeepsTheAccount() {
        registerNewPhoneUser()
        val vm = AccountCancellationViewModel(RuntimeEnvironment.getApplication())
        val phone = UserSession.getCurrentUserInfo()!!.userPhone
        vm.sendCodeToPhone(phone)
        waitUntil { vm.smsResult.value == true }
        // "000000" is submitted only after smsResult is true, so the check runs while an issued
        // code is waiting.
        vm.checkDestroy(true, phone, "000000")
        waitUntil { vm.hideLoadingLiveData.value == true }
        assertTrue(UserSession.isLoggedIn())
    }
}
