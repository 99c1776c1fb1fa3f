/*
 * Mutable holder for a link URL, an auth token and an auth time, read and written only through its
 * getters and setters. authTime is a boxed Integer, so it stays null until it is set.
 */
package com.talvenex.tong.bean;

/**
 * Package com.talvenex.tong.bean
 */

public class AddAutoTokenBean {

    private String linkUrl;
    private String authToken;
    private Integer authTime;

    public Integer getAuthTime() {
        return authTime;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setAuthTime(Integer authTime) {
        this.authTime = authTime;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
