/*
 * Runs one-key phone-number login through the JiGuang verification SDK. initSdk starts the SDK
 * only after the user has agreed, and it is the only place in this object that calls init. login
 * rebuilds the custom auth-page UI from the calling activity and hands it to the SDK through a
 * static call. It then starts loginAuth, whose result goes to onLoginResult: on success a
 * OneKeyLoginEvent is posted, otherwise the result is only logged. preLogin sets up the captcha
 * config and runs a pre-login whose result is only logged.
 */
package com.talvenex.tong.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JGCaptchaConfig
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import com.talvenex.tong.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import eventbus.EventBus
import events.OneKeyLoginEvent

object OneKeyLoginHelper {
    /**
     * Tag for every log line this helper writes.
     */
    private val TAG: String =
        "JVerificationInterfaceHelper"
    /**
     * onLoginResult treats this result code as success; any other value takes the branch that only
     * logs.
     */
    const val SUCCESS_CODE: Int = 6000

    /**
     * Builds a fresh config bound to ac and passes it to the SDK. login calls this before each
     * loginAuth, so the auth page's custom views come from the activity that started the login.
     */
    private fun setCustomUi(ac: Activity) {
        val uiConfig: JVerifyUIConfig =
            buildAuthUiConfig(ac)
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
    }

    /**
     * Builds the auth-page config from hand-made view groups and one builder chain.
     * fl_mCustomConfig and rl_moreLogin are added to the auth page as custom views, and
     * fl_privacyBack becomes the privacy page's back button.
     */
    private fun buildAuthUiConfig(ac: Activity): JVerifyUIConfig {
        val uiConfigBuilder: JVerifyUIConfig.Builder = JVerifyUIConfig.Builder()


        // The back-button container is 100 by 50 dp with a 20 dp left margin, so its click area is
        // much larger than the 7 by 14 dp button inside it.
        val fl_mCustomConfig = RelativeLayout(ac)
        val flLayoutParams2 = RelativeLayout.LayoutParams(
            ConvertUtils.dp2px(100f),
            ConvertUtils.dp2px(50f)
        )
        flLayoutParams2.setMargins(ConvertUtils.dp2px(20f), 0, 0, 0)
        fl_mCustomConfig.setLayoutParams(flLayoutParams2)

        val v_back = Button(ac)
        val layoutParams = RelativeLayout.LayoutParams(
            ConvertUtils.dp2px(7f),
            ConvertUtils.dp2px(14f)
        )
        // For boolean rules RelativeLayout only checks for a non-zero value, so 1 works the same
        // as RelativeLayout.TRUE.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 1)
        v_back.setLayoutParams(layoutParams)
        fl_mCustomConfig.addView(v_back)

        // Uses the same 100 by 50 dp container and 7 by 14 dp button as above, but sets the back
        // drawable on the button. It serves the privacy page.
        val fl_privacyBack = RelativeLayout(ac)
        val privacyBackLayoutParams = RelativeLayout.LayoutParams(
            ConvertUtils.dp2px(100f),
            ConvertUtils.dp2px(50f)
        )
        privacyBackLayoutParams.setMargins(ConvertUtils.dp2px(20f), 0, 0, 0)
        fl_privacyBack.setLayoutParams(privacyBackLayoutParams)

        val v_privacyBack = Button(ac)
        v_privacyBack.setBackgroundResource(R.drawable.back)
        val privacyBackBtnParams = RelativeLayout.LayoutParams(
            ConvertUtils.dp2px(7f),
            ConvertUtils.dp2px(14f)
        )
        privacyBackBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, 1)
        v_privacyBack.setLayoutParams(privacyBackBtnParams)
        fl_privacyBack.addView(v_privacyBack)
        // The listener sits on the container, not on the button. A click finishes ac, the activity
        // given to login, rather than dismissing the auth page.
        fl_privacyBack.setOnClickListener { view -> finishActivity(ac, view) }

        // Built but never attached to the auth page
        val rl_changeLanguage = RelativeLayout(ac)
        val changeLanguageParams = RelativeLayout.LayoutParams(
            ConvertUtils.dp2px(300f),
            ConvertUtils.dp2px(30f)
        )
        changeLanguageParams.setMargins(0, 0, ConvertUtils.dp2px(15f), 0)
        changeLanguageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1)
        rl_changeLanguage.setLayoutParams(changeLanguageParams)

        val tv_moreLogin = TextView(ac)
        tv_moreLogin.setText(ac.getString(R.string.register_more_login))
        tv_moreLogin.setTextColor(Color.parseColor("#333333"))
        tv_moreLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        val tv_changeLanguage = TextView(ac)
        tv_changeLanguage.setText(ac.getString(R.string.chang_language))
        tv_changeLanguage.setTextColor(Color.parseColor("#5c5c5c"))
        tv_changeLanguage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        val changeLanguageTextParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        changeLanguageTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1)
        changeLanguageTextParams.addRule(RelativeLayout.CENTER_VERTICAL, 1)
        tv_changeLanguage.setLayoutParams(changeLanguageTextParams)
        rl_changeLanguage.addView(tv_changeLanguage)

        // A full-width row, 30 dp high and aligned to the bottom, that holds tv_moreLogin.
        val rl_moreLogin = RelativeLayout(ac)
        val moreLoginParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            ConvertUtils.dp2px(30f)
        )
        moreLoginParams.setMargins(0, 0, 0, 0)
        moreLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
        // This second setMargins replaces the zero margins set two lines earlier, leaving the row
        // 90 dp above the parent's bottom edge.
        moreLoginParams.setMargins(0, 0, 0, ConvertUtils.dp2px(90f))
        rl_moreLogin.setLayoutParams(moreLoginParams)
        val moreLoginTextParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        moreLoginTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        tv_moreLogin.setLayoutParams(moreLoginTextParams)
        rl_moreLogin.addView(tv_moreLogin)


        // Sizes and offsets below are bare ints. Images are passed as resource names in strings
        // rather than R ids, so the compiler does not catch a renamed drawable. The hint Toast is
        // created here with ac.
        uiConfigBuilder.setAuthBGImgPath("null") //设置 App 自定义的背景图片资源 注意：需要适配全屏或者半屏
            .setStatusBarColorWithNav(true) //导航栏、状态栏、虚拟按键背景颜色是否一致
            .setStatusBarHidden(false) //隐藏状态栏
            .setStatusBarTransparent(false) //是否沉浸
            .setNavColor(Color.WHITE) //导航栏背景颜色
            .setNavText("") //导航栏标题
            .setNavTextColor(Color.WHITE) //导航栏标题文字颜色
            .setNavTransparent(false) //导航栏是否透明
            .setNavHidden(true) //隐藏导航栏
            .setNavReturnImgPath("back") //导航返回按钮图标
            .setNavReturnBtnWidth(7) //导航返回按钮宽
            .setNavReturnBtnHeight(14) //导航返回按钮高
            .setLogoImgPath("chinatong") //logo图片资源名称
            .setLogoWidth(115) //logo宽
            .setLogoHeight(62) //logo高
            .setLogoOffsetY(63) //logo相对于导航栏上边缘的偏移
            .setLogoHidden(false) //是否隐藏 logo
            .setSloganTextColor(-0x666667) //loogo下方slogn文字颜色
            .setSloganOffsetY(215) //loogo下方slogn文字相对于导航栏上边缘的偏移
            .setSloganTextSize(15) //loogo下方slogn文字字号
            .setNumberColor(-0xcccccd) //号码颜色
            .setNumberSize(20) //号码文字字号
            .setNumFieldOffsetY(185) //相对于导航栏上边缘的偏移
            .setLogBtnText(ac.getString(R.string.register_local_number_login)) //登录按钮文字
            .setLogBtnTextColor(Color.WHITE) //登录按钮文字颜色
            .setLogBtnImgPath("onekeylogin") //登录按钮图片资源名称
            .setLogBtnOffsetY(329) //相对于导航栏上边缘的偏移

            .setLogBtnWidth(305) // 尺寸


            .setLogBtnHeight(47) //按钮高度
            .setPrivacyOffsetX(15) //隐私条款 X 偏移
            .setPrivacyTextWidth(290) //隐私条款  宽度
            .setPrivacyTextCenterGravity(true)
            .setAppPrivacyOne("用户协议", ac.getString(R.string.service_html)) //app自定义隐私协议一url
            .setAppPrivacyTwo("用户隐私", ac.getString(R.string.privacy_html)) //app自定义隐私协议二url
            .enableHintToast(
                true, Toast.makeText(
                    ac,
                    ac.getResources().getString(R.string.onekey_login_alert),
                    Toast.LENGTH_SHORT
                )
            )
            .setAppPrivacyColor(-0x423f35, -0xcccccd) //设置隐私条款文字颜色(除开运营商部分文字颜色)

            .setPrivacyWithBookTitleMark(true) //隐私条款是否自动包裹书名号(如运营商)
            .setPrivacyTextSize(11) //隐私条款文字大小
            .setUncheckedImgPath("umcsdk_uncheck_image") //复选框未选中的图片
            .setPrivacyCheckboxHidden(false) //隐藏隐私条款处的checkbox
            .setPrivacyStatusBarColorWithNav(true) //页面导航栏、状态栏、虚拟按键背景颜色是否一致
            .setPrivacyNavColor(Color.WHITE) //隐私协议页面导航栏颜色
            .setPrivacyNavReturnBtn(fl_privacyBack) //隐私协议页面导航栏返回按钮
            .setCheckedImgPath("umcsdk_check_image") //复选框选中的图片
            .addCustomView(
                rl_moreLogin,
                false,
                object : JVerifyUIClickCallback {
                    // The more-login row and the back container both end in the same
                    // dismissLoginAuthActivity call; neither one opens another login path.
                    override fun onClicked(context: Context?, view: View?) {
                        dismissAuthPageForView(context, view)
                    }
                })
            .addCustomView(fl_mCustomConfig, false, object : JVerifyUIClickCallback {
                override fun onClicked(context: Context?, view: View?) {
                    // 取消授权页
                    dismissAuthPageForBackView(context, view)
                }
            })
        return uiConfigBuilder.build()
    }

    /**
     * view is unused; the click only finishes ac.
     */
    private fun finishActivity(ac: Activity, view: View) {
        ac.finish()
    }

    /**
     * context and view are unused; the call closes the SDK's auth activity.
     */
    private fun dismissAuthPageForView(context: Context?, view: View?) {
        JVerificationInterface.dismissLoginAuthActivity()
    }

    /**
     * Has the same effect as dismissAuthPageForView; this one is wired to the back container.
     */
    private fun dismissAuthPageForBackView(context: Context?, view: View?) {
        JVerificationInterface.dismissLoginAuthActivity()
    }

    /**
     * Passed to LoginSettings in login; it drops every event it receives.
     */
    private class AuthEventListener : AuthPageEventListener() {
        override fun onEvent(cmd: Int, msg: String) {
            // Auth page events are ignored
        }
    }

    /**
     * Receives the loginAuth callback. On SUCCESS_CODE, content is posted inside
     * OneKeyLoginEvent and only code and operator are logged. On any other code, content is
     * logged as the message. The auth page is dismissed either way.
     */
    private fun onLoginResult(
        code: Int,
        content: String,
        operatorName: String
    ) {
        if (code == SUCCESS_CODE) {
            EventBus.post(OneKeyLoginEvent(content))
            LogUtils.eTag(
                TAG,
                "code=$code ,operator=" + operatorName
            )
        } else {
            LogUtils.eTag(TAG, "code=$code, message=$content")
        }
        JVerificationInterface.dismissLoginAuthActivity()
    }

    /**
     * Only logs the code and message; the result of preLogin goes nowhere else.
     */
    private fun onPreLoginResult(code: Int, message: String) {
        LogUtils.eTag(TAG, "[$code]message=$message")
    }

    /**
     * Does nothing until hasAgree is true, so the SDK stays uninitialised and nothing is logged
     * before consent. Debug mode is switched on before init on every call that passes the check.
     */
    fun initSdk(application: Context, hasAgree: Boolean) {
        if (!hasAgree) {
            return
        }
        JVerificationInterface.setDebugMode(true)
        JVerificationInterface.init(application)

        // The success flag is only logged. The method returns nothing, so callers cannot learn
        // from it whether init worked.
        val isInitSuccess = JVerificationInterface.isInitSuccess()
        LogUtils.eTag(TAG, "极光一键登录初始化:$isInitSuccess")
    }

    /**
     * setCustomUi runs before loginAuth so that the page uses the config just built from context.
     * The settings turn on auto finish, set a timeout of 15 * 1000 = 15000 and attach the listener
     * that ignores events. The callback passes all three values unchanged to onLoginResult.
     */
    fun login(context: Activity) {
        val settings = LoginSettings()
        setCustomUi(context)
        settings.setAutoFinish(true)
        settings.setTimeout(15 * 1000)
        settings.setAuthPageEventListener(AuthEventListener())
        JVerificationInterface.loginAuth(
            context,
            settings
        ) { code, content, operator ->
            onLoginResult(
                code,
                content,
                operator
            )
        }
    }

    /**
     * Each call rebuilds the captcha config with displayMode 0 and calls initCaptcha before
     * preLogin. preLogin gets 10000 as its timeout argument, and its callback only forwards to
     * onPreLoginResult.
     */
    fun preLogin(context: Activity) {
        val builder = JGCaptchaConfig.Builder()
        val mapPublic = HashMap<String, Any?>()
        mapPublic["displayMode"] = 0
        builder.setParams(mapPublic)


        JVerificationInterface.initCaptcha(context, builder.build())

        JVerificationInterface.preLogin(
            context,
            10000
        ) { code, message ->
            onPreLoginResult(
                code,
                message
            )
        }
    }
}
