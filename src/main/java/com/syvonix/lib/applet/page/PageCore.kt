package com.syvonix.lib.applet.page

import com.syvonix.lib.applet.model.Error

/**
 * One page of an applet: its path and the error it failed with, if any.
 */
class PageCore(val pagePath: String) {
    var error: Error? = null
}
