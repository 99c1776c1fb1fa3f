package com.syvonix.lib.applet.rest.model

/**
 * The latest base library (framework) package the store offers.
 */
data class FrameworkInfo(
    var version: String = "",
    var sequence: Int = 0,
    var downUrl: String = "",
    var downMd5: String = ""
)
