package com.syvonix.lib.applet.helpers

import java.io.File

internal object FileUtils {

    /** Makes the folder (and its parents) where it is missing. */
    fun ensureDir(dir: File): Boolean = dir.isDirectory || dir.mkdirs()
}
