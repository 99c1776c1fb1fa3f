package com.syvonix.lib.applet.utils

import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex, for store request signatures and file names.
 */
object DigestUtils {

    @JvmStatic
    fun digest(content: String): String = md5(content)

    @JvmStatic
    fun md5(content: String): String =
        MessageDigest.getInstance("MD5").digest(content.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
