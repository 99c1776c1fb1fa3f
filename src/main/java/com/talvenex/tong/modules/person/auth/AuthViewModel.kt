package com.talvenex.tong.modules.person.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.base.beans.BodyBuilder
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.AppAuthBean
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils

/**
 * The H5 apps the user has authorized, and revoking one of them. The list is fetched when the
 * screen opens and kept where AppDataStore.getAuthList() reads it.
 */
class AuthViewModel(application: Application) : BaseViewModel(application) {

    val authList: MutableLiveData<List<AppAuthBean>> by lazy { MutableLiveData<List<AppAuthBean>>() }

    init {
        fetchList()
    }

    /**
     * The whole list in one page. Without a logged-in user nothing is requested.
     */
    fun fetchList() {
        val user = UserSession.getCurrentUserInfo()
        if (user == null) {
            hideLoading()
            return
        }
        requestData({
            ApiProvider.createBaseApi().getAppAuthList(user.userId, 1, 100)
        }, {
            hideLoading()
            authList.value = it.responseData ?: emptyList()
            AppDataStore.saveAuthList(authList.value)
        }, {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    /**
     * Revokes the authorization of the page at linkUrl, then reloads the list.
     */
    fun unbind(linkUrl: String?) {
        val user = UserSession.getCurrentUserInfo() ?: return
        val body = BodyBuilder.newBuilder()
            .addParam("userId", user.userId)
            .addParam("linkUrl", linkUrl)
            .build()
        requestData({
            ApiProvider.createBaseApi().cancelAppAuth(body)
        }, {
            fetchList()
        }, {
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }
}
