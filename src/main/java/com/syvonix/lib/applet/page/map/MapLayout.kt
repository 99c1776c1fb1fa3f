/*
 * MapLayout hosts native map fragments, each inside its own child FrameLayout that is tagged with
 * the map id. Requests enter through invokeEvent. If a custom map handler exists, the JSON params
 * are parsed here, the handler is consulted, and the outcome is passed on to finEventHandler. If
 * not, EventHelper dispatches the signed event, with finEventHandler as the callback.
 * finEventHandler adds, resizes or removes the containers and their fragments, then answers the
 * page through pageCore.invokeCallback. The list addedMapIds is shared state: it records inserted
 * maps so that detaching from the window can remove their fragments and report the ids as removed.
 */
package com.syvonix.lib.applet.page.map

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.event.signing.EventSigner
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.sdk.map.CustomMapEventHandler
import com.syvonix.lib.applet.sdk.map.CustomMapEventHelper
import com.syvonix.lib.applet.helpers.dip
import org.json.JSONObject

/**
 * 承载原生地图 fragment 的容器
 */
@SuppressLint("ViewConstructor")
internal class MapLayout constructor(
    private val activity: FragmentActivity,
    private val pageCore: PageCore
) : FrameLayout(activity) {

    /**
     * Kotlin's lazy caches the first result, null included, so one instance keeps using whichever
     * path it chose on first access.
     */
    private val customMapEventHandler: CustomMapEventHandler? by lazy { CustomMapEventHelper.eventHandler }
    /**
     * Stays null until the first insert. insertMap appends each map id, removeMap drops one
     * occurrence, and onDetachedFromWindow empties it.
     */
    private var addedMapIds: MutableList<String>? = null

    init {
        // Makes the layout visible as soon as any child container is added, and sets it to GONE
        // when no child is left, so an empty layout takes no space.
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                this@MapLayout.visibility = View.VISIBLE
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                if (this@MapLayout.childCount < 1) {
                    this@MapLayout.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Every recorded id was used as the fragment tag in insertMap, so the fragment can be found
     * again by that id. commitNowAllowingStateLoss removes it synchronously, even after the
     * activity state has been saved.
     */
    override fun onDetachedFromWindow() {
        addedMapIds?.takeIf { it.isNotEmpty() }?.let { mapIds ->
            mapIds.forEach {
                //清除fragment
                val fragmentManager = activity.supportFragmentManager
                // A fragment that removeMap already took out is simply skipped here, but its id is
                // still reported if it remains in the list.
                val fragment = fragmentManager.findFragmentByTag(it)
                if (fragment != null) {
                    fragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commitNowAllowingStateLoss()
                }
            }
            // The ids are reported before the list is cleared. A later detach finds the list empty
            // and does nothing.
            invokeCustomRemoveMapEvent(mapIds)
            mapIds.clear()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Receives events from both dispatch paths. The runtime type of param depends on the event
     * name, and the unchecked casts below rely on that pairing.
     */
    private val finEventHandler = object : FinEventHandler {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(event: String, callbackId: String?, param: Any?) {
            // A String param carries an error message and is turned into a fail callback, whatever
            // the event.
            if (param is String) {
                pageCore.invokeCallback(
                    callbackId, apiFailString(
                        event, param
                    )
                )
                return
            }

            // Once the layout has left the activity's view tree, no views are touched and no
            // callback is sent. A map that was just inserted is reported as removed right away, so
            // whoever created it can release it.
            if (isMapLayoutDetached()) {
                if (event == "insertNativeMap") invokeCustomRemoveMapEvent(
                    listOf((param as Triple<String, Fragment, FrameLayout.LayoutParams>).first)
                )
                return
            }

            when (event) {
                "insertNativeMap" -> insertMap(
                    event,
                    callbackId,
                    param as Triple<String, Fragment, FrameLayout.LayoutParams>
                )
                "updateNativeMap" -> handleUpdateSuccess(
                    event, callbackId, param as Pair<String, FrameLayout.LayoutParams?>
                )
                "updateNativeMapMarkers" -> pageCore.invokeCallback(
                    callbackId, apiOkString(
                        event
                    )
                )
                "removeNativeMap" -> removeMap(
                    event,
                    callbackId,
                    param as Pair<String, Fragment>
                )
            }
        }

        // Searches the decor view's tree depth first, comparing each ViewGroup with this layout.
        // Each event pays for a walk proportional to the size of the tree.
        private fun isMapLayoutDetached(): Boolean {
            // 递归查找 view 是否在 viewGroup 的视图树中
            fun search(viewGroup: ViewGroup, view: View): Boolean {
                if (viewGroup == view) {
                    return true
                }
                val childCount = viewGroup.childCount
                for (i in 0 until childCount) {
                    viewGroup.getChildAt(i).let {
                        if (it is ViewGroup && search(it, view)) {
                            return true
                        }
                    }
                }
                return false
            }

            val decorView = activity.window.decorView as ViewGroup
            return !search(decorView, this@MapLayout)
        }

        private fun removeMap(
            event: String,
            callbackId: String?,
            param: Pair<String, Fragment>
        ) {
            val (mapId, fragment) = param
            //从 addedMapIds 中删除
            addedMapIds?.remove(mapId)
            //删除view
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view.tag == mapId) {
                    view.visibility = View.GONE
                    view.post {
                        removeView(view)
                    }
                    break
                }
            }
            //清除fragment
            activity.supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()

            pageCore.invokeCallback(callbackId, apiOkString(event))
        }

        private fun insertMap(
            event: String,
            callbackId: String?,
            param: Triple<String, Fragment, FrameLayout.LayoutParams>
        ) {
            // Ids are not checked for duplicates, so inserting the same id twice leaves two
            // entries and two containers.
            val (mapId, fragment, layoutParams) = param
            if (addedMapIds == null) {
                addedMapIds = ArrayList()
            }
            //添加到 addedMapIds，方便 detached 时清除
            addedMapIds!!.add(mapId)

            val containerView = FrameLayout(context)
            var viewId = View.generateViewId()
            while (viewId <= 100) {
                viewId = View.generateViewId()
            }
            // The container needs an id because replace looks the container up by that id. The
            // view id must be greater than 100.
            containerView.id = viewId
            containerView.tag = mapId
            // The container is attached before the transaction so the FragmentManager can find it.
            // mapId becomes the fragment tag that the removal paths later search for.
            addView(containerView, layoutParams)
            activity.supportFragmentManager.beginTransaction()
                .replace(containerView.id, fragment, mapId)
                .commitNowAllowingStateLoss()
            pageCore.invokeCallback(callbackId, apiOkString(event))
        }

        private fun handleUpdateSuccess(
            event: String,
            callbackId: String?,
            param: Pair<String, FrameLayout.LayoutParams?>
        ) {
            val (mapId, layoutParams) = param
            // Null params mean the request had no "style" object, so the map keeps its current
            // bounds.
            if (layoutParams != null) {
                updateMapLayoutParams(mapId, layoutParams)
            }
            pageCore.invokeCallback(callbackId, apiOkString(event))
        }
    }

    /**
     * Returns null only when "style" is missing. Missing fields default to 0. For example, style
     * {"width":300,"height":200} produces dip(300f) by dip(200f) with margins of dip(0f).
     */
    private fun createUpdateMapLayout(jsonObject: JSONObject): FrameLayout.LayoutParams? {
        try {
            jsonObject.optJSONObject("style")?.let {
                val width = it.optDouble("width", 0.0).toFloat()
                val height = it.optDouble("height", 0.0).toFloat()
                val left = it.optDouble("left", 0.0).toFloat()
                val top = it.optDouble("top", 0.0).toFloat()
                return FrameLayout.LayoutParams(
                    context.dip(width),
                    context.dip(height)
                ).apply {
                    leftMargin = context.dip(left)
                    topMargin = context.dip(top)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Empty or null params fail before either path runs. Otherwise the custom handler takes the
     * event if present; if not, the event is signed and dispatched.
     */
    fun invokeEvent(event: String, params: String?, callbackId: String?) {
        if (params.isNullOrEmpty()) {
            pageCore.invokeCallback(
                callbackId, apiFailString(
                    event, "params is null or empty!"
                )
            )
            return
        }

        customMapEventHandler?.let {
            handleEventByCustom(event, params, callbackId, it)
        } ?: EventHelper.dispatchEvent(
            event,
            params,
            callbackId,
            finEventHandler,
            EventSigner.signCustomEvent(event, params, callbackId)
        )
    }

    /**
     * Requires valid JSON with a non-empty mapId. The custom handler sees the raw params first,
     * and only afterwards does finEventHandler change the views.
     */
    private fun handleEventByCustom(
        event: String, params: String, callbackId: String?,
        customMapEventHandler: CustomMapEventHandler
    ) {
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(params)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallback(
                callbackId, apiFailString(
                    event, e.toString()
                )
            )
            return
        }

        // optString returns an empty string for a missing key, which is rejected here.
        val mapId = jsonObject.optString("mapId")
        if (mapId.isEmpty()) {
            pageCore.invokeCallback(
                callbackId, apiFailString(
                    event, "mapId is null or empty!"
                )
            )
            return
        }

        // Despite its name, fail holds the handler's result for success as well. Only a non-null
        // errMsg counts as failure.
        var fail: CustomMapEventHandler.HandleResult? = null

        when (event) {
            "insertNativeMap" -> fail = customMapEventHandler.handleInsertMap(params)
            "updateNativeMap" -> fail = customMapEventHandler.handleUpdateMap(params)
            "updateNativeMapMarkers" -> fail = customMapEventHandler.handleUpdateMapMarkers(params)
            "removeNativeMap" -> fail = customMapEventHandler.handleRemoveMap(listOf(mapId))
        }

        // An event name outside the four handled here leaves fail null. It then matches neither
        // when block and gets no callback.
        val errMsg = fail?.errMsg
        if (errMsg != null) {
            pageCore.invokeCallback(
                callbackId, apiFailString(
                    event, errMsg
                )
            )
            return
        }

        when (event) {
            "insertNativeMap" -> {
                // handleInsertMap must return an InsertResult, because the cast below throws
                // otherwise. Its mapFragment is placed into a new container.
                finEventHandler.invoke(
                    event, callbackId,
                    Triple(
                        mapId,
                        (fail as CustomMapEventHandler.InsertResult).mapFragment,
                        createInsertMapLayout(jsonObject)
                    )
                )
            }
            "updateNativeMap" -> {
                // The Pair may carry null layout params, in which case only the success callback
                // follows.
                finEventHandler.invoke(
                    event, callbackId,
                    Pair(mapId, createUpdateMapLayout(jsonObject))
                )
            }
            "updateNativeMapMarkers" -> finEventHandler.invoke(event, callbackId, null)
            "removeNativeMap" -> {
                // handleRemoveMap has already run by this point. The lookup uses the tag set by
                // insertMap, and a missing fragment ends in a fail callback.
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag(mapId)
                if (fragment == null) {
                    pageCore.invokeCallback(
                        callbackId, apiFailString(
                            event, "map fragment not found, mapId:$mapId"
                        )
                    )
                    return
                }
                finEventHandler.invoke(
                    event, callbackId,
                    Pair(
                        mapId,
                        fragment
                    )
                )
            }
        }
    }

    /**
     * Unlike createUpdateMapLayout, this never returns null. A missing style gives a 0 by 0
     * container at margin 0. For example, style {"left":10,"top":20,"width":100,"height":50}
     * produces dip(100f) by dip(50f) at left dip(10f) and top dip(20f).
     */
    private fun createInsertMapLayout(jsonObject: JSONObject): FrameLayout.LayoutParams {
        var width: Float = 0f
        var height: Float = 0f
        var left: Float = 0f
        var top: Float = 0f
        try {
            jsonObject.optJSONObject("style")?.let {
                width = it.optDouble("width", 0.0).toFloat()
                height = it.optDouble("height", 0.0).toFloat()
                left = it.optDouble("left", 0.0).toFloat()
                top = it.optDouble("top", 0.0).toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return FrameLayout.LayoutParams(
            context.dip(width),
            context.dip(height)
        ).apply {
            leftMargin = context.dip(left)
            topMargin = context.dip(top)
        }
    }

    /**
     * Only the first child tagged with mapId is updated, and nothing happens if none matches. Each
     * field is copied only when it differs, and requestLayout runs only if at least one changed.
     */
    private fun updateMapLayoutParams(mapId: String, layoutParams: FrameLayout.LayoutParams) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.tag != mapId) {
                continue
            }
            var needLayout = false
            // The cast holds for containers added by insertMap, which passes
            // FrameLayout.LayoutParams to addView.
            val lp = view.layoutParams as FrameLayout.LayoutParams
            if (lp.width != layoutParams.width) {
                lp.width = layoutParams.width
                needLayout = true
            }
            if (lp.height != layoutParams.height) {
                lp.height = layoutParams.height
                needLayout = true
            }
            if (lp.leftMargin != layoutParams.leftMargin) {
                lp.leftMargin = layoutParams.leftMargin
                needLayout = true
            }
            if (lp.topMargin != layoutParams.topMargin) {
                needLayout = true
                lp.topMargin = layoutParams.topMargin
            }
            if (needLayout) {
                view.requestLayout()
            }
            break
        }
    }

    /**
     * Called on detach and for inserts that arrive after detach. Without a custom handler, the ids
     * go out as a signed "customRemoveMap" event with no callback id. With one, the handler is
     * told directly.
     */
    private fun invokeCustomRemoveMapEvent(mapIds: List<String>) {
        if (customMapEventHandler == null) {
            EventHelper.dispatchCustomEvent(
                "customRemoveMap", mapIds, null,
                EventSigner.signEventWithHash("customRemoveMap", mapIds)
            )
        } else {
            customMapEventHandler!!.handleRemoveMap(mapIds)
        }
    }

    companion object
}
