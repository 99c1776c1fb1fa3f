package com.talvenex.tong.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeats a callback on the main thread at a fixed interval until killTimer is called.
 */
public class BaseTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public interface TimerCallBack {
        void callback();
    }

    /** Calls callBack every intervalMillis, the first time after one interval; a running interval is replaced. */
    public void startInterval(final long intervalMillis, final TimerCallBack callBack) {
        killTimer();
        tick = new Runnable() {
            @Override
            public void run() {
                callBack.callback();
                if (tick == this) {
                    handler.postDelayed(this, intervalMillis);
                }
            }
        };
        handler.postDelayed(tick, intervalMillis);
    }

    public void killTimer() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
