/*
 * Opens AboutUsActivity, checks that the footer shows a version starting with v, and taps it: nine
 * taps leave AppDataStore.isEnabled unchanged and the tenth flips it. The flag is restored at the
 * end because it lives in the shared store.
 */
package com.talvenex.tong.modules.person.setting

import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** About us; the tenth tap on the version toggles the hidden switch. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun tenthTapTogglesTheSwitch() {
        val before = AppDataStore.isEnabled
        val page = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        assertEquals(true, page.viewBinding.footerText.text.startsWith("v"))
        // Nine taps is one short of the trigger; for example, starting from false it must still
        // read false after these.
        repeat(9) { page.viewBinding.footerText.performClick() }
        assertEquals(before, AppDataStore.isEnabled)
        page.viewBinding.footerText.performClick()
        assertEquals(!before, AppDataStore.isEnabled)
        // Restores the flag so later tests see the value this one started with.
        AppDataStore.isEnabled = before
    }
}
