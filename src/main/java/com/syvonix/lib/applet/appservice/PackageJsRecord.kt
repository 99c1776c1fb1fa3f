/*
 * Bundles package scripts with a callback and a private key, and toString prints all three under a
 * different type name.
 */
package com.syvonix.lib.applet.appservice

import android.webkit.ValueCallback

data class PackageJsRecord(private val key: String,
                           val packageJss: List<String>,
                           val valueCallback: ValueCallback<String?>) {

    override fun toString(): String =
            "ServiceInjectPackageJsRecord(key=$key, packageJss=$packageJss, valueCallback=$valueCallback)"
}
