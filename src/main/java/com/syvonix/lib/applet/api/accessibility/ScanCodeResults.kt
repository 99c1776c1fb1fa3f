package com.syvonix.lib.applet.api.accessibility

import android.util.Base64
import org.json.JSONObject

/**
 * The result of a code scan as an applet reads it: the decoded text, the code type, its
 * character set, the raw bytes (Base64) and the path of a scanned page, where one was opened.
 */
object ScanCodeResults {

    @JvmStatic
    fun buildResultJson(text: String?, scanType: String?, path: String?): JSONObject {
        val result = text.orEmpty()
        return JSONObject()
            .put("result", result)
            .put("scanType", scanType.orEmpty())
            .put("charSet", "utf-8")
            .put("rawData", Base64.encodeToString(result.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
            .apply { if (path != null) put("path", path) }
    }
}
