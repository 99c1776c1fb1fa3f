/*
 * Shows a centered confirmation dialog whose textThree label can take an optional title passed in
 * the argument Bundle under "h5title". newInstance stores the title and initViews reads it back.
 * textOne only closes the dialog, while textTwo closes it and then calls the optional
 * OnAuthConfirmListener.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.android.base.dialog.BaseDialog
import com.talvenex.tong.databinding.DialogAppAuthBinding

class AuthDialog: BaseDialog<DialogAppAuthBinding>() {
    override fun inflateBinding(): DialogAppAuthBinding {
        return DialogAppAuthBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    var listener: OnAuthConfirmListener? = null

    override fun initViews() {
        val h5title = arguments?.getString("h5title")
        // A null or empty title leaves textThree with its layout text; the !! below depends on
        // this check having ruled out null.
        if (!TextUtils.isEmpty(h5title)){
            // Long titles are cut to 8 characters
            if(h5title!!.length > 8){
                // Example: a 10-character title keeps its first 8 characters followed by "...",
                // while an 8-character title is shown unchanged.
                dataBinding.textThree.text = "${h5title!!.substring(0,8)}..."
            }else{
                dataBinding.textThree.text = h5title
            }
        }
        dataBinding.textOne.setOnClickListener { onCloseClicked(it) }
        dataBinding.textTwo.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCloseClicked(view: View){
        dismiss()
    }

    private fun onConfirmClicked(view: View){
        dismiss()

        listener?.onConfirm()
    }

    interface OnAuthConfirmListener {
        fun onConfirm()
    }

    companion object {
        fun newInstance(h5title: String?): AuthDialog {
            val fragment = AuthDialog()
            val args = Bundle()
            args.putString("h5title", h5title)
            fragment.arguments = args
            return fragment
        }
    }
}
