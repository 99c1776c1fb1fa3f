/*
 * Shows the account cancellation screen, where tapping the tip view opens a confirmation dialog.
 * Only confirming that dialog asks the view model to run checkTime. checkStepResult is observed
 * only to hide the loading indicator.
 */
package com.talvenex.tong.modules.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.R
import com.talvenex.tong.databinding.ActivityAccountCancellationBinding
import com.talvenex.tong.dialogs.ConfirmDialog

class AccountCancellationActivity : BaseModelActivity<AccountCancellationViewModel, ActivityAccountCancellationBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        // Any emitted value dismisses loading whatever its content, and the result is not read
        // here.
        viewModel.checkStepResult.observe(this) {
            hideLoading()
        }
        viewBinding.tip.setOnClickListener {
            val dialog = ConfirmDialog.newInstance(
                getString(R.string.info),
                getString(R.string.logout_alert_text)
            )
            dialog.setConfirmListener(object : ConfirmDialog.OnConfirmListener {
                override fun onConfirm() {
                    viewModel.checkTime()
                }
            })
            dialog.showDefault(supportFragmentManager)
        }
    }

    override fun initViewBinding(): ActivityAccountCancellationBinding {
        return ActivityAccountCancellationBinding.inflate(layoutInflater)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Uses the throttled start helper. Only a Context is needed, and no extras are put on
            // the Intent.
            context.startActivityThrottled(
                Intent(context, AccountCancellationActivity::class.java)
            )
        }
    }
}
