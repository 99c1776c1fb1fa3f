package com.syvonix.lib.applet.media.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The window (R.id.fin_applet_player_window) a video plays in full screen; cover views can sit
 * in it. It is shown only while a video is full screen.
 */
class VideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun isShowing(): Boolean = visibility == VISIBLE

    fun isFullScreen(): Boolean = isShowing()
}
