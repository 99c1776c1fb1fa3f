package com.syvonix.lib.applet.externallib.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.externallib.wheel.adapter.WheelAdapter

/**
 * The adapter is passed in so a listener can look up the item at index.
 */
interface OnItemSelectedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel   the wheel view whose state has changed
     * @param adapter the wheel adapter
     * @param index   the current item index
     */
    fun onItemSelected(wheel: WheelView, adapter: WheelAdapter<*>, index: Int)
}
