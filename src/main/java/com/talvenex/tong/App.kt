package com.talvenex.tong

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.android.base.AppInitializer
import com.android.base.network.core.NetworkClient
import com.android.base.utils.AppConfig
import com.talvenex.tong.modules.person.feedback.FeedbackActivity
import com.talvenex.tong.utils.AppLifecycleCallbacks
import com.talvenex.tong.utils.SdkConfigHelper
import com.talvenex.tong.utils.StatsTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.w_2
import app.db.DaoManager
import event.EventManager
import event.ShakeEvent
import network.NetworkConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class App : MultiDexApplication() {
    private val tag: String by lazy { javaClass.simpleName }

    private fun initNetwork() {
        AppInitializer.init(this)
        NetworkClient.getInstance()
                .setConfig(NetworkConfig())
                .init()
    }

    private fun initLanguage() {
        val locale = LanguageUtils.m()
        Log.d(tag, "initLanguage: $locale")
        Log.d(tag, "TRADITIONAL_CHINESE: ${Locale.TRADITIONAL_CHINESE}")
        Log.d(tag, "TAIWAN: ${Locale.TAIWAN}")
        // No saved language yet: derive one from the locale
        if (TextUtils.isEmpty(AppConfig.getLanguage(""))) {
            // Only zh with country TW picks traditional; zh in any other country picks simplified,
            // and every other language resets to English.
            if (TextUtils.equals("zh", locale.language)) {
                if (TextUtils.equals(locale.country, "TW")) {
                    AppConfig.setLanguageTraditional()
                } else {
                    AppConfig.setLanguageChinese()
                }
            } else {
                AppConfig.resetLanguageToEnglish()
            }
        }
        // "en" gives English and "fan" gives the Taiwan locale; any other stored code falls back
        // to simplified Chinese.
        val languageCode = AppConfig.getCurrentLanguage()
        when (languageCode) {
            "en" -> LanguageUtils.x(Locale.ENGLISH, null)
            "fan" -> LanguageUtils.x(Locale.TAIWAN, null)
            else -> LanguageUtils.x(Locale.SIMPLIFIED_CHINESE, null)
        }
    }

    override fun attachBaseContext(context: Context?) {
        // Secondary dex files are installed before the base context is attached, so classes in
        // them are loadable from then on.
        MultiDex.install(this)
        super.attachBaseContext(context)
    }

    /**
     * Order matters: AppInitializer runs before the network client is configured, and initLanguage
     * runs last, after every other init call.
     */
    override fun onCreate() {
        super.onCreate()
        initNetwork()
        w_2.e(cacheDir)
        DaoManager.init(this)
        SdkConfigHelper.init(this)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        EventManager.init(this)
        StatsTracker.init(this)
        initLanguage()
    }

    /**
     * Runs on the main thread because it starts an activity; an open feedback screen in the stack
     * makes repeated shakes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShakeEvent(event: ShakeEvent) {
        if (ActivityUtils.isActivityExistsInStack(FeedbackActivity::class.java)) return
        val activity = ActivityUtils.getTopActivity()
        FeedbackActivity.launch(activity)
    }

}
