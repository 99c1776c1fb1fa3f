/*
 * Builds a dialog anchored to the bottom that lists menu item titles as tappable rows. Builder
 * gathers the items and the listener, and its show creates and shows the sheet. The dismissEvent
 * field tells the dismiss callback why the sheet closed: it stays DISMISS_EVENT_MANUAL unless a
 * row was tapped.
 */
package com.syvonix.lib.applet.externallib.bottomsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** A list of menu items shown at the bottom of the screen; picking one closes it. */
class BottomSheet private constructor(context: Context, items: List<MenuItem>, private val listener: BottomSheetListener?) :
    Dialog(context) {

    companion object {
        const val DISMISS_EVENT_MANUAL = 0
        const val DISMISS_EVENT_ITEM_SELECTED = 1
    }

    private var dismissEvent = DISMISS_EVENT_MANUAL

    init {
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        items.forEach { item ->
            list.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                textSize = 16f
                // Rows are at least 52 dp high, e.g. 104 px at density 2.
                minHeight = (52 * density).toInt()
                setOnClickListener {
                    // Set before dismiss() so the dismiss listener, which reads this field,
                    // reports an item selection rather than a manual close.
                    dismissEvent = DISMISS_EVENT_ITEM_SELECTED
                    listener?.onSheetItemSelected(this@BottomSheet, item, null)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(list)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // The transparent window background and full-width layout leave only the white list
            // visible at the bottom edge.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setOnShowListener { listener?.onSheetShown(this, null) }
        setOnDismissListener { listener?.onSheetDismissed(this, null, dismissEvent) }
    }

    class Builder(private val context: Context) {
        private var items: List<MenuItem> = emptyList()
        private var listener: BottomSheetListener? = null

        fun setMenuItems(items: List<MenuItem>) = apply { this.items = items }

        fun setListener(listener: BottomSheetListener) = apply { this.listener = listener }

        /**
         * Inside apply, show() is the dialog's own show on the new sheet; with no items set the
         * sheet is empty.
         */
        fun show(): BottomSheet = BottomSheet(context, items, listener).apply { show() }
    }
}
