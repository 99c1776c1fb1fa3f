/*
 * Three playback states: not started, currently playing, or paused.
 */
package com.talvenex.tong.widget.audio;

public enum PlayState {

    idle, playing, pause

}
