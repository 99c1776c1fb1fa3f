/*
 * The SafeCallback counterpart of the ICallback adapter; the received string array is passed
 * unchanged to unauthorized with the bound API name.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.SafetyApi
import com.syvonix.lib.applet.api.unauthorized

internal class UnauthorizedListener(
    private val callback: SafetyApi.SafeCallback,
    private val apiName: String
) : (Array<out String>) -> Unit {

    override fun invoke(it: Array<out String>) = unauthorized(callback, apiName, it)

}
