package com.syvonix.lib.applet.rest.model

/**
 * One package of an applet (the main package or a subpackage) as the store lists it.
 */
data class Package(
    var name: String? = null,
    var root: String? = null,
    var filename: String? = null,
    var fileUrl: String? = null,
    var fileMd5: String? = null,
    var independent: Boolean = false
)
