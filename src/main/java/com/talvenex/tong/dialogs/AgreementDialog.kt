/*
 * Shows a centered, non-cancelable agreement prompt built on BaseDialog with a generated view
 * binding. initViews underlines two links and wires five views. Three of them open
 * SimpleWebActivity with a string resource, one ends the app through AppUtils.exitApp, and one
 * dismisses the dialog and then notifies the optional listener.
 */
package com.talvenex.tong.dialogs

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.android.base.dialog.BaseDialog
import com.talvenex.tong.R
import com.talvenex.tong.databinding.DialogPrivateAgreeBinding
import com.talvenex.tong.modules.login.SimpleWebActivity
import com.blankj.utilcode.util.AppUtils

class AgreementDialog : BaseDialog<DialogPrivateAgreeBinding>() {
    override fun inflateBinding(): DialogPrivateAgreeBinding {
        return DialogPrivateAgreeBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Assigned by the caller after newInstance; if it stays null, closing through textOne notifies
     * no one.
     */
    var listener: Listener? = null

    override fun initViews() {
        // Back presses and outside taps no longer close the dialog, so it ends only through the
        // textOne handler or the app exit on textFour.
        this.isCancelable = false
        underlineText(dataBinding.tvUserAgreement)
        underlineText(dataBinding.tvPrivacyStatement)
        dataBinding.tvUserAgreement.setOnClickListener { onUserAgreementClicked(it) }
        dataBinding.tvPrivacyStatement.setOnClickListener { onPrivacyClicked(it) }
        dataBinding.textTwo.setOnClickListener { onServiceClicked(it) }
        dataBinding.textFour.setOnClickListener { onExtraClicked(it) }
        dataBinding.textOne.setOnClickListener { onCancelClicked(it) }
    }


    private fun onUserAgreementClicked(view: View) {
        SimpleWebActivity.start(requireContext(), getString(R.string.service_html))
    }

    private fun onPrivacyClicked(view: View) {
        SimpleWebActivity.start(requireContext(), getString(R.string.privacy_html))
    }

    private fun onServiceClicked(view: View) {
        SimpleWebActivity.start(requireContext(), getString(R.string.service_html))
    }

    private fun onExtraClicked(view: View) {
        AppUtils.exitApp()
    }

    private fun onCancelClicked(view: View) {
        dismiss()

        // Runs after dismiss() has been requested, so the listener reacts while the dialog is
        // already on its way out.
        listener?.onConfirm()
    }

    private fun underlineText(view: TextView) {
        // Assigning flags replaces every paint flag with the underline alone, which is why the
        // next line switches anti-aliasing back on.
        view.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        view.paint.isAntiAlias = true
    }

    interface Listener {
        fun onConfirm()
    }

    companion object {
        /**
         * Attaches an empty argument Bundle, since initViews reads nothing from it.
         */
        fun newInstance(): AgreementDialog {
            val fragment = AgreementDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
