package com.talvenex.tong.bean;

/**
 * The speech service token (ams/inteVoice/getVoiceToken).
 */
public class TtsTokenBean {
    public String token;

    public String getToken() {
        return token;
    }
}
