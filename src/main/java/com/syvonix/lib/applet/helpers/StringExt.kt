/*
 * String helpers for file extensions, page and html paths, query parsing, URL kind checks and
 * defaults for empty values. They also swap the literal "小程序" for a configured applet label, which
 * is read from ActivityRegistry's config if one exists and from FinAppClient otherwise.
 */
package com.syvonix.lib.applet.helpers

import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.ActivityRegistry

internal fun String.fileExt(): String? {
    // The part after the last slash is taken first so dots in directory names are ignored:
    // "a.b/file" gives null, "dir/x.tar.gz" gives "gz".
    val lastSlashIndex = this.substringAfterLast("/")
    return lastSlashIndex.substringAfterLast(".", "").let {
        if (it.isBlank()) null else it
    }
}

internal fun String.replaceApplet(newName: String?): String {
    return newName?.let {
        // Replaces every occurrence; a null newName returns the string as it is.
        this.replace("小程序", newName, false)
    } ?: this
}


@JvmOverloads
internal fun replaceAppletText(content: String?, concatStr: String? = null): String  {
    val appletText = if (ActivityRegistry.hasFinAppConfig()) {
        ActivityRegistry.getFinAppConfig().appletText
    } else {
        FinAppClient.finAppConfig?.appletText
    }
    // Null content comes back as "", and content stays unchanged when there is nothing to replace
    // or no label.
    if (content.isNullOrBlank() || !content.contains("小程序") || appletText.isNullOrBlank()) {
        return content.orEmpty()
    }

    // 防止 concatStr 也包含 ‘小程序’ 被误替换
    val tmpStr = if (concatStr.isNullOrEmpty()) {
        content
    } else {
        // concatStr is masked so that its own "小程序" is kept. For example, "A小程序 B小程序" with
        // concatStr "B小程序" and label "App" becomes "AApp B小程序". Any "!@#" already in the content
        // also becomes concatStr when the mask is restored.
        content.replace(concatStr, "!@#")
    }

    var finalStr = tmpStr.replace("小程序", appletText, false)
    // 替换拼接串
    if (!concatStr.isNullOrEmpty()) {
        finalStr = finalStr.replace("!@#", concatStr, false)
    }

    return finalStr
}


fun getPageName(path: String?): String {
    if (path.isNullOrBlank()) {
        return ""
    }
    val url = path.substringBefore("?")
    // "pages/index.html?x=1" gives "pages/index".
    val page = url.removeSuffix(".html")
    return if (page.isBlank()) "" else page
}

fun getHtmlPath(path: String?): String {
    if (path.isNullOrBlank()) {
        return ""
    }
    val url = path.substringBefore("?")
    return if (url.isBlank()) {
        ""
    } else {
        // "pages/index?x=1" gives "pages/index.html".
        if (url.endsWith(".html")) url else "$url.html"
    }
}


internal fun String.parseQuery(): Map<String, String> =
    split("&").mapNotNull {
        val param = it.split("=")
        // Pairs without exactly one "=" are dropped: "a=1&b&c=x=y" gives {a=1}. With duplicate
        // keys, toMap keeps the last one. Nothing is URL-decoded.
        if (param.size == 2) param[0] to param[1] else null
    }.toMap()

internal fun CharSequence?.isNotEmpty(): Boolean {
    return this != null && !TextUtils.isEmpty(this)
}

internal fun String?.isWebSocketUrl(): Boolean = if (this == null) {
    false
} else {
    startsWith("ws:") || startsWith("wss:")
}

internal infix fun String?.defaultIfEmpty(defaultValue: String): String {
    // TextUtils.isEmpty is true for null, so the else branch always has a value.
    return if (TextUtils.isEmpty(this)) defaultValue else this!!
}

internal fun String?.defaultIfEmpty(defaultValueProvider: (String?) -> String): String {
    // The provider receives the original null or "".
    return if (TextUtils.isEmpty(this)) defaultValueProvider(this) else this!!
}

internal fun CharSequence?.isFinFileUrl(): Boolean {
    return this != null && startsWith("finfile://")
}

internal fun String?.isWebUrl(): Boolean {
    if (this == null) {
        return false
    }

    // matches requires the whole string to fit the pattern, not just a part of it.
    return this.matches(Patterns.WEB_URL.toRegex())
}
