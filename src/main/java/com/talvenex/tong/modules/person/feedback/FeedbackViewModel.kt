/*
 * Validates and submits user feedback, and uploads local image files as multipart parts,
 * publishing each server response through a LiveData field. The FileUploadBean list that
 * uploadFiles posts to imageResult has the same type as the images parameter of addFeedback, whose
 * result is posted to submitResult. On a failed request, both methods hide loading and show the
 * server's message as a short toast.
 */
package com.talvenex.tong.modules.person.feedback

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.android.base.network.responsse.requestData
import com.android.base.ui.BaseViewModel
import com.talvenex.tong.R
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.FeedbackBody
import com.talvenex.tong.bean.FileUploadBean
import com.talvenex.tong.bean.ProblemBean
import com.blankj.utilcode.util.ToastUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FeedbackViewModel(application: Application) : BaseViewModel(application) {

    val imageResult:MutableLiveData<List<FileUploadBean>> by lazy{MutableLiveData<List<FileUploadBean>>()}
    val submitResult:MutableLiveData<Any> by lazy{MutableLiveData<Any>()}

    /**
     * A null or empty problem list, or null or empty content, shows an alert and returns before
     * loading is shown or any request is sent.
     */
    fun addFeedback(problemBean: List<ProblemBean>?, content:String?, images: List<FileUploadBean>?, contact:String?){
        if (problemBean == null || problemBean.isEmpty()){
            showInfoAlerter(R.string.feed_type_hint)
            return
        }
        if (TextUtils.isEmpty(content)){
            showInfoAlerter(R.string.feed_detail_hint)
            return
        }

        // Only the first selected ProblemBean's id and name are sent; any further entries are
        // ignored.
        val bean = FeedbackBody(problemBean[0].id, problemBean[0].name, content, contact, images)
        showLoading()
        requestData({ApiProvider.createBaseApi().addFeedback(bean)},{
            submitResult.value = it.responseData
        },onError = {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, false)
    }

    fun uploadFiles(fileUrl:List<String>){
        val parts = ArrayList<MultipartBody.Part>()
        for (it in fileUrl){
            val file = File(it)
            // Every file is sent with the image/jpg media type, whatever its real format.
            val requestBody : RequestBody =  RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
            var name = file.name
            // keep only the last 16 characters of long file names
            if (name.length > 16) {
                // For example, "IMG_0001_portrait.jpg" has 21 characters, so the first 5 are
                // dropped and "001_portrait.jpg" is sent, which keeps the extension.
                name = file.name.substring(file.name.length - 16)
            }
            // All parts share the form field name "files", so the server receives them as one
            // repeated field.
            parts.add(MultipartBody.Part.createFormData("files", name, requestBody))
        }
        requestData({ApiProvider.createBaseApi().uploadFiles(parts)},{
            imageResult.value = it.responseData
        },onError = {
            hideLoading()
            ToastUtils.showShort(it.responseMsg)
        }, true)
    }
}
