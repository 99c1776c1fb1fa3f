package com.talvenex.tong.modules.city

/**
 * What the city H5 page asks of its host through the "zgt" bridge.
 */
interface H5CallListener {
    /** Opens an item: pushStyle is its target type, arg its url. */
    fun handleH5CallClickItem(pushStyle: String?, arg: String?, title: String?)

    /** Opens an item given as one "targetType,url,title" string. */
    fun openFromArgs(info: String?)
}
