/*
 * Checks the authorized-app list against the test backend. Apps are added through ApiProvider for
 * a newly registered phone user; then AuthTokenListActivity is opened, and its RecyclerView and
 * AppDataStore.getAuthList are compared. Revoking goes through the view model's unbind. The second
 * test signs out from SettingActivity and shows that the stored list does not carry over to the
 * next visitor. waitUntil follows each step because the fetch and the revoke complete
 * asynchronously.
 */
package com.talvenex.tong.modules.person.auth

import android.view.View
import android.widget.TextView
import com.android.base.beans.BodyBuilder
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.settle
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.modules.person.setting.SettingActivity
import com.talvenex.tong.registerNewPhoneUser
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The authorized H5 apps (fetched when the screen opens, kept in the store until sign-out) and revoking one. */
@RunWith(RobolectricTestRunner::class)
class AuthTokenListTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun listShownOnOpenAndRevokedAfterConfirming() {
        registerNewPhoneUser()
        runBlocking {
            // Two links are added in this order, and the assertions below expect row 0 to show the
            // first one added and the store to hold two entries.
            for (link in listOf("https://h5.example/app", "https://h5.example/shop")) {
                ApiProvider.createBaseApi().addAppAuth(BodyBuilder.newBuilder().addParam("linkUrl", link).build())
            }
        }
        val page = Robolectric.buildActivity(AuthTokenListActivity::class.java).setup().get().also { settle() }
        val rows = page.viewBinding.recyclerView
        // Waiting for position 1 means both rows are bound, not only the first.
        waitUntil { rows.findViewHolderForAdapterPosition(1) != null }
        // The row's first child is cast to the TextView holding the link; a layout that moves it
        // breaks the cast.
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        assertEquals("https://h5.example/app", (first.getChildAt(0) as TextView).text.toString())
        assertEquals(2, AppDataStore.getAuthList().size)

        // Unbinds by the URL of the first item in the view model's list, so afterwards the store
        // should hold only the shop link.
        page.viewModel.unbind(page.viewModel.authList.value!![0].linkUrl)
        waitUntil { AppDataStore.getAuthList().map { it.linkUrl } == listOf("https://h5.example/shop") }
    }

    @Test
    fun signOutInSettingsLeavesTheListEmptyForTheNextVisitor() {
        registerNewPhoneUser()
        runBlocking { ApiProvider.createBaseApi().addAppAuth(BodyBuilder.newBuilder().addParam("linkUrl", "https://h5.example/app").build()) }
        Robolectric.buildActivity(AuthTokenListActivity::class.java).setup()
        // Opening the list screen fills the store, and waiting for one entry proves there is
        // something for sign-out to clear.
        waitUntil { AppDataStore.getAuthList().size == 1 }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { settle() }
        // On the settings screen of a signed-in user, btnLogin is the sign-out action.
        settings.findViewById<View>(R.id.btnLogin)!!.performClick()
        waitUntil { !UserSession.isLoggedIn() }
        val page = Robolectric.buildActivity(AuthTokenListActivity::class.java).setup().get().also { settle() }
        // The adapter is read right after setup with no wait, so a size of 0 shows that nothing
        // from the earlier user was restored from the store.
        assertEquals(0, (page.viewBinding.recyclerView.adapter as AuthTokenAdapter).data.size)
    }
}
