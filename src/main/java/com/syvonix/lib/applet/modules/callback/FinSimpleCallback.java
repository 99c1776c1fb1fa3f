package com.syvonix.lib.applet.modules.callback;

import com.syvonix.lib.applet.interfaces.FinCallback;

/**
 * A FinCallback whose progress reports are ignored unless overridden.
 */
public abstract class FinSimpleCallback<T> implements FinCallback<T> {

    @Override
    public void onProgress(int status, String info) {
    }
}
