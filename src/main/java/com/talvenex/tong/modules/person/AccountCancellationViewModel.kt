package com.talvenex.tong.modules.person

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.db.DaoManager
import com.android.base.beans.BodyBuilder
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Description: AccountCancellationViewModel
 */
class AccountCancellationViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Observers get 1 when a cancellation check, code verification or deletion call fails, or when
     * code verification returns a non-true result. They get 2 when the third-party record lookup
     * fails.
     */
    val checkStepResult by lazy { MutableLiveData<Int>() }
    /**
     * Set to true when a cancellation code request to email or phone succeeds, and false when it
     * fails, so the screen can react to the send result.
     */
    val smsResult by lazy { MutableLiveData<Boolean>() }

    /**
     * This is the third-party branch of checkTime. It fetches the user's third-party record and
     * passes its unionId and userId to checkWeiXin, which then runs the WeChat cancellation check.
     */
    private fun getUserThirdByUserId() {
        val user = UserSession.getCurrentUserInfo() ?: return
        requestData({
            ApiProvider.createBaseApi().getWeiXinData(user.userId)
        }, {
            val thirdData = it.responseData!!
            checkWeiXin(thirdData.unionId, thirdData.userId)
        }, {
            checkStepResult.value = 2
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }

    /**
     * When the WeChat check succeeds, this calls destroyAccount with the userId from the
     * third-party record, not with the session user's id.
     */
    private fun checkWeiXin(unionId: String, userId: String) {
        UserSession.getCurrentUserInfo() ?: return
        showLoading()
        val body = BodyBuilder.newBuilder()
                .addParam("unionId", unionId)
                .addParam("userId", userId)
                .build()
        requestData({
            ApiProvider.createBaseApi().checkCancelWeChat(body)
        }, {
            destroyAccount(userId)
        }, {
            checkStepResult.value = 1
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * This is the entry point of cancellation. It asks the server for the user's register type and
     * routes on it. For example, type 1 opens the destroy screen with the phone number and mode 1,
     * and type 0 opens it with the email and mode 0.
     */
    fun checkTime() {
        val user = UserSession.getCurrentUserInfo() ?: return
        showLoading()
        val body = BodyBuilder.newBuilder()
                .addParam("userId", user.userId)
                .build()
        requestData({
            ApiProvider.createBaseApi().checkCancelSensitiveTime(body)
        }, {
            // A null responseData or any other register type falls to the else branch. There the
            // loading indicator stays up while the third-party check and deletion run.
            when (it.responseData?.registerType) {
                1 -> {
                    hideLoading()
                    MobileEmailDestroyActivity.start(ActivityUtils.getTopActivity(), it.responseData!!.userPhone, 1)
                }
                0 -> {
                    hideLoading()
                    MobileEmailDestroyActivity.start(ActivityUtils.getTopActivity(), it.responseData!!.userEmail, 0)
                }
                else -> {
                    getUserThirdByUserId()
                }
            }
        }, { response ->
            checkStepResult.value = 1
            ToastUtils.showShort(response.responseMsg)
            when (response.code) {
                10146 -> {

                }
                else -> {

                }
            }
        }, false)

    }

    /**
     * All cancellation paths end here: the WeChat check and both code verifications. Only a
     * successful server deletion clears the local account. A failure hides loading, posts step 1
     * and shows the server message.
     */
    private fun destroyAccount(userId: String) {
        showLoading()
        val body = BodyBuilder.newBuilder()
                .addParam("userId", userId)
                .build()
        requestData({
            ApiProvider.createBaseApi().cancelAccount(body)
        }, {
            clearLocalAccount()
            hideLoading()
        }, {
            hideLoading()
            checkStepResult.value = 1
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * Clears all three local copies of the signed-in user: the stored login info, the in-memory
     * session and every row in the user info table.
     */
    private fun clearLocalAccount() {
        AppDataStore.saveLoginInfo(null)
        UserSession.saveUserInfo(null)
        DaoManager.getUserInfoBeanDao().deleteAll()
        ToastUtils.showShort("账号删除成功")
    }

    // 发送邮箱
    fun sendCodeToEmail(email: String) {
        requestData({
            ApiProvider.createBaseApi().sendCancelEmailCode(email)
        }, {
            smsResult.value = true
            ToastUtils.showShort(getApplication<Application>().getString(R.string.register_sending_code) + email)
        }, {
            smsResult.value = false
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }

    // 发短信
    fun sendCodeToPhone(mobile: String) {
        requestData({
            ApiProvider.createBaseApi().sendCancelPhoneCode(mobile)
        }, {
            smsResult.value = true
            ToastUtils.showShort(getApplication<Application>().getString(R.string.register_sending_code) + mobile)
        }, {
            smsResult.value = false
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }

    // 验证
    fun checkDestroy(isMobile: Boolean, account: String, code: String?) {
        // An empty or null code shows an alert and returns before any request, so the code!! below
        // cannot fail.
        if (TextUtils.isEmpty(code)) {
            showInfoAlerter(R.string.register_input_email_code)
            return
        }
        val user = UserSession.getCurrentUserInfo()!!;
        // The builder stays unbuilt so each branch can add its own phone or email key before
        // build() is called.
        val body = BodyBuilder.newBuilder()
                .addParam("code", code!!)
                .addParam("userId", user.userId)
        // isMobile picks both the body key (phone or email) and the verification endpoint. Both
        // branches share the same success and failure handling.
        if (isMobile) {
            body.addParam("phone", account)
            showLoading()
            requestData({
                ApiProvider.createBaseApi().checkCancelPhone(body.build())
            }, {
                // Only an explicit true deletes the account; false or null hides loading and posts a failed step.
                if (it.responseData == true) {
                    destroyAccount(user.userId)
                } else {
                    hideLoading()
                    checkStepResult.value = 1
                }
            }, {
                // A failed verification request only shows the server message. No step value is
                // posted, unlike the case where verification returns a non-true result.
                hideLoading()
                ToastUtils.showShort(it.responseMsg)
            }, false)
        } else {
            showLoading()
            body.addParam("email", account)
            requestData({
                ApiProvider.createBaseApi().checkCancelEmail(body.build())
            }, {
                if (it.responseData == true) {
                    destroyAccount(user.userId)
                } else {
                    hideLoading()
                    checkStepResult.value = 1
                }
            }, {
                hideLoading()
                ToastUtils.showShort(it.responseMsg)
            }, false)
        }

    }
}
