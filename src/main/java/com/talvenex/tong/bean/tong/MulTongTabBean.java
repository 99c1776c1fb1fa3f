/*
 * Adapts a TongCommonBean to a multi-type list adapter by using the bean's baseModId directly as
 * the row type, so the wrapped bean must not be null.
 */
package com.talvenex.tong.bean.tong;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *  tab标签页
 */
public class MulTongTabBean implements MultiItemEntity {
    /**
     * Because getItemType returns baseModId, a bean with baseModId 9 reports TYPE_QZ, 29 reports
     * TYPE_ZX and 28 reports TYPE_DH.
     */
    public static final int TYPE_QZ = 9;
    public static final int TYPE_ZX = 29;
    public static final int TYPE_DH = 28;

    private TongCommonBean tongCommonBean;

    public MulTongTabBean(TongCommonBean tongCommonBean) {
        this.tongCommonBean = tongCommonBean;
    }

    @Override
    public int getItemType() {
        return tongCommonBean.getBaseModId();
    }

    public TongCommonBean getTongCommonBean() {
        return tongCommonBean;
    }

    public void setTongCommonBean(TongCommonBean tongCommonBean) {
        this.tongCommonBean = tongCommonBean;
    }
}
