/*
 * Extension helpers for double-back exit, query-parameter reading, dark-mode checks, custom-scheme
 * navigation, top alerts and throttled activity starts. Both time gates keep their last accepted
 * timestamp in file-level variables, so they are shared by every caller in the process.
 */
@file:JvmName("ContextExtKt")

package com.android.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import com.android.base.R
import com.blankj.utilcode.util.ToastUtils
import com.tapadoo.alerter.Alerter

/**
 * 在1秒内按两次退出应用
 */
private var lastBackTime: Long = 0
fun Context.exitOnDoubleBack() {
    // A second press within 1000 ms closes all activities and ends the process. Presses at 0 ms
    // and 800 ms exit, while presses at 0 ms and 1500 ms only show the toast twice.
    if (System.currentTimeMillis() - lastBackTime < 1000L) {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
        System.exit(0)
    } else {
        lastBackTime = System.currentTimeMillis()
        ToastUtils.showShort("再按一次退出")
    }
}

/**
 * 跳转携带参数
 */
fun Intent.getQueryParam(key: String): String? {
    return data?.getQueryParameter(key)
}

/**
 * 是否为黑夜模式
 */
fun Context.isDarkMode(): Boolean {
    // Masks uiMode down to its night bits first, since other mode bits share the field.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

var time = 0L
fun Context.openScheme(path: String, params: Map<String, String>?) {
    var url = getString(R.string.app_scheme) + "://" + getString(R.string.app_host) + ":" + getString(R.string.app_port) + path
    if (!params.isNullOrEmpty()) {
        for (entity in params.entries) {
            // The first parameter adds '?' and later ones add '&'. Values are encoded but keys are
            // not. For example, path /detail with {id=5} ends in /detail?id=5.
            if (url.contains("?")) {
                url += "&" + entity.key + "=" + Uri.encode(entity.value)
            } else {
                url += "?" + entity.key + "=" + Uri.encode(entity.value)
            }
        }
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Needed when the receiver is a non-Activity Context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}


/**
 * 顶部动态发通知
 * @param title 标题
 * @param text 文本内容
 */
fun Activity.showAlert(title: String, text: String) {
    Alerter.create(this)
        .setTitle(title)
        .setText(text)
        .setBackgroundColorRes(R.color.TongRed)
        .setDuration(1000)
        .show()
}

/**
 * 解决快速点击时出现两次的问题
 */
fun Context.startActivityThrottled(intent: Intent) {
    // Any start within 1000 ms of the last accepted one is dropped silently, whatever Context
    // calls it.
    if (System.currentTimeMillis() - time < 1000) {
        return
    }
    time = System.currentTimeMillis()
    startActivity(intent)
}
