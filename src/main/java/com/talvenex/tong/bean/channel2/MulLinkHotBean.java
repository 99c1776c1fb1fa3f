/*
 * Adapter row for a hot-link list that pairs a NewsBean with a layout type fixed at construction.
 * getItemType returns that stored int unchanged, so callers pass HOT_TYPE_FIRST or
 * HOT_TYPE_NORMAL; the constructor does not check the value.
 */
package com.talvenex.tong.bean.channel2;

import com.talvenex.tong.bean.NewsBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulLinkHotBean implements MultiItemEntity {
    public static final int HOT_TYPE_FIRST = 1;
    public static final int HOT_TYPE_NORMAL = 2;
    private NewsBean newsBean;
    private int type;

    public MulLinkHotBean(NewsBean newsBean, int type) {
        this.newsBean = newsBean;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }
}
