/*
 * Exercises the contact, phone, photo-pick, content and close dialogs inside a bare
 * AppCompatActivity host and checks clipboard contents, started dial intents, listener callbacks
 * and dismissal. Every test shows its dialog through show, which flushes pending fragment
 * transactions and settles, so the dialog's binding and views exist before anything is clicked.
 * setUp registers an activity that accepts ACTION_DIAL for tel: data, so the dial intents the
 * dialogs start have a target. Dismissal is checked by flushing transactions again and asserting
 * that no fragment remains under the dialog's class name as tag.
 */
package com.talvenex.tong.dialogs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talvenex.tong.AcctTestKit.dialogBinding
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The business-contact dialogs and the small photo-pick, content and close dialogs. */
@RunWith(RobolectricTestRunner::class)
class SmallDialogsTest {

    /**
     * Built anew for each test; all tests use its fragment manager, and setUp uses its package
     * manager.
     */
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        freshSession()
        // Settling once the activity has gone through setup leaves the host idle before any dialog
        // is shown on it.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        // a dialer to hand the number to
        val dialer = android.content.ComponentName("dialer", "dialer.Dialer")
        // Robolectric's package manager starts with no activities. Registering this component with
        // an ACTION_DIAL filter in the default category for the tel scheme gives the dial intents
        // an activity to resolve to.
        shadowOf(host.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(host.packageManager).addIntentFilterForActivity(dialer, android.content.IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
    }

    /**
     * The cast means any DialogFragment passed in must also be a BaseDialog, or a
     * ClassCastException is thrown. The same instance is returned so a test can show and keep it
     * in one expression.
     */
    private fun <T : androidx.fragment.app.DialogFragment> show(d: T): T {
        (d as com.android.base.dialog.BaseDialog<*>).showDefault(host.supportFragmentManager)
        // Runs the queued show transaction now instead of on a later looper pass, so the dialog's
        // view and binding exist when show returns.
        host.supportFragmentManager.executePendingTransactions()
        com.talvenex.tong.AcctTestKit.settle()
        return d
    }

    @Test
    fun contactDialogCopiesTheMailAddressAndDialsThePhone() {
        // Tapping the content line must put the mail address on the clipboard as the first item of
        // the primary clip. Tapping the tip line must then start ACTION_DIAL with the number as a
        // tel: URI, which is read back through the application's shadow.
        val d = show(ContactDialog.newInstance())
        dialogBinding<com.talvenex.tong.databinding.DialogBusynessBinding>(d).tvContent.performClick()
        val clip = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("contact@mail.example", clip.primaryClip!!.getItemAt(0).text.toString())
        dialogBinding<com.talvenex.tong.databinding.DialogBusynessBinding>(d).tvTip.performClick()
        val dial = shadowOf(host.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13000000000", dial.data.toString())
    }

    @Test
    fun phoneDialogDialsTheShownNumber() {
        val d = show(PhoneDialog.newInstance())
        // For this dialog, a tap on the container dials and a tap on the title text closes the
        // dialog.
        dialogBinding<com.talvenex.tong.databinding.DialogBusinessCooperationBinding>(d).dialogContainer.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(host.application).nextStartedActivity.action)
        dialogBinding<com.talvenex.tong.databinding.DialogBusinessCooperationBinding>(d).titleText.performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertNull(host.supportFragmentManager.findFragmentByTag("PhoneDialog"))
    }

    @Test
    fun photoPickReportsTheChoiceAndCloses() {
        var took = false
        // The listener is set before show, so it is already in place when the row is tapped.
        val d = PhotoPickDialog.newInstance().apply {
            imagePickListener = object : PhotoPickDialog.PhotoPickListener {
                override fun onTakePhoto() { took = true }
                override fun onPickPhoto() {}
            }
        }
        show(d)
        // The row is looked up by id through the dialog's window, not through the binding, and the
        // click must call onTakePhoto and also dismiss the dialog.
        d.requireDialog().findViewById<View>(R.id.tvTakePhoto)!!.performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertTrue(took)
        assertNull(host.supportFragmentManager.findFragmentByTag("PhotoPickDialog"))
    }

    @Test
    fun contentDialogShowsItsTextAndClosesOnlyByItsButton() {
        val d = show(ContentDialog.newInstance("五分钟内请勿重复提交"))
        // The dialog is not cancelable, so back presses and outside taps cannot close it; only its
        // title-text button does.
        assertTrue(!d.isCancelable)
        // The string passed to newInstance must arrive unchanged in the binding's text variable.
        assertEquals("五分钟内请勿重复提交", dialogBinding<com.talvenex.tong.databinding.DialogNoticeOneButtonBinding>(d).text)
        dialogBinding<com.talvenex.tong.databinding.DialogNoticeOneButtonBinding>(d).titleText.performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertNull(host.supportFragmentManager.findFragmentByTag("ContentDialog"))

        // Shown on the same host after the content dialog is gone, so it does not rely on a fresh
        // activity.
        val c = show(CloseDialog.newInstance())
        dialogBinding<com.talvenex.tong.databinding.DialogAboutUsBinding>(c).titleText.performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertNull(host.supportFragmentManager.findFragmentByTag("CloseDialog"))
    }
}
