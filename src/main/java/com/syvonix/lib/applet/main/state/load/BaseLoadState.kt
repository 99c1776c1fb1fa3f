/*
 * Abstract parent for the load states, adding nothing to FinAppletState.
 */
package com.syvonix.lib.applet.main.state.load

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.FinAppletState

internal abstract class BaseLoadState(activity: FinAppHomeActivity) : FinAppletState(activity)
