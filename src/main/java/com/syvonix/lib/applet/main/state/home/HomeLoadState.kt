/*
 * A state that runs the inherited FinAppletState creation steps as soon as it is constructed.
 */
package com.syvonix.lib.applet.main.state.home

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.FinAppletState

internal class HomeLoadState(activity: FinAppHomeActivity) : FinAppletState(activity) {

    init {
        onCreate()
    }
}
