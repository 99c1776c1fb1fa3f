package event

/**
 * Result of an app update check.
 */
class AppUpdateEvent(val isNewVersion: Boolean, private val ignore: Boolean = false) {

    fun hasNewVersion(): Boolean = isNewVersion

    /** True when the receiver should not prompt for this result. */
    fun shouldIgnore(): Boolean = ignore
}
