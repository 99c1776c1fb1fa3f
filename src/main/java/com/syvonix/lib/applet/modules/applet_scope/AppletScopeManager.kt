package com.syvonix.lib.applet.modules.applet_scope

import android.app.AlertDialog
import android.content.Context
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.talvenex.tong.R

/**
 * The user's leave for one applet's scopes: a scope not yet decided is asked with a dialog, and the
 * answer is kept (per applet) for the next calls.
 */
class AppletScopeManager(private val context: Context, appId: String) {

    private val prefs = context.getSharedPreferences("fin_applet_scope_$appId", Context.MODE_PRIVATE)

    /** Answers true where the user allows every scope of the [request]. */
    fun requestScope(request: ScopeRequest, callback: (allow: Boolean) -> Unit) {
        val refused = request.scopes.filter { prefs.contains(it) && !prefs.getBoolean(it, false) }
        if (refused.isNotEmpty() && !request.alwaysRequest) {
            callback(false)
            return
        }
        ask(request.scopes.filter { !prefs.getBoolean(it, false) }, 0, callback)
    }

    /** The scopes the user decided on, each with the answer; [withUndecided] adds the others as not allowed. */
    fun getAppletScopeList(withUndecided: Boolean): List<AppletScopeBean> {
        val decided = prefs.all.filterValues { it is Boolean }.map { AppletScopeBean(it.key, it.value as Boolean) }
        if (!withUndecided) return decided
        return decided + SCOPES.filter { scope -> decided.none { it.scope == scope } }.map { AppletScopeBean(it, false) }
    }

    /** The scope to ask for where [scope] is one an applet may ask for; else null. */
    fun isScopeValid(scope: String?): String? = scope?.takeIf { it in SCOPES }

    /** Keeps the user's new answer for [scope] (from the scope settings page). */
    fun setScopeAllow(scope: String, allow: Boolean) {
        prefs.edit().putBoolean(scope, allow).apply()
    }

    private fun ask(scopes: List<String>, index: Int, callback: (allow: Boolean) -> Unit) {
        if (index == scopes.size) {
            callback(true)
            return
        }
        val scope = scopes[index]
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.fin_applet_scope_request, scope))
            .setCancelable(false)
            .setPositiveButton(R.string.fin_applet_scope_allow) { _, _ ->
                prefs.edit().putBoolean(scope, true).apply()
                ask(scopes, index + 1, callback)
            }
            .setNegativeButton(R.string.fin_applet_scope_deny) { _, _ ->
                prefs.edit().putBoolean(scope, false).apply()
                callback(false)
            }
            .show()
    }

    companion object {
        /** The scopes an applet may ask the user for. */
        val SCOPES = listOf(
            "scope.userInfo", AppletScopeBean.SCOPE_USER_LOCATION, AppletScopeBean.SCOPE_USER_LOCATION_BACKGROUND,
            "scope.address", "scope.invoiceTitle", "scope.invoice", "scope.werun", "scope.record",
            "scope.writePhotosAlbum", "scope.camera", "scope.bluetooth", "scope.addPhoneContact",
            "scope.addPhoneCalendar", "scope.getPhoneNumber"
        )
    }
}
