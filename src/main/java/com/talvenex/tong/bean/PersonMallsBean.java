/*
 * Describes one entry with a picture URL, target type, name and link, read through getters;
 * getIcon returns picUrl.
 */
package com.talvenex.tong.bean;

public class PersonMallsBean {

    public String picUrl;
    public String targetType;
    public String name;
    public String url;
    public String getIcon() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getUrl() {
        return url;
    }
}
