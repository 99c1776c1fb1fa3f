/*
 * Maps a section entity to -99 when it is a header, otherwise -100.
 */
package com.chad.library.adapter.base.entity

object c {
    @JvmStatic
    fun a(item: SectionEntity) =
        if (item.isHeader) -99 else -100
}
