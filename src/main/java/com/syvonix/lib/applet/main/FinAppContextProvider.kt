/*
 * Exposes a FinAppContext through a read-only property that implementers supply.
 */
package com.syvonix.lib.applet.main

interface FinAppContextProvider {
    val appContext: FinAppContext
}
