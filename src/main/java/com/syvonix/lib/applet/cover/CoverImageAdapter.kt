/*
 * Shows a cover's image in a GifImageView that is stretched to fill the cover. addContent puts the
 * view into the content frame at full size. renderContent takes the URL from coverImage's own
 * params, turns any non-network path into a local file path through the app config, and passes it
 * to ImageLoader. On success the callback reads the file's bytes and, on the UI thread, plays them
 * as a GIF or shows them as a decoded bitmap, then reports the image size to the cover. A failed
 * load shrinks the view to zero size.
 */
package com.syvonix.lib.applet.cover

import android.content.Context
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library.GifImageView
import com.syvonix.lib.applet.helpers.decodeBitmapFile
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.helpers.runOnUiThread
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.utils.FileUtils
import android.text.TextUtils
import java.io.File

class CoverImageAdapter(
  context: Context,
  private val coverImage: CoverImage
) : CoverAdapter(context, coverImage, coverImage) {

  private val imageView by lazy {
    GifImageView(context)
      .apply { this.scaleType = ImageView.ScaleType.FIT_XY }
  }

  /**
   * The cast to FinAppContextProvider only runs on first use, which happens only for a non-empty,
   * non-network path.
   */
  private val appConfig by lazy {
    (context as FinAppContextProvider).appContext.appConfig
  }

  override fun addContent(contentView: FrameLayout) {
    // -1 is MATCH_PARENT for both width and height.
    contentView.addView(imageView, -1, -1)
  }

  override fun renderContent(coverParams: CoverParams) {
    // A null URL ends rendering without a load, so whatever image was shown before stays.
    val path = coverImage.coverParams.url ?: return
    // Relative paths are resolved against the applet's local files
    val localPath = if (URLUtil.isNetworkUrl(path) || TextUtils.isEmpty(path)) {
      path
    } else {
      appConfig.getLocalFileAbsolutePath(context, path)
    }
    ImageLoader.get(context).load(localPath, object : FileCallback {
      override fun onLoadSuccess(file: File) {
        FinAppTrace.d(TAG, "onLoadSuccess $localPath")
        val bytes = FileUtils.readBytes(file)

        // Whether the file is a GIF is judged from its bytes, not from the path.
        if (FileUtils.isGif(bytes)) {
          context.runOnUiThread {
            updateImageViewLayout(-1, -1)
            imageView.setImageBitmap(null)
            imageView.setGif(bytes)
            imageView.startAnimation()
            coverImage.setSize(imageView.gifWidth, imageView.gifHeight)
          }
        } else {
          try {
            val bitmap = decodeBitmapFile(file, null)
            context.runOnUiThread {
              updateImageViewLayout(-1, -1)
              imageView.stopAnimation()
              imageView.setImageBitmap(bitmap)
              coverImage.setSize(NumberUtils.orZero(bitmap?.width), NumberUtils.orZero(bitmap?.height))
            }
          } catch (t: Throwable) {
            t.printStackTrace()
          }
        }
      }

      override fun onLoadFailure() {
        FinAppTrace.d(TAG, "onLoadFailure $localPath")
        context.runOnUiThread {
          // 隐藏图片
          updateImageViewLayout(0, 0)
          imageView.setImageBitmap(null)
          imageView.stopAnimation()
          coverImage.setSize(0, 0)
        }
      }
    })
  }

  /**
   * Edits the view's existing layout params in place, so the view must already have been attached
   * by addContent. Passing 0, 0 hides it and -1, -1 fills the parent.
   */
  private fun updateImageViewLayout(width: Int, height: Int) {
    imageView.layoutParams.also {
      it.width = width
      it.height = height
    }
  }

  companion object {
    private const val TAG = "CoverImageAdapter"
  }
}
