/*
 * Runs the registration screen: taps go through onClick into RegisterViewModel, and the view
 * model's smsResult and registerResult LiveData update the UI. Sending a code starts a 60-second
 * countdown that keeps tvRegister disabled until it ends. registerType records which button
 * started the last attempt, phone or WeChat, so the one registerResult observer knows whether to
 * open SetPasswordActivity or go to the main screen. Area codes and WeChat credentials arrive as
 * EventBus events handled on the main thread.
 */
package com.talvenex.tong.modules.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityRegisterMobileBinding
import com.talvenex.tong.dialogs.LanguageDialogs
import com.talvenex.tong.modules.login.AreaCodeActivity
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.modules.login.SimpleWebActivity
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.services.RemoteDataService
import com.talvenex.umeng.DeviceIdHelper
import com.talvenex.umeng.events.WeChatLoginEvent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import events.AreaCodeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ext.isActivityExist

class RegisterActivity : BaseModelActivity<RegisterViewModel, ActivityRegisterMobileBinding>(),
    View.OnClickListener {

    /**
     * Built on first use; onDestroy cancels it so that no tick writes to the views after the
     * activity is gone.
     */
    private val timer: CodeCountDownTimer by lazy {
        CodeCountDownTimer()
    }

    //86表示中国区号,默认为中国
    private var mAreaCode = "86"

    /**
     * Set by the phone and WeChat buttons before each attempt and read only when registerResult
     * reports success; starts as REGISTER_PHONE.
     */
    private var registerType = REGISTER_PHONE

    /**
     * Counts 60000 ms down in 1000 ms steps; a successful smsResult disables tvRegister and starts
     * it.
     */
    private inner class CodeCountDownTimer() :
        CountDownTimer(
            (60 * 1000).toLong(),
            1000
        ) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 59800 ms left shows as 59.
            val second = (millisUntilFinished / 1000).toString()
            viewBinding.tvRegister.text = "${second}秒后可发送"
        }

        /**
         * Runs once the 60 seconds are up, enabling tvRegister again and restoring its label so
         * another code can be requested.
         */
        override fun onFinish() {
            viewBinding.tvRegister.isEnabled = true
            viewBinding.tvRegister.text = getString(R.string.register_get_code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAreaCodeEvent(event: AreaCodeEvent) {
        viewBinding.tvGetCode.text = event.bean.code
        // The label keeps the plus sign for display, while the stored value is digits only, so
        // "+852" becomes "852".
        mAreaCode = event.bean.code.replace("+", "")
        LogUtils.eTag(TAG, mAreaCode)
    }

    override fun initViewBinding(): ActivityRegisterMobileBinding {
        return ActivityRegisterMobileBinding.inflate(layoutInflater)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivClose -> {
                onBackPressed()
            }
            R.id.llAreaCode -> {
                AreaCodeActivity.start(this)
            }
            // Sends the current area code with the typed number; the countdown starts only when
            // smsResult reports success, not on the tap itself.
            R.id.tvGetSms -> {
                val phone = viewBinding.etPhone.text.toString()
                viewModel.sendCodeToPhone(mAreaCode, phone)
            }
            R.id.tvUserAgreement -> {
                val url = getString(R.string.service_html)
                SimpleWebActivity.launch(this, url)
            }
            R.id.tvUserPrivacy -> {
                val url = getString(R.string.privacy_html)
                SimpleWebActivity.launch(this, url)
            }
            // The agreement checkbox state goes to the view model with the other fields; no check
            // is made here.
            R.id.btnLogin -> {
                registerType = REGISTER_PHONE
                val isHasCheck = viewBinding.cbAgreement.isChecked
                val phone = viewBinding.etPhone.text.toString()
                val code = viewBinding.etCode.text.toString()
                viewModel.registerByPhone(mAreaCode, phone, code, isHasCheck)
            }
            // Only starts the WeChat sign-in; its credentials come back later through
            // onWeiXinLoginEvent.
            R.id.ivWxRegister -> {
                registerType = REGISTER_WX
                DeviceIdHelper.startWeiXinLogin(this)
            }
            R.id.ivMailRegister -> {
                EmailRegisterActivity.start(this)
            }
            R.id.tvLanguage -> {
                LanguageDialogs.newInstance().showDefault(supportFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.clearStatusBarFit(this)
        viewBinding.clickListener = this
        viewModel.smsResult.observe(this) { success ->
            if (success) {
                viewBinding.tvRegister.isEnabled = false
                timer.start()
            }
        }
        // One observer serves both register paths, so the branch depends on the value of
        // registerType when the result arrives.
        viewModel.registerResult.observe(this) { success ->
            if (success) {
                when (registerType) {
                    REGISTER_PHONE -> {
                        SetPasswordActivity.launch(this)
                    }
                    REGISTER_WX -> {
                        // If MainActivityV2 is already running, only LoginActivity is closed;
                        // otherwise MainActivity.start2 opens the main screen. In both cases this
                        // screen then closes with the open/exit animation.
                        startService(Intent(this, RemoteDataService::class.java))
                        if (isActivityExist(MainActivityV2::class.java)) {
                            ActivityUtils.finishActivity(LoginActivity::class.java)
                        } else {
                            MainActivity.start2(this)
                        }
                        finish()
                        overridePendingTransition(R.anim.activity_open, R.anim.activity_exit)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiXinLoginEvent(event: WeChatLoginEvent) {
        // Returns early unless ActivityUtils.getTopActivity() is this activity, so other cases never
        // call loginByWeiXin.
        if (ActivityUtils.getTopActivity() != this) {
            return
        }
        // Passes the four WeChat fields to the view model unchanged.
        viewModel.loginByWeiXin(event.accessToken, event.openId, event.unionId, event.nickname)

    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun enableInitStatusBar(): Boolean = false

    override fun enableEvenBus() = true


    companion object {
        /**
         * The two values registerType can hold.
         */
        const val REGISTER_WX = 1
        const val REGISTER_PHONE = 2

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivityThrottled(intent)
        }
    }
}
