package com.android.base.utils

/**
 * Lets an action through at most once a second; a repeat within that time is refused.
 * ActionGuard is this object under the name some callers use.
 */
object ClickGuard {

    private const val INTERVAL = 1000L

    private var lastTime = 0L

    fun canProceed(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastTime < INTERVAL) return false
        lastTime = now
        return true
    }
}
