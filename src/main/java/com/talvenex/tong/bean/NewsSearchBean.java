/*
 * Holds one news search result whose public fields can be read directly or through the getters and
 * setters. As a MultiItemEntity it reports a list item type through getItemType. That type is
 * worked out again from videoUrl and imgList on every call and is never stored, so changing either
 * field changes the reported type. The remaining fields are plain data with no checks.
 */
package com.talvenex.tong.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewsSearchBean implements MultiItemEntity {
    // 新闻类型
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_TEXT = 3;

    public String SYS_DOCUMENTID;  // 文章id
    public String SYS_TOPIC;       // 标题
    public String a_source;        // 来源
    public String a_editor;        // 编辑
    public String a_tag;           // 关键字
    public String a_keyword;
    public String a_content;       // 简介
    public String videoUrl;        // 视频
    /**
     * Boxed, so it stays null when the column id is absent.
     */
    public Integer a_column;       // 栏目id
    public List<String> imgList;     // 图片地址数组
    public String a_url;
    public String targetType;
    public String a_pubTime;
    public String a_col_name;
    public Integer a_type;
    /**
     * Boxed Boolean, exposed as getH5 and setH5 rather than under its own field name.
     */
    public Boolean isH5;

    /**
     * 根据新闻bean的内容得到其类型
     */
    private int genItemType() {
        // The video check runs first, so a result with both a video URL and three images still
        // comes out as TYPE_TEXT, not TYPE_IMAGE.
        if (!TextUtils.isEmpty(videoUrl)) {
            // 带视频的新闻也按文字新闻展示
            return TYPE_TEXT;
        } else {
            // A null list and an empty list both count as having no images and fall through to
            // TYPE_TEXT.
            if (imgList != null && !imgList.isEmpty()) {
                return TYPE_IMAGE;
            } else {
                return TYPE_TEXT;
            }
        }
    }

    public String getA_col_name() {
        return a_col_name;
    }

    public void setA_col_name(String a_col_name) {
        this.a_col_name = a_col_name;
    }

    public Integer getA_type() {
        return a_type;
    }

    public void setA_type(Integer a_type) {
        this.a_type = a_type;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Returns the boxed value, so it is null when never set, and unboxing that into a boolean
     * throws NullPointerException.
     */
    public Boolean getH5() {
        return isH5;
    }

    public void setH5(Boolean h5) {
        isH5 = h5;
    }

    public String getA_pubTime() {
        return a_pubTime;
    }

    public void setA_pubTime(String a_pubTime) {
        this.a_pubTime = a_pubTime;
    }

    public String getA_url() {
        return a_url;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    /**
     * Recomputed from the current fields on each call; no value is cached.
     */
    @Override
    public int getItemType() {
        return genItemType();
    }
    public String getSYS_DOCUMENTID() {
        return SYS_DOCUMENTID;
    }

    public void setSYS_DOCUMENTID(String SYS_DOCUMENTID) {
        this.SYS_DOCUMENTID = SYS_DOCUMENTID;
    }

    public String getSYS_TOPIC() {
        return SYS_TOPIC;
    }

    public void setSYS_TOPIC(String SYS_TOPIC) {
        this.SYS_TOPIC = SYS_TOPIC;
    }

    public String getA_source() {
        return a_source;
    }

    public void setA_source(String a_source) {
        this.a_source = a_source;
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

    public Integer getA_column() {
        return a_column;
    }

    public void setA_column(Integer a_column) {
        this.a_column = a_column;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getA_keyword() {
        return a_keyword;
    }

    public void setA_keyword(String a_keyword) {
        this.a_keyword = a_keyword;
    }

    public String getA_tag() {
        return a_tag;
    }

    public void setA_tag(String a_tag) {
        this.a_tag = a_tag;
    }

    public String getA_editor() {
        return a_editor;
    }

    public void setA_editor(String a_editor) {
        this.a_editor = a_editor;
    }

}
