package com.syvonix.lib.applet.network

import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64

object Base64Util {

    @JvmStatic
    fun decode(content: String): ByteArray = Base64.getMimeDecoder().decode(content)

    /** The bytes a hex string spells, two digits a byte ("0aff" gives 0x0a, 0xff). */
    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { ((Character.digit(hex[it * 2], 16) shl 4) + Character.digit(hex[it * 2 + 1], 16)).toByte() }

    /** The X.509 certificate the stream holds (DER or PEM), or null. */
    @JvmStatic
    fun toX509Certificate(inputStream: InputStream?): X509Certificate? {
        if (inputStream == null) return null
        return try {
            inputStream.use { CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate }
        } catch (e: Exception) {
            null
        }
    }

    /** Whether the two certificates have the same encoding. */
    @JvmStatic
    fun isSameCertificate(local: Certificate, remote: Any?): Boolean {
        val remoteEncoded = when (remote) {
            is Certificate -> remote.encoded
            is javax.security.cert.Certificate -> remote.encoded
            else -> return false
        }
        return local.encoded.contentEquals(remoteEncoded)
    }
}
