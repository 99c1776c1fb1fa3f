/*
 * Holds the trade channel home page: a daily-share NewsBean, column entries, carousel and topic
 * NewsBean lists, and news channel groups. Getters return the stored objects as set, so every
 * field is null until its setter runs and each list is shared with the caller rather than copied.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.ColumnTypeBean;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.NewsChannelBean;

import java.util.List;

public class TradeChannelBean {
    /**
     * A single featured entry, unlike the list fields that follow.
     */
    private NewsBean dailyShare;
    private List<ColumnTypeBean> cols;
    private List<NewsBean> carousels;
    private List<NewsBean> topics;
    private List<NewsChannelBean.ChannelBean> news;

    public List<NewsBean> getCarousels() {
        return carousels;
    }

    public List<ColumnTypeBean> getCols() {
        return cols;
    }

    public NewsBean getDailyShare() {
        return dailyShare;
    }

    public List<NewsChannelBean.ChannelBean> getNews() {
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

    public void setDailyShare(NewsBean dailyShare) {
        this.dailyShare = dailyShare;
    }

    public void setNews(List<NewsChannelBean.ChannelBean> news) {
        this.news = news;
    }

    public void setTopics(List<NewsBean> topics) {
        this.topics = topics;
    }
}
