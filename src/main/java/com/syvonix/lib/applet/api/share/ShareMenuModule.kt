/*
 * Handles showShareMenu and hideShareMenu by reducing the optional menus array to the recognized
 * names shareAppMessage and shareTimeline. It then toggles the current page's share menu. Other
 * entries are dropped. Both events report success even when there is no current page or nothing is
 * toggled.
 */
package com.syvonix.lib.applet.api.share

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.extensions.json.isEmpty
import org.json.JSONObject

class ShareMenuModule(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis() = arrayOf("showShareMenu", "hideShareMenu")

    /**
     * Unknown events are ignored, and their callback is never invoked.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "hideShareMenu" -> hideShareMenu(param,callback)
            "showShareMenu" -> showShareMenu(param,callback)
        }
    }

    private fun hideShareMenu(param: JSONObject, callback: ICallback) {
        // Both names are the default when menus is absent or empty.
        val names = arrayListOf("shareAppMessage", "shareTimeline")
        if (!param.isEmpty()) {
            val menusArr = param.optJSONArray("menus")
            if(menusArr != null) {
                val len = menusArr.length()
                if (len > 0) {
                    // A non-empty array replaces the default, keeping duplicates and dropping
                    // unrecognized names.
                    names.clear()
                    for (i in 0 until len) {
                        val itemName = menusArr.optString(i)
                        if (itemName == "shareAppMessage" || itemName == "shareTimeline") {
                            names.add(itemName)
                        }
                    }
                }
            }
        }
        // If the array held only unrecognized names, such as ["foo"], the list falls back to both
        // names.
        if (!names.contains("shareAppMessage") && !names.contains("shareTimeline")) {
            names.add("shareAppMessage")
            names.add("shareTimeline")
        }
        // Only shareAppMessage hides the page menu, so ["shareTimeline"] alone hides nothing but
        // still succeeds.
        if (names.contains("shareAppMessage")) {
            activity.getCurrentPage()?.hideShareMenu()
        }
        callback.onSuccess(null)
    }

    private fun showShareMenu(param: JSONObject, callback: ICallback) {
        // shareAppMessage is the default when menus is absent or empty.
        val names = arrayListOf("shareAppMessage")
        if (!param.isEmpty()) {
            val menusArr = param.optJSONArray("menus")
            if(menusArr != null) {
                val len = menusArr.length()
                if (len > 0) {
                    names.clear()
                    for (i in 0 until len) {
                        val itemName = menusArr.optString(i)
                        if (itemName == "shareAppMessage" || itemName == "shareTimeline") {
                            names.add(itemName)
                        }
                    }
                }
            }
        }

        // Either name shows the menu. ["foo"] leaves the list empty and shows nothing, with no
        // fallback as in hide.
        if (names.contains("shareAppMessage") || names.contains("shareTimeline")) {
            activity.getCurrentPage()?.showShareMenu()
        }
        callback.onSuccess(null)
    }

}
