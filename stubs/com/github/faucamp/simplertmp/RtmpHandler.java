// Stand-in for com.github.faucamp.simplertmp.RtmpHandler (SimpleRtmp, bundled with yasea; not on Maven
// Central): passes RTMP connection events to the listener on the main thread.
package com.github.faucamp.simplertmp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketException;

public class RtmpHandler extends Handler {

    private final RtmpListener listener;

    public RtmpHandler(RtmpListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    /**
     * Only connecting, stopped and IO exception events have notify methods in this stub, so no
     * other listener callback is ever called through it, unlike yasea's handler, which has one for
     * each event.
     */
    public void notifyRtmpConnecting(String msg) {
        post(() -> listener.onRtmpConnecting(msg));
    }

    public void notifyRtmpStopped() {
        post(listener::onRtmpStopped);
    }

    public void notifyRtmpIOException(IOException e) {
        post(() -> listener.onRtmpIOException(e));
    }

    public interface RtmpListener {
        void onRtmpConnecting(String msg);

        void onRtmpConnected(String msg);

        void onRtmpVideoStreaming();

        void onRtmpAudioStreaming();

        void onRtmpStopped();

        void onRtmpDisconnected();

        void onRtmpVideoFpsChanged(double fps);

        void onRtmpVideoBitrateChanged(double bitrate);

        void onRtmpAudioBitrateChanged(double bitrate);

        void onRtmpSocketException(SocketException e);

        void onRtmpIOException(IOException e);

        void onRtmpIllegalArgumentException(IllegalArgumentException e);

        void onRtmpIllegalStateException(IllegalStateException e);
    }
}
