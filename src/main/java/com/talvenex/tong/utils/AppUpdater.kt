package com.talvenex.tong.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.talvenex.tong.api.HostConfig
import com.talvenex.tong.bean.AppVersionResponse
import com.talvenex.tong.bean.CustomUpdateBean
import com.talvenex.tong.dialogs.UpdateDialog
import event.AppUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

/**
 * Reads the version record of the update server, posts the result as a sticky [AppUpdateEvent]
 * and offers the update dialog when the record names a newer version than the installed one.
 */
object AppUpdater {
    private const val VERSION_URL = "https://newsapp.example/app_files/fullupdate/android_version.json"

    /** The check made at start: a result without a new version is not worth a prompt. */
    fun check(activity: FragmentActivity, isAuto: Boolean) {
        checkUpdate(activity, isAuto)
    }

    fun checkUpdate(activity: FragmentActivity, isAuto: Boolean) {
        activity.lifecycleScope.launch {
            val record = runCatching { withContext(Dispatchers.IO) { fetchRecord() } }.getOrNull()
                ?: return@launch
            val hasNewVersion = record.versionCode > AppUtils.getAppVersionCode()
            EventBus.getDefault().postSticky(AppUpdateEvent(hasNewVersion, isAuto && !hasNewVersion))
            if (hasNewVersion) {
                UpdateDialog.newInstance(CustomUpdateBean.convertCustomUpdateBean(record))
                    .showDefault(activity.supportFragmentManager)
            }
        }
    }

    private fun fetchRecord(): AppVersionResponse? {
        val request = Request.Builder().url(HostConfig.url(VERSION_URL)).build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            return Gson().fromJson(response.body?.string(), AppVersionResponse::class.java)
        }
    }
}
