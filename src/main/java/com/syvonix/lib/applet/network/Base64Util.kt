package com.syvonix.lib.applet.network

import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64

object Base64Util {

    @JvmStatic
    fun decode(content: String): ByteArray = Base64.getMimeDecoder().decode(content)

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
