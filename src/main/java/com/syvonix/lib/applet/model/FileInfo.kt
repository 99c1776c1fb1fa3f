package com.syvonix.lib.applet.model

import android.net.Uri

/** A picked file: the Uri it came as and its path on disk. */
data class FileInfo(val uri: Uri?, val path: String?)
