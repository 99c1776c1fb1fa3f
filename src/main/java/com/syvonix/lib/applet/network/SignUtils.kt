/*
 * Signs request parameters: they are joined with "&", the SDK secret is added, and the text is
 * digested by the store's crypt type and uppercased.
 */
package com.syvonix.lib.applet.network

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.DigestUtils
import java.util.Locale

internal fun String.sign(vararg params: String): String {
    // The receiver is the store config as JSON; only its sdkSecret and cryptType are used.
    val storeConfig = gSon.fromJson(this, FinStoreConfig::class.java)
    return signParams(storeConfig.sdkSecret, storeConfig.cryptType, *params)
}

internal fun signParams(sdkSecret: String, encryptionType: String, vararg params: String): String {
    var content = params.joinToString("&")
    // For example, "a=1" and "b=2" with secret s give "a=1&b=2&secret=s".
    if (!content.contains("&secret=")) {
        content += "&secret=$sdkSecret"
    }
    // Only "SM" uses the license service's digest; any other type uses DigestUtils.
    val digest = when (encryptionType) {
        "SM" -> FinoChatSDKCoreClient.getInstance().finoLicenseService().messageDigest(content)
        else -> {
            DigestUtils.digest(content)
        }
    }

    return digest.uppercase(Locale.getDefault())
}
