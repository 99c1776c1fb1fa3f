/*
 * Pairs a single baseDetail TongCommonBean with a data list of further TongCommonBean entries. The
 * accessors store and return both as given, with no logic.
 */
package com.talvenex.tong.bean.tong;

import java.util.List;

public class TongZwBean {

    private TongCommonBean baseDetail;
    private List<TongCommonBean> data;

    public TongCommonBean getBaseDetail() {
        return baseDetail;
    }

    public List<TongCommonBean> getData() {
        return data;
    }

    public void setBaseDetail(TongCommonBean baseDetail) {
        this.baseDetail = baseDetail;
    }

    public void setData(List<TongCommonBean> data) {
        this.data = data;
    }
}
