/*
 * Holds the data for one home page section: a news page, column types, hot news groups, topics and
 * carousel entries. Most getters return the stored values as they are. getCarousels instead passes
 * the stored list through MiscUtils.removeNewsWithoutPic on each call and returns that result. The
 * setter stores whatever list it is given, while readers get the processed result.
 */
package com.talvenex.tong.bean;

import com.talvenex.tong.utils.MiscUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 首页一起看路
 */
public class StraitLinkBean implements Serializable {

    private NewsPageBean news;
    private List<ColumnTypeBean> cols;
    private List<HotNewsBean> hotNews;
    private List<NewsBean> topics;
    private List<NewsBean> carousels;

    public List<NewsBean> getCarousels() {
        // Computed again from the current field on every call rather than cached.
        return MiscUtils.removeNewsWithoutPic(carousels);
    }

    public List<ColumnTypeBean> getCols() {
        return cols;
    }

    public List<HotNewsBean> getHotNews() {
        return hotNews;
    }

    public NewsPageBean getNews() {
        return news;
    }

    public List<NewsBean> getTopics() {
        return topics;
    }

    public void setCarousels(List<NewsBean> carousels) {
        this.carousels = carousels;
    }

    public void setCols(List<ColumnTypeBean> cols) {
        this.cols = cols;
    }

    public void setHotNews(List<HotNewsBean> hotNews) {
        this.hotNews = hotNews;
    }

    public void setNews(NewsPageBean news) {
        this.news = news;
    }

    public void setTopics(List<NewsBean> topics) {
        this.topics = topics;
    }

    /**
     * Groups one column's hot news: a news count, the column name and icon, a document id and the
     * news list; it is Serializable so the outer bean stays serializable.
     */
    public static class HotNewsBean implements Serializable {

        private int newsNumber;
        private String col_name;
        private String col_icon;
        /**
         * SerializedName fixes the JSON key to SYS_DOCUMENTID; the field is an int, so Gson fails
         * on a value it cannot read as a number.
         */
        @SerializedName("SYS_DOCUMENTID")
        private int SYS_DOCUMENTID;
        private List<NewsBean> news;

        public String getCol_icon() {
            return col_icon;
        }

        public String getCol_name() {
            return col_name;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public int getNewsNumber() {
            return newsNumber;
        }

        public int getSYS_DOCUMENTID() {
            return SYS_DOCUMENTID;
        }

        public void setCol_icon(String col_icon) {
            this.col_icon = col_icon;
        }

        public void setCol_name(String col_name) {
            this.col_name = col_name;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public void setNewsNumber(int newsNumber) {
            this.newsNumber = newsNumber;
        }

        public void setSYS_DOCUMENTID(int SYS_DOCUMENTID) {
            this.SYS_DOCUMENTID = SYS_DOCUMENTID;
        }
    }
}
