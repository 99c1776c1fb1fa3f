/*
 * Wraps one mini entry as a list item whose type, TYPE_NORMAL or TYPE_BIG, is fixed by the
 * constructor or setType and read back by both getType and getItemType.
 */
package com.talvenex.tong.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulLifeBean implements MultiItemEntity {

    //1 表示普通类型 2表示 一个大图
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_BIG = 2;
    private int type;

    private LifeDataBean.MinisBean minisBean;

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted, and the adapter then receives that value as the item type.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public LifeDataBean.MinisBean getMinisBean() {
        return minisBean;
    }

    public void setMinisBean(LifeDataBean.MinisBean minisBean) {
        this.minisBean = minisBean;
    }

    public MulLifeBean(int type, LifeDataBean.MinisBean minisBean) {
        this.minisBean = minisBean;
        this.type = type;
    }
}
