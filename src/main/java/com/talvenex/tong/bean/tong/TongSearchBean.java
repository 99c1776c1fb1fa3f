package com.talvenex.tong.bean.tong;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.ListPageBean;

import java.util.List;

/**
 * 搜索结果
 */
public class TongSearchBean {

    /**
     * Module hits come as a plain list, while news hits are wrapped in ListPageBean.
     */
    private List<TongCommonBean> moduleList;
    private ListPageBean<NewsBean> newsList;

    public List<TongCommonBean> getModuleList() {
        return moduleList;
    }

    public ListPageBean<NewsBean> getNewsList() {
        return newsList;
    }

    public void setModuleList(List<TongCommonBean> moduleList) {
        this.moduleList = moduleList;
    }

    public void setNewsList(ListPageBean<NewsBean> newsList) {
        this.newsList = newsList;
    }
}
