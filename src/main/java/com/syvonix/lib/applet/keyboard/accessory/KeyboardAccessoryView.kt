/*
 * A full-width bar placed above the soft keyboard. It is shown and offset upward through the
 * KeyboardExtension callbacks and hidden when the keyboard closes. Its params must be set before
 * it is attached, because onAttachedToWindow reads them to size the view. The params constructor
 * sets them; the one-argument constructor leaves them unset. Later, update replaces the params
 * only when a new, different style arrives.
 */
package com.syvonix.lib.applet.keyboard.accessory

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.model.KeyboardAccessoryParams
import com.syvonix.lib.applet.model.KeyboardAccessoryStyle
import com.syvonix.lib.applet.helpers.DensityUtil
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.keyboard.KeyboardExtension

class KeyboardAccessoryView : FrameLayout, KeyboardExtension {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so a view
     * built with the one-argument constructor must have it set before attach.
     */
    lateinit var params: KeyboardAccessoryParams

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, params: KeyboardAccessoryParams) : this(context) {
        this.params = params
        tag = params.id
    }

    override fun onKeyboardShow(height: Int) {
        visibility = View.VISIBLE
        (layoutParams as LayoutParams).bottomMargin = height
        requestLayout()
    }

    override fun onKeyboardHide() {
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // layoutParams is available here because the parent assigns it when the view is added.
        updateLayout(params.style)
    }

    fun update(keyboardAccessoryParams: KeyboardAccessoryParams) {
        FinAppTrace.d(
            "KeyboardAccessory",
            "update\r\n" +
                "keyboardAccessoryParams : $keyboardAccessoryParams\r\n" +
                "params: ${this.params}"
        )
        if (keyboardAccessoryParams == this.params) {
            return
        }
        val oldStyle = this.params.style
        // Only a non-null style that differs from the current one is applied. With a null or
        // unchanged style, the stored params stay as they were.
        keyboardAccessoryParams.style?.let {
            if (it != oldStyle) {
                this.params = keyboardAccessoryParams
                updateLayout(it)
                requestLayout()
            }
        }
    }

    // Full width; height in dp from the style, capped at 200.
    private fun updateLayout(style: KeyboardAccessoryStyle?) {
        (layoutParams as LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // A style height of 250 is capped to 200 before the dp-to-pixel conversion.
            height = DensityUtil.dpToPx(context, NumberUtils.orZero(style?.height).toFloat().coerceAtMost(200f))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consuming every touch stops taps from reaching views behind the bar.
        return true
    }

    companion object {
    }

}
