package com.android.base.network.responsse

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.android.base.dialog.BaseDialog
import com.android.base.ui.BaseViewModel
import com.android.base.ui.activity.BaseActivity
import com.android.base.ui.fragment.BaseFragment
import com.android.base.utils.ErrorMessageUtils
import com.android.base.utils.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 网络请求
 * @param block 请求体 方法必须是suspend类型  挂起函数
 * @param onSuccess 成功回调
 * @param onError   失败回调,error为错误信息
 *        onError: (BaseApiResponse<Any>) -> Unit = {}  为可选参数,调用的时候可以不传
 */
fun <T> BaseActivity.requestData(
    block: suspend () -> BaseApiResponse<T>,
    onSuccess: (BaseApiResponse<T>) -> Unit, onError: (BaseApiResponse<Any>) -> Unit = {},
    isShowDialog:Boolean=true,
    enableCancelDialog: Boolean = true
): Job{
    // Runs in the activity's lifecycleScope, so the request is cancelled when the activity is
    // destroyed; the returned Job lets the caller cancel it sooner.
    return lifecycleScope.launch{
        if(isShowDialog) showLoading(enableCancelDialog)
        runCatching {
            //请求体
            block()
        }.onSuccess {
            // Loading is hidden before either callback runs, so it is closed even if onSuccess or
            // onError throws or opens another dialog.
            if(isShowDialog) hideLoading()
            when(it.isSuccess()){
                true ->{
                    onSuccess(it)
                }
                else ->{
                    // A response that arrived but is not successful gets its message from
                    // ErrorMessageUtils, keyed by the response code, rather than showing
                    // responseMsg directly.
                    val msg = ErrorMessageUtils.getErrorMessage(it.responseCode ,it.responseMsg)
                    // The error is rebuilt as BaseApiResponse<Any>, so onError has one type whatever
                    // T is; only the code and message are carried over, not the body.
                    val error = BaseApiResponse<Any>(it.responseCode, msg)
                    onError(error)
                }
            }
        }.onFailure { e->
            if(isShowDialog) hideLoading()
            //打印错误信息
            e.printStackTrace()
            LogUtils.d(JsonUtils.toJson(e))
            // Exceptions thrown by block are mapped to an error code and message and reach onError
            // in the same shape as a failed response.
            val appException =ApiExceptionMapper.toAppException(e)
            val error = BaseApiResponse<Any>(appException.errCode, appException.errorMsg)
            onError(error)
        }
    }
}

/**
 * 网络请求
 * @param block 请求体 方法必须是suspend类型  挂起函数
 * @param onSuccess 成功回调
 * @param onError   失败回调,error为错误信息
 *        onError: (BaseApiResponse<Any>) -> Unit = {}  为可选参数,调用的时候可以不传
 */
fun <T> BaseDialog<*>.requestData(
    block: suspend () -> BaseApiResponse<T>,
    onSuccess: (BaseApiResponse<T>) -> Unit, onError: (BaseApiResponse<Any>) -> Unit = {}): Job{
    // This version never shows a loading dialog and takes no dialog flags.
    return lifecycleScope.launch{
        runCatching {
            //请求体
            block()
        }.onSuccess {
            when(it.isSuccess()){
                true ->{
                    onSuccess(it)
                }
                else ->{
                    val msg = ErrorMessageUtils.getErrorMessage(it.responseCode ,it.responseMsg)
                    val error = BaseApiResponse<Any>(it.responseCode, msg)
                    onError(error)
                }
            }
        }.onFailure { e->
            //打印错误信息
            e.printStackTrace()
            LogUtils.d(JsonUtils.toJson(e))
            val appException =ApiExceptionMapper.toAppException(e)
            val error = BaseApiResponse<Any>(appException.errCode, appException.errorMsg)
            onError(error)
        }
    }
}



/**
 * 网络请求
 * @param block 请求体 方法必须是suspend类型  挂起函数
 * @param onSuccess 成功回调
 * @param onError   失败回调,error为错误信息
 *        onError: (BaseApiResponse<Any>) -> Unit = {}  为可选参数,调用的时候可以不传
 */
fun <T> BaseViewModel.requestData(
    block: suspend () -> BaseApiResponse<T>,
    onSuccess: (BaseApiResponse<T>) -> Unit, onError: (BaseApiResponse<Any>) -> Unit = {},
    isShowDialog:Boolean=true,
    enableCancelDialog: Boolean = true
): Job{
    // Uses viewModelScope, so the request lives as long as the ViewModel, not as long as any
    // single screen.
    return viewModelScope.launch{
        if(isShowDialog) showLoading(enableCancelDialog)
        runCatching {
            //请求体
            block()
        }.onSuccess {
            if(isShowDialog)hideLoading()
            when(it.isSuccess()){
                true ->{
                    onSuccess(it)
                }
                else ->{
                    // Unlike the other versions, responseMsg is passed on as-is, without
                    // ErrorMessageUtils.
                    val error = BaseApiResponse<Any>(it.responseCode,it.responseMsg)
                    onError(error)
                }
            }
        }.onFailure { e->
            if(isShowDialog)hideLoading()
            //打印错误信息
            e.printStackTrace()
            LogUtils.d(JsonUtils.toJson(e))
            val appException =ApiExceptionMapper.toAppException(e)
            val error = BaseApiResponse<Any>(appException.errCode, appException.errorMsg)
            onError(error)
        }
    }
}

/**
 * 网络请求
 * @param block 请求体 方法必须是suspend类型  挂起函数
 * @param onSuccess 成功回调
 * @param onError   失败回调,error为错误信息
 *        onError: (BaseApiResponse<Any>) -> Unit = {}  为可选参数,调用的时候可以不传
 */
fun <T> BaseFragment.requestData(
    block: suspend () -> BaseApiResponse<T>,
    onSuccess: (BaseApiResponse<T>) -> Unit, onError: (BaseApiResponse<Any>) -> Unit = {},
    isShowDialog:Boolean=true,
    enableCancelDialog: Boolean = true
): Job{
    // Uses the fragment's lifecycleScope, so the request ends when the fragment is destroyed.
    return lifecycleScope.launch{
        if(isShowDialog) showLoading(enableCancelDialog)
        runCatching {
            //请求体
            block()
        }.onSuccess {
            if(isShowDialog)hideLoading()
            when(it.isSuccess()){
                true ->{
                    onSuccess(it)
                }
                else ->{
                    val msg = ErrorMessageUtils.getErrorMessage(it.responseCode ,it.responseMsg)
                    val error = BaseApiResponse<Any>(it.responseCode, msg)
                    onError(error)
                }
            }
        }.onFailure { e->
            if(isShowDialog)hideLoading()
            //打印错误信息
            e.printStackTrace()
            LogUtils.d(JsonUtils.toJson(e))
            val appException =ApiExceptionMapper.toAppException(e)
            val error = BaseApiResponse<Any>(appException.errCode, appException.errorMsg)
            onError(error)
        }
    }
}

/**
 * requestData under the name the view-models call; onSuccess gets the concrete response type.
 * @param enableUi shows the loading dialog (isShowDialog)
 */
@Suppress("UNCHECKED_CAST")
fun <T, R : BaseApiResponse<T>> BaseViewModel.requestDataWithUi(
    block: suspend () -> R,
    onSuccess: (R) -> Unit, onError: (BaseApiResponse<Any>) -> Unit = {},
    enableUi: Boolean = true,
    enableCancelDialog: Boolean = true
): Job = requestData(block, { onSuccess(it as R) }, onError, enableUi, enableCancelDialog)

/**
 * requestDataWithUi for the given view-model; with showErrorMsg the failure message is also toasted.
 */
fun <T, R : BaseApiResponse<T>> requestDataWithUi(
    viewModel: BaseViewModel,
    block: suspend () -> R,
    onSuccess: (R) -> Unit, onError: (BaseApiResponse<Any>) -> Unit = {},
    showErrorMsg: Boolean = true
): Job = viewModel.requestDataWithUi(block, onSuccess, {
    if (showErrorMsg) ToastUtils.showShort(it.responseMsg)
    onError(it)
})

/**
 * requestData under the name the fragments call; success gets the concrete response type.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R : BaseApiResponse<T>> BaseFragment.requestDataWithFragment(
    block: suspend () -> R,
    success: (R) -> Unit, failure: (BaseApiResponse<Any>) -> Unit = {},
    isShowDialog: Boolean = true
): Job = requestData(block, { success(it as R) }, failure, isShowDialog)
