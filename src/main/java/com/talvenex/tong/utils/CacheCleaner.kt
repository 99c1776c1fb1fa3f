/*
 * Wipes the app's cache in one call: first the cache data manager, then the Tencent web SDK's
 * cache directory and two WebView databases, and finally a success toast.
 */
package com.talvenex.tong.utils

import com.talvenex.tong.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.smtt.sdk.CacheManager

object CacheCleaner {
    fun clearCache() {
        CacheDataManager.getInstance().clearCache(Utils.getApp())
        clearCacheFiles()
        ToastUtils.showShort(Utils.getApp().getString(R.string.person_clean_cache_success))
    }

    private fun clearCacheFiles() {
        val baseDir = CacheManager.getCacheFileBaseDir()
        // Only the directory's direct children are deleted before the directory itself. A null or
        // missing directory skips straight to the database deletes.
        if (baseDir != null && baseDir.exists() && baseDir.isDirectory) {
            for (f in baseDir.listFiles()) {
                f.delete()
            }
            baseDir.delete()
        }
        Utils.getApp().deleteDatabase("webview.db")
        Utils.getApp().deleteDatabase("webviewCache.db")
    }
}
