package com.syvonix.lib.applet.rest.model

/**
 * One key/value the store weighs when it picks a gray-release version.
 */
data class GrayAppletVersionConfig(val key: String, val value: Any?)
