/*
 * Empties the internal and external cache folders through one lazily created instance. The folders
 * stay in place and only their contents are deleted.
 */
package com.talvenex.tong.utils

import android.content.Context
import java.io.File

/**
 * Clears the app's cache directories (internal and external).
 */
class CacheDataManager private constructor() {

    fun clearCache(context: Context) {
        deleteDir(context.cacheDir)
        context.externalCacheDir?.let { deleteDir(it) }
    }

    private fun deleteDir(dir: File) {
        // listFiles gives null for a missing or unreadable folder, which ends that branch.
        // Subfolders are emptied first because delete fails on a folder that is not empty.
        dir.listFiles()?.forEach {
            if (it.isDirectory) deleteDir(it)
            it.delete()
        }
    }

    companion object {
        private val sInstance by lazy { CacheDataManager() }

        @JvmStatic
        fun getInstance(): CacheDataManager = sInstance
    }
}
