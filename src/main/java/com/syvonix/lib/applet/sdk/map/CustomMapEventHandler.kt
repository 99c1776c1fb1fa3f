package com.syvonix.lib.applet.sdk.map

import androidx.fragment.app.Fragment

/**
 * The host's own map (its map SDK) for the native map component: each call gives a result whose
 * errMsg, when not null, fails the call; an insert that succeeds gives the map's fragment.
 */
interface CustomMapEventHandler {

    open class HandleResult(val errMsg: String? = null)

    class InsertResult(val mapFragment: Fragment) : HandleResult()

    fun handleInsertMap(params: String): HandleResult?

    fun handleUpdateMap(params: String): HandleResult?

    fun handleUpdateMapMarkers(params: String): HandleResult?

    fun handleRemoveMap(mapIds: List<String>): HandleResult?
}
