/*
 * Counts down five seconds on the splash screen, then calls goNext unless the guide view is
 * showing.
 */
package com.talvenex.tong.modules.enter

import android.os.CountDownTimer

class SkipCountDownTimer(private val activity: SplashActivity) :
    CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows "2s跳过".
        activity.getViewBinding().timeCount.text = "${millisUntilFinished / 1000}s跳过"
    }

    override fun onFinish() {
        if (!activity.isShowGuideView) {
            activity.goNext()
        }
    }
}
