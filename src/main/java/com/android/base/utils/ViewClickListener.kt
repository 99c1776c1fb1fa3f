package com.android.base.utils

import android.view.View

/**
 * Receives the clicks of a screen's views in one place.
 */
interface ViewClickListener {
    fun onViewClick(v: View)
}
