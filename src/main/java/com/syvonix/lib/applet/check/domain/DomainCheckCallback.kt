/*
 * Declares a receiver for the domain-check result produced for a URL.
 */
package com.syvonix.lib.applet.check.domain

interface DomainCheckCallback {

    fun onResult(url: String, result: DomainCheckResult)

}
