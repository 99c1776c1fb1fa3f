/*
 * Tests the legacy nickname editor for a freshly registered, legacy-signed-in user. The screen is
 * opened with type 1 and an empty name, and the test checks the length counter. It types a
 * nickname and saves, then waits until the first local user row carries it. Last, it checks that
 * the screen finishes after its delayed close.
 */
package com.talvenex.tong.ui.person

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.MainApplication
import com.talvenex.tong.R
import com.talvenex.tong.legacyLogin
import com.talvenex.tong.modules.register.RegisterViewModel
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The legacy nickname editor saves on the server and in the local user. */
@RunWith(RobolectricTestRunner::class)
class LegacyNicknameTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun savedNicknameIsStoredLocally() {
        val phone = registerNewPhoneUser()
        val vm = RegisterViewModel(RuntimeEnvironment.getApplication())
        vm.changePassword("nick1234", "nick1234")
        waitUntil { vm.registerResult.value == true }
        AppDataStore.saveLoginToken(null)
        legacyLogin(phone, "nick1234")

        // "type" 1 with an empty "name" opens the editor empty.
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonInfoEditNickNameandSignatureActivity::class.java)
            .putExtra("type", 1).putExtra("name", "")
        val page = Robolectric.buildActivity(PersonInfoEditNickNameandSignatureActivity::class.java, intent).setup().get()
        // The counter shows current length over the limit: 0 characters of 20 for the empty name.
        assertEquals("0/20", page.findViewById<TextView>(R.id.text_edittextlength)!!.text.toString())
        page.findViewById<TextView>(R.id.editinput)!!.text = "老用户"
        page.findViewById<View>(R.id.relative_text_editnssave)!!.performClick()
        // Runs 2100 ms of main-looper work, so delayed posts after the save reply can run.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)

        val users = (RuntimeEnvironment.getApplication() as MainApplication).daoSession.localUserDao
        // The save is done once the first stored user has the new name.
        waitUntil { users.loadAll()[0].name == "老用户" }
        // Another 1100 ms before checking that the screen has closed itself.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        assertEquals(true, page.isFinishing)
    }
}
