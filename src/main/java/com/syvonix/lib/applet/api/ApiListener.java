package com.syvonix.lib.applet.api;

import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.ipc.FinAppAidlServer;
import com.syvonix.lib.applet.main.FinAppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What an API module asks of the applet screen that holds it: the applet's configuration and
 * context, and calls to the host process's service.
 */
public interface ApiListener {

    AppConfig getAppConfig();

    FinAppContext getAppContext();

    /** Runs {@code action} against the host's service, once it is connected. */
    void callServer(String method, Function1<FinAppAidlServer, Unit> action);
}
