/*
 * Keeps an applet's key-value storage in a private SharedPreferences file, each key holding a JSON
 * text with the fields data and dataType. Each public method comes as a pair, async and sync, and
 * both forms route through one private worker that builds a JSON result with apiOk or apiFail. The
 * async form passes that result to answer, which picks onSuccess or onFail. The sync form returns
 * the same result as JSON text. Size checks count characters of the stored texts in whole
 * kilobytes against LIMIT_SIZE_KB.
 */
package com.syvonix.lib.applet.api.storage

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * The applet's key-value storage: one preferences file per applet id, each key holding the
 * applet's data text and its data type. The async forms answer through the callback with the
 * same result the sync forms return.
 */
class StorageModuleHandler(
    private val context: Context,
    @Suppress("unused") private val api: SyncApi,
    private val apiListener: ApiListener
) {

    /**
     * Opened lazily, so the applet id is read once, at the first storage call; the file name stays
     * fixed for this handler's lifetime.
     */
    private val prefs by lazy {
        context.getSharedPreferences("fin_applet_storage_" + apiListener.appContext.appId.orEmpty(), Context.MODE_PRIVATE)
    }

    private fun answer(result: JSONObject, callback: ICallback) {
        // Only an errMsg ending in ":ok" counts as success; any other text, or no errMsg at all,
        // goes to onFail.
        if (result.optString("errMsg").endsWith(":ok")) callback.onSuccess(result) else callback.onFail(result)
    }

    private fun set(event: String, param: JSONObject): JSONObject {
        val key = param.optString("key")
        if (key.isEmpty()) return apiFail(event, "key is empty")
        if (!param.has("data")) return apiFail(event, "data is empty")
        // Data may be any JSON value and is stored as its text, so the number 5 is stored as "5"
        // and an object as its JSON text.
        val data = param.opt("data").toString()
        // The key's old value is left out because it is about to be replaced. For example, 2048
        // characters in other entries plus 1000 new characters gives 3048 / 1024 = 2.
        val size = (prefs.all.filterKeys { it != key }.values.sumOf { it.toString().length } + data.length) / 1024
        // A size of exactly LIMIT_SIZE_KB is still accepted; only a larger size fails.
        if (size > LIMIT_SIZE_KB) return apiFail(event, "exceed storage max size ${LIMIT_SIZE_KB}KB")
        // The dataType defaults to "String" when the caller gives none.
        val value = JSONObject().put("data", data).put("dataType", param.optString("dataType", "String"))
        // apply() updates the in-memory map at once, so a following get in the same process sees
        // the new value before the disk write ends.
        prefs.edit().putString(key, value.toString()).apply()
        return apiOk(event)
    }

    private fun get(event: String, param: JSONObject): JSONObject {
        val key = param.optString("key")
        if (key.isEmpty()) return apiFail(event, "key is empty")
        val value = prefs.getString(key, null) ?: return apiFail(event, "data not found")
        val stored = JSONObject(value)
        // The data comes back as the text that was stored, so the caller must use dataType to turn
        // it back into its type.
        return apiOk(event).put("data", stored.optString("data")).put("dataType", stored.optString("dataType"))
    }

    /**
     * currentSize uses the same whole-kilobyte sum as set. The order of the keys follows the map
     * and is not sorted.
     */
    private fun info(event: String): JSONObject {
        val all = prefs.all
        return apiOk(event)
            .put("keys", JSONArray(all.keys.toList()))
            .put("currentSize", all.values.sumOf { it.toString().length } / 1024)
            .put("limitSize", LIMIT_SIZE_KB)
    }

    private fun remove(event: String, param: JSONObject): JSONObject {
        val key = param.optString("key")
        if (key.isEmpty()) return apiFail(event, "key is empty")
        // Removing a key that is absent still reports ok.
        prefs.edit().remove(key).apply()
        return apiOk(event)
    }

    private fun clear(event: String): JSONObject {
        prefs.edit().clear().apply()
        return apiOk(event)
    }

    fun setStorage(event: String, param: JSONObject, callback: ICallback) = answer(set(event, param), callback)

    fun setStorageSync(event: String, param: JSONObject): String? = set(event, param).toString()

    fun getStorage(event: String, param: JSONObject, callback: ICallback) = answer(get(event, param), callback)

    fun getStorageSync(event: String, param: JSONObject): String? = get(event, param).toString()

    fun getStorageInfo(event: String, callback: ICallback) = answer(info(event), callback)

    fun getStorageInfoSync(event: String): String? = info(event).toString()

    fun removeStorage(event: String, param: JSONObject, callback: ICallback) = answer(remove(event, param), callback)

    fun removeStorageSync(event: String, param: JSONObject): String? = remove(event, param).toString()

    fun clearStorage(event: String, callback: ICallback) = answer(clear(event), callback)

    fun clearStorageSync(event: String): String? = clear(event).toString()

    private companion object {
        // This is 10 MB, counted in characters.
        const val LIMIT_SIZE_KB = 10240
    }
}
