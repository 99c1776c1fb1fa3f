package com.syvonix.lib.applet.cover

import android.content.Context
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.utils.ColorUtil

/**
 * Renders a text cover: the label's content, colour and font size (px of dp) in a TextView that
 * fills the cover; child covers go over it.
 */
class CoverContainerAdapter(
    context: Context,
    iCover: ICover<CoverContainerAdapter>,
    coverView: FrameLayout
) : CoverAdapter(context, iCover, coverView) {

    private val textView by lazy { TextView(context) }

    override fun addContent(contentView: FrameLayout) {
        contentView.addView(textView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun renderContent(coverParams: CoverParams) {
        val label = coverParams.label ?: return
        label.content?.let { textView.text = it }
        label.color?.let { textView.setTextColor(ColorUtil.parseColor(it)) }
        label.fontSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it) }
    }
}
