package com.syvonix.lib.applet.interfaces;

/**
 * Result callback of the applet runtime: one success, or an error with a code, with progress
 * reports before either.
 */
public interface FinCallback<T> {

    void onSuccess(T result);

    void onError(int code, String error);

    void onProgress(int status, String info);
}
