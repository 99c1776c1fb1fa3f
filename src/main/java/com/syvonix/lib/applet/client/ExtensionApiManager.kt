package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.api.BaseApi

/**
 * The host's own JS APIs: each registered API answers the event names its apis() lists.
 */
class ExtensionApiManager internal constructor() {

    private val apis = linkedMapOf<String, BaseApi>()

    fun registerApi(api: BaseApi) {
        // A later API with the same event name takes that name over.
        api.apis().forEach { apis[it] = api }
    }

    fun getRegisteredApi(event: String): BaseApi? = apis[event]
}
