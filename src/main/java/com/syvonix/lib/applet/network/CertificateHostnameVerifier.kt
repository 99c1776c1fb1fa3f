/*
 * Decides whether a TLS connection's hostname is accepted by combining OkHttp's standard hostname
 * check with a per-domain certificate held by the app context's domain certificate checker. verify
 * reads the peer chain first and, when there is none, uses OkHostnameVerifier alone. When the
 * domain has a stored certificate, that certificate is decoded and checked for expiry and hostname
 * match. If it passes, it must equal one of the server's certificates. In strong mode, a missing
 * checker or unknown domain is rejected instead of falling back. Callback2 hears about failures
 * and expired certificates.
 */
package com.syvonix.lib.applet.network

import com.syvonix.lib.applet.db.entity.DomainCrt
import okhttp3.internal.tls.OkHostnameVerifier
import com.syvonix.lib.applet.main.FinAppContext
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

/**
 * 认证域名：通过远端https请求回调中peerCertificates是否合法性判断
 * 不认证域名：直接通过
 */
class CertificateHostnameVerifier(val appContext: FinAppContext, private val callback: Callback2? = null) :
        HostnameVerifier {

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // An SSLPeerUnverifiedException here is treated like an absent chain, so the check falls
        // back to OkHttp's standard hostname verification.
        val serverCerts = try {
          session?.peerCertificateChain
        } catch (e: SSLPeerUnverifiedException) {
            e.printStackTrace()
          null
        }

        // 有的证书校验是在ssl握手时校验完成了，没有放到它层进行
        if(null == serverCerts || serverCerts.isEmpty() )  return OkHostnameVerifier.verify(hostname.orEmpty(), session!!)

      val domainCrtChecker = appContext.domainCrtChecker
      val crt = domainCrtChecker?.findCrtByDomain(hostname)
      // Strong mode decides what happens without a stored certificate: strong returns false and
      // reports onVerifyFailed, while non-strong defers to OkHostnameVerifier.
      val strongVerify = isStrongVerify(hostname)
      // 验证所有请求
      if (strongVerify) {
            // 用户设置的证书列表未初始化或者不识别的Domain认为是非法请求
            if (domainCrtChecker == null) {
                callback?.onVerifyFailed()
                return false
            }
            // 非法域名
            if (crt == null) {
                callback?.onVerifyFailed()
                return false
            }
        } else { // 不强制验证
            if (domainCrtChecker == null) {
                return OkHostnameVerifier.verify(hostname.orEmpty(), session!!)
            }
            // 非法域名
            if (crt == null) {
                return OkHostnameVerifier.verify(hostname.orEmpty(), session!!)
            }
        }

        // A stored certificate that cannot be decoded is rejected in either mode.
        val localCert = getLocalCertificate(crt)
                ?: //证书无效
                kotlin.run {
                    callback?.onVerifyFailed()
                    return@verify false
                }


      val valid = verifyLocalCertificate(hostname, crt, localCert, strongVerify)
      // Null means the stored certificate is current and covers the hostname, so the server chain
      // must contain it. Otherwise the boolean result is combined with the standard hostname
      // check.
      if (valid == null) {
        // 证书有效时，网络请求回调中的证书必须包含到本地的证书
        var existed = false
        serverCerts?.let {
          for (i in it.indices) {
            if (Base64Util.isSameCertificate(localCert, it[i])) {
              existed = true
              break
            }
          }
        }


        if (!existed) {
          callback?.onVerifyFailed()
        }

        return existed
      } else {
        return valid && OkHostnameVerifier.verify(hostname.orEmpty(), session!!)
      }
    }

    /**
     * 是否要对域名进行强行校验，如果是话，则在没有证书信息时，认为是非法请求，否则就放行
     */
    private fun isStrongVerify(hostname: String?): Boolean {
        return appContext.isStrongVerify(hostname)
    }

    private fun getLocalCertificate(crt: DomainCrt): X509Certificate? {
        return Base64Util.toX509Certificate(appContext.domainCrtChecker!!.toCertStream(crt))
    }

    // null means go on
    private fun verifyLocalCertificate(domain: String?, crt: DomainCrt, localCert: X509Certificate, strongVerify: Boolean): Boolean? {
        // An expired certificate yields false in strong mode and true otherwise, and both cases
        // report onCertificateExpired. A certificate that does not cover the domain yields false.
        if (crt.expired) {
          return if (strongVerify) {
            callback?.onCertificateExpired()
            false
          } else {
            callback?.onCertificateExpired()
            true
          }
        }

        if (!OkHostnameVerifier.verify(domain.orEmpty(), localCert)) {
            callback?.onVerifyFailed()
            return false
        }

        return null
    }

    /**
     * Receives onVerifyFailed on rejections decided by the stored certificate, and
     * onCertificateExpired even when the connection is still accepted.
     */
    interface Callback2 {
        fun onVerifyFailed()
        fun onCertificateExpired()
    }
}
