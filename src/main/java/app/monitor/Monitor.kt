/*
 * Declares two private monitor helpers, each of which throws UnsupportedOperationException
 * whenever it is called.
 */
package app.monitor

private fun monitorEnter(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}

private fun monitorExit(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
