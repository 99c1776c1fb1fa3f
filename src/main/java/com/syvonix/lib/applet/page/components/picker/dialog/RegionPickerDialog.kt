/*
 * Lets the user pick from a three-level tree with the layout's three linked wheels. The wheels are
 * styled, ThreeLevelDataProvider feeds them from nodeList, and then the three start indexes from
 * startPos are applied. Confirm reports the three selected indexes in wheel order and dismisses;
 * cancel goes through onCancel.
 */
package com.syvonix.lib.applet.page.components.picker.dialog

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.linkage.model.PickerNode
import com.syvonix.lib.applet.linkage.picker.ThreeLevelDataProvider
import com.syvonix.lib.applet.picker.adapter.ObjectTextFormatter
import com.syvonix.lib.applet.picker.dialog.BasePickerDialog
import com.talvenex.tong.R

/**
 * Province / city / district picker over a region tree: confirm gives the three selected indexes.
 */
class RegionPickerDialog(
    context: Context,
    private val nodeList: List<PickerNode>,
    private val startPos: Triple<Int, Int, Int>,
    private val headerText: String? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: ((first: Int, second: Int, third: Int) -> Unit)? = null
) : BasePickerDialog(context) {

    override fun getContentViewId(): Int = R.layout.fin_applet_datetime_picker_dialog

    override fun initView() {
        setOnCancelListener { onCancel?.invoke() }
        val lpv = requireViewById<LinkagePickerView>(R.id.lpv)
        // All three wheels get the same styling as the other pickers before any data is loaded.
        listOf(lpv.linkage1WheelView, lpv.linkage2WheelView, lpv.linkage3WheelView).forEach {
            it.applyPickerStyle()
        }
        lpv.setTextFormatter(ObjectTextFormatter())
        // Loads the tree before the start positions below are applied to the filled wheels.
        lpv.setData(nodeList, ThreeLevelDataProvider())
        lpv.linkage1WheelView.setSelectedPosition(startPos.first)
        lpv.linkage2WheelView.setSelectedPosition(startPos.second)
        lpv.linkage3WheelView.setSelectedPosition(startPos.third)
        bindHeader(headerText)
        requireViewById<View>(R.id.btnConfirm).setOnClickListener {
            // Each index is read from its own wheel at tap time, first to third.
            onConfirm?.invoke(
                lpv.linkage1WheelView.selectedPosition,
                lpv.linkage2WheelView.selectedPosition,
                lpv.linkage3WheelView.selectedPosition
            )
            dismiss()
        }
    }
}
