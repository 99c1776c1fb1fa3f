/*
 * Builds a paint step from its name and JSON argument array.
 */
package com.syvonix.lib.applet.canvas.paint.step

import org.json.JSONArray

interface StepFactory {
    fun createStep(name: String, params: JSONArray): PaintStep
}
