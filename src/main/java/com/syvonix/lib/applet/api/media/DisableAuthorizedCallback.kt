/*
 * The same no-argument disableAuthorized wrapper, but bound to a plain ICallback instead of a
 * SafeCallback.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.interfaces.ICallback

internal class DisableAuthorizedCallback(
    private val callback: ICallback,
    private val apiName: String
) : () -> Unit {

    override fun invoke() = disableAuthorized(callback, apiName)

}
