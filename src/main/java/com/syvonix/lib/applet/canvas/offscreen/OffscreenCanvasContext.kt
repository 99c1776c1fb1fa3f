/*
 * Canvas context for offscreen canvases that keeps the inherited drawing behaviour but refuses
 * file export.
 */
package com.syvonix.lib.applet.canvas.offscreen

import com.syvonix.lib.applet.canvas.paint.CanvasContext
import java.io.File

internal class OffscreenCanvasContext(offscreenCanvas: OffscreenCanvas) : CanvasContext(offscreenCanvas) {

    override fun exportToFile(
        tempDir: File,
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        destWidth: Int,
        destHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // Reports failure through onFail instead of throwing, so callers still get a callback;
        // onSuccess is never invoked.
        onFail(UnsupportedOperationException("Offscreen canvas do not support this function."))
    }
}
