package com.syvonix.lib.applet.main

/**
 * A single-method callback; the value may be null whatever T is.
 */
interface OnValueCallback<T> {
    fun onReceiveValue(value: T?)
}
