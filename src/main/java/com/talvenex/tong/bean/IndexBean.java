/*
 * Holds index page data: carousel news, column types and news channel lists, and implements
 * Serializable. Only getCarousels post-processes, returning MiscUtils.removeNewsWithoutPic applied
 * to the stored list on each call.
 */
package com.talvenex.tong.bean;

import com.talvenex.tong.utils.MiscUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 封装data数据
 */

public class IndexBean implements Serializable {

    private List<NewsBean> carousels;
    private List<ColumnTypeBean> clos;
    /**
     * 新闻数据
     */
    private List<NewsChannelBean.ChannelBean> news;

    public List<NewsBean> getCarousels() {
        return MiscUtils.removeNewsWithoutPic(carousels);
    }

    public List<ColumnTypeBean> getClos() {
        return clos;
    }

    public List<NewsChannelBean.ChannelBean> getNews() {
        return news;
    }

    public void setCarousels(List<NewsBean> carousels) {
        this.carousels = carousels;
    }

    public void setClos(List<ColumnTypeBean> clos) {
        this.clos = clos;
    }

    public void setNews(List<NewsChannelBean.ChannelBean> news) {
        this.news = news;
    }


}
