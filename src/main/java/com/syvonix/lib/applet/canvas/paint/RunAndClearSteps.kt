package com.syvonix.lib.applet.canvas.paint

import com.syvonix.lib.applet.canvas.paint.step.PaintStep

internal object RunAndClearSteps : (MutableList<PaintStep>) -> Unit {
    override fun invoke(steps: MutableList<PaintStep>) = runAndClear(steps)

    fun runAndClear(steps: MutableList<PaintStep>) {
        // Finish a copy of the steps after the original list has been emptied.
        steps.toList().also {
            // Steps added to the list while finishing stay there for the next run and don't change
            // the copy being iterated.
            steps.clear()
        }.forEach { it.finish() }
    }
}
