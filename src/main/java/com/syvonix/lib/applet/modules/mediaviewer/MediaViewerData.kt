package com.syvonix.lib.applet.modules.mediaviewer

import java.io.Serializable

/** One entry of the media viewer: [type] 1 an image, 2 a video; [url] a local path or web URL. */
class MediaViewerData(val type: Int, val url: String) : Serializable
