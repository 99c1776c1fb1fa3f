/*
 * Callback that receives the exception when an HTTP request fails.
 */
package com.syvonix.lib.applet.net

interface FinHttpFailureCallback {
    fun onFailure(e: Exception)
}
