package com.syvonix.lib.applet.check.domain

/**
 * Whether a URL may be requested: legal, on the black list, or on no list of its kind.
 */
enum class DomainCheckResult {
    LEGAL,
    ILLEGAL_IN_BLACKLIST,
    ILLEGAL_NOT_IN_DOMAIN_LIST;

    /** Whether the URL may be requested. */
    val isValid: Boolean
        get() = this == LEGAL
}
