/*
 * StepFactory that hands step creation to the supplied creator and then labels the returned
 * PaintStep.
 */
package com.syvonix.lib.applet.canvas.paint

import com.syvonix.lib.applet.canvas.paint.step.PaintStep
import com.syvonix.lib.applet.canvas.paint.step.StepFactory
import org.json.JSONArray

internal class OpFactory(private val creator: (String, JSONArray) -> PaintStep) : StepFactory {
    override fun createStep(method: String, data: JSONArray): PaintStep =
        creator(method, data).also {
            // This overwrites any name the creator set, so each step carries the method it was
            // requested for.
            it.name = method
        }
}
