package com.talvenex.tong.bean;

import java.util.List;

/**
 * One page of the news-flash list; the items come in news and stay null until set.
 */
public class PageBean<T> {
    private List<T> news;

    public List<T> getNews() {
        return news;
    }

    public void setNews(List<T> news) {
        this.news = news;
    }
}
