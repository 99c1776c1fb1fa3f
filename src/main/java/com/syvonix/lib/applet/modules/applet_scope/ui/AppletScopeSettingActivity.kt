/*
 * Builds in code a scrollable list of switches, one per scope the user has already decided on for
 * the applet named in the intent. Each toggle saves its answer at once through AppletScopeManager.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.base.BaseActivity

/**
 * The applet's scope settings (openSetting): each scope the user decided on, with a switch to
 * change the answer. Started with the applet's "appId" and "appTitle".
 */
class AppletScopeSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = intent.getStringExtra("appId").orEmpty()
        // When appTitle is missing or blank, the appId is used as the screen title.
        title = intent.getStringExtra("appTitle")?.takeIf { it.isNotBlank() } ?: appId
        val manager = AppletScopeManager(this, appId)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Passing false lists only scopes with a stored answer; scopes never asked about are left
        // out.
        val scopes = manager.getAppletScopeList(false)
        if (scopes.isEmpty()) {
            // With no decided scopes, the page shows only the title text.
            list.addView(TextView(this).apply { text = title })
        }
        for (bean in scopes) {
            list.addView(Switch(this).apply {
                text = bean.scope
                isChecked = bean.isAllow
                // Each change is written to preferences immediately, so leaving the screen needs
                // no save step.
                setOnCheckedChangeListener { _, checked -> manager.setScopeAllow(bean.scope, checked) }
            })
        }
        setContentView(ScrollView(this).apply { addView(list) })
        // The result is OK whether or not anything changed.
        setResult(Activity.RESULT_OK)
    }
}
