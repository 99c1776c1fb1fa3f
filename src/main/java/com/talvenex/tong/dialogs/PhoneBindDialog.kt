/*
 * Centred dialog with a phone field, a code field, a send-code action and a submit button.
 * sendCode asks the server to send a code to the typed number. bind checks both fields and the
 * current user, then sends the number, code and user id. On success it writes the number into the
 * stored user, then dismisses the dialog and notifies the listener.
 */
package com.talvenex.tong.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.android.base.beans.BodyBuilder
import com.android.base.dialog.BaseDialog
import com.android.base.network.responsse.requestData
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.databinding.DialogMobileAuthBinding
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils

/**
 * Binds a phone number to the signed-in account: the number and the code sent to it go to
 * ams/auth/bindUserPhone; on success the stored user gets the number and the listener is told.
 */
class PhoneBindDialog : BaseDialog<DialogMobileAuthBinding>() {

    interface OnBindSuccessListener {
        fun onSuccess()
    }

    private var listener: OnBindSuccessListener? = null

    fun setOnBindSuccessListener(listener: OnBindSuccessListener) {
        this.listener = listener
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun inflateBinding(): DialogMobileAuthBinding = DialogMobileAuthBinding.inflate(layoutInflater)

    override fun initViews() {
        dataBinding.actionText.setOnClickListener { sendCode() }
        dataBinding.submitButton.setOnClickListener { bind() }
    }

    private fun sendCode() {
        val phone = dataBinding.firstEditText.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            // An empty number is reported by showing the phone field's own hint text as the toast.
            ToastUtils.showShort(dataBinding.firstEditText.hint?.toString() ?: "")
            return
        }
        requestData({ ApiProvider.createBaseApi().sendLoginPhoneCode(phone) }, {
            // After the request succeeds the send action is disabled, so it can't be tapped again
            // in this dialog.
            dataBinding.actionText.isEnabled = false
        }, { ToastUtils.showShort(it.responseMsg) })
    }

    private fun bind() {
        // With no signed-in user the tap does nothing: no hint, no request.
        val user = UserSession.getCurrentUserInfo() ?: return
        val phone = dataBinding.firstEditText.text.toString().trim()
        val code = dataBinding.secondEditText.text.toString().trim()
        // Both fields are trimmed first, so spaces alone count as empty; this case shows the
        // inline hint rather than a toast.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            dataBinding.hintText.visibility = View.VISIBLE
            return
        }
        val body = BodyBuilder.newBuilder()
            .addParam("phone", phone)
            .addParam("code", code)
            .addParam("userId", user.userId)
            .build()
        // The saved user changes only after the server accepts the binding; on failure the
        // response message is shown and the dialog stays open.
        requestData({ ApiProvider.createBaseApi().bindUserPhone(body) }, {
            user.userPhone = phone
            UserSession.saveUserInfo(user)
            dismiss()
            listener?.onSuccess()
        }, { ToastUtils.showShort(it.responseMsg) })
    }

    companion object {
        fun newInstance(): PhoneBindDialog {
            val dialog = PhoneBindDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }
}
