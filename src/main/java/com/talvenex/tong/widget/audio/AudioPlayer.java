package com.talvenex.tong.widget.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Streams the 16 kHz mono 16-bit PCM chunks of the speech engine to an AudioTrack.
 * start and resume play, pause pauses, stop drops what is queued, finish lets it play out and
 * reports the end to the listener.
 */
public class AudioPlayer {

    private static final int SAMPLE_RATE = 16000;

    private final AudioListener listener;
    private AudioTrack track;
    /** A finished track still playing out what is queued; stop drops it too. */
    private AudioTrack draining;
    private volatile PlayState state = PlayState.idle;
    private int framesWritten;

    public AudioPlayer(AudioListener listener) {
        this.listener = listener;
    }

    private AudioTrack track() {
        if (track == null) {
            int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 4096), AudioTrack.MODE_STREAM);
        }
        return track;
    }

    public PlayState getState() {
        return state;
    }

    public synchronized void start() {
        track().play();
        if (state != PlayState.playing) {
            state = PlayState.playing;
            listener.onPlayStart();
        }
    }

    public synchronized void write(byte[] data) {
        track().write(data, 0, data.length);
        framesWritten += data.length / 2;
    }

    public synchronized void pause() {
        if (state == PlayState.playing) {
            track().pause();
            state = PlayState.pause;
        }
    }

    public synchronized void resume() {
        if (state == PlayState.pause) {
            track().play();
            state = PlayState.playing;
        }
    }

    public synchronized void stop() {
        if (track != null) {
            track.pause();
            track.flush();
            track.stop();
            track.release();
            track = null;
        }
        if (draining != null) {
            draining.release();
            draining = null;
        }
        framesWritten = 0;
        state = PlayState.idle;
    }

    /** The engine has sent all audio (or failed): what is queued plays out, then the end is reported. */
    public synchronized void finish(final boolean notify) {
        final AudioTrack t = track;
        int frames = framesWritten;
        track = null;
        framesWritten = 0;
        boolean drain = t != null && state == PlayState.playing && frames > t.getPlaybackHeadPosition();
        state = PlayState.idle;
        if (drain) {
            draining = t;
            t.setNotificationMarkerPosition(frames);
            t.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                @Override
                public void onMarkerReached(AudioTrack a) {
                    synchronized (AudioPlayer.this) {
                        a.release();
                        // stop dropped it meanwhile: that is no end to report
                        if (a != draining) return;
                        draining = null;
                    }
                    if (notify) listener.onPlayStop();
                }

                @Override
                public void onPeriodicNotification(AudioTrack a) {
                }
            });
            t.stop();
            return;
        }
        if (t != null) {
            t.stop();
            t.release();
        }
        if (notify) listener.onPlayStop();
    }
}
