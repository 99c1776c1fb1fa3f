/*
 * Creates AppletApi services from the two clients held by ServiceLocator. @JvmStatic lets Java
 * callers reach these methods without going through INSTANCE.
 */
package com.syvonix.lib.applet.network.locator

import com.syvonix.lib.applet.network.ServiceLocator

object RestServiceProvider {

    @JvmStatic
    fun getRestService(): AppletApi {
        return ServiceLocator.restClient.create(AppletApi::class.java)
    }

    @JvmStatic
    fun getSecondaryRestService(): AppletApi {
        return ServiceLocator.secondaryRestClient.create(AppletApi::class.java)
    }
}
