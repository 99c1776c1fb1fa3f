/*
 * Page open and close callbacks. The default onPageClose sends "navigateBack" and "navigateTo" to
 * their hooks and ignores other close types.
 */
package com.syvonix.lib.applet.page

interface PageDisplayListener {
    fun onPageOpen(openType: String)
    fun onPageClose(closeType: String) {
        if (closeType == "navigateBack") {
            onNavigateBack()
        }

        if (closeType == "navigateTo") {
            onNavigateTo()
        }
    }
    fun onNavigateBack() {}
    fun onNavigateTo() {}
}
