package com.talvenex.tong.modules.home

/**
 * What the H5 home page asks of its host through the "zgt" bridge.
 */
interface HomeCallback {
    /** Opens the item at url: pushStyle is its target type. */
    fun handleClickItem(pushStyle: String?, url: String?, title: String?)

    /** Opens an item given as one "targetType,url,title" string. */
    fun handleH5ClickArgs(info: String?)
}
