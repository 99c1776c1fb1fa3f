/*
 * Holds one response for a life-style screen: a list of mini entries, a list of news channels and
 * a list of top-banner news items. Setters store the lists as given, and only the banner getter
 * changes what it returns, by filtering through MiscUtils on every call. MinisBean is the
 * per-entry holder, and callers can set its big flag after it is built.
 */
package com.talvenex.tong.bean;

import com.talvenex.tong.utils.MiscUtils;

import java.util.List;

public class LifeDataBean {

    private List<MinisBean> minis;
    private List<NewsChannelBean.ChannelBean> news;
    private List<NewsBean> topBanner;

    public List<LifeDataBean.MinisBean> getMinis() {
        return minis;
    }

    public List<NewsChannelBean.ChannelBean> getNews() {
        return news;
    }

    /**
     * The filtering happens on each read rather than in setTopBanner, so the field keeps the list
     * exactly as it was set and repeated calls repeat the filtering.
     */
    public List<NewsBean> getTopBanner() {
        return MiscUtils.removeNewsWithoutPic(topBanner);
    }

    public void setMinis(List<LifeDataBean.MinisBean> minis) {
        this.minis = minis;
    }

    public void setNews(List<NewsChannelBean.ChannelBean> news) {
        this.news = news;
    }

    public void setTopBanner(List<NewsBean> topBanner) {
        this.topBanner = topBanner;
    }

    /**
     * Plain per-entry holder; every field starts null or false until its setter is called.
     */
    public static class MinisBean {

        private String keyWord;
        private String name;
        private String picUrl;
        private String targetType;
        private String url;
        private boolean isBig;

        public String getKeyWord() {
            return keyWord;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getUrl() {
            return url;
        }

        public boolean isBig() {
            return isBig;
        }

        public void setBig(boolean big) {
            isBig = big;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
