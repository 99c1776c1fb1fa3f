/*
 * Builds date and time options with DateUtils and TimeUtils and checks the first and last entries
 * each range yields. It also feeds date options to a LinkagePickerView and checks that every
 * wheel's selection is matched by its displayed name, level by level.
 */
package com.syvonix.lib.applet.picker

import org.robolectric.RuntimeEnvironment
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.linkage.model.LinkageItem
import com.syvonix.lib.applet.linkage.picker.TwoLevelDataProvider
import com.syvonix.lib.applet.picker.adapter.LinkageTextFormatter
import com.syvonix.lib.applet.picker.helper.DateUtils
import com.syvonix.lib.applet.picker.helper.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The date picker's linked wheels over the options DateUtils builds. */
@RunWith(RobolectricTestRunner::class)
class LinkagePickerTest {

    @Test
    fun wheelsFollowTheSelectionLevelByLevel() {
        val context = RuntimeEnvironment.getApplication()
        // The month arguments are one-based: the range runs from 15 November 2023 to 10 February
        // 2024.
        val options = DateUtils.buildDateOptions(context, 2023, 11, 15, 2024, 2, 10)
        val lpv = LinkagePickerView(context)
        lpv.setTextFormatter(LinkageTextFormatter())
        lpv.setData(options, TwoLevelDataProvider())
        // Items are chosen by their display names, so the strings must match the formatter's year,
        // month and day suffixes exactly.
        lpv.setSelectedItems("2024年", "2月", "29日", true)
        assertEquals("2024年", (lpv.linkage1SelectedItem as LinkageItem).name)
        assertEquals("2月", (lpv.linkage2SelectedItem as LinkageItem).name)
        // the range ends on 10 February, so 29 is not offered and the first day stays
        assertEquals("1日", (lpv.linkage3SelectedItem as LinkageItem).name)
        // December 2023 lies wholly inside the range, so its 31st day is offered and selected.
        lpv.setSelectedItems("2023年", "12月", "31日", true)
        assertEquals("31日", (lpv.linkage3SelectedItem as LinkageItem).name)
    }

    @Test
    fun rangesInsideOneYearOrHourStopAtTheirMaximum() {
        val context = RuntimeEnvironment.getApplication()
        // A range inside one month yields a single year holding a single month, with the end days
        // included.
        val year = DateUtils.buildDateOptions(context, 2024, 3, 5, 2024, 3, 20).single()
        val march = year.subLevelList.single()
        assertEquals("3月", march.name)
        assertEquals(listOf("5日", "20日"), listOf(march.subLevelList.first().name, march.subLevelList.last().name))
        // 9:10 to 9:40 within one hour gives the minutes 10 through 40 inclusive, which is 31
        // entries.
        val hour = TimeUtils.buildTimeOptions(context, 9, 10, 9, 40).single()
        assertEquals(31, hour.subLevelList.size)
    }
}
