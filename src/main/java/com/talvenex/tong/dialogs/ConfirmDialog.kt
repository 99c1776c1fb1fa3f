/*
 * Shows a centred confirm box. newInstance stores the title and message in the fragment arguments,
 * and initViews reads them back. Cancel only dismisses; confirm dismisses and then calls the
 * listener set through setConfirmListener, if there is one.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.Gravity
import com.android.base.dialog.BaseDialog
import com.talvenex.tong.databinding.NoticeDialogBinding

/**
 * Title, message and cancel/confirm; confirm dismisses and then calls the listener.
 */
class ConfirmDialog : BaseDialog<NoticeDialogBinding>() {

    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Held only in this field and not in the arguments, so unlike the title and message it is not
     * carried in the Bundle.
     */
    private var confirmListener: OnConfirmListener? = null

    fun setConfirmListener(listener: OnConfirmListener?) {
        confirmListener = listener
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun inflateBinding(): NoticeDialogBinding = NoticeDialogBinding.inflate(layoutInflater)

    override fun initViews() {
        dataBinding.tvTitle.text = arguments?.getString("title")
        dataBinding.tvContent.text = arguments?.getString("message")
        dataBinding.tvCancel.setOnClickListener { dismiss() }
        dataBinding.tvConfirm.setOnClickListener {
            // Dismissal is requested before the listener runs; with no listener set, confirm acts
            // like cancel.
            dismiss()
            confirmListener?.onConfirm()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?, message: String?): ConfirmDialog = ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
            }
        }
    }
}
