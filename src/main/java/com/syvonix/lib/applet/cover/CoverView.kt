/*
 * A FrameLayout that is itself a cover: it holds child covers and hands its params to a
 * CoverContainerAdapter, which is bound to this view as both the cover and the content frame. The
 * four-argument constructor records the parent as parentCover only when that parent is an ICover,
 * and then has the adapter create the cover inside it. When a touch listener is set, a release
 * counts as a tap only if the finger stayed within 10 px of where it went down. Without a
 * listener, touches get FrameLayout's normal handling.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import kotlin.math.abs

class CoverView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  val callback: ICover.CoverTouchListener? = null

) : FrameLayout(context, attrs, defStyleAttr),
  ICover<CoverContainerAdapter> {
  override lateinit var coverParams: CoverParams

  override var parentCover: ICover<out CoverAdapter>? = null

  override val coverAdapter = CoverContainerAdapter(context, this, this)
  override val contentView: FrameLayout = this
  private var touchActive = false
  private var down: MotionEvent? = null

  constructor(
    context: Context,
    parent: FrameLayout,
    coverParams: CoverParams,
    touchListener: ICover.CoverTouchListener?
  ) : this(context, null, 0, touchListener) {
    if (parent is ICover<*>) {
      this.parentCover = parent
    }
    this.coverAdapter.create(parent, coverParams)
  }

  override fun addCover(cover: ICover<out CoverAdapter>) {
    if (cover is View) {
      addView(cover, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun update(coverParams: CoverParams) {
    coverAdapter.update(coverParams)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    callback?.also {
      when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
          this.touchActive = true
          // The framework recycles dispatched events, so keep a copy
          this.down = MotionEvent.obtain(event)
          return true
        }
        MotionEvent.ACTION_UP -> {
          // The tap reports the saved DOWN event, so its coordinates are those of the press, not
          // of the release.
          if (this.touchActive) {
            this.down?.also {
              callback.onTapEvent(this, it)
              return true
            }
          }
          return false
        }
        MotionEvent.ACTION_CANCEL -> {
          this.touchActive = false
          return false
        }
        MotionEvent.ACTION_MOVE -> {
          // 还没有按下，忽略Move
          val down = this.down
          if (down == null) {
            this.touchActive = false
            return true
          }
          // 当移动超出一定距离就取消DOWN状态
          if (abs(event.x - down.x) > 10f || abs(event.y - down.y) > 10f) {
            this.touchActive = false
            return true
          }
          return true
        }
      }
      // While a listener is set, any other action is left unconsumed.
      return false
    }
    return super.onTouchEvent(event)
  }
}
