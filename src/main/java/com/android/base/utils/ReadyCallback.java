package com.android.base.utils;

/**
 * Told when an image loaded through ImageLoader2 is ready.
 */
public interface ReadyCallback {
    void onReady(boolean ready);
}
