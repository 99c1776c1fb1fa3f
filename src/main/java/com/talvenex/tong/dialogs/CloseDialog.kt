/*
 * Shows a centered dialog using the DialogAboutUsBinding layout. Its only wired action is a tap on
 * titleText, which dismisses it.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.android.base.dialog.BaseDialog
import com.talvenex.tong.databinding.DialogAboutUsBinding

class CloseDialog : BaseDialog<DialogAboutUsBinding>() {
    override fun inflateBinding(): DialogAboutUsBinding {
       return DialogAboutUsBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Only titleText gets a click handler, and isCancelable is left unchanged here.
     */
    override fun initViews() {
        dataBinding.titleText.setOnClickListener{ onCloseClicked(it)}
    }

    private fun onCloseClicked(view: View){
        dismiss()
    }

    companion object {
        /**
         * Attaches an empty argument Bundle, since nothing is read from it.
         */
        fun newInstance(): CloseDialog {
            val fragment = CloseDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
