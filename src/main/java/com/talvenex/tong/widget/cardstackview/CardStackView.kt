package com.talvenex.tong.widget.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView showing its items as a stack of cards (see CardStackLayoutManager). */
class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    /** Slides the top card out to the left, then brings the next card to the top. */
    fun autoSwipe() {
        val manager = layoutManager as? CardStackLayoutManager ?: return
        val top = manager.findViewByPosition(manager.topPosition)
        if (top == null) {
            manager.swipe()
            return
        }
        top.animate().translationX(-width.toFloat()).setDuration(300).withEndAction { manager.swipe() }.start()
    }
}
