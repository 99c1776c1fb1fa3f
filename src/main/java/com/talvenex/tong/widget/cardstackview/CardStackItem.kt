package com.talvenex.tong.widget.cardstackview

/** The direction a card leaves the stack in. */
enum class CardStackItem {
    Left
}
