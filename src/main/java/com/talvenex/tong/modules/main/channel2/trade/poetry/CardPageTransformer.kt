package com.talvenex.tong.modules.main.channel2.trade.poetry

import android.view.View
import transformer.PageTransformCallback

class CardPageTransformer : PageTransformCallback {
    /**
     * Leaves each page untouched whatever the factor, so no per-page effect is added.
     */
    override fun onTransform(view: View?, factor: Float) {
        // No extra per-page transformation
    }
}
