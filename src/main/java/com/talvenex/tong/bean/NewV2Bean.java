/*
 * Pairs one news item with a list of recommended news items; both fields stay null until their
 * setters are called.
 */
package com.talvenex.tong.bean;

import java.util.List;

public class NewV2Bean {
    private NewsBean news;
    private List<NewsBean> recommentNews;

    public NewsBean getNews() {
        return news;
    }

    public List<NewsBean> getRecommentNews() {
        return recommentNews;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    public void setRecommentNews(List<NewsBean> recommentNews) {
        this.recommentNews = recommentNews;
    }

}
