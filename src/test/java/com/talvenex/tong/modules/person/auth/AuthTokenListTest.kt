package com.talvenex.tong.modules.person.auth

import com.android.base.beans.BodyBuilder
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.waitUntil
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.dialogs.ConfirmDialog
import com.talvenex.tong.registerNewPhoneUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 55: the authorized H5 apps and revoking one. */
@RunWith(RobolectricTestRunner::class)
class AuthTokenListTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun listedAuthorizationIsRevokedAfterConfirming() {
        registerNewPhoneUser()
        runBlocking {
            ApiProvider.createBaseApi().addAppAuth(BodyBuilder.newBuilder().addParam("linkUrl", "https://h5.example/app").build())
        }
        val page = Robolectric.buildActivity(AuthTokenListActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        page.viewModel.fetchList()
        waitUntil { page.viewModel.authList.value?.size == 1 }
        assertEquals("https://h5.example/app", page.viewModel.authList.value!![0].linkUrl)

        page.viewModel.unbind(page.viewModel.authList.value!![0].linkUrl)
        waitUntil { page.viewModel.authList.value?.isEmpty() == true }
    }
}
