/*
 * Calls PickerHelper's show and update methods with JSON parameters and a callback id. The target
 * is a PageCore whose JsBridge records every callback and every event as parsed JSON. Each test
 * then presses buttons in the latest dialog Robolectric tracked and asserts on the last recorded
 * answer. The tests cover single-column, multi-column, date and time pickers. setUp creates a
 * fresh activity and clears ShadowDialog before each test, so the latest dialog is always one the
 * current test opened.
 */
package com.syvonix.lib.applet.picker

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.picker.helper.PickerHelper
import com.talvenex.tong.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The applet's picker APIs answer the page from the dialogs the user confirms or cancels. */
@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {

    private lateinit var activity: Activity
    /**
     * Answers pile up across the calls of one test, which is why the assertions read only the last
     * entry.
     */
    private val callbacks = mutableListOf<JSONObject>()
    private val events = mutableListOf<Pair<String, JSONObject>>()
    private val page = PageCore("pages/index").apply {
        jsBridge = object : PageCore.JsBridge {
            override fun callback(callbackId: String?, result: String) {
                callbacks += JSONObject(result)
            }

            override fun event(event: String, params: String) {
                events += event to JSONObject(params)
            }
        }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without the reset, getLatestDialog could return a dialog from an earlier test.
        ShadowDialog.reset()
    }

    /**
     * Idles the main looper before returning, so work the dialog posted has already run when its
     * views are looked up.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!.also { ShadowLooper.idleMainLooper() }

    private fun confirm() {
        dialog().findViewById<View>(R.id.btnConfirm)!!.performClick()
        // The answer reaches the bridge only after this idle, so callbacks.last() is checked
        // afterwards.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun singleColumnAnswersTheIndexOrCancel() {
        // current 2 is answered back as index 2, because confirm is pressed without moving the
        // wheel.
        PickerHelper.showPickerView(activity, """{"array":["a","b","c"],"current":2}""", "1", page)
        confirm()
        assertEquals("showPickerView:ok", callbacks.last().getString("errMsg"))
        assertEquals(2, callbacks.last().getInt("index"))

        // Cancel answers with the cancel errMsg and no index is checked.
        PickerHelper.showPickerView(activity, """{"array":["a","b"],"headerText":"Pick"}""", "2", page)
        dialog().findViewById<View>(R.id.btnCancel)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("showPickerView:cancel", callbacks.last().getString("errMsg"))
    }

    @Test
    fun multiColumnReportsChangesAndTakesNewItems() {
        PickerHelper.showMultiPickerView(activity, """{"array":[["a","b"],["c","d"]],"current":[1,0]}""", "3", page)
        val lpv = dialog().findViewById<LinkagePickerView>(R.id.lpv)!!
        // Collects the picker's direct WheelView children; two columns give two wheels.
        val wheels = (0 until (lpv as ViewGroup).childCount).map { lpv.getChildAt(it) }.filterIsInstance<WheelView>()
        assertEquals(2, wheels.size)
        // Moving the first wheel sends onMultiPickerViewChange for column 0 right away, before any
        // confirm.
        wheels[0].setSelectedPosition(0)
        assertEquals("onMultiPickerViewChange", events.last().first)
        assertEquals(0, events.last().second.getInt("column"))

        // Replaces column 1 of the open dialog with x, y, z and selects index 2. Confirm then
        // answers [0,2]: 0 from the wheel move and 2 from this update.
        PickerHelper.updateMultiPickerView(activity, """{"column":1,"array":["x","y","z"],"current":2}""", "4", page)
        assertEquals("updateMultiPickerView:ok", callbacks.last().getString("errMsg"))
        confirm()
        assertEquals("showMultiPickerView:ok", callbacks.last().getString("errMsg"))
        assertEquals("[0,2]", callbacks.last().getJSONArray("current").toString())
    }

    @Test
    fun dateAndTimeDialogsAnswerPaddedValues() {
        PickerHelper.showDatePickerView(activity,
            """{"range":{"start":"2023-11-15","end":"2024-02-10"},"current":"2024-02-03"}""", "5", page)
        confirm()
        assertEquals("showDatePickerView:ok", callbacks.last().getString("errMsg"))
        // The value is answered in the zero-padded yyyy-MM-dd form.
        assertEquals("2024-02-03", callbacks.last().getString("value"))

        // fields "month" trims the answer to year and month, 2020-07.
        PickerHelper.showDatePickerView(activity, """{"current":"2020-07-09","fields":"month"}""", "6", page)
        confirm()
        assertEquals("2020-07", callbacks.last().getString("value"))

        PickerHelper.showTimePickerView(activity, """{"current":"09:05"}""", "7", page)
        confirm()
        assertEquals("09:05", callbacks.last().getString("value"))
    }
}
