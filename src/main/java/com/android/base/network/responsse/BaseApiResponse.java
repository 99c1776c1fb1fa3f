package com.android.base.network.responsse;

/**
 * Base of the API response envelopes: a status code and a message. Subclasses say where the payload
 * is and which codes count as success.
 */
public class BaseApiResponse<T> {
    public int code;
    public String message;

    public BaseApiResponse() {
    }

    public BaseApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public T getResponseData() {
        return null;
    }

    public int getResponseCode() {
        return code;
    }

    public String getResponseMsg() {
        return message == null ? "" : message;
    }
}
