package com.syvonix.lib.applet.base.ext

import java.io.File
import java.io.FileFilter

object FileTools {

    /** The files under the folder (at any depth) that the filter accepts. */
    @JvmStatic
    fun collectFiles(dir: File, filter: FileFilter): List<File> =
        dir.walkTopDown().filter { it.isFile && filter.accept(it) }.toList()

    @JvmStatic
    fun deleteFiles(files: List<File>?) {
        files?.forEach { it.delete() }
    }
}
