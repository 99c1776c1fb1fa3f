package com.syvonix.lib.applet.event.signing

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.finochat.sdkcore.client.IFinoLicenseService
import org.json.JSONObject

/**
 * Signs events by joining their parts with commas and digesting the result
 * with the license service.
 */
object EventSigner {

    /**
     * Fetched on first digest, not when the object loads.
     */
    private val service: IFinoLicenseService by lazy {
        FinoChatSDKCoreClient.getInstance().finoLicenseService()
    }

    /**
     * Signs an event for a single view id.
     */
    fun signEventWithId(event: String, eventValues: String?, viewId: Int): String =
            signEventWithViewIds(event, eventValues, intArrayOf(viewId))

    /**
     * Signs an event with the keys of its JSON value and the given view ids.
     */
    fun signEventWithViewIds(event: String, eventValue: String?, viewIds: IntArray?): String {
        // Example: event "tap", value {"a":1}, view id 3 signs "tap,a,3".
        val builder = StringBuilder()
        builder.append(event)

        eventValue?.let {
            // Throws JSONException when the value is not a JSON object. Only keys are signed, in
            // the iteration order of JSONObject, never values.
            val keys = JSONObject(it).keys()
            for (key in keys) {
                builder.append(",").append(key)
            }
        }

        // view ids are narrowed to short before being appended
        viewIds?.forEach {
            // Keeps the low 16 bits, so 70000 appends 4464 and 65539 appends 3.
            builder.append(",").append(it.toShort())
        }

        val signedString = builder.toString()
        return digest(signedString)
    }

    /**
     * Signs an event with the hash code of its data.
     */
    fun signEventWithHash(event: String, data: Any?): String {
        val builder = StringBuilder()
        builder.append(event)
        // Null data signs the event name alone.
        data?.let { builder.append(",").append(it.hashCode()) }

        val signedString = builder.toString()
        return digest(signedString)
    }

    /**
     * Signs an event with the keys of its JSON data and the callback id.
     */
    fun signCustomEvent(event: String, data: String?, callbackId: String?): String {
        val builder = StringBuilder()
        builder.append(event)

        data?.let {
            val keys = JSONObject(it).keys()
            for (key in keys) {
                builder.append(",").append(key)
            }
        }
        // The callback id comes after all data keys.
        callbackId?.let { builder.append(",").append(it) }

        val signedString = builder.toString()
        return digest(signedString)
    }

    private fun digest(content: String): String {
        return service.messageDigest(content)
    }
}
