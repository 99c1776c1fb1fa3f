/*
 * Sets up the process at start. MultiDex is installed before the base context attaches. onCreate
 * then sets the static instance, EasyPrefs, networking, crash logs under the cache folder, the
 * databases, SDK config, activity lifecycle callbacks, events and stats, in that order, and
 * chooses the UI language last. The language is saved once from the system locale and then applied
 * to the app context on every start. A shake event opens the feedback screen, and nested event
 * classes carry account and media data between the legacy screens.
 */
package com.talvenex.tong

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.android.base.AppInitializer
import com.android.base.network.core.NetworkClient
import com.android.base.utils.AppConfig
import com.talvenex.tong.bean.LoginBean
import com.talvenex.tong.model.DaoMaster
import com.talvenex.tong.model.DaoSession
import com.talvenex.tong.modules.person.feedback.FeedbackActivity
import com.talvenex.tong.utils.AppLifecycleCallbacks
import com.talvenex.tong.utils.SdkConfigHelper
import com.talvenex.tong.utils.StatsTracker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LanguageUtils
import com.pixplicity.easyprefs.library.Prefs
import com.blankj.utilcode.util.CrashUtils
import app.db.DaoManager
import event.EventManager
import event.ShakeEvent
import network.NetworkConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class MainApplication : MultiDexApplication() {
    private val tag: String by lazy { javaClass.simpleName }

    /** The legacy screens' greenDAO schema (model.*), opened on first use. */
    val daoMaster: DaoMaster by lazy {
        // The database is opened writable on the first read of daoMaster or daoSession, not in
        // onCreate; daoSession reuses this one master.
        DaoMaster(DaoMaster.DevOpenHelper(this, "tong_legacy.db", null).writableDatabase)
    }

    val daoSession: DaoSession by lazy { daoMaster.newSession() }

    private fun initNetwork() {
        AppInitializer.init(this)
        NetworkClient.getInstance()
                .setConfig(NetworkConfig())
                .init()
    }

    private fun initLanguage() {
        val locale = LanguageUtils.getSystemLanguage()
        Log.d(tag, "initLanguage: $locale")
        Log.d(tag, "TRADITIONAL_CHINESE: ${Locale.TRADITIONAL_CHINESE}")
        Log.d(tag, "TAIWAN: ${Locale.TAIWAN}")
        // No saved language yet: derive one from the locale
        if (TextUtils.isEmpty(AppConfig.getLanguage(""))) {
            // Only the locale's language and country are checked: zh with country TW gives
            // traditional, zh with any other country (zh_CN, zh_HK) gives simplified, and every
            // other language gives English.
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
        val languageCode = AppConfig.getCurrentLanguage()
        // Codes other than "en" and "fan", the empty code included, fall to simplified Chinese;
        // "fan" is applied as Locale.TAIWAN.
        when (languageCode) {
            "en" -> LanguageUtils.updateAppContextLanguage(Locale.ENGLISH, null)
            "fan" -> LanguageUtils.updateAppContextLanguage(Locale.TAIWAN, null)
            else -> LanguageUtils.updateAppContextLanguage(Locale.SIMPLIFIED_CHINESE, null)
        }
    }

    override fun attachBaseContext(context: Context?) {
        MultiDex.install(this)
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any initializer runs; until then getContext() fails with a
        // NullPointerException from its !!.
        instance = this
        // The legacy screens keep their settings in EasyPrefs.
        Prefs.Builder().setContext(this).setPrefsName(packageName).setUseDefaultSharedPreference(true).build()
        initNetwork()
        CrashUtils.init(cacheDir)
        DaoManager.init(this)
        SdkConfigHelper.init(this)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        EventManager.init(this)
        StatsTracker.init(this)
        initLanguage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShakeEvent(event: ShakeEvent) {
        // Returns when a FeedbackActivity is already in the back stack, so a shake while one is
        // open does not launch a second one.
        if (ActivityUtils.isActivityExistsInStack(FeedbackActivity::class.java)) return
        val activity = ActivityUtils.getTopActivity()
        FeedbackActivity.launch(activity)
    }

    /** Account events of the legacy screens: area code (city), result code and account data. */
    open class AccountEvent {
        var city: String? = null
        var code: Int = 0
        var loginBean1: LoginBean? = null
    }

    /**
     * These four subclasses add no fields of their own, so only their class tells subscribers
     * apart; MessageEvent adds a type.
     */
    class LocationEvent : AccountEvent()

    class LoginEvent : AccountEvent()

    class RegisterEvent : AccountEvent()

    class UserDataEvent : AccountEvent()

    class MessageEvent : AccountEvent() {
        var type: Int = 0
    }

    class SweepEvent {
        var type: Int = 0
    }

    class LiveEvent {
        var type: Int = 0
    }

    class NotifyVideoTimeEvent {
        @JvmField
        var time: Float = 0f
    }

    class WeiXinEvent {
        @JvmField
        var time: Long = 0
    }

    /**
     * Process-wide static state; each setter stores what it is given, null included, and
     * overwrites the previous value.
     */
    companion object {
        private var instance: MainApplication? = null
        private var currentActivity: Activity? = null
        private var uiHandler: Handler? = null
        private var nowForegroundClass: Class<*>? = null

        @JvmStatic
        fun getContext(): Context = instance!!

        @JvmStatic
        fun setmActivity(activity: Activity?) {
            currentActivity = activity
        }

        @JvmStatic
        fun setHandler(handler: Handler?) {
            uiHandler = handler
        }

        @JvmStatic
        fun setmNowForegroundClass(foregroundClass: Class<*>?) {
            nowForegroundClass = foregroundClass
        }
    }
}
