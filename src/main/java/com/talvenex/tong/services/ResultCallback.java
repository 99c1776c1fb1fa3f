package com.talvenex.tong.services;

/**
 * Result of an HttpRequester get/post: the response body, or the failure.
 */
public interface ResultCallback {
    void onSuccess(String result);

    void onError(Throwable throwable);
}
