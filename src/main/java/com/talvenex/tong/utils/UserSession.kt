/*
 * Derives login state from the token in AppDataStore and loads the matching user record through
 * the DAO by userId. checkLogin turns a missing token into a redirect to the login screen.
 */
package com.talvenex.tong.utils

import com.talvenex.tong.bean.UserInfoBean
import com.talvenex.tong.bean.UserInfoBeanDao
import com.talvenex.tong.modules.login.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import app.db.DaoManager

object UserSession {

    fun getCurrentUserInfo(): UserInfoBean? {
        val loginToken = AppDataStore.getLoginToken() ?: return null
        // Null when no row has this userId.
        return DaoManager.getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.UserId.eq(loginToken.userId)).unique()
    }

    fun requireLogin(): Boolean {
        return checkLogin(true)
    }

    // opens the login screen when no user is logged in
    fun checkLogin(showToast: Boolean): Boolean {
        // When logged out, requireLogin shows the toast, starts LoginActivity on the top activity
        // and returns false.
        return if (!isLoggedIn()) {
            if (showToast) {
                ToastUtils.showShort("请先登录")
            }
            LoginActivity.start(ActivityUtils.getTopActivity())
            false
        } else {
            true
        }
    }

    fun isLoggedIn(): Boolean = AppDataStore.getLoginToken() != null

    fun saveUserInfo(userInfo: UserInfoBean?) {
        // Null input is ignored; a row with the same key is replaced.
        if (userInfo == null) return
        DaoManager.getUserInfoBeanDao().insertOrReplace(userInfo)
    }
}
