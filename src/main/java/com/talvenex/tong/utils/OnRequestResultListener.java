/*
 * Callback that reports a request result as one integer.
 */
package com.talvenex.tong.utils;

public interface OnRequestResultListener{
    void onResult(int i);
}
