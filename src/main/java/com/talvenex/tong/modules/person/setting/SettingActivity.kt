/*
 * Settings screen that routes taps on its rows through onClick, with the binding's clickHandler
 * pointing at this activity. onCreate shows the version and the new-version arrow from the launch
 * extra. onResume refreshes the login button label. Logout either goes straight to login when no
 * user info is cached, or calls the server first and on success posts LogoutEvent, clears the
 * token and opens login. With event bus support on, onAppUpdateEvent shows InfoDialog when an
 * update check finds no new version.
 */
package com.talvenex.tong.modules.person.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.base.beans.BodyBuilder
import com.android.base.network.responsse.requestData
import com.android.base.ui.activity.BaseBindingActivity
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.databinding.SettingBinding
import com.talvenex.tong.dialogs.InfoDialog
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.modules.person.AccountCancellationActivity
import com.talvenex.tong.modules.person.auth.AuthTokenListActivity
import com.talvenex.tong.modules.person.feedback.FeedbackActivity
import com.talvenex.tong.modules.register.SetPasswordActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.AppUpdater
import com.talvenex.tong.utils.CacheCleaner
import com.talvenex.tong.utils.HelpDeskManager
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import events.EventBusHelper
import events.LogoutEvent
import appupdate.AppUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseBindingActivity<SettingBinding>(), View.OnClickListener {

    override fun initViewBinding() = SettingBinding.inflate(layoutInflater)

    override fun enableEvenBus() = true

    /**
     * Finishing after launching login keeps the back button from returning to this settings
     * screen.
     */
    private fun goLogin() {
        LoginActivity.launch(this@SettingActivity)
        finish()
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate; there it decides whether ivArrow is
         * shown.
         */
        fun launch(context: Context, hasNewVersion: Boolean) {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra("hasNewVersion", hasNewVersion)
            context.startActivity(intent)
        }
    }

    /**
     * Without cached user info there is no userId to send, so the server call is skipped and login
     * opens directly.
     */
    private fun logout() {
        val bean = UserSession.getCurrentUserInfo()
        if (bean == null) {
            goLogin()
        } else {
            logout(bean.userId)
        }
    }

    /**
     * Called from onResume so the label is correct again after coming back from login.
     */
    private fun showLoginStatus() {
        val tip = if (UserSession.isLoggedIn()) R.string.person_btn_logout else R.string.status_login
        viewBinding.tvTitle.text = getString(tip)
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onAppUpdateEvent(event: AppUpdateEvent) {
        if (event.isNewVersion.not()) {
            InfoDialog.newInstance().showDefault(supportFragmentManager)
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btnLogin -> {
                if (UserSession.checkLogin(false)) {
                    logout()
                }
            }
            R.id.llVersion -> {
                AppUpdater.checkUpdate(this, false)
            }
            R.id.tvAuth -> {
                if (UserSession.requireLogin()) {
                    AuthTokenListActivity.start(this)
                }
            }
            R.id.tvCache -> {
                CacheCleaner.clearCache()
            }
            R.id.tvChangePwd -> {
                if (UserSession.requireLogin()) {
                    // Even after requireLogin passes, a missing user info ends onClick without
                    // opening the password screen.
                    UserSession.getCurrentUserInfo() ?: return
                    SetPasswordActivity.launch(this, true)
                }
            }
            R.id.tvDestroyAccount -> {
                if (UserSession.requireLogin()) {
                    AccountCancellationActivity.start(this)
                }
            }
            R.id.tvFeedBack -> {
                FeedbackActivity.launch(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.clickHandler = this
        initTitleBar(viewBinding.titleBar)
        // Defaults to false when the extra is missing, which hides the arrow.
        val showNew = intent.getBooleanExtra("hasNewVersion", false)
        if (showNew) {
            viewBinding.ivArrow.visibility = View.VISIBLE
        } else {
            viewBinding.ivArrow.visibility = View.GONE
        }
        viewBinding.tvItem8.text = "v${AppUtils.getAppVersionName()}"
    }

    override fun onResume() {
        super.onResume()
        showLoginStatus()
    }

    /**
     * HelpDeskManager.logout2 and the loading indicator both run before the request. On success
     * the token is cleared only after LogoutEvent is posted, and then login opens. On error the
     * loading is hidden and the server message is toasted, while the token stays set and the user
     * remains on this screen.
     */
    private fun logout(userId: String) {
        HelpDeskManager.logout2()
        showLoading(false)
        val body =  BodyBuilder.newBuilder().addParam("userId", userId).build()
        requestData({
            ApiProvider.createBaseApi().logout(body)
        }, onSuccess = {
            EventBusHelper.post(LogoutEvent())
            hideLoading()
            AppDataStore.setToken(null)
            goLogin()
        }, onError = {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, isShowDialog = false)
    }
}
