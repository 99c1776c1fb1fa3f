package com.talvenex.tong.widget.cardstackview

import android.view.View

/** Events of a card stack: the top card dragged, swiped, brought back or let go, a card shown or gone. */
interface CardStackListener {
    fun onCardDragging(direction: CardStackItem?, ratio: Float)
    fun onCardSwiped(direction: CardStackItem?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}
