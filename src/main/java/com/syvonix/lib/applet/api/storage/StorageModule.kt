/*
 * Exposes the applet's local storage calls (set, get, info, remove and clear), each in a callback
 * form and in a synchronous form that returns a string. Both invoke overloads map an event name to
 * a private method. Each private method only forwards the event name and parameters to a single
 * StorageModuleHandler, which is built with this module and the ApiListener.
 */
package com.syvonix.lib.applet.api.storage

import android.content.Context

import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback

import org.json.JSONObject

/**
 * 本地存储
 */
class StorageModule(context: Context, private val apiListener: ApiListener) : SyncApi(context) {

    /**
     * The handler is created on first use, so building the module does no storage work. The one
     * instance serves both the synchronous path and the callback path.
     */
    private val storageModuleHandler by lazy { StorageModuleHandler(context, this, apiListener) }

    /**
     * apis() lists all ten names. The five Sync names are handled only by the string-returning
     * invoke, and the other five only by the callback invoke.
     */
    companion object {
        private const val API_SET_STORAGE = "setStorage"
        private const val API_SET_STORAGE_SYNC = "setStorageSync"
        private const val API_GET_STORAGE = "getStorage"
        private const val API_GET_STORAGE_SYNC = "getStorageSync"
        private const val API_GET_STORAGE_INFO = "getStorageInfo"
        private const val API_GET_STORAGE_INFO_SYNC = "getStorageInfoSync"
        private const val API_REMOVE_STORAGE = "removeStorage"
        private const val API_REMOVE_STORAGE_SYNC = "removeStorageSync"
        private const val API_CLEAR_STORAGE = "clearStorage"
        private const val API_CLEAR_STORAGE_SYNC = "clearStorageSync"
    }

    override fun apis(): Array<String> {
        return arrayOf(
            API_SET_STORAGE,
            API_SET_STORAGE_SYNC,
            API_GET_STORAGE,
            API_GET_STORAGE_SYNC,
            API_GET_STORAGE_INFO,
            API_GET_STORAGE_INFO_SYNC,
            API_REMOVE_STORAGE,
            API_REMOVE_STORAGE_SYNC,
            API_CLEAR_STORAGE,
            API_CLEAR_STORAGE_SYNC
        )
    }

    /**
     * Returns the handler's result string. Any event outside the five Sync names gives null. For
     * example, passing getStorage here returns null instead of reading storage.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            API_SET_STORAGE_SYNC -> setStorageSync(event, param)
            API_GET_STORAGE_SYNC -> getStorageSync(event, param)
            API_GET_STORAGE_INFO_SYNC -> getStorageInfoSync(event)
            API_REMOVE_STORAGE_SYNC -> removeStorageSync(event, param)
            API_CLEAR_STORAGE_SYNC -> clearStorageSync(event)
            else -> null
        }
    }

    /**
     * Unknown events and Sync events fall through without any call on the callback, so the caller
     * gets no reply.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_SET_STORAGE -> setStorage(event, param, callback)
            API_GET_STORAGE -> getStorage(event, param, callback)
            API_GET_STORAGE_INFO -> getStorageInfo(event, callback)
            API_REMOVE_STORAGE -> removeStorage(event, param, callback)
            API_CLEAR_STORAGE -> clearStorage(event, callback)
        }
    }

    /**
     * Each wrapper below passes its arguments unchanged to the handler method of the same name.
     * The info and clear calls take no parameter object.
     */
    private fun setStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.setStorage(event, param, callback)
    }

    /**
     * Sync wrappers return the handler's value as it is, including null.
     */
    private fun setStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.setStorageSync(event, param)
    }

    private fun getStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.getStorage(event, param, callback)
    }

    private fun getStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.getStorageSync(event, param)
    }

    private fun getStorageInfo(event: String, callback: ICallback) {
        storageModuleHandler.getStorageInfo(event, callback)
    }

    private fun getStorageInfoSync(event: String): String? {
        return storageModuleHandler.getStorageInfoSync(event)
    }

    private fun removeStorage(event: String, param: JSONObject, callback: ICallback) {
        storageModuleHandler.removeStorage(event, param, callback)
    }

    private fun removeStorageSync(event: String, param: JSONObject): String? {
        return storageModuleHandler.removeStorageSync(event, param)
    }

    private fun clearStorage(event: String, callback: ICallback) {
        storageModuleHandler.clearStorage(event, callback)
    }

    private fun clearStorageSync(event: String): String? {
        return storageModuleHandler.clearStorageSync(event)
    }

}
