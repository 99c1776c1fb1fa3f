package com.syvonix.lib.applet.network.cookiejar

import okhttp3.CookieJar

/**
 * A cookie jar that can drop its session cookies, or all of its cookies.
 */
interface ClearableCookieJar : CookieJar {
    fun clearSession()
    fun clear()
}
