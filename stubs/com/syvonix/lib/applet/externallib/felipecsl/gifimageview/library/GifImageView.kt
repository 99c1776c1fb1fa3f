// Stand-in for felipecsl's GifImageView (shaded into the applet runtime, not served by Maven
// Central): shows the GIF's first frame as a still image; start/stopAnimation only mark whether
// it would animate.
package com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView

class GifImageView(context: Context) : ImageView(context) {

    var gifWidth = 0
        private set
    var gifHeight = 0
        private set
    var isAnimating = false
        private set

    fun setGif(bytes: ByteArray) {
        val frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        gifWidth = frame?.width ?: 0
        gifHeight = frame?.height ?: 0
        setImageBitmap(frame)
    }

    fun startAnimation() {
        isAnimating = true
    }

    fun stopAnimation() {
        isAnimating = false
    }
}
