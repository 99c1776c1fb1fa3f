/*
 * Declares the abstract base for start states, adding nothing to FinAppletState.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.FinAppletState

abstract class FinAppletStartState(activity: FinAppHomeActivity) : FinAppletState(activity)
