package com.syvonix.lib.applet.utils.extensions

import android.content.Context
import com.syvonix.lib.applet.helpers.DensityUtil

/** A size a page gives in CSS pixels, in the screen's pixels. */
fun Int.fixInPxSize(context: Context): Int = DensityUtil.dp2px(context, toFloat())
