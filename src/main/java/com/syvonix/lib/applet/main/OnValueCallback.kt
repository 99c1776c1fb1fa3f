package com.syvonix.lib.applet.main

/**
 * A single-method callback; T may be nullable, so whether null arrives depends on T.
 */
interface OnValueCallback<T> {
    fun onReceiveValue(value: T)
}
