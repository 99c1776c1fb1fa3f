package com.talvenex.tong.utils;

import android.content.Context;

import com.android.base.utils.ErrorMessageUtils;

/**
 * Message to show for a failed legacy request: the server's message, else a local one for the
 * code (the same rule as ErrorMessageUtils of the current screens).
 */
public class ErrcodeUtils {

    public static String getReturnMsg(Context context, int code, String msg) {
        return ErrorMessageUtils.INSTANCE.getErrorMessage(code, msg);
    }
}
