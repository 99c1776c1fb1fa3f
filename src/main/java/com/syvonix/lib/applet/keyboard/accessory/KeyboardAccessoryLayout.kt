package com.syvonix.lib.applet.keyboard.accessory

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The page's layer that holds its keyboard accessories above the soft keyboard. */
class KeyboardAccessoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
