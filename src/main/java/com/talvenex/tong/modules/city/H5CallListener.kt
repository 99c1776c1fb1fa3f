package com.talvenex.tong.modules.city

/**
 * What the city H5 page asks of its host through the "zgt" bridge.
 */
interface H5CallListener {
    /** Opens the item at url: pushStyle is its target type. */
    fun handleH5CallClickItem(pushStyle: String?, url: String?, title: String?)

    /** Opens an item given as one "targetType,url,title" string. */
    fun openFromArgs(info: String?)
}
