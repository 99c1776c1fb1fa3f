package com.talvenex.tong.utils

import com.blankj.utilcode.util.k0_2
import com.hyphenate.helpdesk.callback.Callback

/**
 * Only shows a short message for the logout result.
 */
class LogoutCallback: Callback {

    override fun onSuccess() {
        k0_2.o("退出客服")
    }

    override fun onError(code: Int, error: String?) {
        k0_2.o("退出失败：error")
    }

    override fun onProgress(progress: Int, status: String?) {
    }
}
