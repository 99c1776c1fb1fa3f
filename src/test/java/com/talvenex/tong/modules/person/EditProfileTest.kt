/*
 * Checks profile editing on PersonInfoActivity. A nickname typed into the dialog that nameRow
 * opens must show in nameText and be stored as the session's userName. An image returned to the
 * avatar picker must end as an iconImg path from the upload. A direct PersonViewModel call checks
 * that an empty nickname is refused.
 */
package com.talvenex.tong.modules.person

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream

/** Edit profile (nickname, signature, avatar upload). */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @Before
    fun setUp() = freshSession()

    /**
     * Searches depth-first through ViewGroup children in index order and returns the first
     * EditText found. It returns null when there is none, which the caller's !! turns into an
     * exception.
     */
    private fun findEditText(v: android.view.View): EditText? = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEditText(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun nicknameEditedInTheDialogIsSavedAndShown() {
        registerNewPhoneUser()
        val page = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.viewBinding.nameRow.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEditText(dialog.window!!.decorView)!!.setText("小明")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { page.viewBinding.nameText.text.toString() == "小明" }
        assertEquals("小明", UserSession.getCurrentUserInfo()!!.userName)
    }

    @Test
    fun pickedAvatarIsUploadedAndBecomesTheUsersIcon() {
        registerNewPhoneUser()
        val page = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.viewBinding.avatarImage.performClick()
        com.talvenex.tong.AcctTestKit.settle()
        val uri = Uri.parse("content://media/images/7")
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(8000) { 3 }))
        // The result is delivered against the intent the page itself started for a result, so the
        // page treats it as the answer to its own picker request. The stream registered above lets
        // the page read bytes for the returned uri.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitUntil { UserSession.getCurrentUserInfo()!!.iconImg?.isNotEmpty() == true }
        assertTrue(UserSession.getCurrentUserInfo()!!.iconImg.contains("dfs/file/get/"))
    }

    @Test
    fun anEmptyNicknameIsRefused() {
        registerNewPhoneUser()
        val vm = PersonViewModel(org.robolectric.RuntimeEnvironment.getApplication())
        vm.editUserInfo("", 1)
        // Checked with no wait, so the refusal must happen inside editUserInfo before it returns,
        // while editResult is still null.
        assertEquals(null, vm.editResult.value)
        assertTrue(vm.showAlerterLiveData.value != null)
    }
}
