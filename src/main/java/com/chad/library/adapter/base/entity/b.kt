package com.chad.library.adapter.base.entity

/**
 * Implementers expose an Int type; its value is theirs to choose.
 */
interface b {
    // the item type
    val itemType: Int
}
