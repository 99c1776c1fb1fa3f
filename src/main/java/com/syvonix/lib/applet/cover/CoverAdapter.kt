/*
 * Places a FrameLayout cover inside a parent and keeps its size, offset, background, transform and
 * elevation in step with CoverParams. create stores the params and tags the view with viewId. It
 * then attaches the cover through addCover when the parent is itself an ICover, or as a
 * MATCH_PARENT by WRAP_CONTENT child otherwise. Next it lets the subclass add content and finally
 * calls update. update merges the new params into the stored ones, applies position, style and
 * zIndex from the merged result, and passes the incoming params to renderContent. Because update
 * casts cover.layoutParams to FrameLayout.LayoutParams, the cover must already be attached with
 * such params.
 */
package com.syvonix.lib.applet.cover

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import com.talvenex.tong.R
import com.syvonix.lib.applet.helpers.DensityUtil
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.helpers.defaultIfEmpty
import com.syvonix.lib.applet.media.video.VideoLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import android.webkit.WebView
import com.syvonix.lib.applet.utils.ColorUtil

abstract class CoverAdapter(
    val context: Context,
    internal val iCover: ICover<out CoverAdapter>,
    private val cover: FrameLayout
) {

    companion object

    fun create(parent: FrameLayout, coverParams: CoverParams) {
        // This must be set before update runs, because update merges into and reads from
        // iCover.coverParams.
        iCover.coverParams = coverParams
        cover.tag = coverParams.viewId

        // 将当前 Cover 添加到 Parent
        if (parent is ICover<*>) {
            parent.addCover(iCover)
        } else {
            parent.addView(
                cover,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        }

        addContent(iCover.contentView)

        update(coverParams)
    }

    abstract fun addContent(contentView: FrameLayout)

    abstract fun renderContent(coverParams: CoverParams)

    fun update(coverParams: CoverParams) {
        // Every step below reads the merged params, but renderContent receives only the incoming
        // coverParams.
        iCover.coverParams.update(coverParams)

        var invalidate = false
        iCover.coverParams.position?.let { position ->
            // 处理 position
            val layoutParams = cover.layoutParams as FrameLayout.LayoutParams
            // Sizes arrive in dp and null counts as 0. For example, a width of 150 at density 2
            // becomes 300 px.
            val w = DensityUtil.dp2px(context, NumberUtils.orZero(position.width).toFloat())
            val h = DensityUtil.dp2px(context, NumberUtils.orZero(position.height).toFloat())

            // invalidate is set only when a size actually changed, so requestLayout at the end
            // runs only when needed.
            if (w != layoutParams.width) {
                layoutParams.width = w
                invalidate = true
            }

            if (h != layoutParams.height) {
                layoutParams.height = h
                invalidate = true
            }

            val parentView = iCover.parentCover
            // Only offsetTop is tested. When it is set, offsetLeft and offsetTop become the
            // translation directly, and a null offsetLeft gives 0.
            if (position.offsetTop != null) {
                cover.translationX = DensityUtil.dp2px(
                    context, NumberUtils.orZero(position.offsetLeft).toFloat()
                ).toFloat()
                cover.translationY = DensityUtil.dp2px(
                    context, NumberUtils.orZero(position.offsetTop).toFloat()
                ).toFloat()
            } else if (parentView is ICover<*>) { // 如果有父容器的话

                // A keyboard-accessory cover takes left and top as they are, without subtracting
                // the parent's position.
                if (iCover.coverParams.inKeyboardAccessory == true) {
                    // 如果是键盘辅助层视图，则直接设置
                    cover.translationX = DensityUtil.dp2px(
                        context, NumberUtils.orZero(position.left).toFloat()
                    ).toFloat()

                    cover.translationY = DensityUtil.dp2px(
                        context, NumberUtils.orZero(position.top).toFloat()
                    ).toFloat()
                } else {
                    // Converts absolute coordinates into ones local to the parent cover. For
                    // example, a top of 100 dp with a parent top of 40 dp at density 2 gives 200 -
                    // 80 = 120 px.
                    val parentPosition = (parentView as ICover<*>).coverParams.position

                    val parentTop = DensityUtil.dp2px(
                        context, NumberUtils.orZero(parentPosition?.top).toFloat()
                    )
                    val parentLeft = DensityUtil.dp2px(
                        context, NumberUtils.orZero(parentPosition?.left).toFloat()
                    )

                    cover.translationX = DensityUtil.dp2px(
                        context, NumberUtils.orZero(position.left).toFloat()
                    ).toFloat() - parentLeft
                    cover.translationY = DensityUtil.dp2px(
                        context, NumberUtils.orZero(position.top).toFloat()
                    ).toFloat() - parentTop
                }
            } else {
                var marginDx = 0
                var marginDy = 0
                // 如果无父容器，比如说作为最底层的容器，则
                var contentParent = iCover.contentView.parent
                // When the context is not an Activity, or the view is not a VideoLayout,
                // coverVideoLayout is null and the margins are still summed.
                val watchVideoLayout =
                    (context as? Activity)?.findViewById<ViewGroup>(R.id.fin_applet_player_window)
                val coverVideoLayout =
                    if (watchVideoLayout is VideoLayout) watchVideoLayout else null
                // 视频全屏时，不计算video外层的margin值
                if (coverVideoLayout == null || !coverVideoLayout.isFullScreen()) {
                    // Sums leftMargin/topMargin of each ancestor of the content view up to, but
                    // not including, the WebView. Example: left 20 dp at density 2 with margins
                    // totalling 16 px gives translationX 24.
                    while (contentParent != null && contentParent is View && contentParent !is WebView) {
                        val layoutParams = contentParent.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            marginDx += layoutParams.leftMargin
                            marginDy += layoutParams.topMargin
                        }
                        contentParent = contentParent.parent
                    }
                }

                cover.translationX = DensityUtil.dp2px(
                    context, NumberUtils.orZero(position.left).toFloat()
                ).toFloat() - marginDx
                cover.translationY = DensityUtil.dp2px(
                    context, NumberUtils.orZero(position.top).toFloat()
                ).toFloat() - marginDy
            }
        }

        iCover.coverParams.style?.let { style ->

            cover.background = createBackground(
                style.bgColor ,
                ColorUtil.parseColor(style.borderColor.defaultIfEmpty("#00000000")),
                NumberUtils.orZero(style.borderWidth).toFloat(),
                NumberUtils.orZero(style.borderRadius).toFloat()
            )
            // Clips the cover and its children to the background outline, so the rounded corners
            // cut off content; this requires API 21.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cover.outlineProvider = ViewOutlineProvider.BACKGROUND
                cover.clipToOutline = true
            }

            // The padding array is read as top, right, bottom, left at indices 0 to 3, while
            // setPadding takes left, top, right, bottom. Arrays with fewer than four entries are
            // ignored.
            style.padding?.takeIf { it.size > 3 }?.let {
                cover.setPadding(
                    NumberUtils.toPx(it[3], context),
                    NumberUtils.toPx(it[0], context),
                    NumberUtils.toPx(it[1], context),
                    NumberUtils.toPx(it[2], context)
                )
            }

            style.scaleX?.let {
                cover.scaleX = it.toFloat()
            }

            style.scaleY?.let {
                cover.scaleY = it.toFloat()
            }

            style.rotate?.let {
                cover.rotation = it.toFloat()
            }

            style.opacity?.let {
               cover.alpha = it.toFloat()
            }
        }

        // 处理 zIndex
        iCover.coverParams.zIndex?.let { zIndex ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // zIndex is truncated before it becomes elevation, so 2.7 gives 2.0.
                cover.z = zIndex.toInt().toFloat()
            }
        }

        // 渲染 Content
        renderContent(coverParams)

        // Layout is requested only after renderContent, so content changes and size changes settle
        // in a single pass.
        if (invalidate) {
            cover.requestLayout()
        }
    }

    /**
     * The border color arrives already parsed, and update defaults an empty value to transparent.
     * The corner radius is converted from dp to px here, and the stroke width goes through toPx.
     */
    private fun createBackground(backgroundColor: String?, borderColor: Int, borderWidth: Float, borderRadius: Float): Drawable {
        val color = ColorUtil.parseColor(backgroundColor)
        val radius = DensityUtil.dp2px(context, borderRadius).toFloat()
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = radius
        gradientDrawable.setStroke(NumberUtils.toPx(borderWidth, context), borderColor)
        gradientDrawable.setColor(color)
        return gradientDrawable
    }
}
