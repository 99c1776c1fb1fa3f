package com.talvenex.tong.utils

import com.talvenex.tong.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.o1_2
import com.tencent.smtt.sdk.CacheManager

/**
 * Clears CacheDataManager's cache, then the browser cache files and databases, and reports success
 * without checking any result.
 */
object CacheCleaner {
    fun clearCache() {
        CacheDataManager.getInstance().clearCache(o1_2.a())
        clearCacheFiles()
        ToastUtils.W(o1_2.a().getString(R.string.person_clean_cache_success))
    }

    private fun clearCacheFiles() {
        val baseDir = CacheManager.getCacheFileBaseDir()
        // File.delete fails on non-empty directories, so nested folders and the base directory
        // survive.
        if (baseDir != null && baseDir.exists() && baseDir.isDirectory) {
            for (f in baseDir.listFiles()) {
                f.delete()
            }
            baseDir.delete()
        }
        o1_2.a().deleteDatabase("webview.db")
        o1_2.a().deleteDatabase("webviewCache.db")
    }
}
