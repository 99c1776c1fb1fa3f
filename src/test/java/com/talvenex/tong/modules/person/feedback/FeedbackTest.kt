package com.talvenex.tong.modules.person.feedback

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
import java.io.File

/** Job 54: feedback with screenshots and its five-minute throttle. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun sentFeedbackClosesTheScreenAndASecondWithinFiveMinutesIsRefused() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        val types = page.viewBinding.tagRecycler
        waitUntil { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.viewBinding.contactEdit.setText("页面打不开")
        page.viewBinding.submitButton.performClick()
        waitUntil { page.isFinishing }
        assertTrue(System.currentTimeMillis() - AppDataStore.getLastFeedbackTime() < 60_000)

        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        again.viewBinding.submitButton.performClick()
        again.supportFragmentManager.executePendingTransactions()
        assertNotNull(again.supportFragmentManager.findFragmentByTag("ContentDialog") as ContentDialog)
    }

    @Test
    fun screenshotsAreUploadedAsFiles() {
        val vm = FeedbackViewModel2(RuntimeEnvironment.getApplication())
        val shots = (1..2).map { File.createTempFile("shot$it", ".png").apply { writeBytes(byteArrayOf(it.toByte())) }.path }
        vm.uploadFiles(shots)
        waitUntil { vm.imageResult.value != null }
        assertEquals(2, vm.imageResult.value!!.size)
    }

    @Test
    fun typeAndTextAreRequired() {
        val app = RuntimeEnvironment.getApplication()
        val vm = FeedbackViewModel2(app)
        vm.addFeedback(emptyList(), "text", null, null)
        assertEquals(app.getString(R.string.feed_type_hint), vm.showAlerterLiveData.value!!.text)
        vm.addFeedback(listOf(ProblemBean("1", "x")), "", null, null)
        assertEquals(app.getString(R.string.feed_detail_hint), vm.showAlerterLiveData.value!!.text)
    }
}
