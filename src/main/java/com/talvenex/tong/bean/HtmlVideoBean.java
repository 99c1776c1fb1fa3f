/*
 * Holds one article or video entry read from JSON, including content, video URL, image list, tags
 * and column data. Fields are accessed through getter and setter pairs with no logic. Only
 * sYS_TOPIC and sYS_DOCUMENTID carry Gson SerializedName keys. The rest bind under their own field
 * names, for example a_pubTime and videoUrl.
 */
package com.talvenex.tong.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HtmlVideoBean {

    private boolean isH5;
    private String a_col_name;
    private String a_pubTime;
    private String a_content;
    private String videoUrl;
    private int a_type;
    private String a_editor;
    private String a_abstract;
    private List<String> imgList;
    private String targetType;
    private String a_url;
    private int a_attr;
    private String a_shortTitle;
    private String a_keyword;
    /**
     * Bound to the JSON key SYS_TOPIC; the leading lower-case s exists only in the Java field
     * name.
     */
    @SerializedName("SYS_TOPIC")
    private String sYS_TOPIC;
    private String a_tag;
    /**
     * Bound to SYS_DOCUMENTID and read as an int, so an absent key leaves it at 0.
     */
    @SerializedName("SYS_DOCUMENTID")
    private int sYS_DOCUMENTID;
    private String a_source;
    private int a_column;

    /**
     * The getter for isH5 is isIsH5, and its setter setIsH5 sits at the end of the class; both act
     * on the same field.
     */
    public boolean isIsH5() {
        return isH5;
    }

    public String getA_col_name() {
        return a_col_name;
    }

    public void setA_col_name(String a_col_name) {
        this.a_col_name = a_col_name;
    }

    public String getA_pubTime() {
        return a_pubTime;
    }

    public void setA_pubTime(String a_pubTime) {
        this.a_pubTime = a_pubTime;
    }

    public String getA_content() {
        return a_content;
    }

    public void setA_content(String a_content) {
        this.a_content = a_content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * a_type, a_attr and a_column are primitive ints and read 0 when never set.
     */
    public int getA_type() {
        return a_type;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public String getA_editor() {
        return a_editor;
    }

    public void setA_editor(String a_editor) {
        this.a_editor = a_editor;
    }

    public String getA_abstract() {
        return a_abstract;
    }

    public void setA_abstract(String a_abstract) {
        this.a_abstract = a_abstract;
    }

    /**
     * Returns the stored list itself, so edits through the returned list change this bean. It is
     * null when the JSON lacked imgList and no setter ran.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * No default is applied here, unlike the "cols" fallback in ColumnTypeBean.getTargetType, so
     * an unset value returns null.
     */
    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getA_url() {
        return a_url;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    public int getA_attr() {
        return a_attr;
    }

    public void setA_attr(int a_attr) {
        this.a_attr = a_attr;
    }

    public String getA_shortTitle() {
        return a_shortTitle;
    }

    public void setA_shortTitle(String a_shortTitle) {
        this.a_shortTitle = a_shortTitle;
    }

    public String getA_keyword() {
        return a_keyword;
    }

    public void setA_keyword(String a_keyword) {
        this.a_keyword = a_keyword;
    }

    public String getSYS_TOPIC() {
        return sYS_TOPIC;
    }

    public void setSYS_TOPIC(String SYS_TOPIC) {
        this.sYS_TOPIC = SYS_TOPIC;
    }

    public String getA_tag() {
        return a_tag;
    }

    public void setA_tag(String a_tag) {
        this.a_tag = a_tag;
    }

    public int getSYS_DOCUMENTID() {
        return sYS_DOCUMENTID;
    }

    public void setSYS_DOCUMENTID(int SYS_DOCUMENTID) {
        this.sYS_DOCUMENTID = SYS_DOCUMENTID;
    }

    public String getA_source() {
        return a_source;
    }

    public void setA_source(String a_source) {
        this.a_source = a_source;
    }

    public int getA_column() {
        return a_column;
    }

    public void setA_column(int a_column) {
        this.a_column = a_column;
    }

    public void setIsH5(boolean isH5) {
        this.isH5 = isH5;
    }


}
