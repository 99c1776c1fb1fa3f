/*
 * Adapter row for a trade column screen, holding either an introduction-plus-map pair of NewsBean
 * items or one SeaDetailBean.ItemBean group. The constructor used decides the row type, and no
 * setter changes it.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.NewsBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulTradeColumnBean implements MultiItemEntity {
    public static final int TYPE_INTRODUCE = 1;
    public static final int TYPE_COLUMN = 2;
    public static final int TYPE_NEWS = 3;

    private NewsBean introduce, map;
    private SeaDetailBean.ItemBean channelBean;
    /**
     * Defaults to TYPE_INTRODUCE, which the two-NewsBean constructor keeps; the ItemBean
     * constructor switches it to TYPE_COLUMN.
     */
    private int type = TYPE_INTRODUCE;

    public MulTradeColumnBean(NewsBean introduce, NewsBean map) {
        this.introduce = introduce;
        this.map = map;
    }

    public MulTradeColumnBean(SeaDetailBean.ItemBean channelBean) {
        this.channelBean = channelBean;
        type = TYPE_COLUMN;
    }

    public SeaDetailBean.ItemBean getChannelBean() {
        return channelBean;
    }

    public NewsBean getIntroduce() {
        return introduce;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public NewsBean getMap() {
        return map;
    }

    /**
     * Replacing the group leaves the row type as the constructor set it.
     */
    public void setChannelBean(SeaDetailBean.ItemBean channelBean) {
        this.channelBean = channelBean;
    }

    public void setIntroduce(NewsBean introduce) {
        this.introduce = introduce;
    }

    public void setMap(NewsBean map) {
        this.map = map;
    }
}
