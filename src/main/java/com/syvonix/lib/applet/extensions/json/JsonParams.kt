package com.syvonix.lib.applet.extensions.json

import org.json.JSONObject

/** Whether an API call came without parameters (no object, or an empty one). */
fun JSONObject?.isParamInvalid(): Boolean = this == null || length() == 0

/** Whether the object has no keys. */
fun JSONObject.isEmpty(): Boolean = length() == 0
