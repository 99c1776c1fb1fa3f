package com.syvonix.lib.applet.net

import java.io.File

/**
 * One file part of a multipart form: the field name, the file name sent and the file.
 */
class FinHttpMultipartBody(val name: String, val fileName: String, val file: File)
