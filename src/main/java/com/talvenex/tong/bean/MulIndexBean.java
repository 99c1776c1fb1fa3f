/*
 * Wraps either a news list or a single channel as an index-screen list item tagged with a type
 * code. getItemType returns the code given to the constructor unchanged. The constructor used
 * decides which of newsList or channelBean is filled, and the other stays null until its setter is
 * called.
 */
package com.talvenex.tong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MulIndexBean implements MultiItemEntity {


    /**
     * 今日中国
     */
    public static final int TODAY_CHINA = 228;
    /**
     * 两岸通
     */
    public static final int STRAIT_LINK = 230;
    /**
     * Each code is a fixed int declared here, and nothing checks that the type passed to a
     * constructor is one of them.
     */
    public static final int CHINA_FOOD = 231;
    public static final int ART_TRADE = 226;
    public static final int CHINA_CITY = 310;//华人城市
    public static final int CHINA_RECORD = 233;
    public static final int TRAVEL_CHINA = 419;
    public static final int TRAVEL_NEW_CHINA = 2056;
    public static final int CHINA_GB = 1986;
    public static final int RU_HUA_TONG=1995;
    private int type = 0;
    private NewsChannelBean.ChannelBean channelBean;
    @Override
    public int getItemType() {
        return type;
    }

    public NewsChannelBean.ChannelBean getChannelBean() {
        return channelBean;
    }

    public void setChannelBean(NewsChannelBean.ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    private List<NewsBean> newsList;

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }


    public MulIndexBean(int type, List<NewsBean> newsList) {
        this.type = type;
        this.newsList = newsList;
    }

    public MulIndexBean(int type, NewsChannelBean.ChannelBean channelBean) {
        this.type = type;
        this.channelBean = channelBean;
    }
}
