/*
 * Shows a full-width dialog anchored to the bottom of the screen; subclasses supply a layout id
 * and an initView hook. onCreate inflates that layout into an OrientationListenFrameLayout root,
 * sets the picker window animation, then calls initView. onStart sizes and places the window. The
 * same rule for the system bars runs in two places: on each orientation callback from the root,
 * and whenever the window gains focus. In landscape it calls fullScreenOnBySystemUiFlags, and in
 * any other orientation it calls setStatusBarTransparent.
 */
package com.syvonix.lib.applet.picker.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.talvenex.tong.R
import com.syvonix.lib.applet.helpers.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.helpers.setStatusBarTransparent
import com.syvonix.lib.applet.widget.OrientationListenFrameLayout

/**
 * @Description    : 选择器Dialog基类，处理选择器Dialog全局逻辑
 */
abstract class BasePickerDialog(context: Context) : Dialog(context, R.style.FinPickerDialogTheme) {

    private fun inflateContentView() {
        // With a null parent, the layout params declared on the layout's root are dropped, so the
        // MATCH_PARENT and WRAP_CONTENT passed to addView below decide its size.
        val contentView = LayoutInflater.from(context).inflate(getContentViewId(), null)
        val rootLayout = OrientationListenFrameLayout(context).apply {
            setOnOrientationChangedListener(object : OrientationListenFrameLayout.OnOrientationChangedListener {
                override fun onOrientationChanged(orientation: Int) {
                    when (orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> window?.apply {
                            fullScreenOnBySystemUiFlags(null, -1)
                        }
                        else -> window?.apply {
                            setStatusBarTransparent(null, -1)
                        }
                    }
                }
            })
        }
        rootLayout.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(rootLayout)
    }

    @LayoutRes
    abstract fun getContentViewId(): Int

    /**
     * Called only after setContentView, so subclasses can look up views from the inflated layout
     * here.
     */
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContentView()
        window?.setWindowAnimations(R.style.FinPickerDialogAnim)
        initView()
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // Runs on every start, so each time the dialog is shown it is again stretched to full
            // width, wrapped in height and pinned to the bottom.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reads the current configuration rather than waiting for a callback, so the bar mode
            // matches the orientation even when no change was reported.
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> window?.apply {
                    fullScreenOnBySystemUiFlags(null, -1)
                }
                else -> window?.apply {
                    setStatusBarTransparent(null, -1)
                }
            }
        }
    }
}
