/*
 * Forwards a no-argument call straight to the wrapped SaveImageTask.
 */
package com.syvonix.lib.applet.api.media

internal class SaveImageTaskAction(
    private val task: SaveImageTask
) : () -> Unit {

    override fun invoke() = task()

}
