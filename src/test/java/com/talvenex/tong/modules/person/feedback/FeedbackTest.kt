/*
 * Exercises the feedback screen end to end, plus its view model's field checks. A submit with a
 * chosen type and text finishes the activity and stamps AppDataStore's last feedback time; a
 * second screen opened right after shows a ContentDialog instead. The picture test grants storage,
 * returns two content URIs as the picker's result, and expects both in imageResult after sending.
 * The last test calls addFeedback directly to see which hint each missing field yields.
 */
package com.talvenex.tong.modules.person.feedback

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.bean.ProblemBean
import com.talvenex.tong.dialogs.ContentDialog
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/** Feedback with screenshots and its five-minute throttle. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun sentFeedbackClosesTheScreenAndASecondWithinFiveMinutesIsRefused() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        val types = page.viewBinding.tagRecycler
        // The type list loads asynchronously; position 1 is picked once it exists, since any type
        // serves for the throttle check.
        waitUntil { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.viewBinding.contactEdit.setText("页面打不开")
        page.viewBinding.submitButton.performClick()
        waitUntil { page.isFinishing }
        // The stamp must be less than a minute old, showing that the submit stored the current
        // time; the refusal below depends on this stamp being recent.
        assertTrue(System.currentTimeMillis() - AppDataStore.getLastFeedbackTime() < 60_000)

        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        // Nothing is filled in here. Field errors are reported through showAlerterLiveData, as
        // typeAndTextAreRequired shows, so a ContentDialog here comes from the recent submission.
        again.viewBinding.submitButton.performClick()
        // executePendingTransactions makes a dialog shown with a plain commit findable by tag; the
        // as-cast fails if the tag holds another fragment type.
        again.supportFragmentManager.executePendingTransactions()
        assertNotNull(again.supportFragmentManager.findFragmentByTag("ContentDialog") as ContentDialog)
    }

    @Test
    fun picturesPickedAfterThePermissionPromptAreSent() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        val images = page.viewBinding.imageRecycler
        waitUntil { images.findViewHolderForAdapterPosition(0) != null }
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the add placeholder: asks for storage
        // Both permissions are granted in the shadow application, then request code 1 is replayed
        // with both results granted, as the system would deliver them after the prompt, so the
        // screen goes on to start the picker.
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        page.onRequestPermissionsResult(1, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        com.talvenex.tong.AcctTestKit.settle()
        // Two URIs in one ClipData is the shape of a multi-select pick. Each gets a 4000-byte
        // stream to read: bytes of 0 for the first item and 1 for the second.
        val picked = ClipData.newRawUri("", Uri.parse("content://media/images/1")).apply { addItem(ClipData.Item(Uri.parse("content://media/images/2"))) }
        for (i in 0 until picked.itemCount) {
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(picked.getItemAt(i).uri, ByteArrayInputStream(ByteArray(4000) { i.toByte() }))
        }
        // The result goes back against the intent the screen last started for result, which is the
        // picker, with RESULT_OK.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        waitUntil { page.viewBinding.tagRecycler.findViewHolderForAdapterPosition(0) != null }
        page.viewBinding.tagRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.viewBinding.contactEdit.setText("图片显示不全")
        page.viewBinding.submitButton.performClick()
        waitUntil { page.isFinishing }
        // Two picked images give two entries in imageResult.
        assertEquals(2, page.viewModel.imageResult.value!!.size)
    }

    @Test
    fun typeAndTextAreRequired() {
        val app = RuntimeEnvironment.getApplication()
        val vm = FeedbackViewModel(app)
        // An empty type list with text present reports feed_type_hint. The next call has a type
        // but empty text and reports feed_detail_hint, so each field is checked on its own.
        vm.addFeedback(emptyList(), "text", null, null)
        assertEquals(app.getString(R.string.feed_type_hint), vm.showAlerterLiveData.value!!.text)
        vm.addFeedback(listOf(ProblemBean("1", "x")), "", null, null)
        assertEquals(app.getString(R.string.feed_detail_hint), vm.showAlerterLiveData.value!!.text)
    }
}
