package com.syvonix.lib.applet.media.preview

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * Keeps a Camera1View's surface size, runs the open request that waited for the surface, and
 * closes the camera when the surface goes.
 */
internal class SurfaceTextureListenerImpl(private val view: Camera1View) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        view.getSurfaceSize().setSize(width, height)
        view.initTask?.let {
            view.initTask = null
            it.run()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        view.getSurfaceSize().setSize(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        view.close()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
