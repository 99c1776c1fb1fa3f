/*
 * Builds one WheelView per column when the dialog initialises and keeps them in wheels in column
 * order, so updateData and confirm can address them by column index. Scrolling a wheel calls
 * onColumnChanged with its column and index, and the caller may answer with updateData to refill a
 * column. Confirm collects every wheel's selected index into a JSONArray and dismisses. The cancel
 * button or back press runs onCancel.
 */
package com.syvonix.lib.applet.page.components.picker.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.externallib.wheel.adapter.WheelAdapter
import com.syvonix.lib.applet.externallib.wheel.listener.OnItemSelectedListener
import com.syvonix.lib.applet.linkage.model.LinkageItem
import com.syvonix.lib.applet.picker.adapter.LinkageTextFormatter
import com.syvonix.lib.applet.picker.dialog.BasePickerDialog
import com.talvenex.tong.R
import org.json.JSONArray

/**
 * A picker of independent columns: each column change is reported, a column's items can be
 * replaced while the dialog shows, and confirm gives the selected index of every column.
 */
class MultiplePickerDialog(
    context: Context,
    private val columns: List<List<LinkageItem>>,
    private val selectPosList: List<Int>,
    private val headerText: String? = null,
    private val onColumnChanged: ((column: Int, pos: Int) -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: ((posList: JSONArray) -> Unit)? = null
) : BasePickerDialog(context) {

    /**
     * Filled only in initView; before that it is empty, so updateData does nothing.
     */
    private val wheels = ArrayList<WheelView>()

    override fun getContentViewId(): Int = R.layout.fin_applet_datetime_picker_dialog

    override fun initView() {
        setOnCancelListener { onCancel?.invoke() }
        val container = requireViewById<LinkagePickerView>(R.id.lpv)
        // Clears the layout's built-in wheels so that only the wheels built for the columns
        // appear.
        container.removeAllViews()
        columns.forEachIndexed { column, items ->
            val wheel = WheelView(context)
            wheel.applyPickerStyle()
            wheel.setTextFormatter(LinkageTextFormatter())
            wheel.setData(items)
            // A column with no start position starts at 0; for example, selectPosList [2] with
            // three columns gives 2, 0, 0.
            wheel.setSelectedPosition(selectPosList.getOrElse(column) { 0 })
            wheel.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(wheel: WheelView, adapter: WheelAdapter<*>, index: Int) {
                    // column is fixed for each loop pass, so each listener reports its own column.
                    onColumnChanged?.invoke(column, index)
                }
            }
            // Width 0 with weight 1 makes all columns share the width equally.
            container.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            wheels.add(wheel)
        }
        bindHeader(headerText)
        requireViewById<View>(R.id.btnConfirm).setOnClickListener {
            // The array follows column order, for example [2, 0, 1].
            onConfirm?.invoke(JSONArray(wheels.map { it.selectedPosition }))
            dismiss()
        }
    }

    /** Replaces the items of [column] and selects [current] in it. */
    fun updateData(column: Int, current: Int, options: List<LinkageItem>) {
        // An out-of-range column, or a call made before initView, is ignored.
        val wheel = wheels.getOrNull(column) ?: return
        wheel.setData(options)
        wheel.setSelectedPosition(current)
    }
}
