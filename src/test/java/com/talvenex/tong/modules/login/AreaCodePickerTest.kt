/*
 * Drives registration into the area-code picker and back under Robolectric. A click on the
 * area-code row starts the picker. The test waits for the picker's adapter to fill, checks the row
 * order and clicks the +852 row. The picker must then be finishing, and RegisterActivity's
 * tvAreaCode must read "+852".
 */
package com.talvenex.tong.modules.login

import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.AcctTestKit.open
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.modules.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The area-code picker opened from registration; the pick comes back as AreaCodeEvent. */
@RunWith(RobolectricTestRunner::class)
class AreaCodePickerTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun pickedCodeIsShownOnTheRegistrationScreen() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        register.findViewById<android.view.View>(R.id.llAreaCode)!!.performClick()
        val picker = open(nextStarted(register), AreaCodeActivity::class.java)
        waitUntil { picker.mAdapter.data.isNotEmpty() }

        val data = picker.mAdapter.data
        // sorted by the names' initial letters, the side bar lists each letter once
        assertEquals(data.map { it.pinYin }.sorted(), data.map { it.pinYin })
        // indexOfFirst gives -1 when no row has the code, so the next assertion fails before any
        // scroll is attempted.
        val hk = data.indexOfFirst { it.code == "+852" }
        assertTrue(hk >= 0)
        // RecyclerView binds holders only for rows that are laid out, and
        // findViewHolderForAdapterPosition returns null until then, so the row is scrolled into
        // view and its holder awaited before the click.
        picker.viewBinding.recycler.scrollToPosition(hk)
        waitUntil { picker.viewBinding.recycler.findViewHolderForAdapterPosition(hk) != null }
        picker.viewBinding.recycler.findViewHolderForAdapterPosition(hk)!!.itemView.performClick()

        assertTrue(picker.isFinishing)
        assertEquals("+852", register.findViewById<TextView>(R.id.tvAreaCode)!!.text.toString())
    }
}
