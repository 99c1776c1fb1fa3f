/*
 * Describes one text-to-speech voice choice: its display name, its voice id, whether it is the
 * selected one, and whether a preview is playing.
 */
package com.talvenex.tong.bean;

/**
 * 封装tts音色的bean
 */
public class TtsVoiceBean {
    //音色名称
    private String name;
    //音色id
    private String voice;
    //该音色是否被选中
    private boolean isDefault;

    /**
     * The constructor does not set it, so every new instance starts as false until setTestPlay is
     * called.
     */
    private boolean testPlay;//是否处于播放状态

    public TtsVoiceBean(String name, String voice, boolean isDefault) {
        this.name = name;
        this.voice = voice;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getVoice() {
        return voice;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isTestPlay() {
        return testPlay;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTestPlay(boolean testPlay) {
        this.testPlay = testPlay;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
