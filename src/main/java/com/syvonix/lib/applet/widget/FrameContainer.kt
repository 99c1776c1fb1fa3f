package com.syvonix.lib.applet.widget

import android.content.Context
import android.widget.FrameLayout

/** A frame that holds a page's native views (e.g. the camera layout) over its web content. */
open class FrameContainer(context: Context) : FrameLayout(context)
