package com.syvonix.lib.applet.db.entity

/**
 * A certificate the store pins for one domain, until it expires.
 */
data class DomainCrt(var domain: String = "", var crt: String = "", var expired: Boolean = false)
