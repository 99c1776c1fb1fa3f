/*
 * Only logs the logout outcome, including any SDK error text; callers are never notified and
 * progress is ignored.
 */
package com.talvenex.tong.utils

import com.blankj.utilcode.util.LogUtils
import com.hyphenate.helpdesk.callback.Callback

class LogoutCallback: Callback {

    override fun onSuccess() {
        LogUtils.e("退出客服")
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.e("退出失败：$error")
    }

    override fun onProgress(progress: Int, status: String?) {
    }
}
