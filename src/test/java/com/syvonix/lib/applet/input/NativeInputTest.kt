/*
 * Tests Input, which shows an EditText in the given layer for a page's showKeyboard request. The
 * test sets the input's options from the request's JSON and checks that typing, confirming and
 * hiding each send a page event. It also checks that an update can change the value and switch to
 * the runtime's ID-card keyboard. The whole callback JSON is kept, so the assertions can read
 * fields other than errMsg.
 */
package com.syvonix.lib.applet.input

import android.app.Application
import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The native input shown over the applet screen, typed in, confirmed, updated and hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeInputTest {

    @Test
    fun inputSendsWhatIsTypedAndFollowsUpdates() {
        val app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        val answers = mutableListOf<String>()
        val events = mutableListOf<Pair<String, JSONObject>>()
        val page = PageCore("pages/index").apply {
            jsBridge = object : PageCore.JsBridge {
                override fun callback(callbackId: String?, result: String) {
                    // The raw result is stored because the update answer is checked for its
                    // inputId.
                    answers += result
                }

                override fun event(event: String, params: String) {
                    events += event to JSONObject(params)
                }
            }
        }
        val layer = FrameLayout(activity)
        activity.addContentView(layer, FrameLayout.LayoutParams(-1, -1))
        val input = Input(activity, page, layer)

        // Null params are answered at once with a fail.
        input.showKeyboard(null, "0")
        assertEquals("showKeyboard:fail params is invalid", JSONObject(answers.last()).getString("errMsg"))

        input.showKeyboard("""{"inputId":3,"defaultValue":"ab","confirmType":"send","password":true,
            "style":{"left":10,"top":20,"width":200,"height":40,"textAlign":"center"}}""", "1")
        assertEquals("showKeyboard:ok", JSONObject(answers.last()).getString("errMsg"))
        val edit = input.editText
        assertTrue(edit.parent === layer)
        assertEquals("ab", edit.text.toString())
        // confirmType send maps to IME_ACTION_SEND, always combined with IME_FLAG_NO_EXTRACT_UI.
        assertEquals(EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI, edit.imeOptions)
        // password true gives a text input with the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.inputType)
        // textAlign center maps to Gravity.CENTER.
        assertEquals(Gravity.CENTER, edit.gravity)

        edit.append("c")
        // Each text change reports the full text, "ab" plus the appended "c".
        assertEquals("custom_event_onKeyboardValueChange", events.last().first)
        assertEquals("abc", events.last().second.getString("value"))
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals("custom_event_onKeyboardConfirm", events.last().first)
        // The cursor reported on confirm is 3, the end of "abc".
        assertEquals(3, events.last().second.getInt("cursor"))

        // an ID-card input types with the runtime's own keyboard
        input.update("""{"inputId":3,"value":"110","type":"idcard"}""", "2")
        assertEquals(3, JSONObject(answers.last()).getInt("inputId"))
        assertEquals("110", edit.text.toString())
        assertTrue(edit.customKeyboard)
        assertTrue(input.keyboard.editText === edit)

        // Hiding sends the complete event with the current value and takes the EditText out of the
        // layer.
        input.hideKeyboard()
        assertEquals("custom_event_onKeyboardComplete", events.last().first)
        assertEquals("110", events.last().second.getString("value"))
        assertNull(edit.parent)
    }
}
