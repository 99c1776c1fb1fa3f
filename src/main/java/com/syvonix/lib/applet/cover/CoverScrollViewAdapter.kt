package com.syvonix.lib.applet.cover

import android.content.Context
import android.widget.FrameLayout
import android.widget.ScrollView
import com.syvonix.lib.applet.helpers.DensityUtil
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * Renders a scroll cover: its content view is the scroll view's only child (added by the view
 * itself); scrollTop (dp) scrolls it.
 */
class CoverScrollViewAdapter(
    context: Context,
    iCover: ICover<CoverScrollViewAdapter>,
    private val scrollView: ScrollView
) : CoverAdapter(context, iCover, scrollView) {

    override fun addContent(contentView: FrameLayout) {
    }

    override fun renderContent(coverParams: CoverParams) {
        coverParams.scrollTop?.let { scrollView.scrollTo(0, DensityUtil.dp2px(context, it)) }
    }
}
