package com.syvonix.lib.applet.modules.applet_scope

/** The applet scopes (e.g. "scope.camera") an API call needs the user's leave for. */
class ScopeRequest {

    val scopes = LinkedHashSet<String>()

    /** Asks the user again even where the user refused before. */
    var alwaysRequest = false

    fun addScope(scope: String) {
        scopes.add(scope)
    }

    fun addScope(bean: com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean) {
        addScope(bean.scope)
    }
}
