package com.syvonix.lib.applet.netdisk

/**
 * Where the store keeps a file uploaded to the net disk.
 */
data class NetDiskUploadResponse(var netdiskId: String = "", var url: String = "")
