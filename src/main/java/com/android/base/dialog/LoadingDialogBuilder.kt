package com.android.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.base.R

/**
 * Loading dialog showing the dialog_loading layout; built through [Factory].
 */
class LoadingDialogBuilder : DialogFragment() {

    private var cancelAble = true
    private var canceledOnTouchOutside = true

    /** True from showDefault until dismiss. */
    val isShowing: Boolean
        get() = isAdded && dialog?.isShowing == true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = cancelAble
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_loading)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /** Shows the dialog at once (not on the next frame), so isShowing is true on return. */
    fun showDefault(manager: FragmentManager) {
        // Hidden and shown again at once (one request after another): the dismiss is still
        // pending and would leave this fragment added twice.
        if (isAdded) manager.executePendingTransactions()
        showNow(manager, javaClass.simpleName)
    }

    class Factory(private val context: Context) {
        private var cancelAble = true
        private var canceledOnTouchOutside = true

        fun setCancelable(cancelAble: Boolean): Factory {
            this.cancelAble = cancelAble
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Factory {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun build(): LoadingDialogBuilder {
            val dialog = LoadingDialogBuilder()
            dialog.cancelAble = cancelAble
            dialog.canceledOnTouchOutside = canceledOnTouchOutside
            return dialog
        }
    }
}
