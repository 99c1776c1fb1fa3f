/*
 * The code button (titleText) asks the view model to send a code to the phone or to the e-mail,
 * depending on the "type" extra. When smsResult posts true, the button is disabled and a 60-second
 * countdown shows the seconds left until it can send again. The confirm button passes the mode,
 * the account and the typed code to checkDestroy. The timer is cancelled in onDestroy, so its
 * callbacks do not touch views after the activity is gone.
 */
package com.talvenex.tong.modules.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityDestroyAccountBinding

/**
 * Account cancellation by a code sent to the bound phone (type 1) or e-mail (type 0); a checked
 * code lets AccountCancellationViewModel delete the account.
 */
class MobileEmailDestroyActivity :
    BaseModelActivity<AccountCancellationViewModel, ActivityDestroyAccountBinding>(), View.OnClickListener {

    private var account = ""
    private var isMobile = true

    private val timer: CountDownTimer by lazy {
        // 60,000 ms in total, ticking every 1,000 ms.
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 42,500 ms left shows as 42.
                viewBinding.titleText.text = "${millisUntilFinished / 1000}秒后可发送"
            }

            override fun onFinish() {
                // Re-enables the button that was disabled when the code was sent.
                viewBinding.titleText.isEnabled = true
                viewBinding.titleText.text = getString(R.string.register_get_code)
            }
        }
    }

    override fun initViewBinding(): ActivityDestroyAccountBinding = ActivityDestroyAccountBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        account = intent.getStringExtra("account") ?: ""
        // A missing extra falls back to the phone; 0, or any other value than 1, means e-mail.
        isMobile = intent.getIntExtra("type", 1) == 1
        viewBinding.tipText.text = account
        viewBinding.titleText.text = getString(R.string.register_get_code)
        viewBinding.clickListener = this
        viewModel.smsResult.observe(this) {
            // A false result leaves the button enabled, so the user can ask again.
            if (it) {
                viewBinding.titleText.isEnabled = false
                timer.start()
            }
        }
    }

    override fun onClick(v: View) {
        // The views are compared as objects, so only these two views react; other clicks do
        // nothing.
        when (v) {
            viewBinding.titleText -> {
                if (isMobile) viewModel.sendCodeToPhone(account) else viewModel.sendCodeToEmail(account)
            }
            viewBinding.confirmText -> {
                viewModel.checkDestroy(isMobile, account, viewBinding.inputEdit.text.toString())
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super so no tick runs against a destroyed activity.
        timer.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * @param type 1 for a phone number, 0 for an e-mail address
         */
        @JvmStatic
        fun start(context: Context, account: String?, type: Int) {
            val intent = Intent(context, MobileEmailDestroyActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("type", type)
            context.startActivityThrottled(intent)
        }
    }
}
