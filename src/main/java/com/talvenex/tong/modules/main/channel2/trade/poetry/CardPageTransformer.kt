/*
 * Supplies a page-transformer listener whose callback ignores its view and factor, changing
 * nothing per page.
 */
package com.talvenex.tong.modules.main.channel2.trade.poetry

import android.view.View
import com.aohanyao.transformer.library.conf.OnPageTransformerListener

class CardPageTransformer : OnPageTransformerListener {
    override fun onPageTransformerListener(view: View?, factor: Float) {
        // No extra per-page transformation
    }
}
