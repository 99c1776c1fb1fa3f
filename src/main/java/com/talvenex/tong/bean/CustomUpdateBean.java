/*
 * Update information for the app, Serializable and bound to JSON through Gson. Most fields use
 * capitalized keys such as UpdateStatus and DownloadUrl, while apkMd5 and code keep their field
 * names. convertCustomUpdateBean builds one from an AppVersionResponse by copying each of the nine
 * fields through the setters; everything else is plain accessors.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Package com.talvenex.tong.bean
 */
public class CustomUpdateBean implements Serializable {

    /**
     * JSON keys come from the annotation values. A field can therefore be renamed without changing
     * the JSON, but editing an annotation changes the key Gson expects.
     */
    @SerializedName("UpdateStatus")
    private int updateStatus;
    /**
     * apkMd5 and code are bound under their own field names, since these two carry no
     * SerializedName.
     */
    private String apkMd5;
    private int code;
    @SerializedName("DownloadUrl")
    private String downloadUrl;
    @SerializedName("ModifyContent")
    private String modifyContent;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("ApkSize")
    private int apkSize;
    @SerializedName("VersionCode")
    private int versionCode;
    @SerializedName("VersionName")
    private String versionName;

    /**
     * Creates a new bean and copies all nine values from appInfo one to one, with no checks or
     * defaults. A null appInfo throws NullPointerException at the first getter call. Any field
     * added to this class must also be copied here.
     */
    public static CustomUpdateBean convertCustomUpdateBean(AppVersionResponse appInfo) {
        CustomUpdateBean customUpdateBean = new CustomUpdateBean();
        customUpdateBean.setUpdateStatus(appInfo.getUpdateStatus());
        customUpdateBean.setApkMd5(appInfo.getApkMd5());
        customUpdateBean.setCode(appInfo.getCode());
        customUpdateBean.setDownloadUrl(appInfo.getDownloadUrl());
        customUpdateBean.setModifyContent(appInfo.getModifyContent());
        customUpdateBean.setMsg(appInfo.getMsg());
        customUpdateBean.setApkSize(appInfo.getApkSize());
        customUpdateBean.setVersionCode(appInfo.getVersionCode());
        customUpdateBean.setVersionName(appInfo.getVersionName());
        return customUpdateBean;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public int getApkSize() {
        return apkSize;
    }

    public int getCode() {
        return code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getModifyContent() {
        return modifyContent;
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

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setModifyContent(String modifyContent) {
        this.modifyContent = modifyContent;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
