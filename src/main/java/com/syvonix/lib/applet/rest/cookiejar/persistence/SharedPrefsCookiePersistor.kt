/*
 * Stores each applet's cookies in one preferences file, keyed by appId, scheme, domain, path and
 * name, with the cookie's Set-Cookie text as the value. loadAll rebuilds the cookies by parsing
 * that text against the URL taken back out of the key.
 */
package com.syvonix.lib.applet.rest.cookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Keeps the persistent cookies of each applet in shared preferences, as Set-Cookie text.
 */
class SharedPrefsCookiePersistor(context: Context) {

    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private fun key(appId: String, cookie: Cookie) =
        appId + "|" + (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name

    fun loadAll(appId: String): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        if (!key.startsWith("$appId|") || value !is String) return@mapNotNull null
        // Strips the appId prefix and the trailing name to get the URL. Keys that do not parse as
        // a URL, or values Cookie.parse rejects, are skipped.
        val url = key.substring(appId.length + 1).substringBeforeLast('|').toHttpUrlOrNull()
        url?.let { Cookie.parse(it, value) }
    }

    fun saveAll(appId: String, cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.putString(key(appId, it), it.toString()) }
        editor.apply()
    }

    fun removeAll(appId: String, cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(key(appId, it)) }
        editor.apply()
    }

    fun clear(appId: String) {
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith("$appId|") }.forEach { editor.remove(it) }
        editor.apply()
    }
}
