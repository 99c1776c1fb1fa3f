/*
 * Packages a disableAuthorized report for a SafeCallback and API name as a no-argument function
 * object.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.SafetyApi
import com.syvonix.lib.applet.api.disableAuthorized

internal class DisableAuthorizedAction(
    private val callback: SafetyApi.SafeCallback,
    private val apiName: String
) : () -> Unit {

    override fun invoke() = disableAuthorized(callback, apiName)

}
