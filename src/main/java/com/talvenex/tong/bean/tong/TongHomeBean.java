/*
 * Bundles three parts, each passed through plain accessors: moduleList, which holds a single
 * TongCommonBean rather than a list; a dataList of TongCommonBean entries; and a topList of
 * NewsBean items.
 */
package com.talvenex.tong.bean.tong;

import com.talvenex.tong.bean.NewsBean;

import java.util.List;

/**
 * 首页实体类
 */
public class TongHomeBean {

    private TongCommonBean moduleList;

    private List<TongCommonBean> dataList;
    private List<NewsBean> topList;

    public List<TongCommonBean> getDataList() {
        return dataList;
    }

    public TongCommonBean getModuleList() {
        return moduleList;
    }

    public List<NewsBean> getTopList() {
        return topList;
    }

    public void setDataList(List<TongCommonBean> dataList) {
        this.dataList = dataList;
    }

    public void setModuleList(TongCommonBean moduleList) {
        this.moduleList = moduleList;
    }

    public void setTopList(List<NewsBean> topList) {
        this.topList = topList;
    }
}
