/*
 * Shows a centered, non-cancelable dialog with an underlined contentText. Tapping the container
 * passes that text to PhoneUtils.dial, and tapping titleText dismisses the dialog.
 */
package com.talvenex.tong.dialogs

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.android.base.dialog.BaseDialog
import com.talvenex.tong.databinding.DialogBusinessCooperationBinding
import com.blankj.utilcode.util.PhoneUtils

class PhoneDialog : BaseDialog<DialogBusinessCooperationBinding>() {
    override fun inflateBinding(): DialogBusinessCooperationBinding {
        return DialogBusinessCooperationBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initViews() {
        // Back presses and outside taps are ignored, which leaves titleText as the way out.
        this.isCancelable = false
        underlineText(dataBinding.contentText)
        // A tap anywhere on the container passes the current contentText text to PhoneUtils.dial,
        // and the dialog stays open.
        dataBinding.dialogContainer.setOnClickListener { onCopyClicked(it) }
        dataBinding.titleText.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCopyClicked(view: View) {
        PhoneUtils.dial(dataBinding.contentText.text.toString())
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun underlineText(view: TextView) {
        // Assigning flags drops every other paint flag, so the next line turns anti-aliasing back
        // on.
        view.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        view.paint.isAntiAlias = true
    }

    companion object {
        /**
         * The argument Bundle stays empty, because the dialed text comes from contentText rather
         * than from arguments.
         */
        fun newInstance(): PhoneDialog {
            val fragment = PhoneDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
