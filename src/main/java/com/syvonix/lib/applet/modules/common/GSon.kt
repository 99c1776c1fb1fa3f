package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

/**
 * The runtime's one Gson.
 */
@JvmField
val gSon: Gson = Gson()
