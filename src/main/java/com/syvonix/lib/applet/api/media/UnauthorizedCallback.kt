/*
 * Adapts unauthorized reporting for an ICallback into a one-argument function; the string array it
 * receives goes unchanged to unauthorized with the bound API name.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback

internal class UnauthorizedCallback(
    private val callback: ICallback,
    private val apiName: String
) : (Array<out String>) -> Unit {

    override fun invoke(it: Array<out String>) = unauthorized(callback, apiName, it)

}
