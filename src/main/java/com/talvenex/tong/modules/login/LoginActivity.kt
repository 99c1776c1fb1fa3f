/*
 * Runs the login screen on two flags: isPwdLogin picks SMS code or password, and isEmail picks a
 * phone or email account. showMode redraws the views after every change, and login() hands the
 * request to LoginViewModel. A good smsResult starts the countdown and opens the code screen, and
 * a good loginResult ends this screen. Area-code, one-key and WeChat results come in as EventBus
 * events. The title toggle always clears isEmail, so email is used with password login only.
 */
package com.talvenex.tong.modules.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityLoginBinding
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.modules.register.RegisterActivity
import com.talvenex.tong.utils.OneKeyLoginHelper
import com.talvenex.umeng.DeviceIdHelper
import com.talvenex.umeng.events.WeChatLoginEvent
import app.ext.isActivityExist
import events.OneKeyLoginEvent
import events.AreaCodeEvent
import events.TimeCountEvent
import events.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The current login screen: SMS code (default), phone or email password, one-key and WeChat login,
 * all through LoginViewModel. An SMS code is entered on VerificationCodeActivity.
 */
class LoginActivity : BaseModelActivity<LoginViewModel, ActivityLoginBinding>(), View.OnClickListener {

    //86表示中国区号,默认为中国
    private var mAreaCode = "86"
    private var isPwdLogin = false
    private var isEmail = false

    /**
     * Posts the seconds left for VerificationCodeActivity, which shows them and hides the text at 0.
     */
    private val timer: CountDownTimer by lazy {
        // Counts 60 seconds in 1-second ticks. Integer division of the milliseconds left gives
        // whole seconds, e.g. 59400 ms posts 59.
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                EventBus.post(TimeCountEvent((millisUntilFinished / 1000).toInt()))
            }

            override fun onFinish() {
                EventBus.post(TimeCountEvent(0))
            }
        }
    }

    override fun initViewBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun enableEvenBus() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.clickListener = this
        viewBinding.ivWechat.setOnClickListener(this)
        viewBinding.tvPrivacy.setOnClickListener(this)
        // Shows the code with its plus sign, "+86" by default; onAreaCodeEvent rewrites both this
        // label and mAreaCode.
        viewBinding.tvGetCode.text = "+$mAreaCode"
        showMode()
        // Only a successful send starts the countdown and opens the code screen with the area code
        // and typed number, so a failed send leaves the user here.
        viewModel.smsResult.observe(this) {
            if (it) {
                timer.start()
                VerificationCodeActivity.launch(this, mAreaCode, viewBinding.etPhone.text.toString())
            }
        }
        // MainActivity starts only when MainActivityV2 is not already open; this screen finishes
        // either way.
        viewModel.loginResult.observe(this) {
            if (it) {
                if (!isActivityExist(MainActivityV2::class.java)) {
                    MainActivity.start(this)
                }
                finish()
            }
        }
    }

    private fun showMode() {
        viewBinding.llAgreement.visibility = if (isPwdLogin) View.VISIBLE else View.GONE
        viewBinding.tvHint.visibility = if (isPwdLogin) View.VISIBLE else View.GONE
        viewBinding.llCode.visibility = if (isEmail) View.GONE else View.VISIBLE
        // Each label names the mode a tap switches to or the action it runs: in SMS mode the title
        // offers password login and the button reads get code.
        viewBinding.tvTitle.setText(if (isPwdLogin) R.string.register_code_login else R.string.register_pwd_login)
        viewBinding.tvHint.setText(if (isEmail) R.string.phone_login else R.string.register_email_login)
        viewBinding.tvLogin.setText(if (isPwdLogin) R.string.status_login else R.string.register_get_code)
        viewBinding.etPhone.setHint(if (isEmail) R.string.login_uemail_hint else R.string.login_phone_hint)
        viewBinding.etPhone.inputType = if (isEmail) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_CLASS_PHONE
        viewBinding.etCode.setHint(R.string.login_upwd_hint)
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.ivClose -> onBackPressed()
            viewBinding.ivClear -> viewBinding.etPhone.setText("")
            viewBinding.llCode -> AreaCodeActivity.start(this)
            viewBinding.tvTitle -> {
                // Switching between SMS and password always resets to a phone account.
                isPwdLogin = !isPwdLogin
                isEmail = false
                showMode()
            }
            // tvHint is visible only in password mode, so email can be toggled only there.
            viewBinding.tvHint -> {
                isEmail = !isEmail
                showMode()
            }
            viewBinding.tvLogin -> login()
            // Passes true for phone recovery and false for email, the reverse of isEmail.
            viewBinding.tvForgetPassword -> FindPasswordActivity.start(this, !isEmail)
            viewBinding.tvRegisterNow -> RegisterActivity.start(this)
            viewBinding.tvProtocol -> SimpleWebActivity.start(this, getString(R.string.service_html))
            viewBinding.tvPrivacy -> SimpleWebActivity.start(this, getString(R.string.privacy_html))
            viewBinding.tvSubmit -> {
                if (checkAgree()) OneKeyLoginHelper.login(this)
            }
            viewBinding.ivWechat -> {
                if (checkAgree()) DeviceIdHelper.startWeiXinLogin(this)
            }
        }
    }

    /**
     * Shows the agreement alert when the box is unchecked and returns the box state, so callers
     * just gate on the result.
     */
    private fun checkAgree(): Boolean {
        if (!viewBinding.cbAgree.isChecked) {
            viewModel.showInfoAlerter(R.string.enable_agreement)
        }
        return viewBinding.cbAgree.isChecked
    }

    private fun login() {
        val account = viewBinding.etPhone.text.toString()
        val password = viewBinding.etCode.text.toString()
        val isAgree = viewBinding.cbAgree.isChecked
        // Password logins pass the agreement state on as it is. The SMS branch checks it here, and
        // an unchecked box only shows the alert.
        when {
            isPwdLogin && isEmail -> viewModel.loginByEmail(account, password, isAgree)
            isPwdLogin -> viewModel.loginByPassword(mAreaCode, account, password, isAgree)
            checkAgree() -> viewModel.sendCodeToPhone(mAreaCode, account)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAreaCodeEvent(event: AreaCodeEvent) {
        viewBinding.tvGetCode.text = event.bean.code
        // The event carries the code with its plus sign, e.g. "+852", which is shown as it is and
        // stored as "852" for requests.
        mAreaCode = event.bean.code.replace("+", "")
    }

    /**
     * The one-key token posted by OneKeyLoginHelper on a successful auth page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLoginEvent(event: OneKeyLoginEvent) {
        viewModel.fastLogin(event.content)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiXinLoginEvent(event: WeChatLoginEvent) {
        // WeChat login sends only the nickname and union id; the first two arguments are null.
        viewModel.loginByWeiXin(null, null, event.nickname, event.unionId)
    }

    override fun onDestroy() {
        // Cancelling stops tick events from being posted after the screen is gone.
        timer.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivityThrottled(Intent(context, LoginActivity::class.java))
        }

        @JvmStatic
        fun launch(context: Context) {
            start(context)
        }
    }
}
