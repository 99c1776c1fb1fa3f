package com.android.base.utils;

/**
 * Told when an image loaded through ImageRequestBuilder is ready.
 */
public interface ReadyCallback {
    void onReady(boolean ready);
}
