/*
 * Shows a centered, non-cancelable notice whose body text comes from the "content" argument set by
 * newInstance. A tap on titleText is the only close action set up here.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.android.base.dialog.BaseDialog
import com.talvenex.tong.databinding.DialogNoticeOneButtonBinding

class ContentDialog : BaseDialog<DialogNoticeOneButtonBinding>() {
    override fun inflateBinding(): DialogNoticeOneButtonBinding {
        return DialogNoticeOneButtonBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initViews() {
        this.isCancelable = false
        val content = arguments?.getString("content")
        // The string goes into the binding's text variable, so the layout's binding expression
        // decides where it appears; if the argument is missing, the value is null.
        dataBinding.text = content
        dataBinding.titleText.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(content: String): ContentDialog {
            val fragment = ContentDialog()
            val args = Bundle()
            args.putString("content", content)
            fragment.arguments = args
            return fragment
        }
    }
}
