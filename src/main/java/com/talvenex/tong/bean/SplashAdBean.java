/*
 * Describes one launch image campaign: its creator, code, id and name, a time window given as
 * text, the product it belongs to, a link URL, an app type and a list of image files. Fields are
 * public and also have getters and setters, so callers may use either. Both the class and its
 * nested image type implement Serializable, so a whole instance, image list included, can go
 * through Java serialization.
 */
package com.talvenex.tong.bean;

import java.io.Serializable;
import java.util.List;

public class SplashAdBean implements Serializable {

    public String createrName;
    /**
     * Primitive int, so a missing code reads as 0.
     */
    public int launchImageCode;
    public String launchImageId;
    public String launchImageName;
    /**
     * Begin and end times are kept as raw strings; nothing here parses them or compares them with
     * the current time.
     */
    public String onlineBeginTime;
    public String onlineEndTime;
    public String productId;
    public String productName;
    public String linkUrl;
    public int appType;
    /**
     * Null until set; each element gives one image file's full path, resolution and file id.
     */
    public List<LaunchImageListDetailData> imgList;

    public int getAppType() {
        return appType;
    }

    public String getCreaterName() {
        return createrName;
    }

    public List<LaunchImageListDetailData> getImgList() {
        return imgList;
    }

    public int getLaunchImageCode() {
        return launchImageCode;
    }

    public String getLaunchImageId() {
        return launchImageId;
    }

    public String getLaunchImageName() {
        return launchImageName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getOnlineBeginTime() {
        return onlineBeginTime;
    }

    public String getOnlineEndTime() {
        return onlineEndTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public void setImgList(List<LaunchImageListDetailData> imgList) {
        this.imgList = imgList;
    }

    public void setLaunchImageCode(int launchImageCode) {
        this.launchImageCode = launchImageCode;
    }

    public void setLaunchImageId(String launchImageId) {
        this.launchImageId = launchImageId;
    }

    public void setLaunchImageName(String launchImageName) {
        this.launchImageName = launchImageName;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setOnlineBeginTime(String onlineBeginTime) {
        this.onlineBeginTime = onlineBeginTime;
    }

    public void setOnlineEndTime(String onlineEndTime) {
        this.onlineEndTime = onlineEndTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Static, so it holds no outer instance, and Serializable, so serializing the outer bean also
     * succeeds for the list elements; a non-serializable element would make writeObject throw
     * NotSerializableException.
     */
    public static class LaunchImageListDetailData implements Serializable {

        public String fileFullPath;
        public String resolution;
        public String fileId;

        public String getFileFullPath() {
            return fileFullPath;
        }

        public String getFileId() {
            return fileId;
        }

        public String getResolution() {
            return resolution;
        }

        public void setFileFullPath(String fileFullPath) {
            this.fileFullPath = fileFullPath;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }
    }
}
