package com.talvenex.tong.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The H5 URL white list entry of the config host: a key and its Value (a JSON string).
 */
public class WhiteUrlBean implements Serializable {
    @SerializedName("Key")
    public String key;
    @SerializedName("Value")
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
