/*
 * A FrameLayout whose setLayoutTransition passes the transition to the parent class, except on one
 * Android 5.1 device model. There the call is dropped and the current transition stays as it was.
 */
package com.syvonix.lib.applet.page

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

internal class TransitionFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // Layout transitions are skipped on this device model
    private fun setLayoutTransitionCompatibility(transition: LayoutTransition?) {
        // All three checks must match (SDK level, brand and product) for the call to be skipped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
            && Build.BRAND == "GiONEE"
            && Build.PRODUCT == "GN9008"
        ) {
            return
        }
        super.setLayoutTransition(transition)
    }

    override fun setLayoutTransition(transition: LayoutTransition?) {
        setLayoutTransitionCompatibility(transition)
    }

}
