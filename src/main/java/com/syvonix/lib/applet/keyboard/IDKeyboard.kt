/*
 * Provides an in-app numeric keyboard view that types into an attached EditText in place of the
 * system soft keyboard. Each key reads a character code from its view tag and either inserts it
 * over the current selection or sends a delete key event, and DeleteTouchListener repeats deletes
 * while the key is held. show() suppresses the system input method, focuses editText and reports
 * the measured height to keyboardHeightObserver, while hide() reports zero. editText must be set
 * before show(), or nothing happens.
 */
package com.syvonix.lib.applet.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvenex.tong.R
import com.syvonix.lib.applet.page.KeyboardHeightObserver
import java.util.Timer
import java.util.TimerTask
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class IDKeyboard(context: Context) : FrameLayout(context) {

    /**
     * Target of all input; while null, show() and every key press do nothing.
     */
    var editText: EditText? = null

    var keyboardHeightObserver: KeyboardHeightObserver? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_layout_id_keyboard, this)
        requireViewById<LinearLayout>(R.id.keyboard).isClickable = true
        requireViewById<ImageView>(R.id.ivClose).setOnClickListener { hide() }
        val viewIds =
            arrayOf(R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9,
                R.id.b0, R.id.bX, R.id.bdel)
        viewIds.forEach {
            requireViewById<View>(it).setOnClickListener {
                // Each key's tag holds its character code; -1 marks the delete key
                val primaryCode = it.tag.toString().toInt()
                if (primaryCode == -1) {
                    keyDown(KeyEvent.KEYCODE_DEL, 0)
                } else {
                    keyInput(primaryCode)
                }
            }
        }
        // The touch listener returns false, so this key's click listener still runs; a plain tap
        // deletes through the click path and holding adds timed repeats.
        requireViewById<ImageView>(R.id.bdel).setOnTouchListener(DeleteTouchListener(this))
    }

    fun getKeyboardHeight(): Int {
        return requireViewById<LinearLayout>(R.id.keyboard).height
    }

    /**
     * Only bX changes; any other type string leaves it as it was. "number" blanks and disables bX
     * but keeps its previous tag.
     */
    fun setKeyboardType(type: String) {
        when (type) {
            "number" -> {
                requireViewById<TextView>(R.id.bX).run {
                    text = ""
                    isEnabled = false
                }
            }
            "digit" -> {
                requireViewById<TextView>(R.id.bX).run {
                    text = "."
                    tag = "46"
                    isEnabled = true
                }
            }
            "idcard" -> {
                requireViewById<TextView>(R.id.bX).run {
                    text = "X"
                    tag = "88"
                    isEnabled = true
                }
            }
        }
    }

    private fun keyInput(primaryCode: Int) {
        editText?.run {
            val start = selectionStart
            val end = selectionEnd
            // Replaces the selection with the tag's character, or inserts at the cursor when start
            // equals end, e.g. "12" with the cursor at 2 and tag "88" becomes "12X".
            text?.replace(start, end, primaryCode.toChar().toString())
        }
    }

    private fun keyDown(keycode: Int, action: Int = 0) {
        editText?.run {
            // On empty text no delete event is sent at all.
            if (text.isNotEmpty()) {
                // Lets the EditText's own key handling delete the character before the cursor or
                // the selected range.
                onKeyDown(keycode, KeyEvent(action, keycode))
            }
        }
    }

    fun show() {
        editText?.run {
            hideSystemInputMethod()
            disableShowSoftInput(this)
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // The keyboard only becomes visible if focus was actually obtained.
            if (hasFocus()) {
                this@IDKeyboard.visibility = View.VISIBLE
                // Posted so the height is read after the now-visible layout is measured; read
                // immediately it could still be 0.
                this@IDKeyboard.post {
                    keyboardHeightObserver?.onKeyboardHeightChanged(getKeyboardHeight(), 0, true)
                }
            }
        }
    }

    fun hide() {
        // The guard keeps repeated hide() calls from sending duplicate zero-height notifications.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            keyboardHeightObserver?.onKeyboardHeightChanged(0, 0, false)
        }
    }

    private fun disableShowSoftInput(editText: EditText) {
        try {
            // Looks up the setter by reflection; if the lookup or call throws, the input type
            // fallback below is used instead.
            val method = EditText::class.java
                .getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(editText, false)
        } catch (e: Exception) {
            // Fall back to suppressing the soft keyboard through the input type
            editText.inputType = InputType.TYPE_NULL
        }
    }

    /**
     * Closes whatever system input method is attached to this view's window.
     */
    fun View.hideSystemInputMethod() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    class DeleteTouchListener(private val keyboard: IDKeyboard) : View.OnTouchListener {

        private var timer: Timer? = null
        private var startX = 0F
        private var startY = 0F
        private var repeating = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Shared reset for release, cancel and drag, so every exit path clears the position
            // and stops the timer the same way.
            val cancelRepeatAction = object : Runnable {
                override fun run() {
                    startX = 0F
                    startY = 0F
                    repeating = false
                    timer?.cancel()
                    timer = null
                }
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y

                    // Holding the delete key keeps deleting after an initial delay
                    val repeatAction = object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the Timer's background thread, so the delete is
                            // posted back to the view's UI thread.
                            v.post {
                                keyboard.keyDown(KeyEvent.KEYCODE_DEL, 0)
                            }
                        }
                    }
                    timer = Timer()
                    // The first repeat comes after 500 ms, then one every 150 ms; a 1 s hold gives
                    // repeats at 500, 650, 800 and 950 ms.
                    timer?.schedule(repeatAction, 500L, 150L)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    cancelRepeatAction.run()
                }
                MotionEvent.ACTION_MOVE -> {
                    val diffX = event.x - startX
                    val diffY = event.y - startY
                    val distance = sqrt(diffX.pow(2) + diffY.pow(2))
                    // A 15-pixel slop: moving by (9, 12) gives exactly 15 and keeps repeating,
                    // while (12, 12) gives about 16.97 and stops it.
                    if (distance > 15f) {
                        cancelRepeatAction.run()
                    }
                }
            }
            // Not consuming the event lets the view's normal click handling still run.
            return false
        }
    }
}
