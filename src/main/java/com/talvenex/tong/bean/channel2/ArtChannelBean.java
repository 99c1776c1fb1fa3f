/*
 * Serializable data holder for an art channel page: one daily-word entry, carousel and exhibition
 * lists of NewsBean items, and a list of news channel groups. Each getter returns the stored
 * reference as set, so a field stays null until its setter runs, and list edits made by a caller
 * are seen here because nothing is copied.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.NewsChannelBean;

import java.io.Serializable;
import java.util.List;

public class ArtChannelBean implements Serializable {
    private NewsBean dailyWord;
    private List<NewsBean> carousels;
    private List<NewsBean> exhibitions;
    private List<NewsChannelBean.ChannelBean> news;

    public List<NewsBean> getCarousels() {
        return carousels;
    }

    public NewsBean getDailyWord() {
        return dailyWord;
    }

    public List<NewsBean> getExhibitions() {
        return exhibitions;
    }

    public List<NewsChannelBean.ChannelBean> getNews() {
        return news;
    }

    public void setCarousels(List<NewsBean> carousels) {
        this.carousels = carousels;
    }

    public void setDailyWord(NewsBean dailyWord) {
        this.dailyWord = dailyWord;
    }

    public void setExhibitions(List<NewsBean> exhibitions) {
        this.exhibitions = exhibitions;
    }

    public void setNews(List<NewsChannelBean.ChannelBean> news) {
        this.news = news;
    }
}
