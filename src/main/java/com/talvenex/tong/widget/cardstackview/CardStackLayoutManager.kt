package com.talvenex.tong.widget.cardstackview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the adapter's items out as a stack: the top card in front, the next ones smaller and lower
 * behind it. The top card is the adapter position set by scrollToPosition or reached by swiping.
 */
class CardStackLayoutManager(private val context: Context, private val listener: CardStackListener) :
    RecyclerView.LayoutManager() {

    var topPosition = 0
        private set
    private var appeared = -1

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) return
        if (topPosition >= state.itemCount) topPosition = state.itemCount - 1
        val last = minOf(topPosition + VISIBLE - 1, state.itemCount - 1)
        val gap = context.resources.displayMetrics.density * 8
        // Added from the back so the top card is drawn last, over the others.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, 0, 0, width, height)
            val depth = position - topPosition
            view.translationX = 0f
            view.translationY = gap * depth
            view.scaleX = 1f - 0.05f * depth
            view.scaleY = 1f - 0.05f * depth
        }
        if (appeared != topPosition) {
            appeared = topPosition
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition)
        }
    }

    override fun scrollToPosition(position: Int) {
        topPosition = position
        requestLayout()
    }

    /** Takes the top card off the stack; the next one comes to the top. */
    fun swipe() {
        if (topPosition >= itemCount - 1) return
        listener.onCardDisappeared(findViewByPosition(topPosition), topPosition)
        listener.onCardSwiped(CardStackItem.Left)
        topPosition++
        requestLayout()
    }

    companion object {
        private const val VISIBLE = 3
    }
}
