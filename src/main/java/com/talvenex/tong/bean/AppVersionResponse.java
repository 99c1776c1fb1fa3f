/*
 * Holds the update server's reply as Gson fills it. Most fields map to capitalised JSON keys
 * through @SerializedName, while code and apkMd5 are read under their own names. After parsing,
 * the object only exposes its values through getters.
 */
package com.talvenex.tong.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The update server's answer about the newest app version (see CustomUpdateBean).
 */
public class AppVersionResponse {
    private int code;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("UpdateStatus")
    private int updateStatus;
    @SerializedName("VersionCode")
    private int versionCode;
    @SerializedName("VersionName")
    private String versionName;
    @SerializedName("ModifyContent")
    private String modifyContent;
    @SerializedName("DownloadUrl")
    private String downloadUrl;
    @SerializedName("ApkSize")
    private int apkSize;
    private String apkMd5;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getApkSize() {
        return apkSize;
    }

    public String getApkMd5() {
        return apkMd5;
    }
}
