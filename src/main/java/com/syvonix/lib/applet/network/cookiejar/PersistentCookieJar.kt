package com.syvonix.lib.applet.network.cookiejar

import com.syvonix.lib.applet.network.cookiejar.cache.SetCookieCache
import com.syvonix.lib.applet.rest.cookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * The cookie jar of one applet: cookies live in [cache]; those with an expiry are also kept by
 * [persistor] and come back after a restart. Expired cookies are dropped when read.
 */
class PersistentCookieJar(
    private val appId: String,
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : ClearableCookieJar {

    init {
        cache.addAll(persistor.loadAll(appId))
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(appId, cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cache.all().filter { it.expiresAt < now }
        expired.forEach { cache.remove(it) }
        persistor.removeAll(appId, expired)
        return cache.all().filter { it.matches(url) }
    }

    @Synchronized
    override fun clearSession() {
        cache.clear()
        cache.addAll(persistor.loadAll(appId))
    }

    @Synchronized
    override fun clear() {
        cache.clear()
        persistor.clear(appId)
    }
}
