/*
 * Backs the personal "my" screen and reports every outcome through LiveData fields that the screen
 * observes. It loads the mall list, logs the user out, and edits the nickname, signature or
 * avatar. An avatar change takes two steps: uploadFile sends the image first, and its success
 * handler passes the returned path to editUserInfo with type 3. Loading dialogs come from
 * BaseViewModel.
 */
package com.talvenex.tong.modules.person

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.android.base.beans.BodyBuilder
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.android.base.utils.JsonUtils
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.PersonMallsBean
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.HelpDeskManager
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import event.EventBus
import event.LogoutEvent
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 描述：我的
 */
class PersonViewModel(application: Application): BaseViewModel(application) {

    /**
     * Holds the mall list. It is set to null when the request fails, so observers must handle a
     * null list.
     */
    val mallResult :MutableLiveData<List<PersonMallsBean>> by lazy {
        MutableLiveData()
    }

    val editResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    fun getPersonMall(){
        requestData(block = {
            ApiProvider.createMallApi().getPersonMall()
        }, onSuccess = {
            LogUtils.d("getPersonMall", JsonUtils.toJson(it.responseData))
            mallResult.value = it.responseData
        }, onError = {
            mallResult.value = null
            LogUtils.d("getPersonMall", JsonUtils.toJson(it))
        })
    }


    fun uploadFile(fileUrl: String?){
        // A null or empty path returns without a request, and editResult is not posted.
        if(TextUtils.isEmpty(fileUrl)) return

        val file = File(fileUrl!!)
        val requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        // Only the last 16 characters of a long file name are kept, so the extension survives. For
        // example, a 20-character name becomes substring(4).
        val newName = if(file.name.length > 16){
            file.name.substring(file.name.length - 16)
        }else file.name
        val body = MultipartBody.Part.createFormData("file",newName, requestBody)
        // On success, the uploaded file's full path is saved as the avatar through editUserInfo
        // with type 3, which falls into its else branch. A failed upload posts false to
        // editResult.
        requestData(block = {
            ApiProvider.createBaseApi().uploadFile(body)
        }, onSuccess = {
            LogUtils.d("uploadFile", JsonUtils.toJson(it))
            val filePath = it.responseData!!.fileFullPath
            editUserInfo(filePath, 3)
        }, onError = {
            ToastUtils.showShort(it.responseMsg)
            editResult.value = false
            hideLoading()
        }, isShowDialog = true)

    }

    val logoutResult :MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun logout(userId: String){
        // This call runs before the server request and does not depend on whether the request
        // succeeds.
        HelpDeskManager.logout2()
        val builder = BodyBuilder.newBuilder()
            .addParam("userId", userId)
        showLoading(false)
        val body = builder.build()
        // On success, LogoutEvent is posted, the user cache is cleared and logoutResult becomes
        // true. On failure, only a toast is shown and logoutResult is not posted.
        requestData(block = {
            ApiProvider.createBaseApi().logout(body)
        }, onSuccess = {
            EventBus.post(LogoutEvent())
            AppDataStore.clearUserCache(null)
            logoutResult.value = true
        }, onError = {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        })
    }



    /**
     * 更改用户昵称、头像等
     * 1 昵称
     * 2 签名
     * 其余 头像
     */
    fun editUserInfo(info: String, editType: Int){
        // If there is no current user, the method returns silently and nothing is posted.
        val bean = UserSession.getCurrentUserInfo() ?: return

        if(TextUtils.isEmpty(info)) {
            showInfoAlerter(R.string.can_not_null)
            return
        }

        val builder = BodyBuilder.newBuilder()
            .addParam("userId", bean.userId)
        // The value 3 passed by uploadFile, like any other value besides 1 and 2, sets iconImg.
        when(editType){
            1 ->  builder.addParam("userName", info)
            2 -> builder.addParam("signature", info)
            else -> builder.addParam("iconImg", info)
        }
        showLoading(false)

        // The cached user bean is changed only after the server accepts the edit. It is then saved
        // back through UserSession so the local copy matches the server.
        requestData(block = {
            val body = builder.build()
            ApiProvider.createBaseApi().updateUserExtend(body)
        }, onSuccess = {
            hideLoading()
            if(editType == 1){
                bean.userName = info
            }else if(editType == 2){
                bean.signature = info
            }
            else bean.iconImg = info
            UserSession.saveUserInfo(bean)
            editResult.value = true
        }, onError = {
            ToastUtils.showShort(it.responseMsg)
            editResult.value = false
            hideLoading()
        })
    }
}
