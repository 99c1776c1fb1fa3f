package com.talvenex.tong.modules.news

/**
 * What the news detail page asks of its host through the "zgt" bridge.
 */
interface H5Listener {
    /** Opens the share dialog for the given page. */
    fun appShare(url: String?, title: String?, desc: String?)

    /** The page's own share data, used by the title bar's share button. */
    fun sendH5ExtInfo(url: String?, title: String?, desc: String?)

    fun setH5Title(title: String?)
}
