package com.talvenex.tong.modules.home

/**
 * What the H5 home page asks of its host through the "zgt" bridge.
 */
interface HomeCallback {
    /** Opens an item: pushStyle is its target type, arg its url, arg2 its title. */
    fun handleClickItem(pushStyle: String?, arg: String?, arg2: String?)

    /** Opens an item given as one "targetType,url,title" string. */
    fun handleH5ClickArgs(pushStyle: String?)
}
