/*
 * Timer task that hands itself to the given function on each firing, exposing its timing values.
 */
package com.syvonix.lib.applet.timer

import java.util.TimerTask

internal class TimedTask(
    val delay: Int,
    val period: Int,
    val startTime: Long,
    val endTime: Long,
    private val run: (TimedTask)->Unit
) : TimerTask() {
    override fun run() {
        run.invoke(this)
    }
}
