package com.android.base.widgets.layout

/**
 * Cells an item covers in a [SpannedGridLayoutManager]: columns across, rows down.
 */
class SpanSize(val width: Int, val height: Int)
