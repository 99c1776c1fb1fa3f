/*
 * Wraps a news channel as a multi-type list item and decides which layout it gets. getItemType
 * checks three inputs in a fixed order: the trade-first flag, then the section-white flag, then
 * the channel's own isColNews answer. The two flag setters return this so they can be chained
 * after construction.
 */
package com.talvenex.tong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多样式栏目样式
 *
 */
public class MulChannelBean implements MultiItemEntity {
    /**
     * The type codes are plain static ints, and getItemType returns whatever values they hold when
     * it runs.
     */
    public static int CHANNEL_TYPE_COLS = 1;

    public static int CHANNEL_TYPE_WEB = 2;


    public static int CHANNEL_TYPE_COLS_WHITE = 3;


    public static int CHANNEL_TYPE_COLS_PAD_0 = 4;


    private int primaryColor = 0;
    private NewsChannelBean.ChannelBean newsBean;
    //底纹
    private boolean sectionWhite;
    //处理一下 交易栏目第一条
    private boolean tradeFirstChannel = false;
    @Override
    public int getItemType() {
        // Trade-first wins even when sectionWhite is also true. newsBean is read only when both
        // flags are false, so it may be null only while one of them is set.
        if (tradeFirstChannel) {
            return CHANNEL_TYPE_COLS_PAD_0;
        } else {
            if (isSectionWhite()) {
                return CHANNEL_TYPE_COLS_WHITE;

            } else {
                if (newsBean.isColNews()) {
                    return CHANNEL_TYPE_COLS;
                } else {
                    return CHANNEL_TYPE_WEB;
                }
            }
        }
    }
    public MulChannelBean(int primaryColor, NewsChannelBean.ChannelBean newsBean) {
        this.primaryColor = primaryColor;
        this.newsBean = newsBean;
    }

    public NewsChannelBean.ChannelBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsChannelBean.ChannelBean newsBean) {
        this.newsBean = newsBean;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public boolean isSectionWhite() {
        return sectionWhite;
    }

    public MulChannelBean setSectionWhite(boolean sectionWhite) {
        this.sectionWhite = sectionWhite;
        return this;
    }

    public MulChannelBean setTradeFirstChannel(boolean tradeFirstChannel) {
        this.tradeFirstChannel = tradeFirstChannel;
        return this;
    }


    /**
     * Leaves primaryColor at 0.
     */
    public MulChannelBean(NewsChannelBean.ChannelBean newsBean) {
        this.newsBean = newsBean;
    }
}
