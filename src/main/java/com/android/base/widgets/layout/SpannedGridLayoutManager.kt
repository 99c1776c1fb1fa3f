/*
 * Lays out a grid in which items take rectangles of square cells and scroll along one axis. On
 * every layout pass, computeCells runs a first-fit placement over all items, storing each item's
 * rectangle in cell units and the total scrollable length. fill then turns the visible rectangles
 * into pixel positions, offset by the current scroll. scrollBy clamps the offset and calls fill
 * again. Rectangles use left/right for the cross axis and top/bottom for the scroll axis whatever
 * the orientation, and fill swaps them for HORIZONTAL.
 */
package com.android.base.widgets.layout

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout where each item covers [SpanSize] cells (columns across, rows down) of a grid with
 * [spans] columns (VERTICAL) or rows (HORIZONTAL). Items are placed in order, each into the first
 * free cells that fit it. Cells are square: the grid's cross size divided by [spans].
 */
class SpannedGridLayoutManager(
    private val orientation: Orientation,
    private val spans: Int
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    /**
     * When null, every item is 1x1.
     */
    var spanSizeLookup: SpanSizeLookup? = null

    private var autoSpanEnabled = false

    /** When on, an item wider than the grid is narrowed to fit instead of breaking the layout. */
    fun setAutoSpanEnabled(enabled: Boolean) {
        autoSpanEnabled = enabled
    }

    /**
     * Indexed by adapter position; rebuilt on each layout pass.
     */
    private val cells = ArrayList<Rect>()
    /**
     * Pixels scrolled along the main axis, kept between 0 and contentSize minus mainSize.
     */
    private var scroll = 0
    private var contentSize = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = orientation == Orientation.VERTICAL

    override fun canScrollHorizontally() = orientation == Orientation.HORIZONTAL

    /**
     * Length across the scroll direction, minus padding; divided by spans it gives the cell edge.
     */
    private fun crossSize() =
        if (orientation == Orientation.VERTICAL) width - paddingLeft - paddingRight
        else height - paddingTop - paddingBottom

    private fun mainSize() =
        if (orientation == Orientation.VERTICAL) height - paddingTop - paddingBottom
        else width - paddingLeft - paddingRight

    /** Places every item on the grid; rects are in cell units (left = cross, top = main). */
    private fun computeCells() {
        cells.clear()
        val taken = ArrayList<BooleanArray>()
        fun free(row: Int, col: Int, w: Int, h: Int): Boolean {
            // At column 0 the width check is skipped, so an item wider than spans is placed there,
            // and its marks are clipped to the grid.
            if (col > 0 && col + w > spans) return false
            for (r in row until row + h) {
                // Rows not yet allocated are free.
                if (r >= taken.size) continue
                for (c in col until (col + w).coerceAtMost(spans)) if (taken[r][c]) return false
            }
            return true
        }
        // Example with spans 3 and sizes 2x2, 1x1, 1x1, 1x1: the first takes rows 0-1 and columns
        // 0-1, the next takes row 0 column 2, then row 1 column 2, then row 2 column 0. That makes
        // 3 rows, so a 300 px cross size gives contentSize 300.
        for (position in 0 until itemCount) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            val w = if (autoSpanEnabled) size.width.coerceIn(1, spans) else size.width
            val h = size.height.coerceAtLeast(1)
            var row = 0
            var col = 0
            // Scans rows downward and columns left to right, taking the first spot where the whole
            // rectangle is free, so later small items can fill gaps left above.
            search@ while (true) {
                // When w exceeds spans, the range collapses to column 0 only.
                for (c in 0..(spans - w).coerceAtLeast(0)) {
                    if (free(row, c, w, h)) {
                        col = c
                        break@search
                    }
                }
                row++
            }
            // Allocates rows lazily, up to the bottom of the new item.
            while (taken.size < row + h) taken.add(BooleanArray(spans))
            for (r in row until row + h) for (c in col until (col + w).coerceAtMost(spans)) taken[r][c] = true
            cells.add(Rect(col, row, col + w, row + h))
        }
        val cell = if (spans > 0) crossSize() / spans else 0
        contentSize = taken.size * cell
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // No items, or a non-positive span count, leaves nothing laid out and resets the scroll.
        if (itemCount == 0 || spans <= 0) {
            cells.clear()
            contentSize = 0
            scroll = 0
            return
        }
        computeCells()
        // Re-clamped because the data or size may have shrunk since the last scroll. Example:
        // scroll 500 with content 300 and viewport 200 becomes 100.
        scroll = scroll.coerceIn(0, (contentSize - mainSize()).coerceAtLeast(0))
        fill(recycler)
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val cell = crossSize() / spans
        for ((position, r) in cells.withIndex()) {
            val mainStart = r.top * cell - scroll
            val mainEnd = r.bottom * cell - scroll
            // Skips items wholly outside the viewport; only the visible ones are fetched and
            // added.
            if (mainEnd < 0 || mainStart > mainSize()) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            val w = (r.right - r.left) * cell
            val h = (r.bottom - r.top) * cell
            // The exact cell size is written into the layout params before measuring, so each
            // child is measured at its rectangle size.
            val lp = view.layoutParams as RecyclerView.LayoutParams
            if (orientation == Orientation.VERTICAL) {
                lp.width = w
                lp.height = h
            } else {
                // In HORIZONTAL the main axis is x, so the main extent becomes the width.
                lp.width = h
                lp.height = w
            }
            measureChildWithMargins(view, 0, 0)
            if (orientation == Orientation.VERTICAL) {
                val left = paddingLeft + r.left * cell
                val top = paddingTop + mainStart
                layoutDecoratedWithMargins(view, left, top, left + w, top + h)
            } else {
                val left = paddingLeft + mainStart
                val top = paddingTop + r.left * cell
                layoutDecoratedWithMargins(view, left, top, left + h, top + w)
            }
        }
    }

    /**
     * Returns the distance actually moved so RecyclerView can detect the edge. Example: content
     * 300, viewport 200, scroll 80 and delta 50 gives target 100 and consumed 20.
     */
    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        val max = (contentSize - mainSize()).coerceAtLeast(0)
        val target = (scroll + delta).coerceIn(0, max)
        val consumed = target - scroll
        scroll = target
        fill(recycler)
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler)
}
