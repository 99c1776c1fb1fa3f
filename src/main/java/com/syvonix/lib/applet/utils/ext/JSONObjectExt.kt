package com.syvonix.lib.applet.utils.ext

import org.json.JSONObject

/** Whether the object has no keys. */
fun JSONObject.isEmpty(): Boolean = length() == 0

/** Whether the object has no keys. */
fun JSONObject.isEmptyObject(): Boolean = length() == 0
