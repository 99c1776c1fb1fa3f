package com.talvenex.tong.modules.special

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.beans.BodyBuilder
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.AddAutoTokenBean
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils
import com.tencent.smtt.export.external.interfaces.JsResult

/**
 * The H5 special page's requests: an app token for the page's host, granted by the signed-in
 * user; and the page's alert and confirm boxes.
 */
class SpecialViewModel(application: Application) : BaseViewModel(application) {

    val autoTokenLiveData by lazy { MutableLiveData<AddAutoTokenBean>() }

    /** Asks the server for a token for [host] on behalf of the signed-in user. */
    fun authorize(host: String) {
        val user = UserSession.getCurrentUserInfo() ?: return
        val body = BodyBuilder.newBuilder()
            .addParam("userId", user.userId)
            .addParam("linkUrl", host)
            .build()
        requestData({ ApiProvider.createBaseApi().addAppAuth(body) }, {
            it.responseData?.let { token -> autoTokenLiveData.value = token }
        }, {
            ToastUtils.showShort(it.responseMsg)
        }, isShowDialog = false)
    }

    /** Shows the page's message; OK confirms it, cancelling dismisses it. */
    fun handleJsDialog(activity: Activity, message: String, result: JsResult?) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm() }
            .setOnCancelListener { result?.cancel() }
            .show()
    }
}
