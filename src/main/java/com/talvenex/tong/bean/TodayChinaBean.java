/*
 * Holds the data for one headline page: carousel news, a daily word entry, news channels and topic
 * columns, with package-private fields and one getter and setter each.
 */
package com.talvenex.tong.bean;

import com.talvenex.tong.utils.MiscUtils;

import java.util.List;

/**
 * 今日头条的实体类
 */
public class TodayChinaBean {
    List<NewsBean> carousels;
    NewsBean dailyWord;
    List<NewsChannelBean.ChannelBean> news;
    List<ColumnTypeBean> topicsColumn;

    public List<NewsBean> getCarousels() {
        // Returns the result of MiscUtils.removeNewsWithoutPic applied to the stored carousels on
        // every call, not the field itself.
        return MiscUtils.removeNewsWithoutPic(carousels);
    }

    public NewsBean getDailyWord() {
        return dailyWord;
    }


    public List<NewsChannelBean.ChannelBean> getNews() {
        return news;
    }


    public List<ColumnTypeBean> getTopicsColumn() {
        return topicsColumn;
    }

    public void setCarousels(List<NewsBean> carousels) {
        this.carousels = carousels;
    }

    public void setDailyWord(NewsBean dailyWord) {
        this.dailyWord = dailyWord;
    }

    public void setNews(List<NewsChannelBean.ChannelBean> news) {
        this.news = news;
    }

    public void setTopicsColumn(List<ColumnTypeBean> topicsColumn) {
        this.topicsColumn = topicsColumn;
    }
}
