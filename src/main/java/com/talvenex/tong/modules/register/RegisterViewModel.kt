/*
 * Drives the account screens: each public method checks its input, shows an alerter and stops at
 * the first failed check, and otherwise sends one request through requestData. Code requests
 * report through smsResult and a toast. Registration, WeChat sign-in and password reset hand the
 * returned token to saveLogin, which stores it, fetches the profile and only then sets
 * registerResult. changePassword reads the user that saveLogin stored, so it needs a finished
 * registration or reset first, and it reports success through registerResult as well. The account
 * requests show loading themselves, and saveLogin or the failure callback hides it on every path.
 */
package com.talvenex.tong.modules.register

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.android.base.beans.BodyBuilder
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.LoginTokenBean
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Registration (phone, email, WeChat), forgotten password and set/change password. A registration
 * or a password reset logs the user in: the token and the profile are stored before
 * registerResult turns true, so SetPasswordActivity can change the password of that user.
 */
class RegisterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set true by onCodeSent and false by onCodeFailed for all four code requests; a failed input
     * check leaves it unchanged.
     */
    val smsResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Shared by two flows: saveLogin sets it after a registration, sign-in or reset, and
     * changePassword sets it true after a password change. An observer has to know which call it
     * made. A failed account request that never reaches saveLogin leaves it unchanged.
     */
    val registerResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // 非 86 区号时手机号前加区号
    private fun fullPhone(areaCode: String, phone: String): String {
        // Example: areaCode "852" and phone "91234567" give "85291234567", while areaCode "86"
        // keeps "91234567"; no plus sign or separator is inserted.
        return if (TextUtils.equals("86", areaCode)) phone else areaCode + phone
    }

    /**
     * Stores the token, then the profile; registerResult is true only once both are stored.
     */
    private fun saveLogin(token: LoginTokenBean?) {
        // The token is handed to AppDataStore before the user id is checked, so it is passed on
        // even when this method then reports false.
        AppDataStore.saveLoginToken(token)
        val userId = token?.userId
        // A null token and a token with an empty userId both end here with false, after the
        // caller's loading is hidden.
        if (TextUtils.isEmpty(userId)) {
            hideLoading()
            registerResult.value = false
            return
        }
        // The dialog flag is false, so the loading that the caller showed stays up until one of
        // these callbacks hides it.
        requestData({
            ApiProvider.createBaseApi().getUserExtendInfo(userId!!)
        }, {
            hideLoading()
            // saveUserInfo is called even when responseData is null; the result is true only when
            // a profile came back.
            UserSession.saveUserInfo(it.responseData)
            registerResult.value = it.responseData != null
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
            registerResult.value = false
        }, false)
    }

    /**
     * account is the phone as typed, without the area code, or the email; it is appended to the
     * sending message.
     */
    private fun onCodeSent(account: String) {
        smsResult.value = true
        ToastUtils.showShort(getApplication<Application>().getString(R.string.register_sending_code) + account)
    }

    private fun onCodeFailed(msg: String?) {
        smsResult.value = false
        ToastUtils.showShort(msg)
    }

    /**
     * Only emptiness is checked here; unlike checkEmail, the format of the number is not
     * validated.
     */
    private fun checkPhone(phone: String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            showInfoAlerter(R.string.warning_phone_input)
            return false
        }
        return true
    }

    /**
     * An empty value and a malformed value each show their own alerter, and the emptiness check
     * runs first.
     */
    private fun checkEmail(email: String?): Boolean {
        if (TextUtils.isEmpty(email)) {
            showInfoAlerter(R.string.warning_email_input)
            return false
        }
        if (!RegexUtils.isEmail(email)) {
            showInfoAlerter(R.string.error_format_email_tips)
            return false
        }
        return true
    }

    private fun checkCode(code: String?): Boolean {
        if (TextUtils.isEmpty(code)) {
            showInfoAlerter(R.string.register_input_email_code)
            return false
        }
        return true
    }

    /**
     * Once checkPhone has passed, phone is non-null, which the !! in both lambdas relies on. The
     * dialog flag is true because no showLoading is called here.
     */
    fun sendCodeToPhone(areaCode: String, phone: String?) {
        if (!checkPhone(phone)) return
        requestData({ ApiProvider.createBaseApi().sendRegisterPhoneCode(fullPhone(areaCode, phone!!)) },
            { onCodeSent(phone!!) }, { onCodeFailed(it.responseMsg) }, true)
    }

    fun sendCodeToEmail(email: String?) {
        if (!checkEmail(email)) return
        requestData({ ApiProvider.createBaseApi().sendRegisterEmailCode(email!!) },
            { onCodeSent(email!!) }, { onCodeFailed(it.responseMsg) }, true)
    }

    /**
     * Same flow as sendCodeToPhone against the forgotten-password endpoint; both report through
     * smsResult.
     */
    fun sendForgetCodeToPhone(areaCode: String, phone: String?) {
        if (!checkPhone(phone)) return
        requestData({ ApiProvider.createBaseApi().sendForgetPasswordPhoneCode(fullPhone(areaCode, phone!!)) },
            { onCodeSent(phone!!) }, { onCodeFailed(it.responseMsg) }, true)
    }

    fun sendForgetCodeToEmail(email: String?) {
        if (!checkEmail(email)) return
        requestData({ ApiProvider.createBaseApi().sendForgetPasswordEmailCode(email!!) },
            { onCodeSent(email!!) }, { onCodeFailed(it.responseMsg) }, true)
    }

    /**
     * Checks run in this order: phone, then code, then agreement. Success goes to saveLogin, which
     * sets registerResult; failure only shows a toast.
     */
    fun registerByPhone(areaCode: String, phone: String?, code: String?, isEnableAgree: Boolean) {
        if (!checkPhone(phone) || !checkCode(code)) return
        if (!isEnableAgree) {
            showInfoAlerter(R.string.enable_agreement)
            return
        }
        // The phone parameter goes through fullPhone, so it matches the number that
        // sendCodeToPhone sent the code to.
        val params = BodyBuilder.newBuilder()
            .addParam("phone", fullPhone(areaCode, phone!!))
            .addParam("code", code)
            .build()
        // Loading is shown here instead of through the dialog flag (false below) so that it stays
        // up across the profile request in saveLogin.
        showLoading()
        requestData({ ApiProvider.createBaseApi().registerByPhone(params) }, {
            saveLogin(it.responseData)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * Same flow as registerByPhone, with the email checks.
     */
    fun registerByEmail(email: String?, code: String?, isEnableAgree: Boolean) {
        if (!checkEmail(email) || !checkCode(code)) return
        if (!isEnableAgree) {
            showInfoAlerter(R.string.enable_agreement)
            return
        }
        val params = BodyBuilder.newBuilder()
            .addParam("email", email)
            .addParam("code", code)
            .build()
        showLoading()
        requestData({ ApiProvider.createBaseApi().registerByEmail(params) }, {
            saveLogin(it.responseData)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * Registers (or signs in) with the WeChat account returned by the WeChat sign-in.
     */
    fun loginByWeiXin(accessToken: String?, openId: String?, unionId: String?, nickname: String?) {
        // Nothing is checked here; the values go to BodyBuilder as received, null included.
        val params = BodyBuilder.newBuilder()
            .addParam("unionId", unionId)
            .addParam("nickName", nickname)
            .build()
        showLoading()
        requestData({ ApiProvider.createBaseApi().loginByWeChat(params) }, {
            saveLogin(it.responseData)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * Unlike registration, there is no agreement check. A successful reset signs the user in
     * through saveLogin, which lets changePassword find that user afterwards.
     */
    fun forgetPasswordByPhone(areaCode: String, phone: String?, code: String?) {
        if (!checkPhone(phone) || !checkCode(code)) return
        val params = BodyBuilder.newBuilder()
            .addParam("phone", fullPhone(areaCode, phone!!))
            .addParam("code", code)
            .build()
        showLoading()
        requestData({ ApiProvider.createBaseApi().resetPasswordByPhone(params) }, {
            saveLogin(it.responseData)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    fun forgetPasswordByEmail(email: String?, code: String?) {
        if (!checkEmail(email) || !checkCode(code)) return
        val params = BodyBuilder.newBuilder()
            .addParam("email", email)
            .addParam("code", code)
            .build()
        showLoading()
        requestData({ ApiProvider.createBaseApi().resetPasswordByEmail(params) }, {
            saveLogin(it.responseData)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * The password must be 6 to 12 characters and typed the same twice, as in the legacy
     * RegisterSetPwdActivity.
     */
    fun changePassword(password: String, confirm: String) {
        // Length counts UTF-16 chars: "abc12" (5) fails, "abc123" (6) passes, and 13 chars fail.
        // Length is checked before equality, so two different short entries get the length
        // alerter.
        if (password.length !in 6..12 || confirm.length !in 6..12) {
            showInfoAlerter(R.string.error_length_email_tips)
            return
        }
        if (password != confirm) {
            showInfoAlerter(R.string.register_input_keep_pwd_same)
            return
        }
        // The user is read from UserSession, where saveLogin stored it. With no user, requireLogin
        // is called and nothing is sent.
        val user = UserSession.getCurrentUserInfo()
        if (user == null) {
            UserSession.requireLogin()
            return
        }
        val params = BodyBuilder.newBuilder()
            .addParam("password", password)
            .addParam("userId", user.userId)
            .build()
        // The dialog flag is true because no showLoading was called. Success reuses
        // registerResult; failure only shows a toast.
        requestData({ ApiProvider.createBaseApi().changePassword(params) }, {
            registerResult.value = true
        }, {
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }
}
