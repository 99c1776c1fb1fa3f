/*
 * Carries one news view statistics record: the article id and title, the reader's city and
 * language, how long the reader stayed, how many times the article was shared, a data source id
 * and a remark. Every field is private and has one plain getter and setter, with no checks on any
 * value.
 */
package com.talvenex.tong.bean;

/**
 * 新闻浏览量
 */
public class NewsStatisticsBean {
    private String newsId;
    private String newsTitle;
    private String city;  //城市
    private String lang;  //语言
    /**
     * Primitive long, so an unset duration reads as 0 rather than null; this class does not fix
     * its unit.
     */
    private long stayDuration;//停留时长
    /**
     * Primitive int, so it defaults to 0 and could be set negative, since the setter has no check.
     */
    private int shareCount;//分享次数
    private String source;//数据来源id
    private String remark;//说明

    public String getCity() {
        return city;
    }

    public String getLang() {
        return lang;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getRemark() {
        return remark;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSource() {
        return source;
    }

    public long getStayDuration() {
        return stayDuration;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStayDuration(long stayDuration) {
        this.stayDuration = stayDuration;
    }
}
