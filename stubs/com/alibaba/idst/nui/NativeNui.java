// Stand-in for com.alibaba.idst.nui.NativeNui (Alibaba NUI speech SDK; a native engine, not on Maven
// Central). There is no speech engine in this build: every call returns the error code below, and
// each synthesis request is answered with TTS_EVENT_ERROR (no audio) on the engine's own thread, as
// the native engine reports its events.
package com.alibaba.idst.nui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeNui {

    /** Returned by every call: the engine is not available. */
    private static final int ENGINE_NOT_AVAILABLE = -1;

    private final ExecutorService engineThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "nui-tts");
        thread.setDaemon(true);
        return thread;
    });
    private volatile INativeTtsCallback callback;

    public NativeNui(Constants.ModeType mode) {
    }

    public int tts_initialize(INativeTtsCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return ENGINE_NOT_AVAILABLE;
    }

    public int setparamTts(String param, String value) {
        return ENGINE_NOT_AVAILABLE;
    }

    public int startTts(String priority, String taskId, String text) {
        final INativeTtsCallback target = callback;
        if (target != null) {
            engineThread.execute(() -> target.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId, ENGINE_NOT_AVAILABLE));
        }
        return ENGINE_NOT_AVAILABLE;
    }

    public int cancelTts(String taskId) {
        return ENGINE_NOT_AVAILABLE;
    }

    public int pauseTts() {
        return ENGINE_NOT_AVAILABLE;
    }

    public int resumeTts() {
        return ENGINE_NOT_AVAILABLE;
    }

    public int tts_release() {
        callback = null;
        return ENGINE_NOT_AVAILABLE;
    }
}
