/*
 * Builds a dash effect from [[interval, ...], phase], for example [[5, 3], 0] gives 5-unit dashes
 * and 3-unit gaps. getJSONArray throws unless the first entry is an array, and non-numeric
 * intervals or a missing phase become NaN.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.DashPathEffect
import org.json.JSONArray

// [[interval, ...], phase]
internal class DashEffectProvider(private val array: JSONArray) : () -> DashPathEffect {

    override fun invoke(): DashPathEffect {
        val intervalArray = array.getJSONArray(0)
        val intervals = FloatArray(intervalArray.length()) {
            intervalArray.optDouble(it).toFloat()
        }
        val phase = array.optDouble(1).toFloat()
        return DashPathEffect(intervals, phase)
    }
}
