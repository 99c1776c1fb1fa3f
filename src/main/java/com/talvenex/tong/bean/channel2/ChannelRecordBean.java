/*
 * Groups channel entries of NewsChannelBean.ChannelBean type: a news list and a single recommend
 * entry, each stored and returned as given by its setter and getter.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.NewsChannelBean;

import java.util.List;

public class ChannelRecordBean {

    private List<NewsChannelBean.ChannelBean> news;
    private NewsChannelBean.ChannelBean recommend;

    public List<NewsChannelBean.ChannelBean> getNews() {
        return news;
    }

    public NewsChannelBean.ChannelBean getRecommend() {
        return recommend;
    }

    public void setNews(List<NewsChannelBean.ChannelBean> news) {
        this.news = news;
    }

    public void setRecommend(NewsChannelBean.ChannelBean recommend) {
        this.recommend = recommend;
    }
}
