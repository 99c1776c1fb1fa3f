/*
 * Holds the wheel styling and the header and cancel binding that the picker dialogs here share,
 * plus a one-column picker. PickerDialog reuses the three-wheel linkage layout: it hides the
 * second and third wheels, styles and fills the first, and selects currentPos. Confirm reports the
 * first wheel's selected index and then dismisses; cancel goes through onCancel.
 */
package com.syvonix.lib.applet.page.components.picker.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.linkage.model.LinkageItem
import com.syvonix.lib.applet.picker.adapter.LinkageTextFormatter
import com.syvonix.lib.applet.picker.dialog.BasePickerDialog
import com.talvenex.tong.R

/**
 * Styles a wheel like the date and time pickers do.
 */
internal fun WheelView.applyPickerStyle() {
    autoFitTextSize = true
    visibleItems = 7
    // textSize is in pixels: 18 scaled by the font density, for example 54 px at scaledDensity 3.
    textSize = 18f * resources.displayMetrics.scaledDensity
    isCurved = true
    setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
    setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
    showDivider = true
    setDividerColorRes(R.color.fin_color_divider_picker_auto)
    dividerHeight = 0.5f
    lineSpacing = 17f
}

/**
 * Shows the header text, or hides the title row when there is none, and wires cancel.
 */
internal fun BasePickerDialog.bindHeader(headerText: String?) {
    // Both a null and an empty header hide the whole title row.
    if (headerText.isNullOrEmpty()) {
        requireViewById<View>(R.id.llTitle).visibility = View.GONE
    } else {
        requireViewById<TextView>(R.id.tvTitle).text = headerText
        requireViewById<View>(R.id.llTitle).visibility = View.VISIBLE
    }
    // cancel() rather than dismiss() runs the dialog's cancel listener, so each dialog's onCancel
    // also fires from this button.
    requireViewById<View>(R.id.btnCancel).setOnClickListener { cancel() }
}

/**
 * One-column picker: confirm gives the selected index.
 */
class PickerDialog(
    context: Context,
    private val options: List<LinkageItem>,
    private val currentPos: Int,
    private val headerText: String? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: ((position: Int) -> Unit)? = null
) : BasePickerDialog(context) {

    override fun getContentViewId(): Int = R.layout.fin_applet_datetime_picker_dialog

    override fun initView() {
        // Runs on back press and on the cancel button wired by bindHeader.
        setOnCancelListener { onCancel?.invoke() }
        val lpv = requireViewById<LinkagePickerView>(R.id.lpv)
        // Only the first linkage wheel is used; the other two are hidden.
        lpv.linkage2WheelView.visibility = View.GONE
        lpv.linkage3WheelView.visibility = View.GONE
        val wheel = lpv.linkage1WheelView
        wheel.applyPickerStyle()
        wheel.setTextFormatter(LinkageTextFormatter())
        wheel.setData(options)
        // currentPos is applied after setData so that the wheel already holds the options.
        wheel.setSelectedPosition(currentPos)
        bindHeader(headerText)
        requireViewById<View>(R.id.btnConfirm).setOnClickListener {
            // Reads the wheel's position at the moment of the tap, not currentPos.
            onConfirm?.invoke(wheel.selectedPosition)
            dismiss()
        }
    }
}
