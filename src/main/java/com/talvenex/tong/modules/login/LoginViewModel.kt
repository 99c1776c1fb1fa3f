/*
 * Drives every login path (email, phone with password, SMS code, WeChat and phone token), plus
 * sending SMS codes and logging out. Each login checks its input, posts a request, stores the
 * returned token and then hands the userId to getUserInfo. getUserInfo fetches the profile and
 * publishes the outcome to loginResult. Code sending reports to smsResult. logout tells the server
 * and clears the stored token only when the server succeeds.
 */
package com.talvenex.tong.modules.login

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.android.base.beans.BodyBuilder
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.HelpDeskManager
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils
import events.EventBus
import events.LogoutEvent

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to true only after both the token and the profile have been saved. It is set to false on
     * an empty userId or any profile failure. Login request errors show a toast and leave it
     * unchanged.
     */
    val loginResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Set to true when the code request succeeds and false when it fails; no other method writes
     * it.
     */
    val smsResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Every login flow ends here. The token is already stored, so login only completes once the
     * profile is saved too. An empty userId ends the login with a false result.
     */
    private fun getUserInfo(userId: String?) {
        // Covers both a null and an empty userId, for example when the login response carried no
        // data. Nothing is fetched, and the token saved just before stays in place.
        if (TextUtils.isEmpty(userId)) {
            hideLoading()
            loginResult.value = false
            return
        }
        requestData({
            ApiProvider.createBaseApi().getUserExtendInfo(userId!!)
        }, {
            hideLoading()
            // A successful call with no data is still a failure, so the server session is ended
            // through logout before false is reported.
            if (it.responseData == null) {
                ToastUtils.showShort("登录失败，用户信息为空")
                logout(userId!!)
                loginResult.value = false
            } else {
                UserSession.saveUserInfo(it.responseData)
                loginResult.value = true
            }
        }, {
            // 拉取用户信息异常，主动登出
            ToastUtils.showShort("登录失败，无法获取用户信息")
            logout(userId!!)
            loginResult.value = false
        }, false)
    }
    /**
     * 邮箱登录
     */
    fun loginByEmail(email: String?, password: String?, isEnableAgree: Boolean) {
        // The checks run in order and stop at the first failure, so an empty email is reported
        // before a bad format. The agreement is checked last.
        if (TextUtils.isEmpty(email)) {
            showInfoAlerter(R.string.warning_email_input)
            return
        }
        if (TextUtils.isEmpty(password)) {
            showInfoAlerter(R.string.warning_email_pwd)
            return
        }
        if (!com.blankj.utilcode.util.RegexUtils.isEmail(email)) {
            showInfoAlerter(R.string.error_length_email_tips)
            return
        }
        if (!isEnableAgree) {
            showInfoAlerter(R.string.enable_agreement)
            return
        }
        val params = BodyBuilder.newBuilder()
            .addParam("email", email)
            .addParam("password", password)
            .build()
        // This flow and WeChat show loading themselves and hide it on error. On success the
        // loading stays up until getUserInfo hides it.
        showLoading()
        requestData({
            ApiProvider.createBaseApi().loginByEmail(params)
        }, {
            // The token is saved before the profile request, so that request and any later logout
            // run with it already stored.
            AppDataStore.saveLoginToken(it.responseData)
            getUserInfo(it.responseData?.userId)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * 手机号密码登录
     * @param mAreaCode 区号
     * @param phone 手机号
     * @param password 密码
     * @param isEnableAgree 是否同意
     */
    fun loginByPassword(
        mAreaCode: String,
        phone: String?,
        password: String?,
        isEnableAgree: Boolean
    ) {
        // Unlike the email flow, the number's format is not checked; only emptiness and the
        // agreement are.
        if (TextUtils.isEmpty(phone)) {
            showInfoAlerter(R.string.warning_phone_input)
            return
        }
        if (TextUtils.isEmpty(password)) {
            showInfoAlerter(R.string.warning_email_pwd)
            return
        }

        if (!isEnableAgree) {
            showInfoAlerter(R.string.enable_agreement)
            return
        }
        // 非 86 区号时手机号前加区号
        val loginPhone = if (TextUtils.equals(mAreaCode, "86")) {
            phone!!
        } else {
            // For example, area code "852" and phone "91234567" become "85291234567". The plus
            // sign and separators are never added.
            mAreaCode + phone
        }
        val params = BodyBuilder.newBuilder()
            .addParam("phone", loginPhone)
            .addParam("password", password)
            .build()
        requestData({
            ApiProvider.createBaseApi().loginByPhone(params)
        }, {
            AppDataStore.saveLoginToken(it.responseData)
            getUserInfo(it.responseData?.userId)
        }, {
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }

    /**
     * 验证码登录
     */
    fun loginBySmsCode(areaCode: String, mobile: String?, smsCode: String?) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.warning_phone_input)
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(R.string.register_input_email_code)
            return
        }
        // Uses the same prefix rule as the password login, so a code sent for a number and then
        // used to log in targets the same string.
        val loginPhone = if (!TextUtils.equals("86", areaCode)) {
            areaCode + mobile
        } else {
            mobile
        }
        val params = BodyBuilder
            .newBuilder()
            .addParam("phone", loginPhone)
            .addParam("code", smsCode!!)
            .build()
        requestData({
            ApiProvider.createBaseApi().loginByPhoneCode(params)
        }, {
            AppDataStore.saveLoginToken(it.responseData)
            getUserInfo(it.responseData?.userId)
        }, {
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }

    /**
     * 微信登录
     */
    fun loginByWeiXin(
        gender: String?,
        iconUrl: String?,
        name: String?,
        unionId: String?
    ) {
        // No field is checked, and null values go to the builder as they are.
        val params = BodyBuilder
            .newBuilder()
            .addParam("gender", gender)
            .addParam("avatarUrl", iconUrl)
            .addParam("nickName", name)
            .addParam("unionId", unionId)
            .build()
        showLoading()
        requestData({
            ApiProvider.createBaseApi().loginByWeChat(params)
        }, {
            AppDataStore.saveLoginToken(it.responseData)
            getUserInfo(it.responseData?.userId)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)

    }

    /**
     * Also called from getUserInfo to end a session whose profile could not be loaded.
     */
    fun logout(userId: String) {
        // Runs before the request, so the help desk session ends even if the server logout fails.
        HelpDeskManager.logout2()
        showLoading(false)
        val body = BodyBuilder
            .newBuilder()
            .addParam("userId", userId)
            .build()
        requestData({
            ApiProvider.createBaseApi().logout(body)
        }, {
            // Only on success is LogoutEvent posted and the stored token cleared. On failure the
            // loading is only hidden, and the token remains.
            EventBus.post(LogoutEvent())
            hideLoading()
            AppDataStore.saveLoginToken(null)
        }, {
            hideLoading()
        }, false)
    }

    fun sendCodeToPhone(areaCode: String, mobile: String?) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(com.talvenex.tong.R.string.warning_phone_input)
            return
        }
        val sendPhone = if (TextUtils.equals("86", areaCode)) {
            mobile!!
        } else {
            areaCode + mobile
        }
        requestData({ ApiProvider.createBaseApi().sendLoginPhoneCode(sendPhone) }, {
            smsResult.value = true
            // The toast shows the number as typed, without the area code prefix used for the
            // request.
            ToastUtils.showShort(getApplication<Application>().getString(R.string.register_sending_code) + mobile)
        }, {
            smsResult.value = false
            // Error code 10001 gets a fixed message; every other error shows the server's message.
            if (it.code == 10001) {
                ToastUtils.showShort("发送验证码失败")
            } else {
                ToastUtils.showShort(it.responseMsg)
            }
        }, true)
    }

    /**
     * The phone token is sent without any check, and the result follows the same
     * token-then-profile path as the other logins.
     */
    fun fastLogin(phoneToken: String) {
        val params = BodyBuilder.newBuilder()
            .addParam("phoneToken", phoneToken)
            .build()
        requestData({ ApiProvider.createBaseApi().loginByLocalPhone(params) }, {
            AppDataStore.saveLoginToken(it.responseData)
            getUserInfo(it.responseData?.userId)
        }, {
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }
}
