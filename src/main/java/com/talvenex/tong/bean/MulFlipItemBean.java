/*
 * Wraps one news item as a list item whose layout type is whatever the item's getViewType returns,
 * so newsBean must be non-null whenever the adapter asks for the type.
 */
package com.talvenex.tong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulFlipItemBean implements MultiItemEntity {

    private NewsBean newsBean;

    public MulFlipItemBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    @Override
    public int getItemType() {
        return newsBean.getViewType();
    }
}
