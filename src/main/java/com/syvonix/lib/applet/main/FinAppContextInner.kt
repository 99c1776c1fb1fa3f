package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.check.domain.DomainChecker
import com.syvonix.lib.applet.packages.PackageManager

/**
 * The applet context as the runtime's own parts see it: the start params, the event reporter
 * and the package manager of the screen.
 */
interface FinAppContextInner : FinAppContext {
    var startParams: FinAppInfo.StartParams?
    val eventReporter: FinAppletEventReporter
    val packageManager: PackageManager

    /** Checks the URLs the applet asks for against its domains; null where none is kept. */
    val domainChecker: DomainChecker?
        get() = null
}
