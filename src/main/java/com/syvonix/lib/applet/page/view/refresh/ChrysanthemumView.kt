/*
 * Draws a twelve-spoke spinner whose brightest spoke moves on every 80 ms while started. start
 * posts the tick runnable, which advances step, redraws and posts itself again for as long as
 * running is set. stop, also called when the view leaves its window, clears the flag and removes
 * any pending tick.
 */
package com.syvonix.lib.applet.page.view.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A loading spinner of 12 spokes; while started the bright spoke goes round.
 */
class ChrysanthemumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private var step = 0
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            // Wraps step into 0..11, so after spoke 11 the highlight returns to spoke 0.
            step = (step + 1) % 12
            invalidate()
            if (running) postDelayed(this, 80)
        }
    }

    val isRunning: Boolean get() = running

    fun start() {
        // A second start while running would post a second tick and double the speed, so it is
        // ignored.
        if (running) return
        running = true
        postDelayed(tick, 80)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        paint.strokeWidth = r / 5
        for (i in 0 until 12) {
            // Alpha drops by 18 for each place a spoke is ahead of step: with step 3, spoke 3 gets
            // 255, spoke 4 gets 237 and spoke 2 gets the lowest, 57.
            paint.color = Color.argb(255 - ((i + 12 - step) % 12) * 18, 0x88, 0x88, 0x88)
            canvas.save()
            canvas.rotate(i * 30f, width / 2f, height / 2f)
            // Each spoke runs from half the radius out to the rim, pulled in by half the stroke
            // width so its round cap stays inside the view.
            canvas.drawLine(width / 2f, height / 2f - r / 2, width / 2f, height / 2f - r + paint.strokeWidth / 2, paint)
            canvas.restore()
        }
    }
}
