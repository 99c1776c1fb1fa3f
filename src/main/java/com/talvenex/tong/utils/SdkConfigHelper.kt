/*
 * Starts the app's third-party SDKs, gated on whether the user has agreed to the privacy policy.
 * init reads that flag once from AppConfig and starts the help desk on the calling thread. It then
 * runs device id, push, mini-program, X5, one-key login and crash-report setup in that order on an
 * IO coroutine. Each local initializer returns early when consent is false. The help desk, device
 * id and one-key login helpers are still called in that case, with the flag passed in.
 */
package com.talvenex.tong.utils

import android.app.Application
import android.content.Context

import com.talvenex.tong.api.AppletApi
import com.talvenex.umeng.DeviceIdHelper
import com.android.base.utils.AppConfig
import com.blankj.utilcode.util.LogUtils
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.umeng.message.PushAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.talvenex.umeng.push.UmNotificationHandler

/**
 * 第三方SDK配置
 */
object SdkConfigHelper {

    private const val TAG = "SdkConfigHelper"

    /**
     * 推送初始化
     */
    private fun initPush(context: Context, isEnablePrivate: Boolean) {
        // Without consent the push agent is never fetched, so no click handler is registered.
        if (!isEnablePrivate) return
        val mPush = PushAgent.getInstance(context)
        // Notification taps are forwarded to PushMessageHelper.handleClick with the tap's context
        // and message.
        mPush.setNotificationClickHandler(UmNotificationHandler { context, uMessage ->
            PushMessageHelper.handleClick(context, uMessage)
        })
    }

    /***
     * fin小程序sdk初始化
     */
    private fun initFinApp(application: Application, isEnablePrivate: Boolean) {
        // Setup is skipped inside the mini-program's own process, and this check comes before the
        // consent check.
        if (FinAppClient.isFinAppProcess(application)) return
        if (!isEnablePrivate) return
        try {
            //applet配置信息
            val finAppConfig = FinAppConfig.Builder()
                .setDebugMode(false) // 设置调试模式
                .setSdkKey("YOUR_FINCLIP_SDK_KEY") // 设置应用授权
                .setSdkSecret("YOUR_FINCLIP_SDK_SECRET") // 设置应用授权
                .setApiUrl("https://api.finclip.com") // 设置请求域名
                .setApiPrefix("/api/v1/mop/") // 设置 APIPrefix
                .setEncryptionType("SM") // 设置文件加密类型
                .build()
            // Init reports back through callbacks. AppletApi is registered only in onSuccess;
            // onError only logs the code and message.
            FinAppClient.init(application, finAppConfig, object : FinCallback<Any?> {
                override fun onProgress(statusCode: Int, desc: String) {}
                override fun onSuccess(result: Any?) {
                    LogUtils.eTag("FinAppConfig", "初始化成功" + result)
                    //注册扩展接口
                    FinAppClient.extensionApiManager.registerApi(AppletApi(application))
                }

                override fun onError(code: Int, error: String) {
                    LogUtils.eTag("FinAppConfig", "code-->$code,error-->$error")
                }
            })
        } catch (e: Exception) {
            // Exceptions from building the config or calling init are printed and swallowed, so
            // the later setup steps in init still run.
            e.printStackTrace()
        }
    }

    /***
     * 腾讯X5SDK
     */
    private fun initX5(context: Context, isEnablePrivate: Boolean) {
        if (!isEnablePrivate) return
        LogUtils.eTag(TAG, "initX5Web...")
        //x5内核初始化接口
        QbSdk.canDownloadWithoutWifi()
        // Both callbacks only log; b reports whether the X5 kernel ended up in use.
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(b: Boolean) {
                LogUtils.eTag(TAG, "是否是x5内核：$b")
            }

            override fun onCoreInitFinished() {
                LogUtils.eTag(TAG, "QbSdk初始化完成...")
            }
        })
    }

    fun init(context: Application) {
        // Consent is read once per call, so a later change takes effect only when init runs again.
        val isEnablePrivate = AppConfig.isAgreePrivacy()
        LogUtils.eTag(TAG, "隐私协议：$isEnablePrivate")
        //智能客服系统
        HelpDeskManager.init2(context, isEnablePrivate)
        // init returns before these steps finish; inside the coroutine they run one after another
        // on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            DeviceIdHelper.init(isEnablePrivate)
            initPush(context, isEnablePrivate)
            initFinApp(context, isEnablePrivate)
            initX5(context, isEnablePrivate)
            OneKeyLoginHelper.initSdk(context, isEnablePrivate)
            if (isEnablePrivate) {
                //腾讯错误收集
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)
            }
        }
    }
}
