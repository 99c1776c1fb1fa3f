/*
 * Covers UserSession's login check and PinyinInitialHelper. setUp prepares the utility context and
 * the database, then clears the stored login token, so each test starts signed out. A test that
 * wants a signed-in user saves both the user info and a token with the same userId. Without a
 * token, checkLogin returns false and starts LoginActivity.
 */
package com.talvenex.tong.infra

import android.app.Activity
import android.app.Application
import app.db.DaoManager
import com.talvenex.tong.bean.LoginTokenBean
import com.talvenex.tong.bean.UserInfoBean
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.PinyinInitialHelper
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login gate of UserSession and the pinyin initials. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUtilsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(app)
        DaoManager.init(app)
        AppDataStore.saveLoginToken(null)
    }

    @Test
    fun signedOutUserIsSentToLogin() {
        // The login start is read from this activity's shadow, so the activity is created and
        // resumed before checkLogin runs.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // startActivityThrottled drops a start within a second of the previous one (any test's)
        Thread.sleep(1000)
        assertFalse(UserSession.checkLogin(false))
        assertNull(UserSession.getCurrentUserInfo())
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun savedTokenFindsTheStoredUser() {
        UserSession.saveUserInfo(UserInfoBean().apply { userId = "u9"; userName = "Ann" })
        // The token names u9, the userId saved above, and the test expects that user back from
        // getCurrentUserInfo.
        AppDataStore.saveLoginToken(LoginTokenBean().apply { userId = "u9"; token = "t" })

        assertTrue(UserSession.checkLogin(false))
        assertEquals("Ann", UserSession.getCurrentUserInfo()!!.userName)
    }

    @Test
    fun initialsOfNames() {
        // Chinese text gives its pinyin initial, Latin text its uppercased first letter, text
        // starting with a digit the 其他 group, and null a single space.
        assertEquals("B", PinyinInitialHelper.getInitialLetter("北京"))
        assertEquals("A", PinyinInitialHelper.getInitialLetter("abc"))
        assertEquals("其他", PinyinInitialHelper.getInitialLetter("1号"))
        assertEquals(" ", PinyinInitialHelper.getInitialLetter(null))
    }
}
