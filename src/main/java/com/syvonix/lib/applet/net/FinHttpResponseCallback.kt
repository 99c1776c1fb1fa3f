/*
 * Receives the FinHttpResponse for a request registered through FinHttpRequest.onResponse.
 */
package com.syvonix.lib.applet.net

interface FinHttpResponseCallback {
    fun onResponse(finHttpResponse: FinHttpResponse)
}
