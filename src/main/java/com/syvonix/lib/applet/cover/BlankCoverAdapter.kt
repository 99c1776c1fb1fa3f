/*
 * Fills both CoverAdapter content hooks with empty bodies, so a cover built with it adds no child
 * view and ignores every render request.
 */
package com.syvonix.lib.applet.cover

import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * Adapter that neither adds nor renders any content.
 */
class BlankCoverAdapter(
  context: Context,
  iCover: ICover<BlankCoverAdapter>,
  coverView: FrameLayout
) : CoverAdapter(context, iCover, coverView) {

  override fun addContent(contentView: FrameLayout) {
  }

  override fun renderContent(coverParams: CoverParams) {
  }
}
