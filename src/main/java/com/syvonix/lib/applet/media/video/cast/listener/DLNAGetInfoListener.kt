/*
 * Callback that delivers a typed info result and an error message, either possibly null.
 */
package com.syvonix.lib.applet.media.video.cast.listener

interface DLNAGetInfoListener<T> {

    fun onGetInfoResult(t: T?, errMsg: String?)
}
