/*
 * Draws up to visibleItems texts centred on the selected position and turns a drag or tap into a
 * new selection. All item data and text come from its WheelAdapter. setData replaces the items and
 * clamps the selection without notifying anyone. setSelectedPosition and setSelectedItem also
 * clamp, and they notify onItemSelectedListener only on a change. The row height is textSize plus
 * lineSpacing, and it is used alike for measuring, drawing and touch.
 */
package com.syvonix.lib.applet.externallib.wheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.externallib.wheel.adapter.WheelAdapter
import com.syvonix.lib.applet.externallib.wheel.formatter.Formatter
import com.syvonix.lib.applet.externallib.wheel.listener.OnItemSelectedListener
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items: the selected item sits in the middle between two dividers and
 * a drag moves the selection by whole items.
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val adapter = WheelAdapter<Any?>()
    var onItemSelectedListener: OnItemSelectedListener? = null

    var selectedPosition = 0
        private set
    val selectedItem: Any? get() = adapter.getItem(selectedPosition)

    var visibleItems = 5
    /**
     * Held in pixels: 15 sp, e.g. 30 px at scaled density 2.
     */
    var textSize = 15f * resources.displayMetrics.scaledDensity
    var isCurved = false
    var autoFitTextSize = false
    var selectedTextColor = Color.BLACK
    var normalTextColor = Color.GRAY
    var showDivider = false
    var dividerColor = Color.LTGRAY
    var dividerHeight = 1f
    var lineSpacing = 8f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var downY = 0f

    /**
     * E.g. 30 px text plus 8 spacing gives 38 px rows.
     */
    private val itemHeight: Float get() = textSize + lineSpacing

    fun setData(data: List<Any?>) {
        adapter.data = data
        // Keeps the old position where it fits, otherwise the last item; empty data gives 0. The
        // listener is not told.
        selectedPosition = selectedPosition.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    fun setTextFormatter(formatter: Formatter) {
        adapter.formatter = formatter
        invalidate()
    }

    fun setSelectedTextColorRes(res: Int) { selectedTextColor = ContextCompat.getColor(context, res) }
    fun setNormalTextColorRes(res: Int) { normalTextColor = ContextCompat.getColor(context, res) }
    fun setDividerColorRes(res: Int) { dividerColor = ContextCompat.getColor(context, res) }

    /** Selects [position]; the listener hears of it when the position changed. */
    fun setSelectedPosition(position: Int) {
        // With no items the call is ignored and nothing is notified.
        if (adapter.itemCount == 0) return
        val target = position.coerceIn(0, adapter.itemCount - 1)
        val changed = target != selectedPosition
        selectedPosition = target
        invalidate()
        if (changed) onItemSelectedListener?.onItemSelected(this, adapter, target)
    }

    /** Selects [item] (by its text when [compareText]); returns false when it is not in the wheel. */
    fun setSelectedItem(item: Any?, compareText: Boolean): Boolean {
        val index = adapter.indexOf(item, compareText)
        if (index < 0) return false
        setSelectedPosition(index)
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // E.g. 38 px rows times 5 visible items gives 190 px plus padding, which the parent's spec
        // may still limit.
        val h = (itemHeight * visibleItems).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        // Integer half: 5 items give offsets -2..2; an even count such as 4 also draws five rows,
        // -2..2.
        val half = visibleItems / 2
        for (offset in -half..half) {
            val position = selectedPosition + offset
            if (position !in 0 until adapter.itemCount) continue
            val text = adapter.getItemText(position)
            // Curved mode shrinks each step from the centre by 10%, so offset 2 draws at 80% of
            // textSize.
            var size = if (isCurved) textSize * (1f - 0.1f * abs(offset)) else textSize
            paint.textSize = size
            if (autoFitTextSize && width > 0) {
                // Steps down 1 px at a time until the text fits the width, but not below 1.
                while (size > 1f && paint.measureText(text) > width) {
                    size -= 1f
                    paint.textSize = size
                }
            }
            paint.color = if (offset == 0) selectedTextColor else normalTextColor
            // Subtracting half of ascent plus descent centres the glyphs on the row's middle
            // instead of placing the baseline there.
            val y = centerY + offset * itemHeight - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(text, width / 2f, y, paint)
        }
        if (showDivider) {
            paint.color = dividerColor
            paint.strokeWidth = dividerHeight
            // The dividers bound the middle row, half a row above and below the centre.
            val top = centerY - itemHeight / 2
            val bottom = centerY + itemHeight / 2
            canvas.drawLine(0f, top, width.toFloat(), top, paint)
            canvas.drawLine(0f, bottom, width.toFloat(), bottom, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> {
                // A drag up of 100 px with 38 px rows gives 100/38 = 2.63, rounded to 3 items
                // forward. A release less than half a row from the press counts as a tap, which
                // moves by the rows between the touch and the centre, e.g. 75 px below gives 2.
                val moved = ((downY - event.y) / itemHeight).roundToInt()
                val tapped = ((event.y - height / 2f) / itemHeight).roundToInt()
                setSelectedPosition(selectedPosition + if (moved != 0) moved else tapped)
            }
        }
        return true
    }
}
