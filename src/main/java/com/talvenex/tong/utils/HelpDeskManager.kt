/*
 * Wraps a customer-service chat SDK for the app. init2 configures and starts the chat client and
 * its UI layer, then installs a provider that fills in avatars and names for each message. login2,
 * register2 and logout2 drive the chat account through the callback classes. The current user's
 * chat credentials, profile and avatar all come from UserSession, so a stored login token is
 * needed for most of this to act.
 */
package com.talvenex.tong.utils

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.ImageLoader
import com.talvenex.tong.R
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.easeui.UIProvider
import com.hyphenate.helpdesk.easeui.util.UserUtil
import com.hyphenate.helpdesk.model.VisitorInfo

object HelpDeskManager {

    private const val HX_CLIENT_ID = "YOUR_HX_CLIENT_ID"
    private const val HX_CLIENT_SECRET = "YOUR_HX_CLIENT_SECRET"
    private const val HX_ORGANIZE = "YOUR_HX_ORGANIZE"
    private const val HX_APP_NAME = "YOUR_HX_APP_NAME"
    private const val HX_LINK_ID = "YOUR_HX_LINK_ID"

    private const val HX_TENANT_ID = "YOUR_HX_TENANT_ID"
    private const val HX_APP_KEY = "YOUR_HX_APP_KEY"

    const val HX_IM_SERVER_ID = "YOUR_HX_IM_SERVER_ID"

    /**
     * Received messages get the agent's nickname and avatar only when a name view is supplied.
     * Sent messages show the current user's icon, or the default avatar when requireLogin fails,
     * which also opens the login screen.
     */
    private fun applyUserProfile(context: Context, message: Message, avatarView: ImageView, nameView: TextView?) {
        if (message.direct() == Message.Direct.RECEIVE) {
            if (nameView != null) {
                UserUtil.setAgentNickAndAvatar(context, message, avatarView, nameView)
            }
        } else {
            // sent messages show the current user's avatar
            if (UserSession.requireLogin()) {
                // getCurrentUserInfo can still be null here if no stored record matches the token,
                // so iconImg may be null.
                ImageLoader.loadUrl(avatarView, UserSession.getCurrentUserInfo()?.iconImg, R.drawable.default_avatar)
            } else {
                avatarView.setImageResource(R.drawable.default_avatar)
            }
        }
    }

    /**
     * Null when no user record is found; otherwise nickName, userName, userEmail and signature are
     * copied onto the visitor builder.
     */
    fun getVisitorInfo() = UserSession.getCurrentUserInfo()?.run {
        VisitorInfo().nickName(nickName).name(userName).email(userEmail).description(signature)
    }

    fun init2(application: Application, isEnablePrivate: Boolean) {
        // With private mode off, neither the client nor the profile provider is set up.
        if (!isEnablePrivate) return

        val options = ChatClient.Options()
        options.setConsoleLog(true)
        options.setAppkey(HX_APP_KEY)
        options.setTenantId(HX_TENANT_ID)
        options.setKefuRestServer("https://sandbox.kefu.easemob.com")
        // When client init fails, the UI provider and profile provider are skipped.
        if (!ChatClient.getInstance().init(application, options)) return
        UIProvider.getInstance().init(application)

        UIProvider.getInstance().setUserProfileProvider { context, message, avatarView, nameView ->
            applyUserProfile(context, message, avatarView, nameView)
        }
    }

    /**
     * Without a stored token neither callback fires. An existing SDK session reports success at
     * once, without a network login.
     */
    fun login2(loginSuccess: () -> Unit, loginError: (Int, String?) -> Unit) {
        if (UserSession.isLoggedIn()) {
            // Requires a user record that matches the token; a null record throws here.
            val userName = UserSession.getCurrentUserInfo()!!.imUserName
            val password = UserSession.getCurrentUserInfo()!!.imPassword
            if (ChatClient.getInstance().isLoggedInBefore) {
                loginSuccess.invoke()
            } else {
                Log.d("im_login", "userName: $userName")
                ChatClient.getInstance().login(userName, password, LoginCallback(loginSuccess, loginError))
            }
        }
    }


    fun logout2() {
        // The conversation with the server id is removed from both chat managers before logging
        // out.
        EMClient.getInstance().chatManager().deleteConversation(HX_IM_SERVER_ID, true)
        ChatClient.getInstance().chatManager().clearConversation(HX_IM_SERVER_ID)
        ChatClient.getInstance().logout(true, LogoutCallback())
    }

    fun register2(userName: String?, password: String?, loginSuccess: () -> Unit, loginError: (Int, String?) -> Unit) {
        // On success, RegisterCallback chains into login2, so loginSuccess fires only after that
        // login.
        ChatClient.getInstance().register(userName, password, RegisterCallback(loginSuccess, loginError))
    }
}
