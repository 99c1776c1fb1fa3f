/*
 * Runs a password-recovery screen that works either by phone (area code plus number) or by email,
 * chosen by the "isPhone" extra read in onCreate. Clicks on the get-code and submit views send the
 * account text to the matching RegisterViewModel call for the current mode. Area-code picks arrive
 * as EventBus events and update mAreaCode. A true smsResult disables the next view and starts a
 * 60-second countdown, and a true registerResult opens SetPasswordActivity.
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
import com.talvenex.tong.databinding.ActivityFindPasswordBinding
import com.talvenex.tong.modules.register.RegisterViewModel
import com.talvenex.tong.modules.register.SetPasswordActivity
import com.blankj.utilcode.util.LogUtils
import events.AreaCodeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindPasswordActivity : BaseModelActivity<RegisterViewModel, ActivityFindPasswordBinding>(),
    View.OnClickListener {
    /**
     * Built on first use. It counts down 60 seconds in 1-second ticks, and the label uses integer
     * division, so 59500 ms remaining shows 59. When the count ends, the view is enabled again and
     * gets its original label back.
     */
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.nextView.text = "${millisUntilFinished / 1000}秒后可发送"
            }

            override fun onFinish() {
                viewBinding.nextView.isEnabled = true
                viewBinding.nextView.text = getString(R.string.register_get_code)
            }
        }
    }

    /**
     * Holds the area code without the plus sign and defaults to "86". onAreaCodeEvent replaces it,
     * and only the phone calls send it.
     */
    private var mAreaCode = "86"
    /**
     * Set once in onCreate from the intent. It decides whether onClick makes the phone calls or
     * the email calls.
     */
    private var isPhone = false
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llAreaCode -> {
                AreaCodeActivity.start(this)
            }

            // The same account text serves as either a phone number or an email address, depending
            // on isPhone.
            R.id.tvGetSms -> {
                val resourceId = viewBinding.accountInput.text.toString()
                if (isPhone) {
                    viewModel.sendForgetCodeToPhone(mAreaCode, resourceId)
                } else {
                    viewModel.sendForgetCodeToEmail(resourceId)
                }
            }

            R.id.btnLogin -> {
                val resourceId = viewBinding.accountInput.text.toString()
                val code = viewBinding.codeInput.text.toString()
                if (isPhone) {
                    viewModel.forgetPasswordByPhone(mAreaCode, resourceId, code)
                } else {
                    viewModel.forgetPasswordByEmail(resourceId, code)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAreaCodeEvent(event: AreaCodeEvent) {
        viewBinding.getCodeView.text = event.bean.code
        // The label keeps the plus sign but the stored code drops it, so "+852" is stored as
        // "852".
        mAreaCode = event.bean.code.replace("+", "")
        LogUtils.eTag(TAG, mAreaCode)
    }

    override fun initViewBinding(): ActivityFindPasswordBinding {
        return ActivityFindPasswordBinding.inflate(layoutInflater)
    }

    override fun enableEvenBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        // If the extra is missing, the screen uses email mode, while start passes true unless told
        // otherwise.
        isPhone = intent.getBooleanExtra("isPhone", false)
        if (!isPhone) {
            viewBinding.contentLayout.visibility = View.GONE
            viewBinding.contentLayout.visibility = View.GONE
            viewBinding.accountInput.setHint(R.string.login_uemail_hint)
            viewBinding.accountInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        viewBinding.clickListener = this

        // Only a true result locks the view and starts the timer; a false result leaves the view
        // enabled so the user can retry.
        viewModel.smsResult.observe(this) {
            if (it) {
                viewBinding.nextView.isEnabled = false
                timer.start()
            }
        }

        viewModel.registerResult.observe(this) {
            if (it) {
                SetPasswordActivity.launch(this)
            }
        }
    }

    /**
     * Cancelling before super stops any pending ticks from touching this activity's views after it
     * is destroyed.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, isPhone: Boolean = true) {
            val intent = Intent(context, com.talvenex.tong.modules.login.FindPasswordActivity::class.java)
            intent.putExtra("isPhone", isPhone)
            context.startActivityThrottled(intent)
        }

    }


}
