/*
 * Groups the lists behind one business page: activity, advertise and carousel news, column types
 * and news channels. Only the advertise and carousel getters post-process, returning what
 * MiscUtils.removeNewsWithoutPic gives for the stored list. The other getters return their fields
 * exactly as stored.
 */
package com.talvenex.tong.bean;

import com.talvenex.tong.utils.MiscUtils;

import java.util.List;

/**
 * Package com.talvenex.tong.bean
 */

public class BusinessChinaBean {

    List<NewsBean> activity;
    List<NewsBean> advertise;
    List<NewsBean> carousels;
    List<ColumnTypeBean> cols;
    List<NewsChannelBean.ChannelBean> news;

    public List<NewsBean> getActivity() {
        return activity;
    }

    /**
     * This runs on every call, so the stored list stays as it was set and each read repeats the
     * work.
     */
    public List<NewsBean> getAdvertise() {
        return MiscUtils.removeNewsWithoutPic(advertise);
    }

    public List<NewsBean> getCarousels() {
        return MiscUtils.removeNewsWithoutPic(carousels);
    }

    public List<ColumnTypeBean> getCols() {
        return cols;
    }

    public List<NewsChannelBean.ChannelBean> getNews() {
        return news;
    }

    public void setActivity(List<NewsBean> activity) {
        this.activity = activity;
    }

    public void setAdvertise(List<NewsBean> advertise) {
        this.advertise = advertise;
    }

    public void setCarousels(List<NewsBean> carousels) {
        this.carousels = carousels;
    }

    public void setCols(List<ColumnTypeBean> cols) {
        this.cols = cols;
    }

    public void setNews(List<NewsChannelBean.ChannelBean> news) {
        this.news = news;
    }


}
