/*
 * Lays out three WheelViews side by side in equal widths and keeps them linked. setData stores the
 * load listener and fills the first wheel. A change of the first wheel's selection reloads the
 * second wheel. Any reload or change of the second wheel reloads the third, but only when the
 * listener also implements the triple interface. The styling setters, textSize and isCurved apply
 * to all three wheels.
 */
package com.syvonix.lib.applet.externallib.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.syvonix.lib.applet.externallib.picker.listener.OnDoubleLoadDataListener
import com.syvonix.lib.applet.externallib.picker.listener.OnTripleLoadDataListener
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.externallib.wheel.adapter.WheelAdapter
import com.syvonix.lib.applet.externallib.wheel.formatter.Formatter
import com.syvonix.lib.applet.externallib.wheel.listener.OnItemSelectedListener

/**
 * Three linked wheels side by side: the second wheel's items follow the first wheel's selection,
 * the third's follow the first two (through the load-data listener given with the data).
 */
class LinkagePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val linkage1WheelView = WheelView(context)
    val linkage2WheelView = WheelView(context)
    val linkage3WheelView = WheelView(context)
    private val wheels = listOf(linkage1WheelView, linkage2WheelView, linkage3WheelView)
    /**
     * Null until setData; while null, reload2 does nothing, so wheels two and three stay empty.
     */
    private var loadListener: OnDoubleLoadDataListener? = null

    val linkage1SelectedItem: Any? get() = linkage1WheelView.selectedItem
    val linkage2SelectedItem: Any? get() = linkage2WheelView.selectedItem
    val linkage3SelectedItem: Any? get() = linkage3WheelView.selectedItem

    /** Text size in sp. */
    var textSize: Float
        get() = linkage1WheelView.textSize / resources.displayMetrics.scaledDensity
        set(value) = wheels.forEach { it.textSize = value * resources.displayMetrics.scaledDensity }

    /**
     * Read from the first wheel only; the setter writes all three so they agree.
     */
    var isCurved: Boolean
        get() = linkage1WheelView.isCurved
        set(value) = wheels.forEach { it.isCurved = value }

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 splits the row into equal thirds.
        wheels.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        // WheelView calls this only when a selection actually changes, not on setData, so reloads
        // are chained here and in setData.
        linkage1WheelView.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheel: WheelView, adapter: WheelAdapter<*>, index: Int) {
                reload2()
            }
        }
        linkage2WheelView.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheel: WheelView, adapter: WheelAdapter<*>, index: Int) {
                reload3()
            }
        }
    }

    private fun reload2() {
        val listener = loadListener ?: return
        // Wheel 2's new data keeps its old position, clamped to the new size, and that change is
        // not reported, so reload3 is called directly.
        linkage2WheelView.setData(listener.onLoadData2(linkage1WheelView))
        reload3()
    }

    private fun reload3() {
        // A plain double listener ends the chain here and leaves the third wheel's data unchanged.
        val listener = loadListener as? OnTripleLoadDataListener ?: return
        linkage3WheelView.setData(listener.onLoadData3(linkage1WheelView, linkage2WheelView))
    }

    fun setData(data: List<Any?>, listener: OnDoubleLoadDataListener) {
        // Stored first so the reload2 call below can reach it.
        loadListener = listener
        linkage1WheelView.setData(data)
        reload2()
    }

    /** Selects the items level by level, each after the level before has reloaded. */
    fun setSelectedItems(first: Any?, second: Any?, isCompareFormatText: Boolean) =
        setSelectedItems(first, second, null, isCompareFormatText)

    fun setSelectedItems(first: Any?, second: Any?, third: Any?, isCompareFormatText: Boolean) {
        // If first changes wheel 1's position, its listener reloads wheels two and three before
        // second is looked up in wheel 2; a value that is not found leaves the position as it is.
        linkage1WheelView.setSelectedItem(first, isCompareFormatText)
        linkage2WheelView.setSelectedItem(second, isCompareFormatText)
        if (third != null) linkage3WheelView.setSelectedItem(third, isCompareFormatText)
    }

    fun setTextFormatter(formatter: Formatter) = wheels.forEach { it.setTextFormatter(formatter) }
    fun setAutoFitTextSize(autoFit: Boolean) = wheels.forEach { it.autoFitTextSize = autoFit }
    fun setVisibleItems(count: Int) = wheels.forEach { it.visibleItems = count }
    fun setSelectedTextColorRes(res: Int) = wheels.forEach { it.setSelectedTextColorRes(res) }
    fun setNormalTextColorRes(res: Int) = wheels.forEach { it.setNormalTextColorRes(res) }
    fun setShowDivider(show: Boolean) = wheels.forEach { it.showDivider = show }
    fun setDividerColorRes(res: Int) = wheels.forEach { it.setDividerColorRes(res) }
    fun setDividerHeight(height: Float) = wheels.forEach { it.dividerHeight = height }
    fun setLineSpacing(spacing: Float) = wheels.forEach { it.lineSpacing = spacing }
}
