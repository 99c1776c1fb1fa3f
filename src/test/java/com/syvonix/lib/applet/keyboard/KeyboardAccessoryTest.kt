/*
 * Tests KeyboardAccessoryManager, which puts an accessory view for an input into a
 * KeyboardAccessoryLayout above the keyboard. Each accessory is keyed by inputId and also matched
 * by its own id. Requests come as JSON with a callback id, and the page bridge records each
 * errMsg. The test covers insert, the height cap on update, hiding with the keyboard, removal by a
 * wrong id and by the right one, empty params, and replacement under one input.
 */
package com.syvonix.lib.applet.keyboard

import android.app.Activity
import android.view.View
import com.syvonix.lib.applet.keyboard.accessory.KeyboardAccessoryLayout
import com.syvonix.lib.applet.keyboard.accessory.KeyboardAccessoryManager
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Insert, update and remove of a keyboard accessory above the soft keyboard. */
@RunWith(RobolectricTestRunner::class)
class KeyboardAccessoryTest {

    @Test
    fun accessoryFollowsTheKeyboardAndAnswersThePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val page = PageCore("pages/index").apply {
            // The page is given the activity as its context.
            context = activity
            jsBridge = object : PageCore.JsBridge {
                override fun callback(callbackId: String?, result: String) {
                    answers += JSONObject(result).getString("errMsg")
                }

                override fun event(event: String, params: String) {}
            }
        }
        val layer = KeyboardAccessoryLayout(activity)
        activity.setContentView(layer)
        val manager = KeyboardAccessoryManager(page, layer)

        // The first argument, 300, becomes the accessory's bottom margin.
        manager.insertKeyboardAccessory(300, """{"inputId":7,"id":"acc","style":{"height":50}}""", "1")
        // The answer is checked only after the main looper idles, so posted work has run.
        ShadowLooper.idleMainLooper()
        assertEquals("insertKeyboardAccessory:ok", answers.last())
        val view = manager.getKeyboardAccessory(7)!!
        assertEquals(View.VISIBLE, layer.visibility)
        assertEquals(300, (view.layoutParams as android.widget.FrameLayout.LayoutParams).bottomMargin)
        val density = activity.resources.displayMetrics.density
        // The total height is the 50 dp style height rounded to pixels, the same way as 50 *
        // density + 0.5.
        assertEquals((50 * density + 0.5f).toInt(), manager.getKeyboardAccessoriesHeight())

        // the style height is capped at 200 dp
        manager.updateKeyboardAccessory("""{"inputId":7,"id":"acc","style":{"height":250}}""", "2")
        assertEquals("updateKeyboardAccessory:ok", answers.last())
        assertEquals((200 * density + 0.5f).toInt(), view.layoutParams.height)

        // When input 7's keyboard hides, the layer goes GONE and the total height drops to 0.
        manager.onKeyboardHide(7)
        assertEquals(View.GONE, layer.visibility)
        assertEquals(0, manager.getKeyboardAccessoriesHeight())

        // an accessory of another id under the same input is not found
        manager.removeKeyboardAccessory("""{"inputId":7,"id":"other"}""", "3")
        assertEquals("removeKeyboardAccessory:fail The keyboard-accessory was not found", answers.last())
        manager.removeKeyboardAccessory("""{"inputId":7,"id":"acc"}""", "4")
        assertEquals("removeKeyboardAccessory:ok", answers.last())
        assertNull(manager.getKeyboardAccessory(7))
        // Empty params fail, and the message ends with the params given, empty here.
        manager.insertKeyboardAccessory(0, "", "5")
        assertEquals("insertKeyboardAccessory:fail Params is ", answers.last())

        // a new accessory for the same input replaces the old one
        manager.insertKeyboardAccessory(0, """{"inputId":8,"id":"a","style":{"height":50}}""", "6")
        manager.insertKeyboardAccessory(0, """{"inputId":8,"id":"b","style":{"height":50}}""", "7")
        assertEquals(1, layer.childCount)
        assertEquals("b", manager.getKeyboardAccessory(8)!!.params.id)
    }
}
