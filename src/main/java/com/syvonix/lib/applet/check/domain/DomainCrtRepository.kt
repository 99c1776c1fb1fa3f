/*
 * Holds domain certificates set by setCrts, finds one by host name and decodes its Base64 text
 * into a stream; before setCrts is called, every lookup gives null.
 */
package com.syvonix.lib.applet.check.domain

import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.network.Base64Util
import java.io.ByteArrayInputStream
import java.io.InputStream

class DomainCrtRepository {
    private var crts: List<DomainCrt>? = null

    fun setCrts(crts: List<DomainCrt>?) {
        this.crts = crts
    }

    fun findCrtByDomain(domain: String?): DomainCrt? {
        if (domain == null || domain.isBlank()) {
            return null
        }
        // Each stored domain is cut down to a host by dropping an http or https prefix, any path
        // and any port, then compared exactly with the argument, so the argument must be a bare
        // host.
        return this.crts?.find {
            it.domain.removePrefix("http://")
                .removePrefix("https://")
                .substringBefore("/")
                .substringBefore(":")
                .substringBefore("：") == domain
        }
    }

    fun toCertStream(domainCrt: DomainCrt): InputStream? {
        // Spaces and newlines are removed before the Base64 decode.
        val crt = domainCrt.crt.replace(" ".toRegex(), "")
        val pure = crt.replace("\n".toRegex(), "")
        if (pure.isBlank()) {
            return null
        }
        var inputStream: ByteArrayInputStream? = null
        // A decode failure is printed and null is returned.
        try {
            inputStream = ByteArrayInputStream(Base64Util.decode(pure))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inputStream
    }
}
