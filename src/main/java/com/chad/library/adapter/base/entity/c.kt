package com.chad.library.adapter.base.entity

import com.chad.library.adapter.base.entity.SectionEntity as d

object c {
    /**
     * Header items map to -99; every other item maps to -100.
     */
    @JvmStatic
    fun a(item: d) =
        if (item.isHeader) -99 else -100
}
