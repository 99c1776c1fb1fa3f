package com.syvonix.lib.applet.service.j2v8

import com.syvonix.lib.applet.appservice.AppServiceView
import com.syvonix.lib.applet.appservice.WebViewEngine

/**
 * The service on J2V8 with its debugger. The J2V8 runtime is not part of this build, so the
 * service view picks it only where its classes are present; without them the service runs in
 * its web view.
 */
internal class J2V8Engine(appService: AppServiceView) : WebViewEngine(appService)

/**
 * The service on J2V8, run off the main thread; see [J2V8Engine].
 */
internal class J2V8AsyncEngine(appService: AppServiceView) : WebViewEngine(appService)
