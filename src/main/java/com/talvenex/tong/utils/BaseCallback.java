package com.talvenex.tong.utils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callbacks of an OkHttpClientManager request. onRequestBefore runs on the caller's thread before
 * the request is sent; the others report a transport failure, a body, or an error reply.
 */
public abstract class BaseCallback {

    public abstract void onRequestBefore();

    /** The request could not be sent or no reply came. */
    public abstract void onFailure(Request request, Exception e);

    /** The reply body of a successful request. */
    public abstract void onSuccess(String result);

    /** An error, as text, with the status (or error) code. */
    public abstract void onError(String result, int code, Exception e);

    /** An unsuccessful reply with its status code and message. */
    public abstract void onError(Response response, int code, Exception e, String message);
}
