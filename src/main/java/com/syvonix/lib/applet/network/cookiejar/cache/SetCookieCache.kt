package com.syvonix.lib.applet.network.cookiejar.cache

import okhttp3.Cookie

/**
 * The cookies of one jar in memory; a cookie replaces the one of the same name, domain and path.
 */
class SetCookieCache {

    private val cookies = LinkedHashMap<String, Cookie>()

    private fun Cookie.key() = (if (secure) "https" else "http") + "://" + domain + path + "|" + name

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[it.key()] = it }
    }

    @Synchronized
    fun remove(cookie: Cookie) {
        cookies.remove(cookie.key())
    }

    @Synchronized
    fun all(): List<Cookie> = cookies.values.toList()

    @Synchronized
    fun clear() {
        cookies.clear()
    }
}
