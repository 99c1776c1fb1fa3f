/*
 * Shows the live-time reminder text as a long toast, twice in a row, for any broadcast it
 * receives.
 */
package com.talvenex.tong.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvenex.tong.R;
import com.blankj.utilcode.util.ToastUtils;

public class RemindReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtils.showLong(context.getResources().getString(R.string.live_time_text));
        ToastUtils.showLong(context.getResources().getString(R.string.live_time_text));
    }
}
