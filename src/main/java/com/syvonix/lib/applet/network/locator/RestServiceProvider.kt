package com.syvonix.lib.applet.network.locator

import com.syvonix.lib.applet.network.ServiceLocator

/**
 * Uses ServiceLocator.restClient. The secondary variant below uses secondaryRestClient.
 */
fun getRestService(): AppletApi2 {
    return ServiceLocator.restClient.a(AppletApi2::class.java)
}

fun getSecondaryRestService(): AppletApi2 {
    return ServiceLocator.secondaryRestClient.a(AppletApi2::class.java)
}
