/*
 * Measures the menu button's rectangle in density-independent pixels for both screen orientations
 * and packs the results into one JSON object. Both halves are built at once, whatever the current
 * orientation. The half for the other orientation mirrors the button's gap from the right screen
 * edge against the display width. Both halves take their vertical offset from the enclosing
 * CapsuleView.
 */
package com.syvonix.lib.applet.api.menu

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.AppIdUtils
import com.syvonix.lib.applet.helpers.DisplayUtils
import com.syvonix.lib.applet.page.view.CapsuleView
import org.json.JSONObject

class MenuHandler(private val activity: Activity) {

    private val resources: Resources by lazy { activity.resources }

    // Walks up the view hierarchy until the enclosing CapsuleView is found.
    private fun getCapsuleView(view: View): View {
        val viewParent = view.parent
        return if (viewParent is CapsuleView) viewParent else getCapsuleView(viewParent as View)
    }

    /**
     * Puts a "horizontal" rect from getLandscape and a "vertical" rect from getPortrait; if a put
     * throws, the trace is printed and the partly filled object is still returned.
     */
    fun getMenuButtonBoundingClientRect(buttonContainer: View): JSONObject {
        val screenOrientation = AppIdUtils.getScreenOrientation(activity)
        val metrics = resources.displayMetrics
        val data = JSONObject()
        try {
            data.put(
                "horizontal",
                getLandscape(buttonContainer, screenOrientation, metrics)
            ).put(
                "vertical",
                getPortrait(buttonContainer, screenOrientation, metrics)
            )
            FinAppTrace.d(TAG, "getMenuButtonBoundingClientRect : $data")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return data
    }

    private fun getPortrait(
        view: View,
        screenOrientation: Int,
        displayMetrics: DisplayMetrics
    ): JSONObject {
        // Pixels are divided by density and truncated, so 150 px at density 2.0 becomes 75.
        val scale = displayMetrics.density
        val width = view.width
        val height = view.height
        val scaledWidth = (width / scale).toInt()
        val scaledHeight = (height / scale).toInt()
        val array = IntArray(2)
        view.getLocationOnScreen(array)
        val x = array[0]
        // Top is the CapsuleView's position within its parent, not a screen coordinate as x is.
        val top = getCapsuleView(view).top
        val jsonObject = JSONObject()
        val statusBarHeight = AppIdUtils.getStatusBarHeight(activity)
        // In landscape, left is display width minus the gap to the screen's right edge minus the
        // width. For example, display 2000, screen 2100, x 1900 and width 150 give a gap of 50 and
        // a left of 1800 px, or 900 at density 2. Otherwise x is used as is.
        val scaledLeft = ((if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE)
            DisplayUtils.getDisplayWidth(activity) - (DisplayUtils.getScreenWidth(activity) - (x + width)) - width
                .toFloat() else x.toFloat()) / scale).toInt()
        // Status bar height is added only here; getLandscape uses the bare top.
        val scaledTop = ((top + statusBarHeight) / scale).toInt()
        // Right and bottom are summed from the truncated values, so right minus left always equals
        // the reported width.
        val scaleRight = scaledLeft + scaledWidth
        val scaledBottom = scaledTop + scaledHeight
        try {
            jsonObject.put("width", scaledWidth)
                .put("height", scaledHeight)
                .put("left", scaledLeft)
                .put("top", scaledTop)
                .put("right", scaleRight)
                .put("bottom", scaledBottom)
            FinAppTrace.d(TAG, "getPortrait : $jsonObject")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject
    }

    private fun getLandscape(
        view: View,
        screenOrientation: Int,
        displayMetrics: DisplayMetrics
    ): JSONObject {
        val scale = displayMetrics.density
        val width = view.width
        val height = view.height
        val scaledWidth = (width / scale).toInt()
        val scaledHeight = (height / scale).toInt()
        val array = IntArray(2)
        view.getLocationOnScreen(array)
        val x = array[0]
        val top = getCapsuleView(view).top
        val jsonObject = JSONObject()
        // The branches are swapped relative to getPortrait: raw x in landscape, the mirrored
        // position otherwise.
        val scaledLeft = ((if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) x.toFloat() else DisplayUtils.getDisplayWidth(
            activity
        ) - (DisplayUtils.getScreenWidth(activity) - (x + width)) - width
            .toFloat()) / scale).toInt()
        val scaledTop = (top / scale).toInt()
        val scaleRight = scaledLeft + scaledWidth
        val scaledBottom = scaledTop + scaledHeight
        try {
            jsonObject.put("width", scaledWidth)
                .put("height", scaledHeight)
                .put("left", scaledLeft)
                .put("top", scaledTop)
                .put("right", scaleRight)
                .put("bottom", scaledBottom)
            FinAppTrace.d(TAG, "getLandscape : $jsonObject")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject
    }

    companion object {
        private const val TAG = "MenuHandler"
    }
}
