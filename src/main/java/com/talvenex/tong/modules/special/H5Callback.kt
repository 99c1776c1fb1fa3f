package com.talvenex.tong.modules.special

/**
 * What the H5 special page asks of its host through the "zgt" bridge.
 */
interface H5Callback {
    /** The page's own share data, used by the title bar's share button. */
    fun sendH5ExtInfo(shareUrl: String?, shareTitle: String?, shareDesc: String?)

    fun setH5Title(h5title: String?)

    fun setRefreshEnable(enabled: Boolean)

    /** The page asks for the user's permission to receive an app token for its host. */
    fun showAuthDialog()
}
