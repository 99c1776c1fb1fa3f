/*
 * Drives email sign-up on a layout shared with phone registration: onCreate retargets the phone
 * field to email and hides the parts it does not use, then clicks reach onClick, which forwards
 * the field text to the view model. Two observers react to its results: a successful code send
 * disables the code button and starts the countdown, and a successful registration opens the
 * password step.
 */
package com.talvenex.tong.modules.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityRegisterMobileBinding
import com.talvenex.tong.dialogs.LanguageDialogs
import com.talvenex.tong.modules.login.SimpleWebActivity

class EmailRegisterActivity : BaseModelActivity<RegisterViewModel, ActivityRegisterMobileBinding>(), View.OnClickListener {
    /**
     * Built on first use, the timer holds this activity, which is why onDestroy cancels it.
     */
    private val timer: CodeCountDownTimer by lazy{
        CodeCountDownTimer(this)
    }
    override fun enableInitStatusBar(): Boolean=false
    override fun initViewBinding(): ActivityRegisterMobileBinding {
        return ActivityRegisterMobileBinding.inflate(layoutInflater)
    }
    override fun onClick(view: View) {
        when(view.id){
            R.id.tvUserPrivacy -> {
                SimpleWebActivity.launch(this,getString(R.string.privacy_html))
            }
            R.id.tvUserAgreement ->{
                SimpleWebActivity.launch(this,getString(R.string.service_html))
            }
            R.id.ivClose ->{
                onBackPressed()
            }
            R.id.tvGetSms -> {
                // The field laid out for phone numbers holds the email here and is passed on as
                // typed.
                val email  = viewBinding.etPhone.text.toString()
                viewModel.sendCodeToEmail(email)
            }
            R.id.tvLanguage -> {
                LanguageDialogs.newInstance().showDefault(supportFragmentManager)
            }
            R.id.btnLogin -> {
                val isChecked = viewBinding.cbAgreement.isChecked
                val email  = viewBinding.etPhone.text.toString()
                val code = viewBinding.etCode.text.toString()
                // The agreement checkbox state goes along with the inputs, so the view model
                // decides what an unchecked box means.
                viewModel.registerByEmail(email,code,isChecked)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.clearStatusBarFit(this)
        viewBinding.llCode.visibility = View.INVISIBLE
        viewBinding.ivBack.visibility = View.GONE
        viewBinding.ivEye.visibility = View.GONE
        viewBinding.tvTip.text = getString(R.string.register_email)
        viewBinding.llCode.visibility = View.GONE
        viewBinding.etPhone.setHint(R.string.login_uemail_hint)
        viewBinding.etPhone.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        // Hands this activity to the binding, whose layout routes view clicks into onClick.
        viewBinding.setClickListener(this)
        viewModel.smsResult.observe(this) {
            // Only a true result starts the countdown; disabling the button first keeps it inert
            // until the timer's onFinish re-enables it.
            if (it){
                viewBinding.tvRegister.isEnabled = false
                timer.start()
            }
        }
        viewModel.registerResult.observe(this) {
            if (it){
                SetPasswordActivity.launch(this)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops pending ticks from writing to this activity's views after
        // it is destroyed.
        timer.cancel()
        super.onDestroy()
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EmailRegisterActivity::class.java)
            context.startActivityThrottled(intent)
        }
    }
}
