/*
 * Carries the fields of a flash news item through plain getters and setters, with no derived
 * values. It covers a subset of NewsBean's fields under the same a_ names. SYS_DOCUMENTID is an
 * int, and both it and SYS_TOPIC keep their upper-case names without name annotations. Unlike
 * NewsBean, the class is not Serializable.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class NewsFlashBean {
    private String a_abstract;
    private int a_attr;
    private String a_col_name;
    private int a_column;
    private String a_content;
    private String a_editor;
    private String a_keyword;
    private String a_pubTime;
    private String a_shortTitle;
    private String a_source;
    private String a_tag;
    private int a_type;
    private String a_url;
    /**
     * Both isH5/setH5 and isIsH5/setIsH5 read and write this one field, so code using either
     * accessor naming sees the same value.
     */
    private boolean isH5;
    /**
     * Stored and returned as given, with no check on its size.
     */
    private List<String> imgList;
    private int SYS_DOCUMENTID;
    private String SYS_TOPIC;
    private String targetType;
    private String videoUrl;

    public String getA_abstract() {
        return a_abstract;
    }

    public int getA_attr() {
        return a_attr;
    }

    public String getA_col_name() {
        return a_col_name;
    }

    public int getA_column() {
        return a_column;
    }

    public String getA_content() {
        return a_content;
    }

    public String getA_editor() {
        return a_editor;
    }

    public String getA_keyword() {
        return a_keyword;
    }

    public String getA_pubTime() {
        return a_pubTime;
    }

    public String getA_shortTitle() {
        return a_shortTitle;
    }

    public String getA_source() {
        return a_source;
    }

    public String getA_tag() {
        return a_tag;
    }

    public int getA_type() {
        return a_type;
    }

    public String getA_url() {
        return a_url;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getSYS_DOCUMENTID() {
        return SYS_DOCUMENTID;
    }

    public String getSYS_TOPIC() {
        return SYS_TOPIC;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isH5() {
        return isH5;
    }

    public boolean isIsH5() {
        return isH5;
    }

    public void setA_abstract(String a_abstract) {
        this.a_abstract = a_abstract;
    }

    public void setA_attr(int a_attr) {
        this.a_attr = a_attr;
    }

    public void setA_col_name(String a_col_name) {
        this.a_col_name = a_col_name;
    }

    public void setA_column(int a_column) {
        this.a_column = a_column;
    }

    public void setA_content(String a_content) {
        this.a_content = a_content;
    }

    public void setA_editor(String a_editor) {
        this.a_editor = a_editor;
    }

    public void setA_keyword(String a_keyword) {
        this.a_keyword = a_keyword;
    }

    public void setA_pubTime(String a_pubTime) {
        this.a_pubTime = a_pubTime;
    }

    public void setA_shortTitle(String a_shortTitle) {
        this.a_shortTitle = a_shortTitle;
    }

    public void setA_source(String a_source) {
        this.a_source = a_source;
    }

    public void setA_tag(String a_tag) {
        this.a_tag = a_tag;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    public void setH5(boolean h5) {
        isH5 = h5;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setIsH5(boolean h5) {
        isH5 = h5;
    }

    public void setSYS_DOCUMENTID(int SYS_DOCUMENTID) {
        this.SYS_DOCUMENTID = SYS_DOCUMENTID;
    }

    public void setSYS_TOPIC(String SYS_TOPIC) {
        this.SYS_TOPIC = SYS_TOPIC;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
