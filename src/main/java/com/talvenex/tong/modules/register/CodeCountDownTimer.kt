/*
 * Runs the code button's countdown on the register screen, ticking once per second and re-enabling
 * the button when time runs out.
 */
package com.talvenex.tong.modules.register

import android.os.CountDownTimer
import com.talvenex.tong.R

/**
 * Counts down 60 seconds before another verification code can be requested.
 */
class CodeCountDownTimer (private val activity: EmailRegisterActivity): CountDownTimer(60000, 1000){
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 45300 ms shows 45.
        activity.viewBinding.tvRegister.text =  "${millisUntilFinished / 1000}秒后可发送"
    }

    override fun onFinish() {
        activity.viewBinding.tvRegister.isEnabled = true
        activity.viewBinding.tvRegister.text = activity.getString(R.string.register_get_code)
    }

}
