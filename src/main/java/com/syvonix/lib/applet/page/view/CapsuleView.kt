package com.syvonix.lib.applet.page.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The capsule at the top right of the applet screen: its more and close buttons side by side in
 * one rounded button container, which the applet measures (getMenuButtonBoundingClientRect).
 */
class CapsuleView(context: Context) : FrameLayout(context) {

    private val density = context.resources.displayMetrics.density

    val buttonContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        background = GradientDrawable().apply {
            cornerRadius = 16 * density
            setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF))
            setStroke(density.toInt().coerceAtLeast(1), Color.argb(0x33, 0, 0, 0))
        }
    }

    val moreButton: TextView = button("···")

    /** Closes the applet screen. */
    val closeButton: TextView = button("✕").apply {
        setOnClickListener { (context as? Activity)?.finish() }
    }

    init {
        buttonContainer.addView(moreButton, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        buttonContainer.addView(closeButton, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(buttonContainer, LayoutParams((87 * density).toInt(), (32 * density).toInt()))
    }

    private fun button(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
    }
}
