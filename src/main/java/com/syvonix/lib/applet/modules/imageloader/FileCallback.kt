package com.syvonix.lib.applet.modules.imageloader

import java.io.File

/** Hears where ImageLoader.load put an image, or that it could not get it. */
interface FileCallback {

    fun onLoadSuccess(file: File)

    fun onLoadFailure()
}
