package com.talvenex.tong

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the account and person tests: wait on the main looper, follow started screens. */
object AcctTestKit {

    /**
     * Backend up, no start throttle, signed out. Statics outlive a Robolectric test: utilcode's
     * Utils is pointed at this test's Application and AppDataStore's cached preferences are cleared.
     */
    fun freshSession() {
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        TestBackend.start()
        com.android.base.utils.time = 0L
        com.talvenex.tong.utils.AppDataStore::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(com.talvenex.tong.utils.AppDataStore, null)
        com.talvenex.tong.utils.AppDataStore.saveLoginToken(null)
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents() // an earlier test's update check
    }

    /** Runs the main looper until cond holds (requests go to the backend stand-in on other threads). */
    fun waitUntil(timeoutMs: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
            Thread.sleep(10)
        }
    }

    /** A BaseDialog's binding (the dialog keeps it protected). */
    @Suppress("UNCHECKED_CAST")
    fun <B> dialogBinding(d: Any): B =
        com.android.base.dialog.BaseDialog::class.java.getDeclaredField("dataBinding").apply { isAccessible = true }.get(d) as B

    /** Lets pending bindings and frames run (a binding's click listeners reach its views on the next frame). */
    fun settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** The next intent the activity started, once it has. */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Starts the screen an intent names, as the system would. */
    fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        if (intent.component?.className != type.name) throw AssertionError("expected ${type.name}, got ${intent.component}")
        com.android.base.utils.time = 0L
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }
}

/** Logs in through the app's own view-model and waits until token and profile are stored. */
fun loginAs(phone: String = "13800000000", password: String = "demo1234") {
    val vm = com.talvenex.tong.modules.login.LoginViewModel(org.robolectric.RuntimeEnvironment.getApplication())
    vm.loginByPassword("86", phone, password, true)
    AcctTestKit.waitUntil { com.talvenex.tong.utils.UserSession.getCurrentUserInfo() != null }
}

/** Registers a new phone user through the app's own view-model (code from the backend stand-in); logged in after. */
fun registerNewPhoneUser(): String {
    val phone = "139" + (10000000 + (System.nanoTime() / 1000 % 89999999)).toString().takeLast(8)
    val vm = com.talvenex.tong.modules.register.RegisterViewModel(org.robolectric.RuntimeEnvironment.getApplication())
    vm.sendCodeToPhone("86", phone)
    AcctTestKit.waitUntil { vm.smsResult.value == true }
    vm.registerByPhone("86", phone, TestBackend.server.lastCode(phone), true)
    AcctTestKit.waitUntil { vm.registerResult.value == true }
    return phone
}

/** Signs in through the legacy password screen, which stores the token (Config.TOKEN) and the local user. */
fun legacyLogin(phone: String = "13800000000", password: String = "demo1234") {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val intent = android.content.Intent(app, com.talvenex.tong.ui.login.PwdLoginActivity::class.java).putExtra("type", 1)
    val page = org.robolectric.Robolectric.buildActivity(com.talvenex.tong.ui.login.PwdLoginActivity::class.java, intent).setup().get()
    page.findViewById<android.widget.TextView>(R.id.login_phone)!!.text = phone
    page.findViewById<android.widget.TextView>(R.id.login_code)!!.text = password
    page.findViewById<android.widget.TextView>(R.id.btnlogin)!!.performClick()
    org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS)
    val users = (app as MainApplication).daoSession.localUserDao
    AcctTestKit.waitUntil { users.loadAll().any { it.uuid != null } }
    // the screen closes 500 ms later, announcing the login (LoginEvent)
    org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
}
