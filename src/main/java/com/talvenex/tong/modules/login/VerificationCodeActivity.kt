/*
 * Logs in with an SMS code for the phone number and area code passed in through launch, and shows
 * that number masked. Digits come only from the on-screen CustomerKeyboard, which feeds
 * passwordEdit. When passwordEdit reports the code complete, it is sent with loginBySmsCode. Any
 * loginResult emission then leads to the main screen and closes this one. TimeCountEvent events
 * from EventBus drive the resend countdown text.
 */
package com.talvenex.tong.modules.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.base.ui.activity.BaseModelActivity
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityVerificationCodeBinding
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.modules.main.MainActivityV2
import com.talvenex.tong.utils.MiscUtils
import com.talvenex.tong.widget.CustomerKeyboard
import com.blankj.utilcode.util.ActivityUtils
import app.ext.isActivityExist
import events.TimeCountEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 验证码
 *
 */
@Suppress("DEPRECATION")
class VerificationCodeActivity : BaseModelActivity<LoginViewModel, ActivityVerificationCodeBinding>(),
    CustomerKeyboard.KeyboardListener {

    /**
     * Both values are read from launch's extras in onCreate. The login call force-unwraps them, so
     * a missing extra throws once the code is complete.
     */
    private var areaCode: String? = null
    private var phone: String? = null

    /**
     * Disabling the edit view and making it non-clickable keeps input to the custom keyboard,
     * whose click and delete callbacks below add and remove digits.
     */
    private fun initVerifyEditView() {
        viewBinding.passwordEdit.setEnabled(false)
        viewBinding.passwordEdit.setClickable(false)
        // Only a completed code triggers the request; partial input just stays in the view.
        viewBinding.passwordEdit.setOnTextChangeListener { content, isCompleted ->
            if (isCompleted) {
                viewModel.loginBySmsCode(areaCode!!, phone!!, content)
            }
        }
        viewBinding.keyboard.setOnCustomerKeyboardClickListener(this)
    }

    override fun click(number: String) {
        viewBinding.passwordEdit.appendNumber(number)
    }

    override fun delete() {
        viewBinding.passwordEdit.deleteLast()
    }

    companion object{


        /**
         * Both extras may be null here, but onCreate and the login call expect them to be set.
         */
        fun launch(context: Context, areaCode: String?, phone: String?) {
            val intent = Intent(context, com.talvenex.tong.modules.login.VerificationCodeActivity::class.java)
            intent.putExtra("areaCode", areaCode)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }

    }

    override fun initViewBinding(): ActivityVerificationCodeBinding {
        return ActivityVerificationCodeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = intent.getStringExtra("phone")
        areaCode = intent.getStringExtra("areaCode")
        viewBinding.hintText.setText(getString(R.string.register_sending_code) + MiscUtils.maskMiddle(phone))
        viewBinding.logoImage.setOnClickListener {
            onBackPressed()
        }
        initVerifyEditView()
        // The observed value is not checked, so every emission takes one of the two paths below.
        viewModel.loginResult.observe(this) {
            // When MainActivityV2 is already running, ActivityUtils.finishActivity closes LoginActivity instead of
            // starting a second MainActivityV2.
            if (isActivityExist(MainActivityV2::class.java)) {
                ActivityUtils.finishActivity(LoginActivity::class.java)
            } else {
                MainActivity.start(this)
            }
            // Runs after either branch. The transition is overridden right after finish, so that
            // animation plays when this screen closes.
            finish()
            overridePendingTransition(R.anim.activity_open, R.anim.activity_exit)
        }
    }

    override fun enableEvenBus(): Boolean {
        return true
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeCountEvent(timeCountEvent: TimeCountEvent) {
        // Each event overwrites the label. A count of 0 still writes the text once before the view
        // is hidden.
        viewBinding.timerText.text = "${timeCountEvent.count}后重新获取"
        if (timeCountEvent.count == 0) {
            viewBinding.timerText.visibility = View.GONE
        }
    }

}
