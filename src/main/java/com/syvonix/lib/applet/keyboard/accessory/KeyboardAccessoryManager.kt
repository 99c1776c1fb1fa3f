/*
 * Keeps one accessory view per input id inside a shared bottom-anchored layout, driven by JSON
 * parameter strings from page API calls. Results go back through pageCore.invokeCallback as ok or
 * fail strings. The map of views and the layout's visibility are the shared state. Insert must
 * come before update, remove or keyboard show. Update and remove also require the stored params.id
 * to match.
 */
package com.syvonix.lib.applet.keyboard.accessory

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.model.KeyboardAccessoryParams
import com.syvonix.lib.applet.helpers.AppIdUtils
import com.syvonix.lib.applet.helpers.NumberUtils
import com.syvonix.lib.applet.page.PageCore
import com.google.gson.Gson

internal class KeyboardAccessoryManager(private val pageCore: PageCore, private val keyboardAccessoryLayout: KeyboardAccessoryLayout) : IKeyboardAccessoryManager {
    /**
     * Keyed by inputId, so each input holds at most one accessory.
     */
    private val keyboardAccessoriesLazy = lazy { mutableMapOf<Long, KeyboardAccessoryView>() }
    private val contextLazy = lazy { pageCore.context }
    private val gsonLazy = lazy { Gson() }

    override fun insertKeyboardAccessory(height: Int, params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "insertKeyboardAccessory $height, $params, $callbackId")
        // Null or blank params fail here, before Gson is called.
        if (params.isNullOrBlank()) {
            callbackFailure(callbackId, "insertKeyboardAccessory", "Params is $params")
            return
        }

        // A parse error reports failure and yields null, so the block below is skipped and no
        // second callback fires.
        val insertParams = try {
            gSon.fromJson(params, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackFailure(callbackId, "insertKeyboardAccessory", e.localizedMessage)
            null
        }

        // An accessory with the same inputId is taken out first, so a repeat insert
        // replaces the view instead of stacking a second one.
        insertParams?.also { p ->
            val oldKeyboardAccessory = getKeyboardAccessory(p.inputId)
            if (oldKeyboardAccessory != null) {
                keyboardAccessoryLayout.removeView(oldKeyboardAccessory)
                keyboardAccessories.remove(p.inputId)
            }

            // Starts hidden; only onKeyboardShow reveals the layout and the view.
            val view = KeyboardAccessoryView(context, p).apply { visibility = View.GONE }
            // Full width and content height, pinned to the bottom of the FrameLayout.
            val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM }

            keyboardAccessoryLayout.addView(view, lp)
            keyboardAccessories[p.inputId] = view
            callbackSuccess(callbackId, "insertKeyboardAccessory")

            // A positive height means the keyboard is already open, so the view is shown at once.
            // This happens after success was already reported, even if the show is refused.
            if (height > 0) {
                onKeyboardShow(p.inputId, height)
            }
        }
    }

    override fun updateKeyboardAccessory(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "updateKeyboardAccessory $params, $callbackId")
        if (params.isNullOrBlank()) {
            callbackFailure(callbackId, "updateKeyboardAccessory", "Params is $params")
            return
        }

        val updateParams = try {
            gSon.fromJson(params, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackFailure(callbackId, "updateKeyboardAccessory", e.localizedMessage)
            null
        }

        updateParams?.also { p ->
            val keyboardAccessory = findKeyboardAccessory(p)
            if (keyboardAccessory == null) {
                callbackFailure(callbackId, "updateKeyboardAccessory", "The keyboard-accessory was not found")
                // The also lambda is inline, so this return leaves updateKeyboardAccessory itself.
                return
            }

            keyboardAccessory.update(p)
            callbackSuccess(callbackId, "updateKeyboardAccessory")
        }
    }

    override fun removeKeyboardAccessory(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "removeKeyboardAccessory $params, $callbackId")
        if (params.isNullOrBlank()) {
            callbackFailure(callbackId, "removeKeyboardAccessory", "Params is $params")
            return
        }

        val removeParams = try {
            gSon.fromJson(params, KeyboardAccessoryParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackFailure(callbackId, "removeKeyboardAccessory", e.localizedMessage)
            null
        }

        removeParams?.also { p ->
            val keyboardAccessory = findKeyboardAccessory(p)
            if (keyboardAccessory == null) {
                callbackFailure(callbackId, "removeKeyboardAccessory", "The keyboard-accessory was not found")
                return
            }
            keyboardAccessoryLayout.removeView(keyboardAccessory)
            keyboardAccessories.remove(p.inputId)
            // The layout is hidden only once the last accessory is gone.
            if (keyboardAccessories.isEmpty()) {
                keyboardAccessoryLayout.visibility = View.GONE
            }
            callbackSuccess(callbackId, "removeKeyboardAccessory")
        }
    }

    override fun getKeyboardAccessory(inputId: Long): KeyboardAccessoryView? {
        return keyboardAccessories[inputId]
    }

    /**
     * Returns 0 when the layout is hidden or empty, otherwise the largest visible accessory
     * height.
     */
    override fun getKeyboardAccessoriesHeight(): Int {
        if (keyboardAccessoryLayout.visibility != View.VISIBLE) {
            return 0
        }

        if (keyboardAccessories.isEmpty()) {
            return 0
        }

        // Entry whose visible height is the largest; the first one wins on ties
        var max: Map.Entry<Long, KeyboardAccessoryView>? = null
        // The first entry is taken unchecked, then compared by visible height. Example: A hidden
        // at 200 then B visible at 80 gives A counted as 0, so B wins and 80 is returned. If only
        // hidden views exist, the takeIf below yields null.
        keyboardAccessories.entries.forEach { entry ->
            if (max == null) {
                max = entry
            } else {
                val height = if (entry.value.visibility == View.VISIBLE) entry.value.height else 0
                val maxHeight = if (max!!.value.visibility == View.VISIBLE) max!!.value.height else 0
                if (maxHeight < height) {
                    max = entry
                }
            }
        }
        return NumberUtils.orZero(max?.value?.takeIf { it.visibility == View.VISIBLE }?.height)
    }

    override fun onKeyboardShow(inputId: Long, keyboardHeight: Int): Boolean {
        val accessoryView = keyboardAccessories[inputId]
        return if (accessoryView != null) {
            // Shows only when AppIdUtils.getOrientation returns 1. Otherwise it returns false and
            // leaves the layout's visibility unchanged.
            val vis = AppIdUtils.getOrientation(context) == 1
            if (!vis) {
                return false
            }

            keyboardAccessoryLayout.visibility = View.VISIBLE
            accessoryView.onKeyboardShow(keyboardHeight)
            true
        } else {
            false
        }
    }

    /**
     * Hides the whole layout for any inputId, even one with no accessory.
     */
    override fun onKeyboardHide(inputId: Long) {
        keyboardAccessoryLayout.visibility = View.GONE
        keyboardAccessories[inputId]?.onKeyboardHide()
    }

    /**
     * The map object itself survives, so inserts after this still work.
     */
    override fun onDestroy() {
        keyboardAccessoryLayout.visibility = View.GONE
        keyboardAccessoryLayout.removeAllViews()
        keyboardAccessories.clear()
    }

    fun findKeyboardAccessory(params: KeyboardAccessoryParams): KeyboardAccessoryView? {
        // An accessory stored under the same inputId but with a different id gives null.
        return getKeyboardAccessory(params.inputId)?.takeIf { it.params.id == params.id }
    }

    fun callbackSuccess(callbackId: String?, type: String) {
        pageCore.invokeCallback(callbackId, apiOkString(type))
    }

    fun callbackFailure(callbackId: String?, type: String, msg: String?) {
        // A null message, such as a missing localizedMessage, is sent as an empty string.
        pageCore.invokeCallback(callbackId, apiFailString(type, msg.orEmpty()))
    }

    /**
     * Delegates to the Lazy holders above, so each value is created on first access. The context
     * is read from pageCore only then.
     */
    private val keyboardAccessories by keyboardAccessoriesLazy
    private val context: Context by contextLazy
    private val gSon: Gson by gsonLazy

    companion object {
        private const val TAG = "KeyboardAccessory"
    }
}
