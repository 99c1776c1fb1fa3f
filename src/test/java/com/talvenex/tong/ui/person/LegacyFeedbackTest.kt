/*
 * Tests the legacy feedback screen and the "firstfeedbacktime" pref it keeps. After a send, the
 * pref holds a time, and a second submit inside the window shows a dialog. In the attachment test,
 * a picked file that is no image is dropped while the image stays. With a last send 63 minutes
 * old, a new send goes through and moves the pref. Attachments are handed over through the image
 * picker's DataUtil singleton before the activity is built. Each test sets the pref first, so it
 * does not depend on an earlier run.
 */
package com.talvenex.tong.ui.person

import android.view.View
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Legacy feedback (type, text, submit) and its five-minute throttle. */
@RunWith(RobolectricTestRunner::class)
class LegacyFeedbackTest {

    @Before
    fun setUp() {
        // freshSession() runs before the shared client is created.
        freshSession()
        // the legacy screens before this one have made the shared client on the main thread
        com.talvenex.tong.utils.OkHttpClientManager.getinstance(org.robolectric.RuntimeEnvironment.getApplication())
    }

    @Test
    fun submittedFeedbackStartsTheFiveMinuteWindow() {
        // Clears the pref before the first send.
        Prefs.putString("firstfeedbacktime", "")
        // a screenshot as the picker hands it back (DataUtil), read when the screen resumes
        val shot = java.io.File.createTempFile("shot", ".png")
        // Writes a real 8×8 PNG so the screen can decode it as an image.
        shot.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Mimics the picker returning one path with the selected flag set; the screen consumes
        // this on resume and clears the flag.
        com.obnolia.imagepicker.utils.DataUtil.getInstance().setData(mutableListOf(shot.path))
        com.obnolia.imagepicker.utils.DataUtil.getInstance().setSelected(true)
        val page = Robolectric.buildActivity(PersonInfoFeedBackActivity::class.java).setup().get()
        // The flag turning false shows the screen has taken the picked data.
        waitUntil { !com.obnolia.imagepicker.utils.DataUtil.getInstance().isSelected() }
        val type = page.findViewById<TextView>(R.id.btnquestiontype2)!!
        // The second type button carries the feedback_type2 label; tapping it below picks that
        // type before submitting.
        assertEquals(page.getString(R.string.feedback_type2), type.text.toString())
        page.findViewById<TextView>(R.id.edt_order_note_text)!!.text = "视频无法播放"
        type.performClick()
        page.findViewById<View>(R.id.btnsubmit)!!.performClick()
        // The pref turning non-empty shows the send finished and the window started.
        waitUntil { Prefs.getString("firstfeedbacktime", "").isNotEmpty() }

        // A new screen inside the window: submit shows a dialog rather than sending again.
        val again = Robolectric.buildActivity(PersonInfoFeedBackActivity::class.java).setup().get()
        again.findViewById<View>(R.id.btnsubmit)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aPickedFileThatIsNoPictureIsLeftOutAndTheFeedbackIsStillSent() {
        Prefs.putString("firstfeedbacktime", "")
        val shot = java.io.File.createTempFile("shot", ".png")
        shot.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val notes = java.io.File.createTempFile("notes", ".txt").apply { writeText("not a picture") }
        // as on a device, a file that is no picture decodes to null
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false)
        val picked = listOf(shot, notes)
        com.obnolia.imagepicker.utils.DataUtil.getInstance().setData(picked.map { it.path }.toMutableList())
        // The media list mirrors the same two paths as MediaFile entries.
        com.obnolia.imagepicker.utils.DataUtil.getInstance().setMediaData(ArrayList(picked.map { com.obnolia.imagepicker.bean.MediaFile().apply { path = it.path } }))
        com.obnolia.imagepicker.utils.DataUtil.getInstance().setSelected(true)
        val page = Robolectric.buildActivity(PersonInfoFeedBackActivity::class.java).setup().get()
        // the row shows the one picture and the add tile
        val row = page.findViewById<android.view.ViewGroup>(R.id.lineargetpicture)!!
        // The row fills asynchronously. It ends with 2 children, the one image and the add tile,
        // not 3.
        waitUntil { row.childCount > 1 }
        assertEquals(2, row.childCount)
        // The shared DataUtil list is pruned to the image path as well.
        assertEquals(listOf(shot.path), com.obnolia.imagepicker.utils.DataUtil.getInstance().getData())
        page.findViewById<TextView>(R.id.edt_order_note_text)!!.text = "视频无法播放"
        page.findViewById<TextView>(R.id.btnquestiontype2)!!.performClick()
        page.findViewById<View>(R.id.btnsubmit)!!.performClick()
        waitUntil { Prefs.getString("firstfeedbacktime", "").isNotEmpty() }
    }

    @Test
    fun feedbackAnHourAfterTheLastOneIsSent() {
        // The last-send time is written in this pattern.
        val pattern = java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
        // 63 × 60 × 1000 = 3,780,000 ms before now, well past a five-minute window.
        val last = pattern.format(java.util.Date(System.currentTimeMillis() - 63 * 60 * 1000L))
        Prefs.putString("firstfeedbacktime", last)
        val page = Robolectric.buildActivity(PersonInfoFeedBackActivity::class.java).setup().get()
        page.findViewById<TextView>(R.id.edt_order_note_text)!!.text = "视频无法播放"
        page.findViewById<TextView>(R.id.btnquestiontype2)!!.performClick()
        page.findViewById<View>(R.id.btnsubmit)!!.performClick()
        // sent: the window moves to now
        waitUntil { Prefs.getString("firstfeedbacktime", "") != last }
    }
}
