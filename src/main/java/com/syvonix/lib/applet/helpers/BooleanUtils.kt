/*
 * isFalse holds only for false, isTrue for true or null, and isNotTrue for false or null.
 */
package com.syvonix.lib.applet.helpers

internal fun Boolean?.isFalse(): Boolean {
    return this == false
}

internal fun Boolean?.isTrue(): Boolean {
    return this != false
}

internal fun Boolean?.isNotTrue(): Boolean {
    return this != true
}
