/*
 * Shows a wheel date picker over a list of LinkageItem data. The fields value decides how many of
 * the three wheels are visible, and title turns the header on or off. On confirm, the selected
 * year, month and day names are passed to onConfirm with their unit strings removed. The cancel
 * button and a system cancel both reach onCancel through the cancel listener, while confirm calls
 * onConfirm and then dismiss. initView sets the initial selection last, after all listeners are
 * wired.
 */
package com.syvonix.lib.applet.picker.dialog

import android.content.Context
import android.view.View
import com.talvenex.tong.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.picker.adapter.LinkageTextFormatter
import com.syvonix.lib.applet.linkage.model.LinkageItem
import com.syvonix.lib.applet.linkage.picker.TwoLevelDataProvider
import android.widget.TextView

class DatePickerDialog(
    context: Context,
    private val levelModelList: List<LinkageItem>,
    private val selectedItem: Triple<String, String, String>,
    private val fields: String,
    private val title: String? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: ((year: String, month: String, day: String) -> Unit)? = null
) : BasePickerDialog(context) {

    /**
     * Each getter looks the view up again on every access, and requireViewById throws if the id is
     * absent, so these work only after setContentView in onCreate.
     */
    private val lpv get() = requireViewById<LinkagePickerView>(R.id.lpv)
    private val llTitle get() = requireViewById<View>(R.id.llTitle)
    private val tvTitle get() = requireViewById<TextView>(R.id.tvTitle)
    private val btnCancel get() = requireViewById<View>(R.id.btnCancel)
    private val btnConfirm get() = requireViewById<View>(R.id.btnConfirm)

    override fun getContentViewId(): Int {
        return R.layout.fin_applet_datetime_picker_dialog
    }

    override fun initView() {
        // The cancel button calls cancel(), so it reaches onCancel through this same listener.
        setOnCancelListener { onCancel?.invoke() }
        lpv.run {
            setAutoFitTextSize(true)
            // "year" shows only the first wheel, "month" shows the first two, and any other value,
            // including an unknown one, shows all three.
            when (fields) {
                "year" -> {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.GONE
                    linkage3WheelView.visibility = View.GONE
                }
                "month" -> {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.VISIBLE
                    linkage3WheelView.visibility = View.GONE
                }
                else -> {
                    linkage1WheelView.visibility = View.VISIBLE
                    linkage2WheelView.visibility = View.VISIBLE
                    linkage3WheelView.visibility = View.VISIBLE
                }
            }
            setTextFormatter(LinkageTextFormatter())
            setData(levelModelList, TwoLevelDataProvider())
            setVisibleItems(7)
            textSize = 18F
            isCurved = true
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            setShowDivider(true)
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            setDividerHeight(0.5F)
            setLineSpacing(17F)
        }

        // 若存在标题则显示标题
        if (title.isNullOrEmpty()) {
            llTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }

        btnCancel.setOnClickListener {
            cancel()
        }

        btnConfirm.setOnClickListener {
            // A null selection falls back to a zero placeholder of the field's width: "0000" for
            // the year and "00" for the month or day.
            val year = (lpv.linkage1SelectedItem as LinkageItem?)?.name ?: "0000"
            val month = (lpv.linkage2SelectedItem as LinkageItem?)?.name ?: "00"
            val day = (lpv.linkage3SelectedItem as LinkageItem?)?.name ?: "00"
            onConfirm?.invoke(
                year.replace(context.getString(R.string.fin_time_picker_year), ""),
                month.replace(context.getString(R.string.fin_time_picker_month), ""),
                day.replace(context.getString(R.string.fin_time_picker_day), "")
            )
            // dismiss, unlike cancel, does not run the cancel listener, so onCancel is never
            // called after a confirm.
            dismiss()
        }

        // 需要在onCancel、onConfirm设置后，防止立马触发
        lpv.setSelectedItems(
            selectedItem.first,
            selectedItem.second,
            selectedItem.third,
            true
        )
    }
}
