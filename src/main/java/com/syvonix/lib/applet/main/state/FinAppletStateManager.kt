/*
 * Declares the contract for moving an applet through its loading lifecycle, where each transition
 * method switches to a named stage and takes whatever that stage needs: app info with an event
 * callback, an event listener with optional start parameters, a page path, or an error. The
 * current state is read through getCurrentFinAppletState, and the default query helpers classify
 * it only by its type. Those helpers therefore depend only on that one method, so an
 * implementation needs no extra bookkeeping to answer them.
 */
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.state.load.ServiceStartLoadState
import com.syvonix.lib.applet.main.state.result.FailureState
import com.syvonix.lib.applet.main.state.start.ReadyState
import com.syvonix.lib.applet.main.state.result.SuccessState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore

interface FinAppletStateManager {

    fun transitionToCheckUpdateState(finAppInfo: FinAppInfo,
                                     localApplet: FinApplet,
                                     finAppletEventCallback: IFinAppletEventCallback)

    fun transitionToNormalDownloadState(finAppInfo: FinAppInfo,
                                        finAppletEventCallback: IFinAppletEventCallback)

    fun transitionToCryptDownloadState(finAppInfo: FinAppInfo,
                                       finAppletEventCallback: IFinAppletEventCallback)

    fun transitionToColdStartState()

    fun transitionToHotStartState()

    fun transitionToDirectDownloadState(finAppInfo: FinAppInfo,
                                        finAppletEventCallback: IFinAppletEventCallback)

    fun transitionToServiceLoadState()

    fun transitionToServiceReadyState(eventListener: OnEventListener, params: String?)

    fun transitionToServiceStartState(eventListener: OnEventListener, params: String?)

    fun transitionToPageLoadState(isHotStart: Boolean)

    fun transitionToSuccessState(startType: String, pagePath: String)

    fun transitionToFailureState(error: Error, alert: Boolean)

    fun transitionToPageFailureState(pageCore: PageCore, error: Error)

    /**
     * Unlike the other transitions, this one is driven by a plain event string instead of typed
     * arguments.
     */
    fun transitionState(event: String)

    fun getCurrentFinAppletState(): FinAppletState

    // Still loading until a success, failure or ready state is reached.
    fun isLoading(): Boolean {
        // Any state type other than these three counts as loading; for example
        // ServiceStartLoadState yields true here.
        return getCurrentFinAppletState() !is SuccessState
                && getCurrentFinAppletState() !is FailureState
                && getCurrentFinAppletState() !is ReadyState
    }

    fun isInFailureState(): Boolean {
        return getCurrentFinAppletState() is FailureState
    }

    fun isInServiceStartState(): Boolean {
        // Since ServiceStartLoadState is none of the three end types, this returning true also
        // means isLoading returns true.
        return getCurrentFinAppletState() is ServiceStartLoadState
    }
}
