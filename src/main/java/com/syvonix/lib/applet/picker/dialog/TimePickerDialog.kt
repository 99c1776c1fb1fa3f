/*
 * Shows a two-level linked wheel inside a picker dialog, built from the given LinkageItem tree and
 * preselected to the given pair. initView sets the wheel's look, shows or hides the title bar, and
 * wires up cancel and confirm. Confirm reads both selected items and strips the hour and minute
 * suffix strings from their names. It then passes the bare values to onConfirm and dismisses the
 * dialog.
 */
package com.syvonix.lib.applet.picker.dialog

import android.content.Context
import android.view.View
import com.talvenex.tong.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.picker.adapter.LinkageTextFormatter
import com.syvonix.lib.applet.linkage.model.LinkageItem
import com.syvonix.lib.applet.linkage.picker.OneLevelDataProvider
import android.widget.TextView

internal class TimePickerDialog(
    context: Context,
    private val levelModelList: List<LinkageItem>,
    private val selectedItem: Pair<String, String> /* first:一级坐标 second:二级坐标 */,
    private val title: String? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: ((hour: String /* 选择的一级坐标值 */, minute: String /* 选择的二级坐标值 */) -> Unit)? = null
) : BasePickerDialog(context) {

    /**
     * Each of these properties looks up its view again on every access, so they can only be read
     * once the content view has been set.
     */
    private val lpv get() = requireViewById<LinkagePickerView>(R.id.lpv)
    private val llTitle get() = requireViewById<View>(R.id.llTitle)
    private val tvTitle get() = requireViewById<TextView>(R.id.tvTitle)
    private val btnCancel get() = requireViewById<View>(R.id.btnCancel)
    private val btnConfirm get() = requireViewById<View>(R.id.btnConfirm)

    override fun getContentViewId(): Int =
        R.layout.fin_applet_datetime_picker_dialog

    override fun initView() {

        // This listener runs when the dialog is cancelled, including through the cancel button.
        // Confirm ends with dismiss(), so onCancel does not run on confirm.
        setOnCancelListener {
            onCancel?.invoke()
        }

        lpv.setAutoFitTextSize(true)
        lpv.setTextFormatter(LinkageTextFormatter())
        lpv.setData(levelModelList, OneLevelDataProvider())
        lpv.setVisibleItems(7)
        lpv.textSize = 18f
        lpv.isCurved = true
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.setShowDivider(true)
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.setDividerHeight(0.5f)
        lpv.setLineSpacing(17f)

        if (title.isNullOrEmpty()) {
            llTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener { cancel() }
        btnConfirm.setOnClickListener {
            // A missing selection falls back to "00". A selected name is only stripped of the
            // suffix, not padded, so "9" plus the hour suffix comes back as "9".
            val selectH = ((lpv.linkage1SelectedItem as LinkageItem?)?.name ?: "00")
            val selectM = ((lpv.linkage2SelectedItem as LinkageItem?)?.name ?: "00")
            onConfirm?.invoke(
                selectH.replace(context.getString(R.string.fin_time_picker_hour), ""),
                selectM.replace(context.getString(R.string.fin_time_picker_minute), "")
            )
            dismiss()
        }

        // The selection is applied last, after setData has loaded the items that the first and
        // second values refer to.
        lpv.setSelectedItems(selectedItem.first, selectedItem.second, true)
    }
}
