/*
 * Takes a password entered twice and hands both strings to RegisterViewModel.changePassword when
 * hintView is tapped. The outcome comes back through registerResult. The isChange extra is read
 * once in onCreate and decides what a success does.
 */
package com.talvenex.tong.modules.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.SetPasswordBinding
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.modules.main.MainActivityV2
import app.ext.isActivityExist
import com.blankj.utilcode.util.ActivityUtils

/**
 * Shares RegisterViewModel and its registerResult with registration. isChange picks between
 * returning to the previous screen and going on to MainActivityV2.
 */
class SetPasswordActivity : BaseModelActivity<RegisterViewModel, SetPasswordBinding>() {

    /**
     * False on the registration path, because RegisterActivity calls launch without this argument.
     * When true, a success just goes back.
     */
    private var isChange = false   //是否更改密码，如果是更改密码操作

    companion object {

        @JvmStatic
        fun launch(
            context: Context,
            isChange: Boolean = false
        ) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            // The key must match the one read in onCreate; a missing extra reads as false.
            intent.putExtra("isChange", isChange)
            context.startActivityThrottled(intent)
        }
    }

    override fun initViewBinding(): SetPasswordBinding {
        return SetPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        isChange = intent.getBooleanExtra("isChange", false)
        // Nothing happens on failure, so the screen stays open for another try.
        viewModel.registerResult.observe(this) { success ->
            if (success) {
                if (isChange) {
                    onBackPressed()
                } else {
                    // finishOtherActivities keeps MainActivityV2 and closes every other activity;
                    // when MainActivityV2 isn't running, MainActivity.start2 opens the main screen
                    // instead.
                    if (isActivityExist(MainActivityV2::class.java)) {
                        ActivityUtils.finishOtherActivities(MainActivityV2::class.java)
                    } else {
                        MainActivity.start2(this)
                    }
                    // Closes this screen in the registration flow whichever way MainActivityV2 was
                    // reached.
                    finish()
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_exit)
                }
            }
        }
        viewBinding.hintView.setOnClickListener {
            val password = viewBinding.passwordInput.text.toString()
            val confirm = viewBinding.confirmInput.text.toString()
            // No check is done here; both strings go to changePassword as typed, empty or not.
            viewModel.changePassword(password, confirm)
        }
    }


}
