/*
 * Clicks IDKeyboard's key views and checks what they write into the EditText set as its editText.
 * setKeyboardType changes the X key: it types X for idcard, is disabled for number, and types a
 * dot for digit, while the delete key removes the last character.
 */
package com.syvonix.lib.applet.keyboard

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talvenex.tong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ID-card keyboard types into the input it serves. */
@RunWith(RobolectricTestRunner::class)
class IDKeyboardTest {

    @Test
    fun keysTypeDigitsXAndDelete() {
        val context = RuntimeEnvironment.getApplication()
        val input = EditText(context)
        val keyboard = IDKeyboard(context).apply { editText = input }
        keyboard.setKeyboardType("idcard")
        // The clicks run in list order, so the text grows "1", "10", "10X".
        listOf(R.id.b1, R.id.b0, R.id.bX).forEach { keyboard.requireViewById<View>(it).performClick() }
        assertEquals("10X", input.text.toString())
        keyboard.requireViewById<View>(R.id.bdel).performClick()
        assertEquals("10", input.text.toString())
        keyboard.setKeyboardType("number")
        // In number mode the X key is disabled.
        assertFalse(keyboard.requireViewById<TextView>(R.id.bX).isEnabled)
        keyboard.setKeyboardType("digit")
        // In digit mode the same key types "." instead of X.
        keyboard.requireViewById<View>(R.id.bX).performClick()
        assertEquals("10.", input.text.toString())
    }
}
