package com.talvenex.tong.bean.tong;

import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.PageBean2;

import java.util.List;

/**
 * 搜索结果
 */
public class TongSearchBean {

    /**
     * Module hits come as a plain list, while news hits are wrapped in PageBean2.
     */
    private List<TongCommonBean> moduleList;
    private PageBean2<NewsBean> newsList;

    public List<TongCommonBean> getModuleList() {
        return moduleList;
    }

    public PageBean2<NewsBean> getNewsList() {
        return newsList;
    }

    public void setModuleList(List<TongCommonBean> moduleList) {
        this.moduleList = moduleList;
    }

    public void setNewsList(PageBean2<NewsBean> newsList) {
        this.newsList = newsList;
    }
}
