/*
 * Signs in with legacyLogin's default account and opens the legacy account hub. It checks that the
 * phone row shows a masked number and the e-mail row the full address. Tapping the phone row must
 * start the unbind screen with the unmasked number as "name".
 */
package com.talvenex.tong.ui.person

import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.legacyLogin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The legacy account hub shows the bound phone (masked) and email, and offers binding. */
@RunWith(RobolectricTestRunner::class)
class AccountManageTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun showsBoundAccountsAndOpensUnbindForThePhone() {
        legacyLogin()
        val hub = Robolectric.buildActivity(PersonInfoAccountManageActivity::class.java).setup().get()
        val phone = hub.findViewById<TextView>(R.id.text_personeditphone)!!
        // The hub fills the phone row asynchronously; the assert waits until it has text.
        waitUntil { phone.text.isNotEmpty() }
        // The middle four digits are hidden: 13800000000 shows as 138****0000.
        assertEquals("138****0000", phone.text.toString())
        assertEquals("demo@example.com", hub.findViewById<TextView>(R.id.text_personeditemail)!!.text.toString())

        hub.findViewById<android.view.View>(R.id.relative_image_personinfoeditphone)!!.performClick()
        // nextStarted returns the intent the hub started; only its target class and extras are
        // checked.
        val next = nextStarted(hub)
        assertEquals(PersonInfoAccountUnBindingActivity::class.java.name, next.component!!.className)
        assertEquals("13800000000", next.getStringExtra("name"))
    }
}
