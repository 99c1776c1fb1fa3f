/*
 * Callback for being told when audio playback starts and when it stops.
 */
package com.talvenex.tong.widget.audio;

public interface AudioListener {
    void onPlayStart(); //开始播放
    void onPlayStop(); //结束播放
}
