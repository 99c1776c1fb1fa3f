/*
 * Drives the legacy password login screen with type 1, the phone panel. The right password stores
 * local user U10000 and a Bearer token and finishes the screen. A wrong one shows the
 * password-error banner and not the network failure text. A third test sets the default locale to
 * France and checks that the user agreement link still shows its Chinese label. texts gathers
 * every TextView string under a view for the banner checks.
 */
package com.talvenex.tong.ui.login

import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.MainApplication
import com.talvenex.tong.R
import com.talvenex.tong.utils.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The legacy phone-and-password login stores the token and the local user. */
@RunWith(RobolectricTestRunner::class)
class PwdLoginTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun phonePasswordLoginStoresTheUser() {
        // type 1: the phone panel, as the legacy login screen opens it
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PwdLoginActivity::class.java).putExtra("type", 1)
        val page = Robolectric.buildActivity(PwdLoginActivity::class.java, intent).setup().get()
        assertEquals("+86", page.findViewById<TextView>(R.id.text_quhao)!!.text.toString())
        page.findViewById<TextView>(R.id.login_phone)!!.text = "13800000000"
        page.findViewById<TextView>(R.id.login_code)!!.text = "demo1234"
        page.findViewById<TextView>(R.id.btnlogin)!!.performClick()
        // 2100 ms of main-looper time lets the login's posted work run before the DAO is read.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)

        val users = (RuntimeEnvironment.getApplication() as MainApplication).daoSession.localUserDao
        waitUntil { users.loadAll().isNotEmpty() }
        assertEquals("U10000", users.loadAll()[0].uuid)
        assertTrue(Config.TOKEN.startsWith("Bearer "))
        // A further 600 ms passes the delayed close, after which the screen must be finishing.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aWrongPasswordIsReportedAsSuch() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PwdLoginActivity::class.java).putExtra("type", 1)
        val page = Robolectric.buildActivity(PwdLoginActivity::class.java, intent).setup().get()
        page.findViewById<TextView>(R.id.login_phone)!!.text = "13800000000"
        page.findViewById<TextView>(R.id.login_code)!!.text = "wrong999"
        page.findViewById<TextView>(R.id.btnlogin)!!.performClick()
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        // the alerter banner sits on the window's decor view
        waitUntil { texts(page.window.decorView).contains("密码错误") }
        // The network_fail text is absent, so the wrong password is reported as its own error and
        // not as a failed request.
        assertTrue(!texts(page.window.decorView).contains(page.getString(R.string.network_fail)))
    }

    @Test
    fun aPhoneInAnotherLanguageStillOpensTheLoginChoice() {
        // a French phone: neither the stored language row nor the "language" pref is set
        val before = java.util.Locale.getDefault()
        // The default locale is changed before the activity is built so the screen sees it at
        // creation; the finally restores it so later tests keep their locale.
        java.util.Locale.setDefault(java.util.Locale.FRANCE)
        try {
            val page = Robolectric.buildActivity(PwdLoginActivity::class.java).setup().get()
            // The expected text is the Chinese agreement label, so an unmatched locale falls back
            // to the Chinese text.
            assertEquals("《用户协议》", page.findViewById<TextView>(R.id.textuseragreement2)!!.text.toString())
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    /**
     * Walks the view tree depth-first. A TextView gives its text, a ViewGroup gives its children's
     * texts in child order, and any other view gives nothing; EditText and Button count as
     * TextViews.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
