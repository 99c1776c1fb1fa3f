package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * Host hook, named by class in the configuration: makes the view laid over an applet as its
 * watermark.
 */
interface IFinWatermarkFactory {
    fun createWatermarkView(context: Context, params: RelativeLayout.LayoutParams, appInfo: FinAppInfo,
                            extra: Map<String, Any?>?): View?
}
