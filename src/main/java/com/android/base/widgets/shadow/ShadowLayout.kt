package com.android.base.widgets.shadow

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.android.base.R

/**
 * Frame whose content is clipped to rounded corners (hl_cornerRadius) and drawn with the
 * platform shadow of its elevation.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        val radius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0f)
        a.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = radius > 0f
    }
}
